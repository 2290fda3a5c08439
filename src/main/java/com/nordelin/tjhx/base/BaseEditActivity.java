package com.nordelin.tjhx.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.utils.ActivityStack;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * BaseActivity's contract without its shopping (Taobao/JD) hooks and the Seals login check.
 * Subclasses supply the layout, presenter and screen setup; the BaseView callbacks are empty
 * defaults they override as needed.
 */
public abstract class BaseEditActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    public T presenter;
    private Unbinder mUnbinder;

    /**
     * Layout id handed to setContentView in onCreate.
     */
    public abstract int gerResId();

    public abstract void initFragment();

    public abstract T setPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved fragments are not restored, so initFragment does not add a second copy of each.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(gerResId());
        mUnbinder = ButterKnife.bind(this);
        presenter = setPresenter();
        if (presenter != null) {
            presenter.getContext(this);
        }
        initFragment();

        ActivityStack.getInstance().addActivity(this);
        // Text size does not follow the system font scale.
        ToolUtils.initFontScale(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.getContext(this);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubScribe();
        }
        mUnbinder.unbind();
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }
}
