/*
 * Shows a horizontally scrolling row of tabs, held as the children of tabsContainer, and draws a
 * rounded indicator bar along the bottom edge. The bar sits under the tab at currentPosition and
 * slides toward the next tab as positionOffset grows. updateTabStyles restyles every TextView
 * child: the child at selectedPosition gets the selected colour, the larger size and fake bold.
 * scrollToChild scrolls the strip so a given tab lands near the start. Callers write the public
 * position fields. They must then call invalidate or updateTabStyles themselves, because setting a
 * field does not redraw or restyle anything.
 */
package com.velrovo.ebocode.custom.other.states.test

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.zenlero.ebo.intl.R
import app.util2.DimensionUtils
import kotlin.math.abs

@SuppressLint("NewApi", "CustomViewStyleable")
class WSViewPagerSlidingTab(context: Context, attrs: AttributeSet?, defStyle: Int) : HorizontalScrollView(context, attrs, defStyle) {
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Derived from the container's children, so each tab is one child view whose child index is
     * its position.
     */
    private val tabCount: Int
        get() = tabsContainer.childCount
    /**
     * updateTabStyles highlights only the child at this index, and only when it is called.
     * Changing this field alone leaves the old styling in place.
     */
    @JvmField var selectedPosition = 0
    /**
     * onDraw reads this index and calls left on the child it names, so it must stay within 0 until
     * tabCount whenever tabs exist.
     */
    @JvmField var currentPosition = 0
    /**
     * The fraction of the way from currentPosition toward the next tab. onDraw uses it both to
     * blend the two tabs' edges and to size the indicator.
     */
    @JvmField var positionOffset = 0f
    private var tabTitles: MutableList<String> = ArrayList()
    var smoothPage = true

    /**
     * Indicator color
     */
    var indicatorColor = Color.parseColor("#FFFD1F3B")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Underline color
     */
    var underlineColor = Color.parseColor("#FFFD66FD")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Divider color
     */
    var dividerColor = Color.parseColor("#FFFEFEFE")
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Indicator height
     */
    var indicatorHeight = 2
        set(value) {
            // Holds pixels once init has converted it. onDraw places the bar top at height -
            // indicatorHeight.
            field = value
            invalidate()
        }
    /**
     * The pixel size of 20dp. onDraw draws the indicator between one and two times this width, so
     * the bar never stretches to the full tab width.
     */
    private val indicatorInset = DimensionUtils.dpToPx(context, 20f)

    /**
     * Bottom line height
     */
    var underlineHeight = 2
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Top and bottom padding of the divider
     */
    var dividerPadding = 12
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Divider width
     */
    var dividerWidth = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Left and right padding of a tab
     */
    var tabPaddingLeftRight = 10
        set(value) {
            field = value
            updateTabStyles()
        }

    /**
     * Indicator padding
     */
    var indicatorPadding = 5f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Text size
     */
    var textSize = 14
        set(value) {
            field = value
            // updateTabStyles passes this value as COMPLEX_UNIT_PX. A value assigned from outside
            // is therefore read as raw pixels, not sp. init converts only the default.
            updateTabStyles()
        }

    /**
     * The pixel text size for the selected tab. updateTabStyles reads it the same way as textSize.
     */
    var selectTextSize = 15
        set(value) {
            field = value
            updateTabStyles()
        }

    /**
     * Text color
     */
    private var tabTextColorValue = Color.parseColor("#FFFFFFFF")

    /**
     * Shares tabTextColorValue with textColor. This setter only invalidates, so existing tab views
     * keep their old colour until updateTabStyles runs.
     */
    var tabTextColor: Int
        get() = tabTextColorValue
        set(value) {
            tabTextColorValue = value
            invalidate()
        }

    /**
     * Selected text color
     */
    var selectedTextColor = Color.parseColor("#FFFD1F3B")
        set(value) {
            field = value
            updateTabStyles()
        }

    /**
     * Writes the same backing value as tabTextColor, but restyles the tabs straight away.
     */
    var textColor: Int
        get() = tabTextColorValue
        set(value) {
            tabTextColorValue = value
            updateTabStyles()
        }

