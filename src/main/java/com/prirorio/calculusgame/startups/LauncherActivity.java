/*
 * Splash screen that sets keyWelcome to true in fileMath, plays a 600 ms zoom on its title text
 * and then opens MainDashboard. A separate Timer also runs StartupRunnable on the UI thread 990 ms
 * after creation.
 */
package com.prirorio.calculusgame.startups;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.dashboard.MainDashboard;

import androidx.appcompat.app.AppCompatActivity;

import tasks.StartupRunnable;

import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends AppCompatActivity {



    public TextView mTextView;



    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        mTextView = (TextView) findViewById(R.id.quadraticPro);

        // flag that the welcome message should be shown
        SharedPreferences sharedPreferences = getSharedPreferences("fileMath", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("keyWelcome", true).apply();

        AnimatorSet animatorSet = new AnimatorSet();
        // The text starts at twice its size and shrinks to normal size on both axes at once.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTextView, "scaleX", 2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTextView, "scaleY", 2f, 1f);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(600);
        animatorSet.start();
        // The listener is attached right after start, and the animation ends on a later frame, so
        // onAnimationEnd still fires.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Finishing after starting the dashboard removes the splash from the back stack,
                // and the fade pair replaces the default transition.
                startActivity(new Intent(LauncherActivity.this, MainDashboard.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });
        // A TimerTask runs on the Timer's own thread, so the work is posted back with
        // runOnUiThread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                StartupRunnable r = new StartupRunnable();
                runOnUiThread(r);
            }
        }, 990);

    }

}
