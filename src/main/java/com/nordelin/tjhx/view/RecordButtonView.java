/*
 * Draws a circular record button: a faint ring, a white inner shape that animates between a circle
 * and a rounded square, and a clockwise progress arc over the ring while recording. A click
 * toggles recording. Starting shrinks the inner shape, and a CountDownTimer begins only when that
 * 150 ms animation ends; its ticks turn elapsed time into the arc angle and report seconds to a
 * timer listener. Stopping, by a second click or by the timer running out, animates the shape back
 * and reports onRecordFinished. The flags isPressed, isRecording and isMaxTime are shared by the
 * click handler, the animator callbacks and the timer, and together hold the button's state.
 */
package com.nordelin.tjhx.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.nordelin.tjhx.R;

public class RecordButtonView extends View implements View.OnClickListener {
    private Context mContext;

    // 最大录制时间（秒）
    private int mMaxTime = 5;
    // 最短录制时间（秒）
    private int mMinTime = 3;

    /**
     * True while the progress arc is drawn. It is cleared at the start of every shape animation,
     * and set only when an animation ends with isPressed still set.
     */
    private boolean isRecording;
    /**
     * Set by startRecord and cleared when recording stops. It decides which branch onClick takes
     * and whether an ending animation starts the timer.
     */
    private boolean isPressed;
    /**
     * Set when the timer ran out during a recording. It is reset when the next start animation
     * ends.
     */
    private boolean isMaxTime;

    /**
     * Sweep angle of the progress arc in degrees, from 0 to 360.
     */
    private float mCurrentProgress;
    private float mProgressW = 18;
    private int mProgressColor;

    private int mWidth;
    private int mHeight;
    private float mCenterPointX;
    private float mCenterPointY;
    /**
     * Half the measured width. The ring and the arc are inset from it by half the stroke width, so
     * the stroke stays inside the view.
     */
    private float mAnnulusRadius;
    /**
     * Current side of the white inner shape; the animator changes it and each measure resets it.
     */
    private float mInternalRectLen;

    private float mInternalRectCornerRadius;

    /**
     * Full-size side and corner radius saved at measure time; the stop animation returns to these.
     */
    private float mInitInternalRectLen;
    private float mInitInternalRectCornerRadius;

    private Paint mAnnulusPaint;
    private Paint mInternalRectPaint;
    private Paint mProgressBarPaint;
    private RectF mAnnulusRectF;
    private RectF mInternalRectF;
    private RectF mProgressBarRectF;

    private CountDownTimer mProgressTimer;

    private OnRecordChangedListener mOnRecordChangedListener;
    private OnTimerUpdatedListener mOnTimerUpdatedListener;

    public RecordButtonView(Context context) {
        super(context);
        init(context, null);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecordButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        mContext = context;
        setBackgroundResource(R.color.transparent);
        // Defaults are 15 s, 0 s, white and 12 px, so the field initializers above never survive.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordButtonView);
        mMinTime = typedArray.getInt(R.styleable.RecordButtonView_rbv_minTime, 0);
        mMaxTime = typedArray.getInt(R.styleable.RecordButtonView_rbv_maxTime, 15);
        mProgressW = typedArray.getDimension(R.styleable.RecordButtonView_rbv_progressWidth, 12);
        mProgressColor = typedArray.getColor(R.styleable.RecordButtonView_rbv_progressColor, Color.parseColor("#FFFFFF"));
        typedArray.recycle();

        mAnnulusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAnnulusPaint.setColor(Color.parseColor("#7FFFFFFF"));
        mAnnulusPaint.setStrokeWidth(mProgressW);
        mAnnulusPaint.setStyle(Paint.Style.STROKE);

        mInternalRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInternalRectPaint.setColor(Color.parseColor("#FFFFFF"));

        mProgressBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressBarPaint.setColor(mProgressColor);
        mProgressBarPaint.setStrokeWidth(mProgressW);
        mProgressBarPaint.setStyle(Paint.Style.STROKE);

        updateProgressTimer();

        // Registered through super, so a later setOnClickListener call from outside replaces this
        // handler and the button no longer toggles.
        super.setOnClickListener(this);
    }

