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

/**
 * Subscriber for the Seals API, whose beans carry their status in BaseBean's retFlag/retMsg. Unlike
 * NordelinSubscriber it passes failed beans on too: the views read retFlag and show retMsg
 * themselves. The context must be a FragmentActivity.
 */
public class SealsSubscriber<T> extends Subscriber<T> {
    private SealsListener<T> mSealsListener;
    private FragmentActivity mActivity;

    /**
     * @param tag callers pass ""; it is not used
     */
    public SealsSubscriber(SealsListener<T> sealsListener, Context context, String tag) {
        mSealsListener = sealsListener;
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToolUtils.cancelDialog2();
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            ToastUtils.showShort("请先登陆");
            mActivity.startActivityForResult(new Intent(mActivity, UserLoginActivity.class), 401);
        } else {
            ToastUtils.showShort(e.getMessage());
            Log.e("NET_ERR", e.toString());
        }
        if (mSealsListener != null)
            mSealsListener.onError(e);
    }

    @Override
    public void onNext(T t) {
        ToolUtils.cancelDialog2();
        if (t == null) {
            ToastUtils.showShort("获取到的数据为空");
            if (mSealsListener != null)
                mSealsListener.onError(new NullPointerException("获取到的数据为空"));
            return;
        }
        if (t instanceof BaseBean && !BaseBean.RET_FLAG_SUCCESS.equals(((BaseBean) t).getRetFlag())) {
            Log.e("NET_ERR", "retFlag " + ((BaseBean) t).getRetFlag() + ": " + ((BaseBean) t).getRetMsg());
        }
        if (mSealsListener != null)
            mSealsListener.onNext(t);
    }
}
