// Stand-in for Tencent TUICore's title bar: a left group, a centred title and a right group holding
// an icon.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

/**
 * Equal-weight left and right groups flank a centred single-line title, and the right group holds
 * the icon and takes right clicks. Unlike TUICore, setTitle ignores position and always sets the
 * middle title.
 */
public class TitleBarLayout extends LinearLayout {

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView middleTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftGroup = new LinearLayout(context);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setSingleLine();
        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightIcon = new ImageView(context);
        rightGroup.addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(leftGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(middleTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title, ITitleBarLayout.Position position) {
        middleTitle.setText(title);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }
}
