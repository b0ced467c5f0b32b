/*
 * Keeps the dashboard's tab strip in step with its pager: when a page is selected, the tab at the
 * same position is selected too.
 */
package app.chapter;

import androidx.viewpager2.widget.ViewPager2;

import com.prirorio.calculusgame.dashboard.MainDashboard;

public final class DashboardPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainDashboard dashboard;

    public DashboardPageListener(MainDashboard mainDashboard) {
        dashboard = mainDashboard;
    }


    @Override
    public final void onPageSelected(int position) {
        dashboard.tabLayout.selectTab(dashboard.tabLayout.getTabAt(position), true);
    }
}
