/*
 * ViewPager2 adapter that hands out fragments from a caller-owned list. FragmentStateAdapter uses
 * getItemId and containsItem to decide which pages to keep after the data changes, so both derive
 * ids from the same fragment hashCode. The list must be changed in place and followed by a notify
 * call.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a caller-owned fragment list, one page per fragment. Each page's id is
 * its fragment, so removing a fragment from the list drops its page instead of reusing it at the
 * same index.
 */
public class FragmentListAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than making a new one, so each page shows the very
        // object held in the list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the fragment, not the index: after the fragment at index 0 is removed, index
        // 0 reports the next fragment's id.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the current list linearly; an id that matches no fragment means that page has been
        // removed.
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
