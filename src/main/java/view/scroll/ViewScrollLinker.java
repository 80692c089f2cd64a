/*
 * Moves a scroll target from a ValueAnimator and shifts the header, footer and root views by a
 * vertical offset. tryScroll() checks that the target can move in the offset's direction and
 * records that offset as the baseline. Each onAnimationUpdate() then scrolls the target by the
 * change since the last value and stores the new value, so tryScroll() must seed lastOffset before
 * the animation starts. findScrollableChild() picks the target under a touch point. canScrollUp()
 * and canScrollDown() combine the enable flags with the boundary checker applied to contentView.
 */
package view.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import boundary.ScrollBoundaryChecker;
import viewutil.ViewScrollUtils;

/**
 * 在动画更新时滚动目标View，并负责平移顶栏、底栏和根View
 */
public final class ViewScrollLinker implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 根Layout
     */
    public final View rootView;

    /**
     * 滚动的目标View
     */
    public View scrollTarget;

    /**
     * 内容View
     */
    public View contentView;

    /**
     * 顶栏View，可为空
     */
    public View headerView;

    /**
     * 底栏View，可为空
     */
    public View footerView;

    /**
     * The last animated value already applied. Each update scrolls by the difference from it.
     */
    public int lastOffset = 0;

    public boolean downwardEnabled = true;

    public boolean upwardEnabled = true;

    public ScrollBoundaryChecker scrollChecker = new ScrollBoundaryChecker();

    /**
     * The target, root and content all start as the same view. scrollTarget and contentView can be
     * reassigned later; rootView cannot.
     */
    public ViewScrollLinker(View contentView) {
        this.scrollTarget = contentView;
        rootView = contentView;
        this.contentView = contentView;
    }

    /**
     * 在指定的容器中从上层到下层遍历子View，寻找包含坐标点的滚动目标View<br/>
     * (1)如果命中的子View是ViewPager或者不是可滚动的View，则继续在其内部查找<br/>
     * (2)否则直接返回命中的子View<br/>
     *
     * @param parent                需要遍历的容器
     * @param relativePoint         由于在遍历过程中会偏移坐标点，所以用这个变量来获取实时的坐标点
     * @param fallbackScrollableView 默认的响应滚动的View
     * @return 滚动的目标View
     */
    public static View findScrollableChild(View parent,
                                           PointF relativePoint,
                                           View fallbackScrollableView) {
        if (!(parent instanceof ViewGroup)) {
            return fallbackScrollableView;
        }
        ViewGroup container = (ViewGroup) parent;
        int count = container.getChildCount();
        PointF tempPoint = new PointF();
        // Walks the children from last to first, so the child drawn on top is tested first. The
        // pre-decrement makes the first index count - 1.
        for (int i = count; i > 0; ) {
            View child = container.getChildAt(--i);
            if (ViewScrollUtils.isTransformedTouchPointInView(
                    container, child, relativePoint.x, relativePoint.y, tempPoint
            )) {
                // ViewPagers and non-scrollable views are searched inside. The offset that
                // isTransformedTouchPointInView put in tempPoint is added before recursing and
                // subtracted afterwards, so relativePoint is back in this container's coordinates
                // for the caller.
                if (child instanceof ViewPager || !ViewScrollUtils.isScrollableView(child)) {
                    relativePoint.offset(tempPoint.x, tempPoint.y);
                    child = findScrollableChild(child, relativePoint, fallbackScrollableView);
                    relativePoint.offset(-tempPoint.x, -tempPoint.y);
                }
                // The first child that is hit ends the search, even when the recursion inside it
                // found only the fallback.
                return child;
            }
        }
        return fallbackScrollableView;
    }

    /**
     * 按偏移量平移顶栏、底栏（top、bottom为View的id，-1表示不处理）；两者都未平移时平移根View，
     * 否则将根View复位，并同步平移headerView和footerView<br/>
     */
    public final void translateHeaderAndFooter(int offset, int top, int bottom) {
        boolean movedHeaderAndFooter = false;
        if (top != -1) {
            View topbar = this.rootView.findViewById(top);
            if (topbar != null) {
                // Example: offset 30 moves the top bar to 30, resets a raised bottom bar, keeps
                // rootView at 0, and gives headerView 30 and footerView min(0, 30) = 0.
                if (offset > 0) {
                    movedHeaderAndFooter = true;
                    topbar.setTranslationY(offset);
                } else if (topbar.getTranslationY() > 0) {
                    topbar.setTranslationY(0);
                }
            }
        }
        if (bottom != -1) {
            View bottomBar = this.rootView.findViewById(bottom);
            if (bottomBar != null) {
                // Example: offset -20 moves the bottom bar to -20, and headerView gets max(0, -20)
                // = 0 while footerView gets -20.
                if (offset < 0) {
                    movedHeaderAndFooter = true;
                    bottomBar.setTranslationY(offset);
                } else if (bottomBar.getTranslationY() < 0) {
                    bottomBar.setTranslationY(0);
                }
            }
        }

        // When neither bar moved, the whole root shifts instead. That covers both ids being -1,
        // ids that do not resolve, and offset 0.
        if (!movedHeaderAndFooter) {
            this.rootView.setTranslationY(offset);
        } else {
            this.rootView.setTranslationY(0);
        }

        if (this.headerView != null) {
            this.headerView.setTranslationY(Math.max(0, offset));
        }
        if (this.footerView != null) {
            this.footerView.setTranslationY(Math.min(0, offset));
        }
    }

    public final ViewScrollLinker tryScroll(int offset) {
        if (this.scrollTarget != null && offset != 0) {
            // A negative offset needs more content below (direction 1), and a positive offset
            // needs content above (direction -1).
            if ((offset < 0 && this.scrollTarget.canScrollVertically(1)) ||
                    (offset > 0 && this.scrollTarget.canScrollVertically(-1))) {
                // Seeds the baseline so the first frame scrolls only by the change from this
                // offset. A null return means no scroll is possible, including for offset 0 or a
                // null target.
                this.lastOffset = offset;
                return this;
            }
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator that produces Integer values. It sits outside the try, so
        // any other value type throws here.
        int offset = (int) animation.getAnimatedValue();
        try {
            // Scrolls by the delta from the previous frame, scaled by the target's scaleY. For
            // example, lastOffset 10, a new value of 25 and scaleY 1 scroll by 15.
            float curVelocity = (offset - this.lastOffset) * this.scrollTarget.getScaleY();
            if (this.scrollTarget instanceof AbsListView) {
                float density = ViewScrollUtils.density;
                ((AbsListView) this.scrollTarget).scrollListBy((int) curVelocity);
            } else {
                this.scrollTarget.scrollBy(0, (int) (curVelocity));
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        // Updated even when scrolling threw, so the next frame does not apply this delta again.
        this.lastOffset = offset;
    }

    /**
     * Both the upward flag and the checker's answer for contentView must allow the move.
     * canScrollDown() applies the same rule with the downward flag.
     */
    public final boolean canScrollUp() {
        return this.upwardEnabled && this.scrollChecker.canScrollUp(this.contentView);
    }

    public final boolean canScrollDown() {
        return this.downwardEnabled && this.scrollChecker.canScrollDown(this.contentView);
    }

}
