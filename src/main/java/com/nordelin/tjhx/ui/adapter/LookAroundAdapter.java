/*
 * Lists nearby projects and, for entries with a bound product, shows the price and a live
 * countdown to its listing time. Each constructor starts a Timer that runs CountDownTask every 100
 * ms on a background thread. The task keeps one CountDownBean per product row in mCountDownList
 * and posts the position and bean to a main-thread Handler. The Handler calls notifyItemChanged
 * with the bean as payload while counting, reaching the partial bind, or without a payload on
 * listing or delisting, forcing a full bind. resetTimerData clears beans after data changes;
 * cancleTimer stops the timer.
 */
package com.nordelin.tjhx.ui.adapter;

import android.annotation.SuppressLint;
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
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 要到去 列表adapter
 */
public class LookAroundAdapter extends RecyclerView.Adapter<LookAroundAdapter.ViewHolder> {

    private List<LookAroundBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Parses the listing and delisting times of products in this pattern; only the timer thread
     * calls parse.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Keyed by adapter position and holds the timing state of each product row. Both the timer
     * thread and the main thread use it, and every access here is wrapped in
     * synchronized(mCountDownList).
     */
    private SparseArray<CountDownBean> mCountDownList;
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * When true, rows show the commission bar and the profile text gets 3 lines instead of 4.
     */
    private boolean mDaihuo =false;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public LookAroundAdapter(List<LookAroundBean> list) {
        mList = list;
        initCountDownTask();
    }

    public LookAroundAdapter(List<LookAroundBean> list,boolean daihuo) {
        mList = list;
        mDaihuo =daihuo;
        initCountDownTask();
    }