    /**
     * Scroll offset applied when a tab is selected
     */
    var scrollOffset = 40
        set(value) {
            field = value
            invalidate()
        }
    @JvmField val tabsContainer: LinearLayout = LinearLayout(context)
    /**
     * The last target passed to smoothScrollTo. A request for the same x is dropped, which avoids
     * restarting an identical scroll animation.
     */
    private var lastScrollPosition = 0
    /**
     * updateTabStyles only ever sets isAllCaps to true. Turning this flag off later does not undo
     * caps on views already styled.
     */
    private var allCaps = false
    var shouldExpand = false
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * An anti-aliased fill paint created in init. onDraw reuses it on every frame and sets only
     * its colour.
     */
    private val rectPaint: Paint
    private val defaultTabLayoutParams: LinearLayout.LayoutParams
    private val expandedTabLayoutParams: LinearLayout.LayoutParams

    /**
     * Chains to the three-argument constructor with null attrs and a default style of 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    fun updateTabStyles() {
        for (i in 0 until tabCount) {
            val view = tabsContainer.getChildAt(i)
            if (view is TextView) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                view.background = null
                view.setTypeface(null, Typeface.NORMAL)
                view.setTextColor(tabTextColorValue)
                val textPaint = view.paint
                // The reset is needed because a view that was selected earlier would otherwise
                // stay bold after the selection moves.
                textPaint.isFakeBoldText = false
                if (allCaps) {
                    view.isAllCaps = true
                }
                if (i == selectedPosition) {
                    view.setTextColor(selectedTextColor)
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize.toFloat())
                    view.background = null
                    textPaint.isFakeBoldText = true
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no tabs, getChildAt(currentPosition) would return null, so drawing stops here.
        if (isInEditMode || tabCount == 0) return
        val height = height
        rectPaint.color = indicatorColor
        val currentTab = tabsContainer.getChildAt(currentPosition)
        var lineLeft = currentTab.left.toFloat()
        var lineRight = currentTab.right.toFloat()
        // Blends only while a next tab exists. Example: the current tab spans 0–100, the next
        // spans 100–260 and the offset is 0.25. The blended span is then 25 to 140.
        if (positionOffset > 0f && currentPosition < tabCount - 1) {
            val nextTab = tabsContainer.getChildAt(currentPosition + 1)
            val nextTabLeft = nextTab.left.toFloat()
            val nextTabRight = nextTab.right.toFloat()
            lineLeft = positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft
            lineRight = positionOffset * nextTabRight + (1f - positionOffset) * lineRight
        }
        // The indicator narrows while the page is between two tabs
        val factor = 1f + (1 - abs(positionOffset - 0.5) * 2).toFloat()
        // The bar width works out to factor × indicatorInset, centred in the blended span. The
        // factor is 1 at offset 0, 1.5 at 0.25 and 2 at 0.5. With a 20dp inset, the bar grows from
        // 20dp at rest to 40dp midway between tabs.
        val newOffset = (lineRight - lineLeft - factor * indicatorInset) / 2f
        val lineTop = (height - indicatorHeight).toFloat()
        // Both corner radii are the view's full height, far above the bar height, so the bar ends
        // are rounded as much as its height allows.
        canvas.drawRoundRect(
            lineLeft + newOffset, lineTop,
            lineRight - newOffset, height.toFloat(),
            height.toFloat(), height.toFloat(), rectPaint
        )
    }

    /**
     * Keeps every ancestor from intercepting touch events so the strip keeps its gestures.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Walks up from this view through every parent that is a View, and stops at the first
        // parent that is not.
        var view: View = this
        while (view.parent is View) {
            // ListView and ScrollView are themselves ViewGroups, so the ViewGroup test alone
            // decides. Every View ancestor is asked not to intercept, on every intercept check.
            if (view.parent is ListView || view.parent is ScrollView
                || view.parent is ViewGroup || view.parent is FragmentActivity
            ) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            view = view.parent as View
        }
        // Whether the strip itself intercepts is still up to HorizontalScrollView.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Indicator color
     *
     * @param resId
     */
    fun setIndicatorColorResource(resId: Int) {
        // Resolves the colour through ContextCompat. The indicatorColor setter then triggers a
        // redraw.
        indicatorColor = ContextCompat.getColor(context, resId)
    }

    /**
     * Divider color
     *
     * @param resId
     */
    fun setDividerColorResource(resId: Int) {
        dividerColor = ContextCompat.getColor(context, resId)
    }