    private void updateProgressTimer(){
        // Counts down mMaxTime seconds in 100 ms ticks. The total is captured in totalTime when
        // the timer is built, so a later setMaxTime does not change a running timer.
        mProgressTimer = new CountDownTimer(mMaxTime * 1000, 100) {
            private final long totalTime = mMaxTime * 1000;
            @Override
            public void onTick(long millisUntilFinished) {
                // Maps elapsed time to degrees: with a 15 s maximum and 6000 ms left, (15000 -
                // 6000) / 15000 * 360 = 216.
                mCurrentProgress = (totalTime - millisUntilFinished) / (float)totalTime * 360f;
                invalidate();
                if (mOnTimerUpdatedListener != null){
                    // Reports elapsed and maximum time in seconds, here 9.0 and 15.
                    mOnTimerUpdatedListener.onTick((totalTime - millisUntilFinished) / 1000f, mMaxTime);
                }
            }

            @Override
            public void onFinish() {
                // Acts only while the recording is still on.
                if (isPressed) {
                    if (mOnTimerUpdatedListener != null){
                        // Sends one final tick at exactly the maximum, so listeners see the full
                        // time.
                        mOnTimerUpdatedListener.onTick(mMaxTime, mMaxTime);
                    }
                    isPressed = false;
                    isMaxTime = true;
                    startAnimation(mInternalRectLen, mInitInternalRectLen, mInternalRectCornerRadius, mInitInternalRectCornerRadius);
                    mCurrentProgress = 0;
                    invalidate();

                    if (mOnRecordChangedListener != null){
                        // Delivered 700 ms later, after the 150 ms restore animation has ended.
                        RecordButtonView.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // the listener may have been cleared by release() in the meantime
                                if (mOnRecordChangedListener != null) {
                                    mOnRecordChangedListener.onRecordFinished();
                                }
                            }
                        }, 700L);
                    }
                }
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes rather than the measured ones, so the geometry follows the size
        // offered by the parent.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        mCenterPointX = mWidth / 2f;
        mCenterPointY = mHeight / 2f;
        mAnnulusRadius = mWidth / 2f;

        // With width 200 and stroke 12, the inner side is 200 - 60 = 140 and its corner radius is
        // 70, which draws a circle.
        mInternalRectLen = mWidth - mProgressW * 5;
        mInitInternalRectLen = mInternalRectLen;

        mInternalRectCornerRadius = mInternalRectLen / 2f;
        mInitInternalRectCornerRadius = mInternalRectCornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once on the first draw and reused afterwards.
        if (mAnnulusRectF == null) {
            mAnnulusRectF = new RectF(mCenterPointX - (mAnnulusRadius - mProgressW / 2f), mCenterPointY - (mAnnulusRadius - mProgressW / 2f),
                    mCenterPointX + (mAnnulusRadius - mProgressW / 2f), mCenterPointY + (mAnnulusRadius - mProgressW / 2f));
        }
        // Starts at -90 degrees, the top of the circle.
        canvas.drawArc(mAnnulusRectF, -90, 360f, false, mAnnulusPaint);

        if (mInternalRectF == null) {
            mInternalRectF = new RectF();
        }
        // Recomputed every frame because the animator keeps changing mInternalRectLen.
        mInternalRectF.set(mCenterPointX - mInternalRectLen / 2f, mCenterPointY - mInternalRectLen / 2f,
                mCenterPointX + mInternalRectLen / 2f, mCenterPointY + mInternalRectLen / 2f);
        canvas.drawRoundRect(mInternalRectF, mInternalRectCornerRadius, mInternalRectCornerRadius, mInternalRectPaint);

