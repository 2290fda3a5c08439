/*
 * RxJava subscriber that turns BaseNordelinResponse results into listener callbacks. Code 0 goes
 * to onNext. For other codes, depending on the failure-callback flag, it either forwards the
 * response or shows its message. A body code of 401 or an HTTP 401 error also opens the login
 * screen for a result. Transport errors are shown as a toast and passed to onError.
 */
package com.nordelin.tjhx.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import retrofit2.HttpException;

import rx.Subscriber;

public class NordelinSubscriber<T extends BaseNordelinResponse> extends Subscriber<T> {
    private NordelinNetListener<T> mNordelinNetListener;
    private boolean mEnableFailureCallback = false;
    /**
     * When false, code 0 leaves the loading dialog showing; every other path dismisses it.
     */
    private boolean mHideLoadingInSuccess = true;
    private FragmentActivity mActivity;

    public NordelinSubscriber(NordelinNetListener<T> nordelinNetListener, Context context) {
        mNordelinNetListener = nordelinNetListener;
        // The context must be a FragmentActivity or the cast throws ClassCastException. It is used
        // to start the login screen.
        mActivity = (FragmentActivity) context;
    }

    public NordelinSubscriber(NordelinNetListener<T> nordelinNetListener, Context context, boolean enableFailureCallback) {
        mNordelinNetListener = nordelinNetListener;
        mActivity = (FragmentActivity) context;
        mEnableFailureCallback = enableFailureCallback;
    }

    public NordelinSubscriber(NordelinNetListener<T> nordelinNetListener, Context context, boolean enableFailureCallback, boolean hideLoadingInSuccess) {
        mNordelinNetListener = nordelinNetListener;
        mActivity = (FragmentActivity) context;
        mEnableFailureCallback = enableFailureCallback;
        mHideLoadingInSuccess = hideLoadingInSuccess;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToolUtils.cancelDialog2();
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            ToastUtils.showShort("请先登陆");
            // HTTP 401 opens login without the restart extra that a body code of 401 adds.
            mActivity.startActivityForResult(new Intent(mActivity, UserLoginActivity.class), 401);
            if (mNordelinNetListener != null)
                mNordelinNetListener.onError(e);
        } else {
            ToastUtils.showShort(e.getMessage());
            Log.e("NET_ERR", e.toString());
            // Without a listener, the error is only shown as a toast and logged.
            if (mNordelinNetListener == null)
                return;
            else
                mNordelinNetListener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        // A null body closes the loading dialog and shows a toast; the listener is not called.
        if (t == null) {
            //引用null且不是基本包含String类型的包装类
            ToolUtils.cancelDialog2();
            ToastUtils.showShort("获取到的数据为空");
            return;
        }

        if (t.getCode() == 0) {
            if (mHideLoadingInSuccess) ToolUtils.cancelDialog2();
            if (mNordelinNetListener != null) mNordelinNetListener.onNext(t);
        } else if (t.getCode() == 401) {
            ToolUtils.cancelDialog2();
            // With failure callbacks on, the listener gets the 401 response through onNext instead
            // of a toast. Login opens in both cases.
            if (mEnableFailureCallback) {
                if (mNordelinNetListener != null) mNordelinNetListener.onNext(t);
            } else {
                ToastUtils.showShort(t.getMsg());
            }
            mActivity.startActivityForResult(new Intent(mActivity, UserLoginActivity.class).putExtra("restart", true), 401);
        } else {
            ToolUtils.cancelDialog2();
            // Any other non-zero code follows the same choice but does not open login.
            if (mEnableFailureCallback) {
                if (mNordelinNetListener != null) mNordelinNetListener.onNext(t);
            } else {
                ToastUtils.showShort(t.getMsg());
            }
        }
    }
}
