/*
 * Stand-in for the maker's vertical video module (package verticalVideo), which is not available:
 * see VerticalVideoResolver.
 */
package verticalVideo;

/**
 * The NFL apps' vertical video screen.
 */
public class VerticalVideoActivity_Impl_nfl extends VerticalVideoActivity_Impl {
}
