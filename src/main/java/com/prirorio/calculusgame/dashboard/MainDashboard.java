/*
 * Sets up the dashboard screen: opens the preference files, puts a chapter pager under the tab
 * bar, and selects the tab that matches the chapter saved under gameChapter. The views and
 * preference fields are set before the tab and page listeners are built with this activity. About
 * 1.2 seconds after creation a timer task posts LoginOrWelcomeRunnable to the UI thread.
 */
package com.prirorio.calculusgame.dashboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirorio.calculusgame.R;

import androidx.appcompat.app.AppCompatActivity;

import app.chapter.ChapterPagerAdapter;
import app.chapter.DashboardTabListener;
import app.chapter.DashboardPageListener;
import app.chapter.LoginOrWelcomeRunnable;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainDashboard extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dashboard);

        // Current save data file
        mathPrefs =  getSharedPreferences("fileMath", MODE_PRIVATE);
        quizPrefs =  getSharedPreferences("fileQuiz", MODE_PRIVATE);
        chapterPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);

        // Dashboard component references
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager2);
        titleLabel = findViewById(R.id.titleLabel);

        // Relative sizes of dashboard tab objects
        LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));
        // Index 3 is the fourth tab of the strip, so the layout must already hold at least four
        // tabs or the next line fails on null; only that tab gets weight 0.65.
        LinearLayout tabItem = ((LinearLayout)tabStrip.getChildAt(3));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tabItem.getLayoutParams();
        layoutParams.weight = 0.65f;
        tabItem.setLayoutParams(layoutParams);

        FragmentManager fm = getSupportFragmentManager();
        ChapterPagerAdapter chapterPagerAdapter = new ChapterPagerAdapter(
                fm, getLifecycle());
        viewPager.setAdapter(chapterPagerAdapter);

        // Register the tab and page listeners
        DashboardTabListener tabListener = new DashboardTabListener(this);
        tabLayout.addOnTabSelectedListener(tabListener);
        viewPager.registerOnPageChangeCallback(new DashboardPageListener(this));

        // Jump to the saved chapter's tab
        if (mathPrefs.getString("gameChapter", "").equals("C2")) {
            tabPosition = 0;
        }
        if (mathPrefs.getString("gameChapter", "").equals("C1")) {
            tabPosition = 1;
        }
        if (mathPrefs.getString("gameChapter", "").equals("C3")) {
            tabPosition = 2;
        }
        if (mathPrefs.getString("gameChapter", "").equals("GAME")) {
            tabPosition = 3;
        }

        // Selects the required tab
        TabLayout.Tab tab;
        tab = tabLayout.getTabAt(tabPosition);
        // requireNonNull throws if the layout has no tab at tabPosition.
        Objects.requireNonNull(tab).select();

        // Delayed task run on the UI thread
        Timer t = new Timer();
        // The task runs on the Timer's own thread after 1200 ms, so the runnable is sent to the UI
        // thread instead of run here.
        t.schedule(new TimerTask() {
            @Override public final void run() {
                runOnUiThread(new LoginOrWelcomeRunnable(MainDashboard.this));
                // One task only: its thread ends with it.
                t.cancel();
            }
        }, 1200);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public SharedPreferences chapterPrefs, quizPrefs, mathPrefs;
    public int tabPosition;
    public TextView titleLabel;
}
