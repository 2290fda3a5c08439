/*
 * Draws a horizontal slider with one or two draggable tab images over a bar, lets the user drag
 * the tabs, and reports the selected integer range through a listener. The constructor reads
 * settings from XML attributes. onMeasure turns the view size and value range into pixel offsets,
 * onDraw paints the bar and records each tab's hit region, and onTouchEvent uses those regions to
 * pick and move a tab. Tab pixel offsets and current values are kept in step: dragging converts
 * offsets to values, while setData, setRange and setValue convert values to offsets. Value changes
 * reach the listener asynchronously through a Handler message.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;

/**
 * <p>
 * 类说明：区间选择器
 */
public class RangeSelectorView extends View {

    /**
     * Which tab the current gesture is dragging; held in mMovingTab.
     */
    private static final int TAB_NONE = 0; // 没有Tab
    private static final int TAB_LEFT = 1; // 左边Tab
    private static final int TAB_RIGHT = 2; // 右边Tab

    private Context mContext;
    private Drawable mTabDrawable; // Tab 按钮图片
    /**
     * Pixel distance of each tab's left edge from the view's left edge. The bar starts half a
     * drawable width in, so a tab's centre sits on the bar at mSlidingBarStart plus its offset.
     */
    private int mLeftTabOffset, mRightTabOffset; // Tab位置偏移量
    /**
     * Pixels per step of mInterval, computed in onMeasure and setData.
     */
    private float mSlidingBarInterval; // 每个刻度的间隔
    private Rect mTempRect;
    private int mWidth, mHeight;
    /**
     * False until the first onMeasure, which then derives all geometry from the current values.
     */
    private boolean mInited;
    /**
     * Touch hit areas, refreshed from each tab's bounds on every draw; the left one stays empty in
     * single mode because that tab is never drawn.
     */
    private Region mLeftTabRegion;
    private Region mRightTabRegion;
    private int mMovingTab;
    /**
     * X of the previous touch event, not only of the down event; it is reset after each move so
     * drags apply incremental deltas.
     */
    private int mDownX;
    private Handler mHandler;

    private int mSlidingBarColor;
    private Paint mInsidePaint, mOutsidePaint;
    private int mSlidingBarStart, mSlidingBarEnd, mSlidingBarPosY;
    private int mMinValue, mMaxValue, mInterval; // 范围区间的最小值、最大值、间隔
    /**
     * In single mode only the right tab exists and the left value stays at mMinValue.
     */
    private boolean mSingleMode; // 单Tab模式
    private int mCurLeftValue, mCurRightValue; // Tab位置对应的值
    private int mSlidingBarLength;
    private int mDrawableWidth, mDrawableHeight;

    private OnValueChangedListener mOnValueChangedListener;


    public RangeSelectorView(Context context) {
        this(context, null);
    }

