package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Load-more footer of the product grids: the classic footer in small grey text.
 */
public class ClassicsFooter2 extends ClassicsFooter {

    public ClassicsFooter2(Context context) {
        super(context);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }
}
