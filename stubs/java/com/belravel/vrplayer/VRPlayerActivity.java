/* Stand-in for the maker's VR player module (com.belravel.vrplayer), which is not available: see config/Config. */
package com.belravel.vrplayer;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belravel.vrplayer.config.Config;

/**
 * Plays the video of the link under the configured title, with the disclaimer in the configured colours.
 */
public class VRPlayerActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "vr video url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Config.getActivityTitle());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(this, Config.getSecondaryColor()));
        TextView disclaimer = new TextView(this);
        disclaimer.setText(Config.getDisclaimerString());
        disclaimer.setTextColor(ContextCompat.getColor(this, Config.getPrimaryColor()));
        layout.addView(disclaimer);
        VideoView video = new VideoView(this);
        layout.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
