/*
 * Shows footmark cards and, for items bound to a product, a live countdown to the product's
 * listing time. The constructor starts a Timer that runs CountDownTask every 100 ms on a
 * background thread. Each tick lazily builds a CountDownBean per list position, keyed by position
 * in mCountDownList, and posts it to a main-looper Handler. The handler requests either a full
 * rebind or a partial rebind carrying the bean as payload, and the payload overload redraws only
 * the countdown text. mCountDownList is the lock shared by the timer thread and binding.
 * resetTimerData must be called when positions change, and cancleTimer must be called to stop the
 * timer.
 */
package com.nordelin.tjhx.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class FootmarkListAdapter extends RecyclerView.Adapter<FootmarkListAdapter.ViewHolder> {

    private List<FootmarkBean> mList;
    private Handler mHandler;
    private OnItemClickListener mOnItemClickListener;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean mMine;
    /**
     * Parses listing and delisting strings. It is used only inside tick, which runs under the
     * mCountDownList lock, so it is never used by two threads at once.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Keyed by list position, not by item identity. After items are inserted, removed or
     * reordered, the cached beans point at the wrong rows until resetTimerData clears them.
     */
    private SparseArray<CountDownBean> mCountDownList;

    public FootmarkListAdapter(List<FootmarkBean> list, boolean mine) {
        mList = list;
        mMine = mine;
        initCountDownTask();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    class CountDownTask extends TimerTask {

        @Override
        public void run() {
            // This lock is shared with resetTimerData and with the bean lookup in
            // onBindViewHolder. An IndexOutOfBoundsException, as when the list shrinks mid-walk,
            // ends only the current tick; the next runs 100 ms later.
            synchronized (mCountDownList) {
                try {
                    tick();
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }

        private void tick() {
            if (mList == null || mList.size() == 0) {
                return;
            }
            long msNow = System.currentTimeMillis();
            for (int i = 0; i < mList.size(); i++) {
                // Items without a bound product never get a bean, so onBindViewHolder shows their
                // description instead of a price.
                if (mList.get(i).getBindingProducts() == null || mList.get(i).getBindingProducts().size() == 0) {
                    continue;
                }
                CountDownBean countDownBean = mCountDownList.get(i);
                if (countDownBean == null) {
                    countDownBean = new CountDownBean();
                    try {
                        // Only the first bound product's times are used. If the listing time fails
                        // to parse, targetTime is 0, so the first tick gets a negative remaining
                        // time and marks the countdown finished at once.
                        countDownBean.targetTime = format.parse(mList.get(i).getBindingProducts().get(0).getListing_time()).getTime();
                    } catch (Exception e) {
                        countDownBean.targetTime = 0;
                    }
                    // delistingTime stays null when absent or unparsable, and then the item is
                    // never marked delisted.
                    if (mList.get(i).getBindingProducts().get(0).getDelisting_time() != null) {
                        try {
                            countDownBean.delistingTime = format.parse(mList.get(i).getBindingProducts().get(0).getDelisting_time()).getTime();
                        } catch (Exception e) {
                        }
                    }
                    mCountDownList.put(i, countDownBean);
                }
                // A delisted bean has already triggered its final rebind, so it is skipped from
                // then on.
                if (countDownBean.delisted) {
                    continue;
                }
                // Delisting is checked before the countdown, so an item past its delisting time
                // goes straight to delisted, whatever the countdown state. message.what carries
                // the position for notifyItemChanged.
                if (countDownBean.delistingTime != null && msNow > countDownBean.delistingTime) {
                    countDownBean.delisted = true;
                    Message message = Message.obtain();
                    message.what = i;
                    message.obj = countDownBean;
                    mHandler.sendMessage(message);
                } else if (!countDownBean.countDownFinished) {
                    countDownBean.remainingTime = countDownBean.targetTime - msNow;
                    if (countDownBean.remainingTime <= 0) {
                        countDownBean.countDownFinished = true;
                    }
                    Message message = Message.obtain();
                    message.what = i;
                    message.obj = countDownBean;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * 初始化倒计时
     */
    private void initCountDownTask() {
        // Runs on the main looper so that the notify calls happen on the UI thread. The mTimer
        // null check drops messages that were already queued when cancleTimer ran.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mTimer == null) {
                    return;
                }
                CountDownBean bean = (CountDownBean) msg.obj;
                // A state change needs a full rebind to redraw the price, the labels and the click
                // handlers; otherwise only the countdown text is refreshed through the payload
                // path.
                if (bean.delisted || bean.countDownFinished) {
                    notifyItemChanged(msg.what);
                } else {
                    notifyItemChanged(msg.what, msg.obj);
                }
            }
        };
        mCountDownList = new SparseArray<>();
        mTimerTask = new CountDownTask();
        mTimer = new Timer();
        // First run with no delay, then every 100 ms. Only the constructor starts a timer.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    /**
     * 重置倒计时数据
     */
    public void resetTimerData() {
        synchronized (mCountDownList) {
            mCountDownList.clear();
        }
    }

    /**
     * Clears pending handler messages and stops the timer. Nothing in the adapter restarts it
     * afterwards.
     */
    public void cancleTimer() {
        mHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footmark_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The delete icon appears only when the adapter was created for the user's own footmarks.
        holder.ivDelete.setVisibility(mMine ? View.VISIBLE : View.GONE);
        // The x-oss-process query asks the image service for a 450 px wide copy at quality 80; the
        // avatar below is asked for at 40 px wide.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCoverUrl() + "?x-oss-process=image/resize,w_450/quality,q_80", holder.ivCover);
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getAvatarUrl() + "?x-oss-process=image/resize,w_40/quality,q_80", holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        holder.ivIsVR.setVisibility(mList.get(position).isVR() ? View.VISIBLE : View.GONE);
        holder.tvUsername.setText(mList.get(position).getOwner());
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvPoiName.setText(mList.get(position).getPoiName());
        holder.tvDistance.setText(mList.get(position).getLinearDist());
        holder.ivMiniStore.setVisibility(mList.get(position).getWxStore() == null ? View.GONE : View.VISIBLE);

        CountDownBean bean;
        // Read under the lock because the timer thread may be inserting or clearing beans at the
        // same time.
        synchronized (mCountDownList) {
            bean = mCountDownList.get(position);
        }
        // There is no bean before the first tick reaches this row, after a reset, or for items
        // without a product. In those cases, and once delisted, the card shows its description and
        // tapping "more" shows a "not on sale" toast.
        if (bean == null || bean.delisted) {
            holder.tvProfile.setOnClickListener(null);
            holder.tvProfile.setClickable(false);
            holder.tvProfile.setText(mList.get(position).getDesc());
            holder.llPrice.setVisibility(View.GONE);
            holder.tvCountDown.setVisibility(View.GONE);
            holder.tvMore.setOnClickListener(view -> ToastUtils.showShort("商品未开售"));
        } else {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.tvProfile.setText(mList.get(position).getBindingProducts().get(0).getTitle());
            holder.tvSalePrice.setText(mList.get(position).getBindingProducts().get(0).getMin_price_value());
            holder.tvMarketPrice.setText(String.format(Locale.CHINA, "门店价￥%s", mList.get(position).getBindingProducts().get(0).getMarket_price_value()));
            // A finished countdown shows a selected flash-sale label. Otherwise the label stays
            // hidden until the first payload bind fills in the remaining time.
            if (bean.countDownFinished) {
                holder.tvCountDown.setSelected(true);
                holder.tvCountDown.setText("限时抢购中");
                holder.tvCountDown.setVisibility(View.VISIBLE);
            } else {
                holder.tvCountDown.setVisibility(View.GONE);
            }
            if (mOnItemClickListener != null) {
                holder.tvProfile.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
                holder.llPrice.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
                holder.tvMore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            }
        }

        if (mOnItemClickListener != null) {
            // Avatar and username report getLayoutPosition, while the other targets report
            // getAdapterPosition; the two can differ while an adapter update is pending.
            holder.ivAvatar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getLayoutPosition()));
            holder.tvUsername.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getLayoutPosition()));
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.llBottomBar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.ivMiniStore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            holder.ivDelete.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, super forwards to the full two-argument onBindViewHolder.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The handler sends the bean as the payload; only the first payload in the list is
            // read.
            CountDownBean bean = (CountDownBean) payloads.get(0);
            if (bean != null) {
                holder.tvCountDown.setSelected(false);
                // Example: remainingTime 3723500 ms gives 1 hour, 2 minutes and 3 seconds, shown
                // as "01时02分03秒". Hours are not capped at 24.
                holder.tvCountDown.setText(String.format(Locale.CHINA,
                        "%02d时%02d分%02d秒",
                        bean.remainingTime / 1000 / 60 / 60,
                        bean.remainingTime / 1000 / 60 % 60,
                        bean.remainingTime / 1000 % 60));
                if (holder.tvCountDown.getVisibility() != View.VISIBLE) {
                    holder.tvCountDown.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        CornerImageView ivCover;
        ImageView ivIsVR;
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvMore;
        TextView tvProfile;
        TextView tvProjectName;
        TextView tvDistance;
        LinearLayout llBaseInfo;
        LinearLayout llBottomBar;
        TextView tvPoiName;
        TextView tvCountDown;
        ImageView ivMiniStore;
        TextView tvSalePrice;
        TextView tvMarketPrice;
        LinearLayout llPrice;
        ImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivIsVR = itemView.findViewById(R.id.iv_is_vr);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvProfile = itemView.findViewById(R.id.tv_profile);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            llBaseInfo = itemView.findViewById(R.id.ll_base_info);
            llBottomBar = itemView.findViewById(R.id.ll_bottom_bar);
            tvPoiName = itemView.findViewById(R.id.tv_poi_name);
            tvCountDown = itemView.findViewById(R.id.tv_count_down);
            ivMiniStore = itemView.findViewById(R.id.iv_mini_store);
            tvSalePrice = itemView.findViewById(R.id.tv_sale_price);
            tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
            llPrice = itemView.findViewById(R.id.ll_price);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * All times are epoch milliseconds. A null delistingTime means the item never delists. The
     * flags only go from false to true, and only resetTimerData clears them by dropping the bean.
     */
    static class CountDownBean {
        long remainingTime;
        long targetTime;
        Long delistingTime;
        boolean countDownFinished;
        boolean delisted;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
