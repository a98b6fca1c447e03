/*
 * Stand-in for the maker's vertical video module (package verticalVideo), which is not available:
 * see VerticalVideoResolver.
 */
package verticalVideo;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belravel.nba.mobileapp.databinding.VerticalVideoVideoPageBinding;

/**
 * Plays one vertical video in the vertical_video_video_page layout.
 */
public class VerticalVideoActivity_Impl extends AppCompatActivity {

    public static final String EXTRA_URL = "vertical video url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerticalVideoVideoPageBinding binding = VerticalVideoVideoPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.videoView.setVideoURI(Uri.parse(url));
            binding.videoView.start();
        }
    }
}