        if (isRecording) {
            drawProgress(canvas);
        }
    }

    /**
     * 绘制进度条
     */
    private void drawProgress(Canvas canvas) {
        if (mProgressBarRectF == null) {
            mProgressBarRectF = new RectF(mCenterPointX - (mAnnulusRadius - mProgressW / 2f), mCenterPointY - (mAnnulusRadius - mProgressW / 2f),
                    mCenterPointX + (mAnnulusRadius - mProgressW / 2f), mCenterPointY + (mAnnulusRadius - mProgressW / 2f));
        }
        // Sweeps clockwise from the top by mCurrentProgress degrees over the ring, using the same
        // inset bounds.
        canvas.drawArc(mProgressBarRectF, -90, mCurrentProgress, false, mProgressBarPaint);
    }

    /**
     * 使用属性动画展示开始、暂停时按钮的动画效果
     */
    private void startAnimation(final float lenStart, final float lenEnd, final float radiusStart, final float radiusEnd) {
        // Spans come from the values passed in, so each animation starts from wherever the shape
        // currently is, even mid-animation.
        final float lenInterval = lenEnd - lenStart;
        final float radiusInterval = radiusEnd - radiusStart;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Runs from 0 to 1 over 150 ms with the animator's default easing. Each frame sets the
        // length and corner radius in proportion.
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mInternalRectLen = lenStart + lenInterval * value;
                mInternalRectCornerRadius = radiusStart + radiusInterval * value;
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hides the progress arc as soon as either animation begins.
                isRecording = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a start animation leaves isPressed set, so only it starts recording. A
                // fresh timer picks up the current mMaxTime, and it is also needed after release()
                // nulled the old one.
                if (isPressed) {
                    isRecording = true;
                    isMaxTime = false;
                    updateProgressTimer();
                    mProgressTimer.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // With a record listener, the click only asks it through onRecordStart, and the caller
        // must then call startRecord. Without one, recording starts straight away.
        if (!isPressed) {
            if (mOnRecordChangedListener != null){
                mOnRecordChangedListener.onRecordStart();
            } else {
                startRecord();
            }
        } else {
            isPressed = false;
            isRecording = false;
            startAnimation(mInternalRectLen, mInitInternalRectLen, mInternalRectCornerRadius, mInitInternalRectCornerRadius);
            // While isMaxTime is still set from a run the timer ended, the stop branch neither
            // cancels the timer nor reports onRecordFinished.
            if (!isMaxTime) {
                if (mProgressTimer != null) {
                    mProgressTimer.cancel();
                }
                if (mOnRecordChangedListener != null){
                    mOnRecordChangedListener.onRecordFinished();
                }
            }
        }
    }

    public void startRecord(){
        isPressed = true;
        // Shrinks the inner shape to 62% of its side and 16% of its corner radius: from 140 and 70
        // it becomes 86.8 and 11.2, a rounded square. The timer starts when this animation ends.
        startAnimation(mInternalRectLen, mInternalRectLen * 0.62f, mInternalRectCornerRadius, mInternalRectCornerRadius * 0.16f);
    }

    public int getMaxTime() {
        return mMaxTime;
    }

    public void setMaxTime(int maxTime){
        mMaxTime = maxTime;
        // Rebuilds the timer only when no recording is running. Either way, the start animation
        // rebuilds it before each new recording.
        if (!(isRecording && isPressed)) {
            updateProgressTimer();
        }
    }

    public int getMinTime() {
        return mMinTime;
    }

    public void setMinTime(int minTime) {
        mMinTime = minTime;
    }

    /**
     * Cancels the timer and drops both listeners; a pending finish callback checks the listener
     * again before running. The button still works afterwards, because each start builds a new
     * timer.
     */
    public void release(){
        if (mProgressTimer != null){
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
        if (mOnRecordChangedListener != null){
            mOnRecordChangedListener = null;
        }
        if (mOnTimerUpdatedListener != null){
            mOnTimerUpdatedListener = null;
        }
    }

    public void setOnRecordChangedListener(OnRecordChangedListener listener){
        this.mOnRecordChangedListener = listener;
    }

    public void setOnTimerUpdatedListener(OnTimerUpdatedListener onTimerUpdatedListener) {
        this.mOnTimerUpdatedListener = onTimerUpdatedListener;
    }

    public interface OnRecordChangedListener {
        void onRecordStart();
        void onRecordFinished();
    }

    public interface OnTimerUpdatedListener{
        /**
         * current is the elapsed time and max the configured maximum, both in seconds.
         */
        void onTick(float current, float max);
    }

}
