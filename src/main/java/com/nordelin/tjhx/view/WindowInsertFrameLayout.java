/*
 * The hierarchy listener set in the constructor and the dispatch override work together: dispatch
 * reaches every current child, and adding a child starts a new pass so that child is reached too.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 把同一份 WindowInsets 分发给每一个子 View，不让第一个子 View 消费掉；
 * 添加子 View 时重新请求分发。
 */
public class WindowInsertFrameLayout extends FrameLayout {

    public WindowInsertFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsertFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Without this, a child added after insets were dispatched would not get them
                // until the next pass.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            // The value each child returns is ignored, and the insets are returned as received.
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