    /**
     * 列表准备完成后调用此方法启动定时任务计时
     */
    private void initCountDownTask() {
        // Runs on the main looper, so notifyItemChanged is called on the UI thread as RecyclerView
        // requires; msg.what carries the position and msg.obj the bean.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Once cancleTimer has set mTimer to null, any message that still arrives is
                // ignored.
                if (mTimer == null) return;
                CountDownBean bean = (CountDownBean) msg.obj;
                // A delisted or just-finished bean needs a full rebind to switch the price and
                // button views; otherwise the bean goes along as a payload, so only the countdown
                // text is redrawn.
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
        // First run at once, then every 100 ms. Each run posts one message per product row that is
        // still counting or has just been delisted, so 20 counting rows post about 200 messages a
        // second.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    /**
     * 刷新数据，需要重置时调用
     */
    public void resetTimerData() {
        // Beans are rebuilt from the current list on the next tick, since the positions may now
        // refer to other items.
        synchronized (mCountDownList) {
            mCountDownList.clear();
        }
    }

    /**
     * Activity destroy时调用且不再使用时调用，Activity 切换时禁止调用
     */
    public void cancleTimer() {
        // Queued messages are removed first so no refresh runs after teardown. cancel and purge
        // stop the task, and the null timer makes the handler skip late messages. The timer is
        // created only in the constructors, so counting cannot restart on this adapter.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_around_ret, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 刷新全部或个人数据
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The query string requests a resized, quality 80 copy at 450 px wide; the avatar below
        // uses 40 px.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCoverUrl() + "?x-oss-process=image/resize,w_450/quality,q_80", holder.ivCover);
        //头像
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                mList.get(position).getAvatarUrl() + "?x-oss-process=image/resize,w_40/quality,q_80", holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        holder.ivIsVR.setVisibility(mList.get(position).isVR() ? View.VISIBLE : View.GONE);
        holder.tvUsername.setText(mList.get(position).getOwner());
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvPoiName.setText(mList.get(position).getPoiName());
        holder.tvDistance.setText(mList.get(position).getLinearDist());
        // The mini-store icon is shown only when the entry has a wxStore value.
        holder.ivMiniStore.setVisibility(mList.get(position).getWxStore() == null ? View.GONE : View.VISIBLE);
        if(mDaihuo){
            holder.llDaihuo.setVisibility(View.VISIBLE);
            holder.tvCommission.setText(String.format(Locale.CHINA,"店铺佣金：%s",mList.get(position).getDaihuoReturnRatioDesc()));
            holder.tvProfile.setMaxLines(3);
        }else{
            holder.llDaihuo.setVisibility(View.GONE);
            holder.tvProfile.setMaxLines(4);
        }


        // The bean is read under the lock because the timer thread may put or clear entries at the
        // same time. No bean means the row has no bound product or the timer has not reached it
        // yet.
        CountDownBean currentBean;
        synchronized (mCountDownList) {
            currentBean = mCountDownList.get(position);
        }
        // tick creates a bean only for rows with at least one bound product, and the row shows
        // product 0's title and prices.
        if (currentBean != null && !currentBean.delisted) {
            holder.llPrice.setVisibility(View.VISIBLE);
            //商品名称
            holder.tvProfile.setText(mList.get(position).getBindingProducts().get(0).getTitle());
            //sale + market price
            holder.tvSalePrice.setText(mList.get(position).getBindingProducts().get(0).getMin_price_value());
            holder.tvMarketPrice.setText(String.format(Locale.CHINA, "门店价￥%s", mList.get(position).getBindingProducts().get(0).getMarket_price_value()));
            //count down
            if (currentBean.countDownFinished) {
                holder.tvCountDown.setSelected(true);
                holder.tvCountDown.setText("限时抢购中");
                holder.tvCountDown.setVisibility(View.VISIBLE);
            } else {
                holder.tvCountDown.setVisibility(View.GONE);
            }
            if (mOnItemClickListener != null) {
                holder.tvProfile.setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                });
                holder.llPrice.setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                });
                holder.tvMore.setOnClickListener(view -> {
                    mOnItemClickListener.onItemClick(view, position);
                });
            }
        } else {
            //no bind product or unavailable
            holder.tvProfile.setOnClickListener(null);
            holder.tvProfile.setClickable(false);
            //商品简介
            holder.tvProfile.setText(mList.get(position).getDesc());
            holder.llPrice.setVisibility(View.GONE);
            holder.tvCountDown.setVisibility(View.GONE);
            //点击按钮弹出 toast 提示 “商品未开售”
            holder.tvMore.setOnClickListener(view -> {
                ToastUtils.showShort("商品未开售");
            });
        }
        // These handlers are set whatever the product state, so the base info, the whole item, the
        // bottom bar, the mini-store icon and the commission bar all report clicks while a
        // listener is set.
        if (mOnItemClickListener != null) {
            //基本信息列表点击事件
            holder.llBaseInfo.setOnClickListener(view -> {mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            //最外层全局点击跳转事件
            holder.itemView.setOnClickListener(view -> {mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            //底部工具栏跳转事件
            holder.llBottomBar.setOnClickListener(view -> {mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            //小程序跳转点击事件
            holder.ivMiniStore.setOnClickListener(view -> {mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
            holder.llDaihuo.setOnClickListener(view -> {mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
            });
        }
    }

    /**
     * 局部刷新来自定时任务的计时结果数据
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the call falls through to the full bind; RecyclerView passes an empty
        // list for ordinary binds.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Each payload is the row's CountDownBean, which the timer keeps updating in place, so
            // the first one carries the current values.
            CountDownBean countDownBean = (CountDownBean) payloads.get(0);
            if (countDownBean != null) {
                holder.tvCountDown.setSelected(false);
                // Example: 3,723,000 ms gives 3723000/3600000 = 1 hour, 3723000/60000 % 60 = 2
                // minutes and 3723 % 60 = 3 seconds, shown as 01时02分03秒. Hours are not wrapped at
                // 24, so 30 hours shows as 30.
                holder.tvCountDown.setText(String.format(Locale.CHINA, "%02d时%02d分%02d秒",
                        countDownBean.remainingTime / (1000 * 60 * 60),
                        countDownBean.remainingTime / (1000 * 60) % 60,
                        countDownBean.remainingTime / 1000 % 60));
                // Shown here because the full bind hides the badge while counting.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {

//         头像
        ImageView ivAvatar;
//         用户名
        TextView tvUsername;
//         更多按钮
        TextView tvMore;
//         标题/简介
        TextView tvProfile;
//         项目名称
        TextView tvProjectName;
//         距离提示
        TextView tvDistance;
//         基本信息
        LinearLayout llBaseInfo;
//         底部工具栏
        LinearLayout llBottomBar;
//         封面图（自定义圆角ImageView）
        public CornerImageView ivCover;
//         VR图标
        ImageView ivIsVR;
//         地点名称
        TextView tvPoiName;
//         限时抢购时间计时
        TextView tvCountDown;
//        小程序入口
        ImageView ivMiniStore;
//        商品价格（sale+market）
        LinearLayout llPrice;
        TextView tvSalePrice;
        TextView tvMarketPrice;
//        带货佣金
        TextView tvCommission;
        LinearLayout llDaihuo;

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
            llDaihuo = itemView.findViewById(R.id.ll_daihuo);
            tvCommission = itemView.findViewById(R.id.tv_commission);
        }
    }

    class CountDownTask extends TimerTask {
        @Override
        public void run() {
            // An IndexOutOfBoundsException from a list that shrinks between a size check and a get
            // is swallowed. Uncaught, it would end the Timer thread and every later tick; here the
            // tick just ends and the next one runs 100 ms later.
            try {
                tick();
            } catch (IndexOutOfBoundsException e) {
            }
        }

        private void tick() {
            if (mList == null || mList.size() == 0) return;
            CountDownBean bean;
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < mList.size(); i++) {
                // Rows without a bound product never get a bean, so onBindViewHolder shows their
                // description.
                if (mList.get(i).getBindingProducts() == null || mList.get(i).getBindingProducts().size() == 0) continue;
                synchronized (mCountDownList) {
                    bean = mCountDownList.get(i);
                }
                // On the first visit to a position the bean is built once, then reused on later
                // ticks until resetTimerData clears the map.
                if (bean == null) {
                    bean = new CountDownBean();
                    //listing main product listing time
                    try {
                        // If the listing time is missing or cannot be parsed, targetTime 0 makes
                        // remainingTime negative at once, so the row is marked finished on this
                        // same tick.
                        bean.targetTime = format.parse(mList.get(i).getBindingProducts().get(0).getListing_time()).getTime();
                    } catch (Exception e) {
                        bean.targetTime = 0;
                    }
                    if (mList.get(i).getBindingProducts().get(0).getDelisting_time() != null) {
                        //main product delisting time
                        try {
                            // If parsing fails, delistingTime stays null and the row is never
                            // delisted.
                            bean.delistingTime = format.parse(mList.get(i).getBindingProducts().get(0).getDelisting_time()).getTime();
                        } catch (Exception e) {
                        }
                    }
                    synchronized (mCountDownList) {
                        mCountDownList.put(i, bean);
                    }
                }
                // Delisted rows send nothing more. Delisting is checked before the countdown, so a
                // finished row is still delisted once its delisting time passes.
                if (!bean.delisted) {
                    if (bean.delistingTime != null && currentTime > bean.delistingTime) {
                        bean.delisted = true;
                        Message message = Message.obtain();
                        message.what = i;
                        message.obj = bean;
                        mHandler.sendMessage(message);
                    } else if (!bean.countDownFinished) {
                        // Example: listing at 12:00:00 and now 11:59:58.500 gives 1500 ms. At 0 or
                        // below the flag is set, and this last message makes the handler do a full
                        // rebind.
                        bean.remainingTime = bean.targetTime - currentTime;
                        if (bean.remainingTime <= 0) {
                            //time up
                            bean.countDownFinished = true;
                        }
                        Message message = Message.obtain();
                        message.what = i;
                        message.obj = bean;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * 商品上架事件计时类
     */
    static class CountDownBean {
        //开售时间
        long targetTime;
        /**
         * Set once the listing time is reached; after that, tick sends no more countdown updates
         * for the row.
         */
        boolean countDownFinished;
        //下架时间
        Long delistingTime;
        //是否下架
        boolean delisted;
        //倒计时剩余时间（毫秒）
        long remainingTime;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
