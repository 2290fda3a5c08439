/*
 * Shows a list of project entries in a RecyclerView, with an optional header view at the top and
 * an optional statement item after the last entry. Entries also show sale countdowns. A Timer
 * fires every 100 ms and posts a tick to the main thread. The tick reads each entry's first
 * binding product, builds a cached CountDownBean per data index from its listing and delisting
 * times, and sends a message for each entry whose state needs redrawing. The handler turns those
 * messages into item updates: a payload update that only rewrites the countdown text, or a full
 * rebind when the entry finishes counting or is delisted. Adapter positions are shifted by one
 * whenever a header is set.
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
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.model.entity.StatementHolder;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeNearbyProjectListV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProjectShowBean> mList;
    /**
     * Parses listing and delisting times. It is only used inside tick, which runs on the main
     * thread, so it is never used from two threads at once.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Keyed by data index, not adapter position. An entry is created on the first tick for each
     * item that has binding products. While it is absent, the item binds with its description and
     * no price.
     */
    private SparseArray<CountDownBean> mCountDownList;
    private TimerTask mTimerTask;
    private Timer mTimer;
    private Handler mHandler;
    /**
     * Both view types are negative so they cannot clash with regular item types, which are
     * model-summary counts of zero or more.
     */
    private static final int TYPE_STATEMENT = -2;
    private static final int TYPE_HEADER = -1;
    private View mHeaderView;
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsShowStatement;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public void setIsShowStatement(boolean mIsShowStatement) {
        this.mIsShowStatement = mIsShowStatement;
    }

    /**
     * Shifts the insert position past the header and widens the range by one when the statement is
     * shown. With a header, position 10, size 5 and the statement on, this notifies 11 with a
     * count of 6.
     */
    public void notifyItemRangeInsertedCus(int position,int size){
        notifyItemRangeInserted(position+(mHeaderView==null?0:1),size+(mIsShowStatement?1:0));
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The list is stored as given, so later changes to it are seen by the adapter. The countdown
     * timer starts here, immediately.
     */
    public HomeNearbyProjectListV2Adapter(List<ProjectShowBean> list) {
        mList = list;
        initCountDownTask();
    }

    @SuppressLint("HandlerLeak")
    private void initCountDownTask() {
        // Bound to the main looper so countdown work and notify calls run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // After cancleTimer sets mTimer to null, late messages are dropped instead of
                // notifying.
                if (mTimer == null) {
                    return;
                }
                CountDownBean obj = (CountDownBean) msg.obj;
                // msg.what is the data index; shift it past the header to get the adapter position
                int adapterPosition = msg.what + (mHeaderView == null ? 0 : 1);
                // A running countdown only refreshes its text via payload; state changes rebind the whole item
                if (obj.delisted || obj.countDownFinished) {
                    notifyItemChanged(adapterPosition);
                } else {
                    notifyItemChanged(adapterPosition, msg.obj);
                }
            }
        };
        mCountDownList = new SparseArray<>();
        mTimerTask = new CountDownTask();
        mTimer = new Timer();
        // Ticks every 100 ms from the start; each tick's work is posted to the main thread.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    /**
     * Drops all cached beans so the next tick rebuilds them from the list's current products.
     * Until then, items bind with no price.
     */
    public void resetTimerData() {
        mCountDownList.clear();
    }

    /**
     * Queued messages and posted ticks are removed before the timer stops. Nothing in the adapter
     * starts the timer again afterwards.
     */
    public void cancleTimer() {
        mHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * With a header, three items and the statement shown: position 0 is the header, 1 to 3 are
     * items and 4 is the statement. Item types are their model-summary count, or 0 when null, so
     * items with different counts recycle separately even though all use one layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADER;
        }
        position -= (mHeaderView==null?0:1);

        if (mIsShowStatement && position >= mList.size()) {
            return TYPE_STATEMENT;
        }

        return mList.get(position).getModelSummaries()!=null?mList.get(position).getModelSummaries().size():0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder wraps mHeaderView itself, so there is only ever one header.
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(mHeaderView);
        } else if(viewType == TYPE_STATEMENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nordelin_service_statement, parent, false);
            return new StatementHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_around_ret, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = ((ViewHolder) holder);

            // Converts the adapter position back to a data index, matching the keys of
            // mCountDownList.
            final int pos = position-((mHeaderView==null?0:1)+0);

            // Query parameters are appended to request resized images: width 450 for the cover, 40
            // for the avatar, both at quality 80.
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),mList.get(pos).getCoverUrl()+"?x-oss-process=image/resize,w_450/quality,q_80", vh.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),mList.get(pos).getAvatarUrl()+"?x-oss-process=image/resize,w_40/quality,q_80", vh.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);

            vh.ivIsVR.setVisibility(mList.get(pos).isVR()?View.VISIBLE:View.GONE);
            vh.tvUsername.setText(mList.get(pos).getOwner());
            vh.tvProjectName.setText(mList.get(pos).getModelName());
            vh.tvPoiName.setText(mList.get(pos).getPoiName());
            vh.tvDistance.setText(mList.get(pos).getLinearDist());
            vh.ivMiniStore.setVisibility(mList.get(pos).getWxStore() == null ? View.GONE : View.VISIBLE);
            // Items without binding products never get a bean, so they always take the first
            // branch. Delisted items take it too.
            CountDownBean countDownBean = mCountDownList.get(pos);
            if (countDownBean == null || countDownBean.delisted) {
                vh.tvProfile.setOnClickListener(null);
                vh.tvProfile.setClickable(false);
                vh.tvProfile.setText(mList.get(pos).getDesc());
                vh.llPrice.setVisibility(View.GONE);
                vh.tvCountDown.setVisibility(View.GONE);
                // A tap on "more" shows a toast saying the product is not yet on sale.
                vh.tvMore.setOnClickListener(view -> {
                    ToastUtils.showShort("商品未开售");
                });
            } else {
                vh.llPrice.setVisibility(View.VISIBLE);
                // Only the first binding product is shown. A bean exists only for items whose
                // product list is non-empty, so get(0) has an element here.
                vh.tvProfile.setText(mList.get(pos).getBindingProducts().get(0).getTitle());
                vh.tvSalePrice.setText(mList.get(pos).getBindingProducts().get(0).getMin_price_value());
                vh.tvMarketPrice.setText(String.format(Locale.CHINA, "门店价￥%s", mList.get(pos).getBindingProducts().get(0).getMarket_price_value()));
                // A finished countdown shows a selected "flash sale in progress" label. While
                // still counting, the label stays hidden until the first payload update fills in
                // the time.
                if (countDownBean.countDownFinished) {
                    vh.tvCountDown.setSelected(true);
                    vh.tvCountDown.setText("限时抢购中");
                    vh.tvCountDown.setVisibility(View.VISIBLE);
                } else {
                    vh.tvCountDown.setVisibility(View.GONE);
                }

                if (mOnItemClickListener != null) {
                    // Listeners capture the data index at bind time and pass it, not the adapter
                    // position, to the callback.
                    vh.tvProfile.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
                    vh.llPrice.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
                    vh.tvMore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
                }

            }

            // These listeners are set on every regular item, whatever its countdown state.
            if (mOnItemClickListener != null) {
                vh.llBaseInfo.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
                vh.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
                vh.llBottomBar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
                vh.ivMiniStore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, pos));
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which goes to the two-argument
        // onBindViewHolder.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof ViewHolder) {
                // Only the first payload is read. The handler always sends a CountDownBean as the
                // payload.
                CountDownBean countDownBean = (CountDownBean) payloads.get(0);
                if (countDownBean != null) {
                    ViewHolder vh = (ViewHolder) holder;
                    vh.tvCountDown.setSelected(false);
                    // The time is split from milliseconds, and hours are not wrapped at 24. For
                    // example, 3,723,000 ms gives 3723 s, which shows as 01时02分03秒.
                    vh.tvCountDown.setText(String.format(Locale.CHINA, "%02d时%02d分%02d秒", countDownBean.remainingTime / 1000 / 60 / 60, countDownBean.remainingTime / 1000 / 60 % 60, countDownBean.remainingTime / 1000 % 60));
                    if (vh.tvCountDown.getVisibility() != View.VISIBLE) {
                        vh.tvCountDown.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Total is the header (0 or 1), plus the statement (0 or 1), plus the list size.
        return 0 + (mHeaderView == null ? 0 : 1) + (mIsShowStatement?1:0) + mList.size();
    }

    /**
     * Holds the caller-supplied header view as is; nothing is bound to it.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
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

        public ViewHolder(@NonNull View item) {
            super(item);
            ivCover =  item.findViewById(R.id.iv_cover);
            ivIsVR =  item.findViewById(R.id.iv_is_vr);
            ivAvatar =  item.findViewById(R.id.iv_avatar);
            tvUsername =  item.findViewById(R.id.tv_username);
            tvMore =  item.findViewById(R.id.tv_more);
            tvProfile =  item.findViewById(R.id.tv_profile);
            tvProjectName =  item.findViewById(R.id.tv_project_name);
            tvDistance =  item.findViewById(R.id.tv_distance);
            llBaseInfo =  item.findViewById(R.id.ll_base_info);
            llBottomBar =  item.findViewById(R.id.ll_bottom_bar);
            tvPoiName =  item.findViewById(R.id.tv_poi_name);
            tvCountDown =  item.findViewById(R.id.tv_count_down);
            ivMiniStore = item.findViewById(R.id.iv_mini_store);
            tvSalePrice = item.findViewById(R.id.tv_sale_price);
            tvMarketPrice = item.findViewById(R.id.tv_market_price);
            llPrice = item.findViewById(R.id.ll_price);
        }
    }

    /**
     * targetTime is the listing time in ms, or 0 if it fails to parse, which makes the countdown
     * finish on the first tick. delistingTime stays null when absent or unparsable. Neither flag
     * is ever cleared once set; only resetTimerData discards the bean.
     */
    static class CountDownBean {
        long remainingTime;
        long targetTime;
        boolean countDownFinished;
        Long delistingTime;
        boolean delisted;
    }

    /**
     * run executes on the Timer's thread and only posts tick to the main-thread handler, so the
     * list and the SparseArray are only touched on the main thread.
     */
    class CountDownTask extends TimerTask {

        @Override
        public void run() {
            mHandler.post(this::tick);
        }

        private void tick() {

            if (mList == null || mList.size() == 0) {
                return;
            }
            long nowTimeMillis = System.currentTimeMillis();
            for (int i = 0; i < mList.size(); i++) {
                // Entries without binding products are skipped, so no bean is created and no
                // update is sent for them.
                if (mList.get(i).getBindingProducts() == null || mList.get(i).getBindingProducts().size() == 0) {
                    continue;
                }
                CountDownBean bean = mCountDownList.get(i);
                if (bean == null) {
                    bean = new CountDownBean();
                    try {
                        bean.targetTime = format.parse(mList.get(i).getBindingProducts().get(0).getListing_time()).getTime();
                    } catch (Exception e) {
                        bean.targetTime = 0;
                    }
                    if (mList.get(i).getBindingProducts().get(0).getDelisting_time() != null) {
                        try {
                            bean.delistingTime = format.parse(mList.get(i).getBindingProducts().get(0).getDelisting_time()).getTime();
                        } catch (Exception e) {
                        }
                    }
                    mCountDownList.put(i, bean);
                }
                // The delisting check comes before the countdown. An item already past its
                // delisting time becomes delisted even if it never started selling, and that sends
                // exactly one message.
                if (!bean.delisted) {
                    if (bean.delistingTime != null && nowTimeMillis > bean.delistingTime) {
                        bean.delisted = true;
                        Message message = Message.obtain();
                        message.what = i;
                        message.obj = bean;
                        mHandler.sendMessage(message);
                    } else {
                        // While counting, a message goes out every tick, about every 100 ms. The
                        // tick that reaches zero sends one last message, which the handler turns
                        // into a full rebind. After that the item is quiet until it is delisted.
                        if (!bean.countDownFinished) {
                            bean.remainingTime = bean.targetTime - nowTimeMillis;
                            if (bean.remainingTime <= 0) {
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
    }

    /**
     * The position given to onItemClick is the data index, already shifted past the header.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
