package app.chapter;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirorio.calculusgame.dashboard.MainDashboard;

public final class DashboardTabListener implements TabLayout.OnTabSelectedListener {
    public final MainDashboard dashboard;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    public DashboardTabListener(MainDashboard mainDashboard) {
        this.dashboard = mainDashboard;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ViewPager2 pager = dashboard.viewPager;
        // the page cannot be switched while a fake drag is in progress
        // The pager moves to the tab's position first, then the dashboard title is set to the
        // tab's text.
        pager.setCurrentItem(tab.getPosition());
        dashboard.titleLabel.setText(tab.getText());
    }
}
