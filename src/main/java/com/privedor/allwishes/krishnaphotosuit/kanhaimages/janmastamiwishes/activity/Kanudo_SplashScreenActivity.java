/*
 * Shows the splash layout full screen for 2500 ms, then starts Kanudo_FirstActivity and finishes
 * itself so that back does not return here. If the activity is destroyed first, onDestroy clears
 * the pending runnable so the next screen is not started.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

public class Kanudo_SplashScreenActivity extends AppCompatActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the delayed runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                startActivity(new Intent(Kanudo_SplashScreenActivity.this, Kanudo_FirstActivity.class));
                // Finishing removes the splash screen from the back stack.
                finish();
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay (back) drops the pending start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
