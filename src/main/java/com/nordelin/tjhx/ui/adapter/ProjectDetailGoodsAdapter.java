/*
 * Shows a project's goods in a RecyclerView that, once it holds more than two items, folds to two
 * item rows plus an expand row, or unfolds to every item plus a collapse row. A Timer fires every
 * 100 ms and posts CountDownTask.tick to the main thread. On each run, tick reads or lazily builds
 * a CountDownBean per item from its listing and delisting times, caches it by list index in
 * mCountDownList, and sends messages to mHandler. The handler then picks a refresh: it removes a
 * delisted item and rebuilds the list, fully rebinds a row whose countdown just ended, or does a
 * payload rebind that redraws only the remaining time. The timer keeps running from construction
 * until cancelTimer.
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
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ProjectDetailGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //展开折叠标志
    private final static int COLLAPSE_NUM = 2;
    /**
     * Row types returned by getItemViewType: an item row, the row that unfolds the list and the
     * row that folds it back.
     */
    private final static int TYPE_NORMAL = 0;
    private final static int TYPE_EXPAND = 1;
    private final static int TYPE_COLLAPSE = 2;
    //数据列表
    private List<BindingProductBean> mList;
    //展开或折叠
    private boolean mExpanded;
    //定时任务，倒计时
    private TimerTask mTimerTask;
    private Timer mTimer;
    //更新倒计时消息Handler
    private Handler mHandler;
    /**
     * Shared by every item row as the author name and avatar; setCommonData does not notify, so
     * new values appear only when rows are next bound.
     */
    private String mUsername;
    private String mAvatarUrl;
    /**
     * Parses listing and delisting times; it is used only inside tick, which runs on the main
     * looper, so calls to it never overlap.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Countdown state keyed by list index, not adapter position; tick fills it lazily and the
     * handler clears it whenever an item is removed, because removal shifts every later index.
     */
    private SparseArray<CountDownBean> mCountDownList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public ProjectDetailGoodsAdapter(List<BindingProductBean> list) {
        mList = list;
        initCountDownTask();
    }

    public void setCommonData(String username, String avatarUrl) {
        mUsername = username;
        mAvatarUrl = avatarUrl;
    }
    /**
     * 初始化倒计时任务
     */
    private void initCountDownTask() {
        // Runs on the main looper; msg.what carries the list index and msg.obj the CountDownBean
        // that tick just updated.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // cancelTimer sets mTimer to null, so any message still delivered after that is
                // dropped without touching a row.
                if (mTimer == null) {
                    return;
                }

                CountDownBean bean = (CountDownBean) msg.obj;
                //如果商品已经下架，则移除并刷新列表
                if (bean.delisted) {
                    // The whole cache is cleared because every later index shifts down by one; the
                    // next tick rebuilds beans for the remaining items from their times.
                    mList.remove(msg.what);
                    mCountDownList.clear();
                    notifyDataSetChanged();
                } else if (bean.countDownFinished) {
                    //已经开始则刷新开始提示
                    notifyItemChanged(msg.what);
                } else {
                    //刷新倒计时
                    notifyItemChanged(msg.what, msg.obj);
                }
            }
        };

        //初始化倒计时列表列表
        mCountDownList = new SparseArray<>();

        //初始化并执行定时任务
        mTimerTask = new CountDownTask();
        // One Timer thread per adapter; it keeps firing until cancelTimer cancels it.
        mTimer = new Timer();
        // Ticks every 100 ms; each tick's work is posted to the main thread. Views are touched
        // only through mHandler, which runs on the main looper.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    public void cancelTimer() {
        // Drops queued tick runnables and refresh messages before stopping the timer; a tick
        // posted in between still runs, but its messages are ignored once mTimer is null.
        mHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Item rows map position to list index one to one. Example with 5 items: collapsed gives
        // NORMAL, NORMAL, EXPAND at positions 0 to 2; expanded gives NORMAL at 0 to 4 and COLLAPSE
        // at 5, the extra slot that getItemCount adds.
        if (mList.size() <= COLLAPSE_NUM) {
            return TYPE_NORMAL;
        }

        if (mExpanded) {
            if (position == mList.size()) {
                return TYPE_COLLAPSE;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            if (position == 2) {
                return TYPE_EXPAND;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_COLLAPSE:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_goods_collapse, parent, false);
                holder = new CollapseHolder(view2);
                break;

            case TYPE_EXPAND:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_goods_expand, parent, false);
                holder = new ExpandHolder(view1);
                break;
            case TYPE_NORMAL:
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_goods, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCover_img(), viewHolder.ivCover);
            if (mAvatarUrl != null) {
                // Appends an OSS image-processing query asking for a 40-pixel-wide resize at
                // quality 80; the user icon serves as both placeholder and error image.
                GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), mAvatarUrl + "?x-oss-process=image/resize,w_40/quality,q_80", viewHolder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            }
            viewHolder.tvUsername.setText(mUsername);
            viewHolder.tvProfile.setText(mList.get(position).getTitle());
            // Until tick has built a bean for this index, or right after the cache is cleared, the
            // row takes the else branch and shows the not-on-sale state.
            CountDownBean bean = mCountDownList.get(position);
            if (bean != null && !bean.delisted) {
                viewHolder.llPrice.setVisibility(View.VISIBLE);
                // Both prices come from the first SKU, so an item with a live bean needs a
                // non-empty SKU list.
                viewHolder.tvSalePrice.setText(mList.get(position).getSkus().get(0).getSale_price_value());
                viewHolder.tvMarketPrice.setText(String.format(Locale.CHINA, "门店价￥%s", mList.get(position).getSkus().get(0).getMarket_price_value()));

                // A running countdown keeps tvCountDown hidden here; the payload bind shows it and
                // fills in the time on each tick.
                if (bean.countDownFinished) {
                    viewHolder.tvCountDown.setSelected(true);
                    viewHolder.tvCountDown.setText("限时抢购中");
                    viewHolder.tvCountDown.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCountDown.setVisibility(View.GONE);
                }
                // The more button forwards clicks only while the item is on sale;
                // getAdapterPosition is read at click time, so the reported position follows later
                // moves.
                if (mOnItemClickListener != null) {
                    viewHolder.tvMore.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition()));
                }
            } else {
                viewHolder.llPrice.setVisibility(View.GONE);
                viewHolder.tvCountDown.setVisibility(View.GONE);
                viewHolder.tvMore.setOnClickListener(v -> {
                    ToastUtils.showShort("商品未开售");
                });
            }
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition()));
            }
        } else if (holder instanceof ExpandHolder) {
            ExpandHolder expandHolder = (ExpandHolder) holder;
            // Counts the hidden items: with 5 goods the label reads 查看其他3个商品.
            expandHolder.tvExpand.setText(String.format(Locale.CHINA, "查看其他%d个商品", mList.size() - 2));
            // Expanding only flips mExpanded and rebuilds; getItemCount and getItemViewType then
            // add the rest of the items and move the fold row to the end.
            expandHolder.itemView.setOnClickListener(v -> {
                if (!mExpanded) {
                    mExpanded = true;
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof CollapseHolder) {
            holder.itemView.setOnClickListener(v -> {
                if (mExpanded) {
                    mExpanded = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Rows without a payload, and rows that are not item rows, fall through to the base call,
        // which runs the full bind.
        if (payloads.size() == 0 || !(holder instanceof ViewHolder)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the first payload is read; it is the bean sent by tick, so remainingTime is in
        // milliseconds.
        CountDownBean countDownBean = (CountDownBean) payloads.get(0);
        if (countDownBean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvCountDown.setSelected(false);
            // Example: 3,725,000 ms gives 3725000 / 3600000 = 1 hour, 3725000 / 60000 = 62 and 62
            // % 60 = 2 minutes, 3725 % 60 = 5 seconds, shown as 01时02分05秒. Hours are not wrapped,
            // so 100 hours or more print with three digits.
            viewHolder.tvCountDown.setText(String.format(Locale.CHINA, "%02d时%02d分%02d秒", countDownBean.remainingTime / 3600000, countDownBean.remainingTime / 60000 % 60, countDownBean.remainingTime / 1000 % 60));
            if (viewHolder.tvCountDown.getVisibility() != View.VISIBLE) {
                viewHolder.tvCountDown.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Mirrors getItemViewType: up to COLLAPSE_NUM items show as they are, expanded adds one
        // collapse row, and collapsed shows two items plus the expand row.
        if (mList == null) {
            return 0;
        }
        if (mList.size() <= COLLAPSE_NUM) {
            return mList.size();
        }
        if (mExpanded) {
            return mList.size() + 1;
        }
        return 3;
    }

    class CountDownTask extends TimerTask {
        @Override
        public void run() {
            // Called on the Timer thread; posting moves the whole pass onto the main looper, so
            // mList and mCountDownList are read and changed from that one thread.
            mHandler.post(this::tick);
        }

        private void tick() {
            if (mList == null || mList.size() == 0) {
                return;
            }
            long now = System.currentTimeMillis();

            for (int i = 0; i < mList.size(); i++) {
                CountDownBean bean = mCountDownList.get(i);
                if (bean == null) {
                    bean = new CountDownBean();
                    try {
                        bean.targetTime = format.parse(mList.get(i).getListing_time()).getTime();
                    } catch (Exception e) {
                        // A listing time that is missing or fails to parse leaves targetTime at 0,
                        // so remainingTime is negative at once and the item counts as started.
                        bean.targetTime = 0;
                    }
                    // A missing or unparsable delisting time leaves delistingTime null, so that
                    // item is never marked delisted.
                    if (mList.get(i).getDelisting_time() != null) {
                        try {
                            bean.delistingTime = format.parse(mList.get(i).getDelisting_time()).getTime();
                        } catch (Exception e) {
                        }
                    }

                    mCountDownList.put(i, bean);
                }
                if (bean.delisted) {
                    continue;
                }
                //已经下架则发起通知
                if (bean.delistingTime != null && now > bean.delistingTime) {
                    // Marked before the message is sent, so later ticks skip this bean even before
                    // the handler has removed the item.
                    bean.delisted = true;
                    Message message = Message.obtain();
                    message.what = i;
                    message.obj = bean;
                    mHandler.sendMessage(message);
                    // Stops after one delisting per tick, because the handler's removal shifts
                    // indices and clears the cache; other expired items are caught on later ticks.
                    break;
                } else if (bean.countDownFinished) {
                    // Finished countdowns send no further messages; the single full rebind has
                    // already switched the row to its started label.
                    continue;
                }
                bean.remainingTime = bean.targetTime - now;
                // The tick that crosses zero still sends its message, and because
                // countDownFinished is now set, the handler does a full rebind.
                if (bean.remainingTime <= 0) {
                    bean.countDownFinished = true;
                }
                //发起通知
                Message message = Message.obtain();
                message.what = i;
                message.obj = bean;
                mHandler.sendMessage(message);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUsername;
        TextView tvProfile;
        TextView tvCountDown;
        ImageView ivAvatar;
        TextView tvMore;
        CornerImageView ivCover;
        LinearLayout llBaseInfo;
        TextView tvSalePrice;
        TextView tvMarketPrice;
        LinearLayout llPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvProfile = itemView.findViewById(R.id.tv_profile);
            llBaseInfo = itemView.findViewById(R.id.ll_base_info);
            tvCountDown = itemView.findViewById(R.id.tv_count_down);
            tvSalePrice = itemView.findViewById(R.id.tv_sale_price);
            tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
            llPrice = itemView.findViewById(R.id.ll_price);
        }
    }

    static class ExpandHolder extends RecyclerView.ViewHolder {
        TextView tvExpand;

        public ExpandHolder(@NonNull View itemView) {
            super(itemView);
            tvExpand = itemView.findViewById(R.id.tv_expand);
        }
    }

    static class CollapseHolder extends RecyclerView.ViewHolder {

        public CollapseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Times are epoch milliseconds; delistingTime is boxed so null can mean there is no delisting
     * time, and delisted and countDownFinished only ever change from false to true.
     */
    static class CountDownBean {
        long targetTime;
        Long delistingTime;
        long remainingTime;
        boolean delisted;
        boolean countDownFinished;
    }
}
