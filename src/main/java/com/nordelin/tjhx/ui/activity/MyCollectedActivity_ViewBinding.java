/*
 * Fills the five BindView fields of MyCollectedActivity by id and checked type from a root view,
 * and sets them back to null in unbind. It attaches no listeners, because the activity registers
 * its own click handling.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.CustomViewPager;

public class MyCollectedActivity_ViewBinding implements Unbinder {
    private MyCollectedActivity target;

    @UiThread
    public MyCollectedActivity_ViewBinding(MyCollectedActivity activity) {
        // The decor view covers the whole window, so any id in the content layout can be found
        // from it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectedActivity_ViewBinding(MyCollectedActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_product, "field 'tvProduct'", TextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_mycollect_good, "field 'tvGood'", TextView.class);
        // The type check is against CustomViewPager, so vp_mycollect in the layout must be that
        // class.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_mycollect, "field 'vp'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind is allowed. After it, the activity's view fields are null and must not
        // be used.
        MyCollectedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.tvTitle = null;
            target.tvProduct = null;
            target.tvGood = null;
            target.vp = null;
        }
    }
}
