package com.nordelin.tjhx.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet counterpart of BaseFragment. initDate runs in onActivityCreated, once the layout
 * sits in the sheet, so the sheet's behavior and the view's layout params are there.
 */
public abstract class BaseBottomSheetDialogFragment<P extends BasePresenter> extends BottomSheetDialogFragment implements BaseView {

    public P presenter;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initDate();

    public abstract P setPresenter();

    /**
     * Height of the collapsed sheet; by default the behavior picks it.
     */
    protected int getPeekHeight() {
        return BottomSheetBehavior.PEEK_HEIGHT_AUTO;
    }

    /**
     * The dialog must be a BottomSheetDialog (subclasses' onCreateDialog returns one).
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return ((BottomSheetDialog) requireDialog()).getBehavior();
    }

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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBehavior().setPeekHeight(getPeekHeight());
        initDate();
    }

    /**
     * Shows the dialog again while this fragment is still added.
     */
    public void show() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.show();
        }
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
}
