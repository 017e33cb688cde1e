/*
 * Arranges children left to right in rows, starting a new row when the next child plus its margins
 * would pass the available width. onMeasure measures the children, then computeFlowSize gives each
 * child a Rect, stores it as that child's tag and adds up the size. onLayout later reads those
 * tags back, so a measure pass must come before every layout, and the children's tags belong to
 * this layout.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Returns the used width and the total height under the keys allChildWidth and allChildHeight.
     * Example: with 10 px left padding, a parentWidth of 200 and three children 80 px wide, the
     * first two end at 90 and 170. The third would end at 250, so it wraps and ends at 90 on the
     * second row.
     */
    private Map<String, Integer> computeFlowSize(int parentWidth) {
        int currentLineHeight = 0;//当前行的高度
        int allChildHeight = 0;
        int currentLieWidth = 0;
        allChildHeight += getPaddingTop();
        boolean flag = true;
        currentLieWidth += getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            final View childView = getChildAt(i);
            final int width = childView.getMeasuredWidth();
            final int height = childView.getMeasuredHeight();
            // Children must carry MarginLayoutParams, or this cast throws.
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            final int marginItemHeight = layoutParams.topMargin + layoutParams.bottomMargin + height;
            final int marginItemWidth = layoutParams.leftMargin + layoutParams.rightMargin + width;
            // A wrap moves x back to the left padding and adds the finished row's height, which is
            // its tallest child, to the running total.
            if (currentLieWidth + marginItemWidth > parentWidth) {//大于父容器
                currentLieWidth = getPaddingLeft();
                allChildHeight += currentLineHeight;
                currentLineHeight = marginItemHeight;
                flag = false;
            }
            currentLineHeight = Math.max(currentLineHeight, marginItemHeight);
            currentLieWidth += marginItemWidth;
            Rect rect = new Rect(currentLieWidth - marginItemWidth + layoutParams.leftMargin, layoutParams.topMargin + allChildHeight, currentLieWidth - layoutParams.rightMargin, allChildHeight + marginItemHeight - layoutParams.bottomMargin);
            childView.setTag(rect);

        }
        Map<String, Integer> map = new HashMap<>();
        // A single row reports its own right end; once any row has wrapped, the whole available
        // width is reported.
        if (flag) {
            map.put("allChildWidth", currentLieWidth);
        } else {
            map.put("allChildWidth", parentWidth);
        }
        // Adds the last row, which the loop never adds, plus the bottom padding.
        map.put("allChildHeight", allChildHeight + currentLineHeight + getPaddingBottom());
        return map;
    }

    //布局，摆放控件
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Positions come only from the tag, so the l, t, r and b arguments are not used.
            Rect rect = (Rect) getChildAt(i).getTag();
            childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    //计算宽高
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int paddingRight = getPaddingRight();
        // Right padding is taken off first, so children wrap at the inner right edge; a wrapped
        // width adds it back.
        Map<String, Integer> map = computeFlowSize(parentWidth - paddingRight);
        int width = 0, height = 0;
        int allChildWidth = map.get("allChildWidth");
        int allChildHeight = map.get("allChildHeight");
        switch (widthMode) {
            case MeasureSpec.AT_MOST://包裹子控件
                width = allChildWidth + paddingRight;
                break;
            case MeasureSpec.EXACTLY://精准测量宽度
                width = parentWidth;
                break;
            // An UNSPECIFIED width falls through here and is reported as 0.
            default:
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = parentHeight;
                break;
            case MeasureSpec.AT_MOST:
            default://不限高度（如在滚动容器中）时也包裹子控件
                height = allChildHeight;
                break;
        }
        setMeasuredDimension(width, height);
    }
}