    companion object {
        /**
         * The index order matters: init reads index 0 as textSize and index 1 as textColor.
         */
        @JvmField
        val ATTRS = intArrayOf(
            R.attr.textSize,
            R.attr.textColor
        )

        /**
         * A static helper that takes the strip explicitly. The target x is the tab's left plus
         * offset, minus scrollOffset, except for the first tab at offset 0, which scrolls to the
         * tab's own left. Example: a tab left of 300, offset 0 and a scrollOffset of 80 give 220.
         * Position 0 with offset 0 gives 0. The position must be a valid child index.
         */
        @JvmStatic
        fun scrollToChild(self: WSViewPagerSlidingTab, position: Int, offset: Int) {
            if (self.tabCount == 0)
                return
            var newScrollX = self.tabsContainer.getChildAt(position).left + offset
            if (position > 0 || offset > 0)
                newScrollX -= self.scrollOffset
            if (newScrollX != self.lastScrollPosition) {
                self.lastScrollPosition = newScrollX
                self.smoothScrollTo(newScrollX, 0)
            }
        }
    }

    fun setUnderlineColorResource(resId: Int) {
        underlineColor = ContextCompat.getColor(context, resId)
    }

    fun setSelectedTextColorResource(resId: Int) {
        selectedTextColor = ContextCompat.getColor(context, resId)
    }

    fun setTextColorResource(resId: Int) {
        // Goes through textColor, so the tabs are restyled at once.
        textColor = ContextCompat.getColor(context, resId)
    }

    fun setOnPageChangeListener(listener: ViewPager2.OnPageChangeCallback) {
        pageChangeCallback = listener
    }

    /**
     * Only stores the flag. It takes effect at the next updateTabStyles call.
     */
    fun setAllCaps(allCaps: Boolean) {
        this.allCaps = allCaps
    }

    /**
     * Runs after all the property initializers above, so tabsContainer already exists here and
     * rectPaint is assigned further down.
     */
    init {
        // Stretches the container to the strip's width when the tabs together are narrower than
        // the strip.
        isFillViewport = true
        // Without this call, onDraw would not run and no indicator would appear.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        tabsContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(tabsContainer)
        val dm = resources.displayMetrics
        // Converts the dp and sp defaults to pixels once. Example: 40dp at density 2 gives 80px.
        // The setters fire here too, and updateTabStyles loops over no children yet.
        scrollOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset.toFloat(), dm).toInt()
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight.toFloat(), dm).toInt()
        underlineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight.toFloat(), dm).toInt()
        dividerPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dividerPadding.toFloat(),
            dm
        ).toInt()
        tabPaddingLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight.toFloat(), dm).toInt()
        dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth.toFloat(), dm).toInt()
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSize.toFloat(),
            dm
        ).toInt()
        selectTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, selectTextSize.toFloat(), dm).toInt()
        // Values from attrs override the converted defaults, read by the positions set in ATTRS.
        val attrArray = context.obtainStyledAttributes(attrs, ATTRS)
        textSize = attrArray.getDimensionPixelSize(0, textSize)
        tabTextColorValue = attrArray.getColor(1, tabTextColorValue)
        attrArray.recycle()

        // Reads the styleable by raw indices 0–10. These must match the attribute order of
        // PagerSlidingTabStrip, or values land in the wrong fields.
        val ta = context.obtainStyledAttributes(attrs, com.velrovo.ebocode.R.styleable.PagerSlidingTabStrip)
        indicatorColor = ta.getColor(2, indicatorColor)
        // Reads by a named index. A value here overrides the text colour taken from ATTRS above.
        tabTextColorValue = ta.getColor(com.velrovo.ebocode.R.styleable.PagerSlidingTabStrip_tabTextColor, tabTextColorValue)
        selectedTextColor = ta.getColor(com.velrovo.ebocode.R.styleable.PagerSlidingTabStrip_selectedTabTextColor, selectedTextColor)
        underlineColor = ta.getColor(9, underlineColor)
        dividerColor = ta.getColor(0, dividerColor)
        indicatorHeight = ta.getDimensionPixelSize(3, indicatorHeight)
        underlineHeight = ta.getDimensionPixelSize(10, underlineHeight)
        dividerPadding = ta.getDimensionPixelSize(1, dividerPadding)

        tabPaddingLeftRight = ta.getDimensionPixelSize(7, tabPaddingLeftRight)
        ta.getResourceId(6, R.color.white)
        shouldExpand = ta.getBoolean(5, shouldExpand)
        scrollOffset = ta.getDimensionPixelSize(4, scrollOffset)
        allCaps = ta.getBoolean(8, allCaps)
        // The TypedArray is recycled only after the last read from it.
        ta.recycle()
        rectPaint = Paint()
        rectPaint.isAntiAlias = true
        rectPaint.style = Paint.Style.FILL
        val dividerPaint = Paint()
        dividerPaint.isAntiAlias = true
        dividerPaint.strokeWidth = dividerWidth.toFloat()
        defaultTabLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        expandedTabLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
    }
}
