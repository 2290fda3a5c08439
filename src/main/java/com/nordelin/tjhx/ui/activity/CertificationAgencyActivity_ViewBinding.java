/*
 * Connects CertificationAgencyActivity to its layout. Eight input and display views are found by
 * id and stored in the activity's fields. Five clickable views get listeners that all forward to
 * the activity's single onClick, which tells them apart by view id. Each clickable view is also
 * kept in a field of this class, so unbind can remove its listener. The constructor fills
 * everything, and unbind reverses it and may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CertificationAgencyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private CertificationAgencyActivity target;

    /**
     * These five fields hold the views that have click listeners. They are kept only so unbind can
     * detach those listeners and drop the references.
     */
    private View view7f0a00ed;
    private View view7f0a06ec;
    private View view7f0a0417;
    private View view7f0a03f0;
    private View view7f0a0864;

    @UiThread
    public CertificationAgencyActivity_ViewBinding(CertificationAgencyActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationAgencyActivity_ViewBinding(final CertificationAgencyActivity target, View source) {
        this.target = target;

        View view;
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
        target.tvImgAdd = Utils.findRequiredViewAsType(source, R.id.tv_img_add, "field 'tvImgAdd'", TextView.class);
        target.tvImgChange = Utils.findRequiredViewAsType(source, R.id.tv_img_change, "field 'tvImgChange'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCooperation = Utils.findRequiredViewAsType(source, R.id.et_cooperation, "field 'etCooperation'", EditText.class);
        // The id tv_shop is bound as an EditText, and the class is checked when the view is found.
        // The layout's view for that id must therefore be an EditText.
        target.etShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'etShop'", EditText.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        // Clickable views are only looked up, not cast, because the activity has no field for
        // them. The debouncing listener wraps every forwarded click.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
        view7f0a06ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
        view7f0a0417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
        view7f0a03f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The commit button uses the same forwarding as the other four. All validation and upload
        // logic stays in the activity's onClick.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view7f0a0864 = view;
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
        CertificationAgencyActivity target = this.target;
        // Throws if the bindings were already cleared. Otherwise it clears target first, then the
        // fields and the listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCard = null;
        target.tvImgAdd = null;
        target.tvImgChange = null;
        target.tvCity = null;
        target.etName = null;
        target.etCooperation = null;
        target.etShop = null;
        target.cbAgreement = null;

        // Removing each listener breaks the link from the view back to the activity, so the view
        // no longer points at the finished screen.
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a06ec.setOnClickListener(null);
        view7f0a06ec = null;
        view7f0a0417.setOnClickListener(null);
        view7f0a0417 = null;
        view7f0a03f0.setOnClickListener(null);
        view7f0a03f0 = null;
        view7f0a0864.setOnClickListener(null);
        view7f0a0864 = null;
    }
}
