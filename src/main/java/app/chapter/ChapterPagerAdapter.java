/*
 * Supplies the four pages of a ViewPager2. The pager reads getItemCount for the page count and
 * calls createFragment for each position it needs, which builds a fresh fragment for that index.
 */
package app.chapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ChapterPagerAdapter extends FragmentStateAdapter {

    public ChapterPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new DifferentiationFragment();
            case 1:
                return new IntegrationQuizFragment();
            case 2:
                return new DifferentialsFragment();
            // Position 3, the last of the four, lands here, as would any index past it.
            default:
                return new GameFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
