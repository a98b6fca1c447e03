/*
 * Stand-in for the maker's vertical video module (package verticalVideo), which is not available. Its feature
 * link, yc://app/feature/VERTICAL_VIDEO?url=<video>, opens the app's vertical video activity on the video.
 */
package verticalVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

public class VerticalVideoResolver extends AbstractYcUrlResolver {

    private final Class<? extends Activity> activity;

    public VerticalVideoResolver(Class<? extends Activity> activity) {
        this.activity = activity;
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        return new Intent(context, activity)
                .putExtra(VerticalVideoActivity_Impl.EXTRA_URL, ycUrl.getQueryParameter("url"));
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"VERTICAL_VIDEO"};
    }
}
