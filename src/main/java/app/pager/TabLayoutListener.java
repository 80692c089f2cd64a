/*
 * One-shot layout listener that, after the next layout pass, records the pager's current page in
 * the tab strip and scrolls the strip to that tab with no offset.
 */
package app.pager;

import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import com.velrovo.ebocode.custom.other.states.test.WSViewPagerSlidingTab;
import kotlin.jvm.internal.Intrinsics;

public final class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final WSViewPagerSlidingTab tab;

    public TabLayoutListener(WSViewPagerSlidingTab tab) {
        this.tab = tab;
    }

    @Override
    public void onGlobalLayout() {
        WSViewPagerSlidingTab tab = this.tab;
        // Unregistering first makes it fire only once, even if the pager check below throws.
        tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewPager2 pager = tab.viewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        }
        tab.currentPosition = pager.getCurrentItem();
        WSViewPagerSlidingTab.scrollToChild(tab, tab.currentPosition, 0);
    }
}
