/*
 * Draws a row of strings that scrolls sideways under a fixed centre mark. The string covering the
 * view's horizontal centre is drawn with the selected paint, and a dot is drawn below the centre.
 * showItems measures each string and stores, for each index, the scroll offset that centres it.
 * The touch handler changes that offset within limits, onDraw works out the selected item from it,
 * and on release automaticHoming animates the offset to the selected item's stored position. The
 * selected index is refreshed only by onDraw, so it reflects the last drawn frame.
 */
package com.nordelin.tjhx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextScaleView extends View {
    private Context mContext;
    private Paint mTextPaint = new Paint(); //普通文字
    private Paint mSelectedTextPaint = new Paint(); //被选中的文字
    private Paint mIndicatorPaint = new Paint(); //底部指示点画笔
    private int[] mViewSize = new int[2]; //整个view的宽高
    private int[] mViewCenterPoint = new int[2]; //view中心点的坐标
    /**
     * After showItems, the distance from the first item's centre to the last one's, used as the
     * furthest left scroll; 0 with a single item.
     */
    private int mTotalLength; //所有item的总宽度(边界值)
    /**
     * Horizontal scroll offset added to the centre x in onDraw; dragging keeps it between
     * -mTotalLength and 0, where 0 centres the first item.
     */
    private int mTotalSlidingX; //图形中需要整体向左偏移的距离
    private int mDownX;
    private ValueAnimator mAutomaticHomingAni;
    private int mAutomaticHomingPosX; //选中文字相对中心点的偏移
    private List<String> mList = new ArrayList<>();
    /**
     * Measured widths keyed by string, so equal strings share one entry.
     */
    private Map<String, Integer> mItemLengthMap = new HashMap<>();
    /**
     * Maps each index to the mTotalSlidingX value that centres that item; index 0 maps to about 0
     * and later items to more negative values.
     */
    private SparseIntArray mItemLocationMap = new SparseIntArray();
    /**
     * Set in onDraw, not by showItems or touch, so it lags until the next frame is drawn.
     */
    private int mSelectedItemIndex; //选中的item的位置

    //attrs
    private int mTextElementMarginLeft; //文字左间距
    private int mTextElementMarginRight; //文字右间距
    private int mTextMarginTop; //文字上边距
    private int mTextMarginBottom; //文字下边距
    private int mTextColor;
    private float mTextSize;
    private float mTextHeight;
    private int mSelectedTextColor;
    private float mSelectedTextSize;
    private float mSelectedTextHeight;
    private int mIndicatorColor;
    private float mIndicatorHeight;
    private boolean mShieldLeftTouch;

    public TextScaleView(Context context) {
        this(context, null);
    }

    public TextScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initPaint();
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        mContext =context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextScaleView);
        mTextElementMarginLeft = a.getDimensionPixelOffset(R.styleable.TextScaleView_tsv_textElementMarginLeft, 0);
        mTextElementMarginRight = a.getDimensionPixelOffset(R.styleable.TextScaleView_tsv_textElementMarginRight, 0);
        mTextMarginTop = a.getDimensionPixelOffset(R.styleable.TextScaleView_tsv_textMarginTop, 0);
        mTextMarginBottom = a.getDimensionPixelOffset(R.styleable.TextScaleView_tsv_textMarginBottom, 0);
        mTextColor = a.getColor(R.styleable.TextScaleView_tsv_textColor, Color.parseColor("#acacac"));
        mTextSize = a.getDimension(R.styleable.TextScaleView_tsv_textSize, context.getResources().getDimension(R.dimen.size10));
        mSelectedTextColor = a.getColor(R.styleable.TextScaleView_tsv_selectedTextColor, Color.WHITE);
        mSelectedTextSize = a.getDimension(R.styleable.TextScaleView_tsv_selectedTextSize, context.getResources().getDimension(R.dimen.size12));
        mIndicatorColor = a.getColor(R.styleable.TextScaleView_tsv_indicatorColor, Color.WHITE);

        // The TypedArray must be recycled once all values are read.
        a.recycle();
    }

    private void initPaint() {
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(1);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        // Centre alignment makes the x passed to drawText the text's midpoint, which the position
        // arithmetic in onDraw relies on.
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mSelectedTextPaint.setStyle(Paint.Style.FILL);
        mSelectedTextPaint.setStrokeWidth(1);
        mSelectedTextPaint.setAntiAlias(true);
        mSelectedTextPaint.setColor(mSelectedTextColor);
        mSelectedTextPaint.setTextSize(mSelectedTextSize);
        mSelectedTextPaint.setTextAlign(Paint.Align.CENTER);

        mIndicatorPaint.setStyle(Paint.Style.FILL);
        mIndicatorPaint.setStrokeWidth(1);
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mIndicatorColor);
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setWillNotDraw(false); //重写onDraw必须调用此方法

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTextHeight = mTextPaint.getFontSpacing();
        float diff = (fm.bottom - fm.top) - mTextHeight;
        // Font metrics are read once here, so the text height follows the sizes set at
        // construction.
        mTextHeight = mTextHeight - diff;

        mSelectedTextHeight = mSelectedTextPaint.getFontSpacing() - diff;

        mIndicatorHeight = mContext.getResources().getDimension(R.dimen.dp_4);
    }

    /**
     * 显示字符串
     */
    public void showItems(String[] strs, int selectPos) {
        // Clears all earlier state first, so a null array leaves an empty row with only the
        // indicator dot.
        mList.clear();
        mItemLengthMap.clear();
        mItemLocationMap.clear();
        mTotalLength = 0;
        mTotalSlidingX = 0;
        int firstItemLengthHalf = 0;
        if (strs == null) {
            invalidate();
            return;
        }
        for (int i = 0; i < strs.length; i++) {
            int itemLength = (int) mTextPaint.measureText(strs[i]);
            if (i == 0) {
                firstItemLengthHalf = itemLength;
            }
            mItemLengthMap.put(strs[i], itemLength);
            // After this sum, mTotalLength ends at item i's right margin; the position stored
            // below subtracts it, then adds back item 0's half width, item i's half width and the
            // margins, giving minus the centre-to-centre distance from item 0 to item i. With both
            // margins 10 and widths 40 then 60, item 0 gets -60+10+20+20+10=0 and item 1 gets
            // -140+10+30+20+10=-70.
            mTotalLength += mTextElementMarginLeft + itemLength + mTextElementMarginRight;
            mList.add(strs[i]);
            //记录位置
            mItemLocationMap.put(i, -mTotalLength + mTextElementMarginRight + itemLength / 2 +firstItemLengthHalf/2 + mTextElementMarginLeft);
        }
        if (mList.size() > 0) {
            // Trims half of the first and last items and their outer margins, leaving the
            // centre-to-centre span; in the example 140-30-40=70, and integer halving can leave a
            // pixel of rounding.
            mTotalLength = mTotalLength - ((firstItemLengthHalf / 2) + mTextElementMarginLeft) - (mItemLengthMap.get(mList.get(mList.size()-1))/2 + mTextElementMarginRight);
            // SparseIntArray.get returns 0 for a missing key, so a selectPos outside the list
            // starts on the first item.
            mTotalSlidingX = mItemLocationMap.get(selectPos);
        }

        invalidate();
    }

    public int getSelectedItemPos() {
        return mSelectedItemIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw takes the centre from these, so the row is placed only after a measure pass.
        mViewSize[0] = getMeasuredWidth();
        mViewSize[1] = getMeasuredHeight();
        mViewCenterPoint[0] = mViewSize[0] / 2;
        mViewCenterPoint[1] = mViewSize[1] / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘文字
        int startX = mViewCenterPoint[0] + mTotalSlidingX;
        // startX walks rightward through the items from the scrolled position of item 0's centre;
        // item 0 is drawn centred on it, and each later item begins at the end of the previous
        // item's right margin.
        for (int i = 0; i < mList.size(); i++) {
            String item = mList.get(i);
            int endX = startX + mItemLengthMap.get(item) + mTextElementMarginLeft + mTextElementMarginRight;
            int drawStart;
            if (i > 0) {
                int itemOfTextHalfLength = mItemLengthMap.get(item)/2;
                drawStart = startX + mTextElementMarginLeft + itemOfTextHalfLength;
            } else {
                // Item 0's hit range starts at its own centre, not at a left margin.
                endX = startX + mItemLengthMap.get(item)/2 + mTextElementMarginRight;
                drawStart = startX;
            }
            // The item whose range holds the centre x is drawn with the selected paint and becomes
            // the selected index. With centre 200 and offset -70 in the example, item 0 spans 130
            // to 160 and item 1 spans 160 to 240 with its text centred at 200, so item 1 is
            // selected.
            if (mViewCenterPoint[0] >= startX && mViewCenterPoint[0] < endX) {
                //画被选中的文字
                canvas.drawText(item, drawStart, mViewCenterPoint[1] + mTextHeight / 2, mSelectedTextPaint);
                mSelectedItemIndex = i;
                mAutomaticHomingPosX = drawStart - mViewCenterPoint[0];
            } else {
                //画文字
                canvas.drawText(item, drawStart, mViewCenterPoint[1] + mTextHeight / 2, mTextPaint);
            }
            // Moves to the end of this item's right margin, where the next item starts.
            startX = drawStart + mItemLengthMap.get(item)/2 + mTextElementMarginRight;
        }

        //画绘底部指示点
        canvas.drawCircle(mViewCenterPoint[0], mViewSize[1] - mIndicatorHeight,
                mContext.getResources().getDimension(R.dimen.dp_2), mIndicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With left shielding on, a press in the left fifth is refused, so this view gets
                // no further events of that gesture.
                if (mShieldLeftTouch && event.getX() < mViewSize[0]/5f) {
                    return false;
                }
                mDownX = (int) event.getX();
                // Stopping a running homing animation lets the drag continue from the offset it
                // had reached.
                if (mAutomaticHomingAni != null && mAutomaticHomingAni.isRunning()) {
                    //手指按下 取消动画
                    mAutomaticHomingAni.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // mDownX is reset after each move, so this is the step since the last event, not
                // since the press.
                int totalDx = (int) (event.getX() - mDownX);
                mTotalSlidingX += totalDx;
                // Dragging left stops when the last item is centred, and dragging right stops when
                // the first is; the clamped cases return before mDownX is updated.
                if (totalDx < 0 && (-mTotalSlidingX) > mTotalLength) {
                    mTotalSlidingX = -mTotalLength;
                    invalidate();
                    return true;
                }
                if (totalDx > 0 && (mTotalSlidingX > 0)) {
                    mTotalSlidingX = 0;
                    invalidate();
                    return true;
                }
                invalidate();
                mDownX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Homing starts before the shield check, so a release in the shielded region still
                // snaps.
                automaticHoming();
                if (mShieldLeftTouch && event.getX() < mViewSize[0]/5f) {
                    return false;
                }
                break;
        }
        return true;
    }

    private void automaticHoming() {
        // Uses the index set by the last onDraw; if the offset already matches, no animator is
        // made, otherwise the offset moves to that item's centring value over 100 ms with a redraw
        // each frame.
        int selectedPosX = mItemLocationMap.get(mSelectedItemIndex);
        if (selectedPosX != mTotalSlidingX) {
            mAutomaticHomingAni = ValueAnimator.ofInt(mTotalSlidingX, selectedPosX);
            mAutomaticHomingAni.setDuration(100);
            mAutomaticHomingAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    mTotalSlidingX = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            });
            mAutomaticHomingAni.start();
        }
    }

    public void setShieldLeftTouch(boolean shieldLeftTouch) {
        this.mShieldLeftTouch = shieldLeftTouch;
    }
}
