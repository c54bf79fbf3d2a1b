/*
 * Splash screen that waits 500 milliseconds on the main looper, then starts HomeActivity and
 * finishes itself.
 */
package com.teltenex.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.teltenex.trailcam.mobile.R;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Handler handler = new Handler(this.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                SplashActivity.this.finish();
            }
        },500);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with the fade and hold animations each time the
        // activity finishes.
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
