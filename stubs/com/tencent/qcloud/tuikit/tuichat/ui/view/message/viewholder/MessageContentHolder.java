// Stand-in for Tencent TUIChat: view holder of one chat message. The row (itemView) is the content
// frame; the subclass's own layout is inflated into it before the subclass constructor goes on.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {

    protected FrameLayout msgContentFrame;
    protected ChatPresenter presenter;

    public MessageContentHolder(View itemView) {
        super(itemView);
        msgContentFrame = (FrameLayout) itemView;
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);
}
