/*
 * Mirrors a ViewPager2's scrolling onto a WSViewPagerSlidingTab strip, then forwards each event to
 * the strip's optional pageChangeCallback. While a page drags, the two neighbouring tab labels
 * trade colour and text size in proportion to the drag and the strip scrolls by the same fraction.
 * When scrolling settles it snaps to the current item, and on selection it hands the new position
 * to updateTabStyles.
 */
package app.pager;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.media2.CommonUtils;

import com.velrovo.ebocode.custom.other.states.test.WSViewPagerSlidingTab;
import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final WSViewPagerSlidingTab tab;

    public TabPageChangeListener(WSViewPagerSlidingTab tab) {
        this.tab = tab;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // On settling, the strip is aligned to the pager's item with zero offset so no partial
        // scroll remains.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            ViewPager2 pager = tab.viewPager;
            if (pager == null) {
                // This call always throws; throw null only tells the compiler the path ends, so
                // pager is non-null below.
                Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
            WSViewPagerSlidingTab.scrollToChild(tab, pager.getCurrentItem(), 0);
        }

        if (tab.pageChangeCallback != null) {
            tab.pageChangeCallback.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tab.currentPosition = position;
        tab.positionOffset = positionOffset;

        ViewGroup container = tab.tabsContainer;

        View view1 = container.getChildAt(position);
        // currentPosition was just set to position, so view2 is the next tab; on the last tab it
        // is null and no label is restyled.
        View view2 = container.getChildAt(tab.currentPosition + 1);

        if (view1 != null && view2 != null) {
            if (view1 instanceof TextView) {
                TextView t1 = (TextView) view1;
                t1.setTextColor(CommonUtils.blendColor(tab.positionOffset, tab.getSelectedTextColor(), tab.getTabTextColor()));
                // Sizes move linearly between selected and normal and always sum to both: with 48
                // and 36 px and offset 0.25, t1 gets 45 px and t2 gets 39 px.
                float size = tab.getSelectTextSize() - (tab.getSelectTextSize() - tab.getTextSize()) * tab.positionOffset;
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

            if (view2 instanceof TextView) {
                TextView t2 = (TextView) view2;
                t2.setTextColor(CommonUtils.blendColor(1 - tab.positionOffset, tab.getSelectedTextColor(), tab.getTabTextColor()));
                float size = (tab.getSelectTextSize() - tab.getTextSize()) * tab.positionOffset + tab.getTextSize();
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }

        // Scroll offset is the drag fraction of the current tab's width, e.g. 200 px × 0.25 = 50
        // px.
        int offset = (int) (container.getChildAt(position).getWidth() * positionOffset);
        WSViewPagerSlidingTab.scrollToChild(tab, position, offset);
        tab.invalidate();

        if (tab.pageChangeCallback != null) {
            tab.pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        tab.selectedPosition = position;
        tab.updateTabStyles();

        if (tab.pageChangeCallback != null) {
            tab.pageChangeCallback.onPageSelected(position);
        }
    }
}
