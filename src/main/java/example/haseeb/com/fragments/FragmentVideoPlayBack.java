/*
 * Plays one exercise video, taken from the "exercise" argument, on a SurfaceView through an
 * Android MediaPlayer. onCreateView inflates the layout, shows a dialog when there is no network,
 * registers the fragment for surface callbacks and creates the player. Once the surface exists,
 * surfaceCreated attaches the player to it and calls playVideo. playVideo sets the URL and starts
 * asynchronous preparation, and its prepared listener hides the progress bar and starts looping
 * playback. onPause and onDestroy release the player and null the field, and onResume or playVideo
 * creates a new one, so the field is null only between a release and the next of those calls.
 */
package example.haseeb.com.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;

import java.io.IOException;

public class FragmentVideoPlayBack extends Fragment implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    private SurfaceHolder mSurfaceHolder;
    private SurfaceView surfaceView;
    Exercise exercise;
    private MediaPlayer mMediaPlayer;
    Handler handler;
    private ProgressBar progressBar;
    private TextView tvVideoTitle;
    boolean surfaceCreated;
    boolean mediaPlayerPrepared;

    public FragmentVideoPlayBack() {}


    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play_back, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        surfaceView = view.findViewById(R.id.myVideo);
        tvVideoTitle = view.findViewById(R.id.video_title);

        if (!Utils.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.INVISIBLE);
            new AlertDialog.Builder(getActivity())
                    .setTitle("No Internet")
                    .setMessage("Device is not connected to Internet")
                    .show();
        }
        getActivity().getWindow().setFormat(PixelFormat.UNKNOWN);
        handler = new Handler();
        mSurfaceHolder = surfaceView.getHolder();
        // Fixes the surface buffer at 720x404 pixels; the framework scales that buffer to whatever
        // size the SurfaceView is laid out at.
        mSurfaceHolder.setFixedSize(720, 404);
        // Push-buffer type lets older platform versions send decoded video into this surface;
        // newer versions pick the type themselves and ignore this call.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering the callback is what later triggers surfaceCreated, which is where playback
        // actually begins.
        mSurfaceHolder.addCallback(this);


        // Requires arguments that hold a Serializable Exercise under "exercise"; playVideo reads
        // its URL, so a missing entry leaves exercise null.
        exercise = (Exercise) getArguments().getSerializable("exercise");

        // The player must exist before surfaceCreated runs, because that callback calls setDisplay
        // on it without a null check.
        mMediaPlayer = new MediaPlayer();
        return view;
    }


    Runnable onPreparedErrorInvestigatorRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("ContentValues", "Vitamio Initialization Error Detected, Retrying ...");

            releaseMediaPlayer();

            try {
                playVideo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Creates a player if the field was released, sets the URL and music audio stream, and starts
     * asynchronous preparation. Listeners are attached afterwards. An IOException from
     * setDataSource is printed and preparation is still attempted. Other exceptions from
     * setDataSource propagate to the callers, and each caller catches and prints them.
     */
    private void playVideo() throws Exception{

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
            try {
                mMediaPlayer.setDataSource(exercise.getVideoUrl());
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When preparation finishes, the listener checks the field. If it was nulled by a
            // release in the meantime, a new player is made and prepared through playVideo.
            // Otherwise it starts the player and sets looping, so the clip repeats without end.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayerPrepared = true;
                    Log.wtf("meida Player", "media player is prepared");
                    progressBar.setVisibility(View.INVISIBLE);
                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                        try {
                            playVideo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mMediaPlayer.start();
                    }
                    mMediaPlayer.setLooping(true);

                    Log.wtf("videoURL",exercise.getVideoUrl());
                }
            });

            // Returning false tells MediaPlayer the error was not handled, so any completion
            // listener is called as well.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    Log.wtf("media Player", "on Error is called with the code " + what);
                    return false;
                }
            });
    }


    private void startMediaPlayer() {
        mMediaPlayer.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceCreated = true;
        Log.wtf("surface view", "surface is created");
        // Binds the current player to this surface before preparation starts in playVideo. After a
        // pause, the new player created in onResume only gets a display when the surface is
        // created again.
        mMediaPlayer.setDisplay(surfaceHolder);
        try {
            playVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }


    public class LoadVideo extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return null;
        }
    }

    public void stopVideoPlayBack() {

    }

    /**
     * stop followed by reset puts the player back in the idle state but keeps the object and
     * field. It needs a data source and a new prepare before it can play again. The parent
     * fragment calls this from its onPause.
     */
    public void suspedVideoPlayBack() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void resumeVideoPlayBack() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause frees the decoder and the surface binding; onResume puts a new,
        // unconfigured player in the field.
        releaseMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }

    /**
     * Releases the player, in whatever state it is, and clears the reference. Later calls create a
     * fresh MediaPlayer.
     */
    private void releaseMediaPlayer() {

        // The null check makes repeated calls harmless, for example onPause followed by onDestroy.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the field after the release in onPause, so that surfaceCreated and playVideo
        // have a player to work on.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
    }


}
