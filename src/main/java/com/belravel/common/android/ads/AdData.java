/*
 * Maps a one-letter media code to an enum kind.
 */
package com.belravel.common.android.ads;

/**
 * Kinds of ad media.
 */
public class AdData {

    public enum Type {
        AUDIO,
        VIDEO,
        YOUTUBE;

        /**
         * "A" is audio, "Y" YouTube, anything else video.
         */
        public static Type fromString(String s) {
            // The comparison is case-sensitive and null-safe, so a lowercase "a" or null both give
            // VIDEO.
            if ("A".equals(s)) {
                return AUDIO;
            }
            if ("Y".equals(s)) {
                return YOUTUBE;
            }
            return VIDEO;
        }
    }
}
