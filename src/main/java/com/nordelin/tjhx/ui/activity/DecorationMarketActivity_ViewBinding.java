/*
 * Binds the activity's annotated view fields to views found by id inside a root view, and sets
 * them to null again on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind may run only once per binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DecorationMarketActivity_ViewBinding implements Unbinder{
    private DecorationMarketActivity target;

    @UiThread
    public DecorationMarketActivity_ViewBinding(DecorationMarketActivity target){
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public DecorationMarketActivity_ViewBinding(DecorationMarketActivity target, View source){
        this.target = target;
        // A view that is missing or of the wrong type makes this lookup throw. The quoted field
        // name goes into that error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        target.rvMains = Utils.findRequiredViewAsType(source, R.id.rv_mains, "field 'rvMains'", RecyclerView.class);
        target.rvSubs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rvSubs'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        DecorationMarketActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null by the first call.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views. The activity must
        // not touch them afterwards.
        target.btnBack = null;
        target.etSearch = null;
        target.btnSearchDelete = null;
        target.rvMains = null;
        target.rvSubs = null;
    }
}
