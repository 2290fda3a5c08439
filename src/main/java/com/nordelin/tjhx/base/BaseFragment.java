package com.nordelin.tjhx.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Subclasses supply the layout, the presenter and initDate. onCreateView inflates and binds the
 * layout and creates the presenter; initDate runs in onViewCreated, after a subclass's own
 * onCreateView has finished.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initDate();

    /**
     * May return null when the fragment has no presenter of its own.
     */
    public abstract P setPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        presenter = setPresenter();
        if (presenter != null) {
            presenter.getContext(getActivity());
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubScribe();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Shows successMsg when the call succeeded, else the server's retMsg.
     */
    public boolean checkResult(BaseBean result, String successMsg) {
        if (result == null) {
            return false;
        }
        if (BaseBean.RET_FLAG_SUCCESS.equals(result.getRetFlag())) {
            showMsg(successMsg);
            return true;
        }
        showMsg(result.getRetMsg());
        return false;
    }
}
