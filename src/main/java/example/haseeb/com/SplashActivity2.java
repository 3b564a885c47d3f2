/*
 * Shows the second splash layout and tints the status bar with the primary color.
 */
package example.haseeb.com;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;

import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;

public class SplashActivity2 extends AppCompatActivity {

    @SuppressLint("WrongViewCast")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        // A failure while changing the status bar color is caught and printed, so the splash
        // layout still shows.
        try {
            Utils.changeStatusBarColor(this.getWindow(), R.color.colorPrimary);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