    public RangeSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are a range of 0 to 100 with step 1, with a bundled tab image if none is given.
     * Values start at the full range; pixel offsets are left for onMeasure to compute.
     */
    public RangeSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInsidePaint = new Paint();
        mOutsidePaint = new Paint();
        mLeftTabRegion = new Region();
        mRightTabRegion = new Region();
        mTempRect = new Rect();
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeSelectorView);
        mSlidingBarColor = typedArray.getColor(R.styleable.RangeSelectorView_rsv_slidingBarColor, Color.parseColor("#FFFD3A40"));
        mTabDrawable = typedArray.getDrawable(R.styleable.RangeSelectorView_rsv_tabDrawable);
        if (mTabDrawable == null){
            mTabDrawable = mContext.getDrawable(R.mipmap.icon_range_selector_tab);
        }
        mMinValue = typedArray.getInt(R.styleable.RangeSelectorView_rsv_minValue, 0);
        mMaxValue = typedArray.getInt(R.styleable.RangeSelectorView_rsv_maxValue, 100);
        mInterval = typedArray.getInt(R.styleable.RangeSelectorView_rsv_interval, 1);
        mSingleMode = typedArray.getBoolean(R.styleable.RangeSelectorView_rsv_singleMode, false);
        typedArray.recycle();
        mCurLeftValue = mMinValue;
        mCurRightValue = mMaxValue;
        mHandler = new EventHandler();
        initPaint();
    }

    private void initPaint() {
        mInsidePaint.setStyle(Paint.Style.FILL);
        mInsidePaint.setStrokeWidth(1);
        mInsidePaint.setAntiAlias(true);
        mInsidePaint.setColor(mSlidingBarColor);
        mOutsidePaint.setStyle(Paint.Style.FILL);
        mOutsidePaint.setStrokeWidth(1);
        mOutsidePaint.setAntiAlias(true);
        mOutsidePaint.setColor(Color.parseColor("#FFD5D6DC"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is drawn in three segments: grey from the start to the left tab, the configured
        // colour between the tabs, and grey from the right tab to the end. In single mode
        // mLeftTabOffset stays 0, so the coloured part starts at the bar's start.
        canvas.drawLine(mSlidingBarStart, mSlidingBarPosY, mSlidingBarStart + mLeftTabOffset, mSlidingBarPosY, mOutsidePaint);
        canvas.drawLine(mSlidingBarStart + mLeftTabOffset, mSlidingBarPosY, mSlidingBarStart + mRightTabOffset, mSlidingBarPosY, mInsidePaint);
        canvas.drawLine(mSlidingBarStart + mRightTabOffset, mSlidingBarPosY, mSlidingBarEnd, mSlidingBarPosY, mOutsidePaint);
        if (!mSingleMode){
            // The tab box is square, has its left edge at the offset and is centred vertically on
            // the bar; the same rectangle becomes the hit region.
            mTempRect.set(mLeftTabOffset, mSlidingBarPosY - mDrawableHeight/2, mLeftTabOffset + mDrawableWidth, mSlidingBarPosY + mDrawableHeight/2);
            mTabDrawable.setBounds(mTempRect);
            mLeftTabRegion.set(mTempRect);
            mTabDrawable.draw(canvas);
        }
        // The right tab is drawn last, so it appears above the left tab where they overlap.
        mTempRect.set(mRightTabOffset, mSlidingBarPosY - mDrawableHeight/2, mRightTabOffset + mDrawableWidth, mSlidingBarPosY + mDrawableHeight/2);
        mTabDrawable.setBounds(mTempRect);
        mRightTabRegion.set(mTempRect);
        mTabDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Geometry is recomputed only on the first measure or when the size changes, so repeated
        // measure passes keep a dragged position.
        if (!mInited || width != mWidth || height != mHeight){
            mWidth = width;
            mHeight = height;
            // Tabs are squares as tall as the view; if that leaves no bar (height not less than
            // width), they shrink to a quarter of the width. Example: 400x40 gives 40px tabs and a
            // 360px bar from x=20 to x=380 at y=20.
            mDrawableHeight = mDrawableWidth = mHeight;
            mSlidingBarLength = mWidth - mDrawableWidth;
            if (mSlidingBarLength <= 0){
                mDrawableHeight = mDrawableWidth = mWidth/4;
                mSlidingBarLength = mWidth - mDrawableWidth;
            }
            // Bar thickness scales with the tab size: 4px for a 40px tab.
            mInsidePaint.setStrokeWidth(mDrawableHeight / 10f);
            mOutsidePaint.setStrokeWidth(mDrawableHeight / 10f);
            mSlidingBarStart = mDrawableWidth / 2;
            mSlidingBarEnd = mWidth - mSlidingBarStart;
            mSlidingBarPosY = mDrawableHeight / 2;
            // Example: 360px over 0..100 with interval 1 gives 3.6px per step, so value 100 maps
            // to offset 360, the bar's full length.
            mSlidingBarInterval = (1.0f * mSlidingBarLength * mInterval) / (mMaxValue - mMinValue);
            // (value - mMinValue)/mInterval is integer division, so it snaps down to a whole step
            // first. mInterval must not be 0.
            mLeftTabOffset = (int) ((mCurLeftValue - mMinValue)/mInterval * mSlidingBarInterval);
            mRightTabOffset = (int) ((mCurRightValue - mMinValue)/mInterval * mSlidingBarInterval);
            mInited = true;
            Log.d("RangeSelectorView", "init done");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            // A gesture only moves a tab if it starts inside a hit region recorded by the last
            // onDraw.
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                int downY = (int) event.getY();
                boolean inLeftTabRegion = mLeftTabRegion.contains(mDownX, downY);
                boolean inRightTabRegion = mRightTabRegion.contains(mDownX, downY);
                // When the tabs overlap, the right tab is chosen if the left is at mMinValue or
                // the right is below mMaxValue. Only with the right at mMaxValue and the left
                // above mMinValue is the left tab chosen.
                if (inLeftTabRegion && inRightTabRegion){
                    if (mCurLeftValue == mMinValue){
                        mMovingTab = TAB_RIGHT;
                    } else if (mCurRightValue == mMaxValue){
                        mMovingTab = TAB_LEFT;
                    } else {
                        mMovingTab = TAB_RIGHT;
                    }
                } else if (inLeftTabRegion){
                    mMovingTab = TAB_LEFT;
                } else if (inRightTabRegion){
                    mMovingTab = TAB_RIGHT;
                } else {
                    mMovingTab = TAB_NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event, truncated to whole pixels.
                int moveX = (int) (event.getX() - mDownX);
                if (mMovingTab == TAB_LEFT){
                    mLeftTabOffset += moveX;
                    // Clamps apply only in the direction of motion: moving left, the tab stops at
                    // 0; moving right, it stays at least one step left of the right tab.
                    if (moveX < 0 && mLeftTabOffset < 0){
                        mLeftTabOffset = 0;
                    } else if (moveX > 0 && mLeftTabOffset > mRightTabOffset - mSlidingBarInterval){
                        mLeftTabOffset = mRightTabOffset - (int) mSlidingBarInterval;
                    }
                    invalidate();
                    mDownX = (int) event.getX();
                    notifyLeftTabMoved();
                    return true;
                } else if (mMovingTab == TAB_RIGHT){
                    mRightTabOffset += moveX;
                    // The right tab stops at mSlidingBarLength, which puts its centre at the bar's
                    // end. Moving left, it cannot come within one step of the left tab.
                    if (moveX > 0 && mRightTabOffset > mSlidingBarLength){
                        mRightTabOffset = mSlidingBarLength;
                        invalidate();
                        mDownX = (int) event.getX();
                        notifyRightTabMoved();
                        return true;
                    }
                    if (moveX < 0 && mRightTabOffset < (mLeftTabOffset + mSlidingBarInterval)){
                        mRightTabOffset = mLeftTabOffset + (int) mSlidingBarInterval;
                    }
                    invalidate();
                    mDownX = (int) event.getX();
                    notifyRightTabMoved();
                    return true;
                }
                // No tab is being dragged, but the last X is still updated.
                invalidate();
                mDownX = (int) event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mMovingTab = TAB_NONE;
                break;
        }
        // Every event is consumed, so the view keeps receiving the rest of a gesture even when it
        // did not start on a tab.
        return true;
    }

    private void notifyLeftTabMoved() {
        // The offset is floored to whole steps. Example: offset 200 with 3.6px steps gives 55.5,
        // floored to 55, so the value is 55 when min is 0 and interval is 1. A message carrying
        // both values is sent only when the value changes.
        int newLeftValue = mMinValue + ((int)(mLeftTabOffset/mSlidingBarInterval)) * mInterval;
        if (mCurLeftValue != newLeftValue){
            mCurLeftValue = newLeftValue;
            Message message = Message.obtain();
            message.arg1 = mCurLeftValue;
            message.arg2 = mCurRightValue;
            mHandler.sendMessage(message);
        }
    }

    private void notifyRightTabMoved() {
        // Same conversion as for the left tab, applied to the right offset.
        int newRightValue = mMinValue + ((int)(mRightTabOffset/mSlidingBarInterval)) * mInterval;
        if (mCurRightValue != newRightValue){
            mCurRightValue = newRightValue;
            Message message = Message.obtain();
            message.arg1 = mCurLeftValue;
            message.arg2 = mCurRightValue;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Created with the no-argument constructor in the view's constructor, so messages run on that
     * thread's Looper after the current touch handling returns. The listener is read at delivery
     * time, so it may be set after messages were queued.
     */
    class EventHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mOnValueChangedListener != null){
                mOnValueChangedListener.onValueChanged(msg.arg1, msg.arg2);
            }
        }
    }

    /**
     * @description: 设置显示范围
     * @param min
     * 			最小值
     * @param max
     * 			最大值
     * @param interval
     * 			间隔
     * @param defaultRightValue
     * 			默认右侧值
     */
    public void setData(int min, int max, int interval, int defaultRightValue) {
        // Only single mode accepts this call; in two-tab mode it returns without changes.
        if (!mSingleMode) {
            return;
        }
        // Posted to the view's queue; the step width uses mSlidingBarLength, which is 0 until
        // onMeasure has run.
        post(() -> {
            mMinValue = min;
            mMaxValue = max;
            mInterval = interval;
            mCurLeftValue = mMinValue;
            // The right value is capped at mMaxValue but is not raised to mMinValue. No listener
            // message is sent from here.
            if (defaultRightValue > mMaxValue) {
                mCurRightValue = mMaxValue;
            } else {
                mCurRightValue = defaultRightValue;
            }
            mSlidingBarInterval = (1.0f * mSlidingBarLength * mInterval) / (mMaxValue - mMinValue);
            mRightTabOffset = (int) ((mCurRightValue - mMinValue) / mInterval * mSlidingBarInterval);
            invalidate();
        });
    }

    /**
     * 设置左右两侧的值
     * @param minValue
     * @param maxValue
     */
    public void setRange(int minValue, int maxValue) {
        if (mSingleMode) {
            return;
        }
        // Requested values are clamped to the configured range. The stored values are the clamped
        // ones, while the offsets snap down to whole steps. Example: min 0, interval 5 and
        // minValue 12 place the tab at 10 but store 12.
        if (minValue < mMinValue) {
            minValue = mMinValue;
        }
        if (maxValue > mMaxValue) {
            maxValue = mMaxValue;
        }
        // Before the first measure the step width is 0, so the offsets are 0, but onMeasure later
        // recomputes them from the stored values.
        mLeftTabOffset = (int) ((float) ((minValue - mMinValue) / mInterval) * mSlidingBarInterval);
        mRightTabOffset = (int) ((maxValue - mMinValue) / mInterval * mSlidingBarInterval);
        mCurLeftValue = minValue;
        mCurRightValue = maxValue;
        invalidate();
        // A message is always sent here, even if neither value changed.
        Message message = Message.obtain();
        message.arg1 = mCurLeftValue;
        message.arg2 = mCurRightValue;
        mHandler.sendMessage(message);
    }

    /**
     * 设置右侧的值
     *
     * @param value
     */
    public void setValue(int value) {
        if (!mSingleMode) {
            return;
        }
        // Only single mode accepts this. The value is capped at mMaxValue and stored as given, the
        // left value is left unchanged, and the listener is always notified.
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        mRightTabOffset = (int) (value / mInterval * mSlidingBarInterval);
        mCurRightValue = value;
        invalidate();
        Message message = Message.obtain();
        message.arg1 = mCurLeftValue;
        message.arg2 = mCurRightValue;
        mHandler.sendMessage(message);
    }

    /**
     * Values as last set by a drag or a setter; in single mode the left value is mMinValue.
     */
    public int getCurLeftValue() {
        return mCurLeftValue;
    }

    public int getCurRightValue() {
        return mCurRightValue;
    }

    /**
     * Setting null stops callbacks; messages already queued then deliver nothing.
     */
    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        mOnValueChangedListener = onValueChangedListener;
    }

    /**
     * Called on the handler's thread with the left and right values; in single mode the left value
     * is the minimum.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int leftValue, int rightValue);
    }
}
