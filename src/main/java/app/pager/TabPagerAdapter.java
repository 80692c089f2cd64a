/*
 * Supplies the pages for three different tabbed screens from one adapter: the constructor used
 * fixes kind and owner together, and createFragment and getItemCount branch on kind. Kind 0 makes
 * a new TestWsFragment for each of 20 positions; kinds 1 and 2 each have three pages taken from
 * fields of the owning fragment.
 */
package app.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velrovo.ebocode.custom.other.states.test.TestWsActivity;
import com.velrovo.ebocode.custom.other.states.test.TestWsFragment;
import com.velrovo.ebocode.device.files.fragment.FilesHomeFragment;
import com.velrovo.ebocode.device.files.fragment.FilesTypeFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * Cast according to kind in createFragment; each constructor sets both, so they always match.
     */
    public final Object owner;
    public final int kind;

    // case 0: TestWs вкладки
    public TabPagerAdapter(TestWsActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.kind = 0;
        this.owner = activity;
    }

    // case 1: FilesHome вкладки
    public TabPagerAdapter(FilesHomeFragment fragment) {
        // Pages nested in a fragment use its child fragment manager and lifecycle, tying them to
        // the host fragment.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.kind = 1;
        this.owner = fragment;
    }

    // case 2: FilesType вкладки
    public TabPagerAdapter(FilesTypeFragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.kind = 2;
        this.owner = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        switch (kind) {
            case 0:
                return new TestWsFragment(pos);

            case 1:
                if (pos == 0) return ((FilesHomeFragment) owner).robotFragment.getValue();
                if (pos == 1) return ((FilesHomeFragment) owner).downloadedFragment.getValue();
                if (pos == 2) return ((FilesHomeFragment) owner).likesFragment.getValue();
                // Positions past 2 fall back to the first page.
                return ((FilesHomeFragment) owner).robotFragment.getValue();
            default:
                // Positions 0 and 1 pick their own fields; any other position returns
                // videosFragment.
                return pos == 0 ? ((FilesTypeFragment) owner).photosFragment.getValue() :
                        (pos == 1 ? ((FilesTypeFragment) owner).securityVideosFragment.getValue() :
                                ((FilesTypeFragment) owner).videosFragment.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return kind == 0 ? 20 : 3;
    }
}
