/*
 * Binds ProjectEditTags2Activity's annotated views and click handlers from a root view and clears
 * them in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's fields. It then routes clicks on the back, renting, second-hand and confirm views to
 * the activity's onClick through debouncing listeners. Those four views are kept in fields so
 * unbind can detach their listeners; a second unbind throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditTags2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks that unbind has already run.
     */
    private ProjectEditTags2Activity target;

    /**
     * Kept so unbind can remove the click listener set on each view.
     */
    private View view7f0a00ed;
    private View view7f0a0510;
    private View view7f0a0528;
    private View view7f0a0866;

    @UiThread
    public ProjectEditTags2Activity_ViewBinding(ProjectEditTags2Activity target) {
        // Binds against the window's decor view, so the activity's content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditTags2Activity_ViewBinding(final ProjectEditTags2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type; the string names
        // the field in that error.
        target.rvSelectedCategories = Utils.findRequiredViewAsType(source, R.id.rv_selected_categories, "field 'rvSelectedCategories'", RecyclerView.class);
        target.mSelectedTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_tags_recyclerview, "field 'mSelectedTagsRecyclerView'", RecyclerView.class);
        target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recyclerview, "field 'mCategoriesRecyclerView'", RecyclerView.class);
        target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
        target.llHousingInfo = Utils.findRequiredViewAsType(source, R.id.ll_housing_info, "field 'llHousingInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
        // The debouncing listener drops rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renting, "method 'onClick'");
        view7f0a0510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_second_hand, "method 'onClick'");
        view7f0a0528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f0a0866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectEditTags2Activity target = this.target;
        // A second call throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the views be released after unbind.
        target.rvSelectedCategories = null;
        target.mSelectedTagsRecyclerView = null;
        target.mCategoriesRecyclerView = null;
        target.mTagsRecyclerView = null;
        target.llHousingInfo = null;
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a0510.setOnClickListener(null);
        view7f0a0510 = null;
        view7f0a0528.setOnClickListener(null);
        view7f0a0528 = null;
        view7f0a0866.setOnClickListener(null);
        view7f0a0866 = null;
    }
}
