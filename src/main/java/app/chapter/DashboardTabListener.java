package app.chapter;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prirorio.calculusgame.dashboard.MainDashboard;

public final class DashboardTabListener implements TabLayout.d_2 {
    public final MainDashboard dashboard;

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }

    public DashboardTabListener(MainDashboard mainDashboard) {
        this.dashboard = mainDashboard;
    }

    @Override
    public final void c(TabLayout.Tab tab) {
        ViewPager2 pager = dashboard.viewPager;
        // the page cannot be switched while a fake drag is in progress
        if (((androidx.viewpager2.widget.c_2) pager.t.h).m) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        // The pager moves to the tab's position first, then the dashboard title is set to the
        // tab's text.
        pager.b(tab.d);
        dashboard.tabTitle.setText(tab.b);
    }
}
