/*
 * Shows the splash layout, then opens FragmentTabs and closes itself after about one second, or
 * sooner on a touch. A background thread polls every 100 ms. A touch on the UI thread clears
 * _active, which ends the wait at the next poll.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import com.actionbarsherlock.app.SherlockActivity;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;

public class SplashActivity extends SherlockActivity {

    // Set the display time, in milliseconds
    protected volatile boolean _active = true;
    protected int _splashTime = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.splash);

        ((PuertoVeneciaApplication) getApplication()).saveScreenView("Entrada App");

        // Thread for displaying the SplashScreen
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // With _splashTime at 1000, the loop sleeps ten times for 100 ms each. After a
                    // touch it exits at the next check, at most 100 ms later.
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {

                    // The finally block runs both after the wait and after an interruption, so the
                    // activity always finishes.
                    Intent i = new Intent(SplashActivity.this, FragmentTabs.class);

                    // Left by Back meanwhile: the main screen is not opened.
                    if (!isFinishing())
                        startActivity(i);
                    SplashActivity.this.finish();
                }
            }
        };
        splashTread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        // Every touch event is consumed, but only ACTION_DOWN ends the wait.
        return true;
    }

}
