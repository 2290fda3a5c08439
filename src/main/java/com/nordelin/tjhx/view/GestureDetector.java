/*
 * Turns a stream of MotionEvents into drag deltas, pinch scale factors and fling velocities for
 * one listener. Each event goes first to a ScaleGestureDetector, which reports pinches through
 * onScale; then the pointer positions are averaged into a focus point that drives drags. The last
 * focus, the dragging flag and the VelocityTracker carry over between calls, so a gesture's events
 * must arrive in order, starting with ACTION_DOWN. ACTION_UP or ACTION_CANCEL ends the gesture and
 * releases the tracker.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns touch events into drag, pinch-scale and fling callbacks. A drag follows the centre of all
 * fingers and starts once it passes the touch slop; adding or lifting a finger does not make it
 * jump.
 */
public class GestureDetector {
    private final OnGestureListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    private final float mTouchSlop;
    /**
     * Compared at ACTION_UP with the faster of the two axis velocities, in px per second.
     */
    private final float mMinimumVelocity;
    /**
     * Obtained on ACTION_DOWN and recycled and set to null when the gesture ends, so it is null
     * between gestures.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Point the next drag delta is measured from. It is not moved while a move stays under the
     * slop, so small moves add up until together they cross it.
     */
    private float mLastFocusX;
    private float mLastFocusY;
    private boolean mIsDragging;

    public GestureDetector(Context context, OnGestureListener listener) {
        mListener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is not passed on to the listener.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;
                mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector first, so one two-finger move can report both
        // onScale and onDrag.
        mScaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The lifting finger no longer counts towards the centre.
        int skipIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skipIndex) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        // Example: fingers at (100,200) and (300,400) give focus (200,300); on ACTION_POINTER_UP
        // of the second finger only the first counts, so the focus becomes (100,200).
        float focusX = count > 0 ? sumX / count : 0;
        float focusY = count > 0 ? sumY / count : 0;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }
                mVelocityTracker.addMovement(event);
                mLastFocusX = focusX;
                mLastFocusY = focusY;
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Resetting the last focus to the new centre here means the next MOVE measures
                // from it, which is what stops the drag from jumping.
                mLastFocusX = focusX;
                mLastFocusY = focusY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = focusX - mLastFocusX;
                float dy = focusY - mLastFocusY;
                if (!mIsDragging) {
                    // Example: with a slop of 16, a move of (10,10) is about 14.1 and does not
                    // start a drag; a later move totalling (12,12) from the same focus is about 17
                    // and does.
                    mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                }
                if (mIsDragging) {
                    // The first drag step carries the whole distance moved since the focus was
                    // last set, including the part below the slop.
                    mListener.onDrag(dx, dy);
                    mLastFocusX = focusX;
                    mLastFocusY = focusY;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging && mVelocityTracker != null) {
                    mVelocityTracker.addMovement(event);
                    // The units of 1000 give velocities in px per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    float velocityY = mVelocityTracker.getYVelocity();
                    if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= mMinimumVelocity) {
                        // The velocities are negated, so a finger moving right reports a negative
                        // X velocity; the start is the last focus, not the up position.
                        mListener.onFling(mLastFocusX, mLastFocusY, -velocityX, -velocityY);
                    }
                }
                // fall through: the gesture is over
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        // Always true, so the view keeps getting the rest of the gesture.
        return true;
    }

    public interface OnGestureListener {
        void onDrag(float dx, float dy);

        void onScale(float scaleFactor, float focusX, float focusY);

        void onFling(float startX, float startY, float velocityX, float velocityY);
    }
}
