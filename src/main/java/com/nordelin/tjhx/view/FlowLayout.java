/*
 * Places children left to right and wraps to a new row when the next child, with its margins,
 * would pass the right padding edge. onMeasure measures every child, then compute walks them in
 * order, works out each child's rectangle, stores it as the child's tag and returns the used width
 * and height. onLayout only reads those tags back, so it depends on a measure pass having run
 * compute over the same children.
 */
package com.nordelin.tjhx.view;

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

        // compute reads each child's margins, so children get MarginLayoutParams.
        @Override
        public LayoutParams generateLayoutParams(AttributeSet attrs) {
            return new MarginLayoutParams(getContext(), attrs);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected LayoutParams generateLayoutParams(LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        protected boolean checkLayoutParams(LayoutParams p) {
            return p instanceof MarginLayoutParams;
        }

        //计算孩子的宽高
        //计算自己的宽高
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            //测量孩子的宽高
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            //获取最大宽度
            int parentRight = MeasureSpec.getSize(widthMeasureSpec);
            //获取测量模式
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            // The limit is an x coordinate: rows start at the left padding and may run up to the
            // spec size minus the right padding. With an UNSPECIFIED width the spec size can be 0,
            // and then every child wraps onto its own row.
            Map<String, Integer> widthAndHeight = compute(parentRight - getPaddingRight());
            int allChildWidth = 0;
            int allChildHeight = 0;

            //将最大宽度赋值给我们自己ViewGroup的宽度
            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    allChildWidth = parentRight;
                    break;
                case MeasureSpec.AT_MOST:
                    allChildWidth = widthAndHeight.get("allChildWidth");

                    break;
                case MeasureSpec.UNSPECIFIED:
                    allChildWidth = widthAndHeight.get("allChildWidth");

                    break;
            }
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    allChildHeight = parentHeight;
                    break;
                case MeasureSpec.AT_MOST:
                    allChildHeight = widthAndHeight.get("allChildHeight");
                    break;
                case MeasureSpec.UNSPECIFIED:
                    allChildHeight = widthAndHeight.get("allChildHeight");
                    break;
            }

            setMeasuredDimension(allChildWidth, allChildHeight);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            //摆放孩子
            //循环遍历
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                // The tag must be the Rect stored by compute; any tag a child had before is
                // overwritten during measure. The coordinates are already relative to this view,
                // so l and t are not added.
                Object tag = getChildAt(i).getTag();
                Rect rect = (Rect) tag;
                childAt.layout(rect.left, rect.top, rect.right, rect.bottom);
            }

        }

        private Map<String, Integer> compute(int parentWidth) {
            Map<String, Integer> map = new HashMap<>();
            //当前横向位置
            int left = 0;
            //当前行的顶部
            int top = 0;
            left += getPaddingLeft();
            top += getPaddingTop();
            //最大行的高度
            int lineMaxHeight = 0;
            boolean isPerLine = true;
            //循环遍历,道理和LinearLayout的道理一样，只不过LinearLayout增加了权重的概念
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                //获取宽高
                int width = childAt.getMeasuredWidth();
                int height = childAt.getMeasuredHeight();
                //获取孩子布局参数
                MarginLayoutParams childAtLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
                int totalHeight = childAtLayoutParams.topMargin + childAtLayoutParams.bottomMargin + height;
                int totalWidth = childAtLayoutParams.leftMargin + childAtLayoutParams.rightMargin + width;
                // The first child also wraps if it alone is wider than the limit; lineMaxHeight is
                // still 0 then, so top does not move, but isPerLine turns false and the full limit
                // becomes the reported width.
                if (left + totalWidth > parentWidth) {
                    isPerLine = false;
                    //换行
                    left = getPaddingLeft();
                    top = top + lineMaxHeight;
                    // The finished row's height has just gone into top, so the new row starts its
                    // height from this child.
                    lineMaxHeight = totalHeight;
                }
                // Counted after a wrap, so a child joins the height of its own row only.
                lineMaxHeight = Math.max(lineMaxHeight, totalHeight);

                left += totalWidth;

                // Example: left padding 10 and a child 100 wide with 5px side margins give
                // totalWidth 110 and left 120 after the add, so the rect spans x 15 to 115.
                Rect rect = new Rect(left - totalWidth + childAtLayoutParams.leftMargin, top + childAtLayoutParams.topMargin, left - childAtLayoutParams.rightMargin, top + totalHeight - childAtLayoutParams.bottomMargin);
                //绑定Rect集合
                childAt.setTag(rect);
            }
            // A single row reports left, which includes the left padding and the last right margin
            // but no right padding; several rows report the whole limit.
            if (isPerLine) {//如果是一行
                map.put("allChildWidth", left);
            } else {//如果的是多行
                map.put("allChildWidth", parentWidth);
            }
            //高度
            map.put("allChildHeight", top + lineMaxHeight + getPaddingBottom());
            return map;
        }

}
