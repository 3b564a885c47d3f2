package example.haseeb.com.videostreaming.activities;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import example.haseeb.com.videostreaming.R;

/**
 * Older activity form of VideosListFragment; the app no longer opens it.
 */
public class VideosActivity extends AppCompatActivity {

    @BindView(R.id.videos_recyclerview)
    RecyclerView videosRecyclerView;
}
