/*
 * Binds a home feed of project cards to a RecyclerView, with an optional main project row at
 * position 0 and an optional statement row after the list, and runs a live sale countdown for
 * cards that have bound products. A Timer fires every 100 ms and posts a pass to the main thread.
 * That pass builds or updates a CountDownBean for each list index in mCountDownList and sends a
 * Message back through the same Handler for each item that changed. The Handler turns the list
 * index into an adapter position. It then either rebinds the whole row, when the item is delisted
 * or its countdown is done, or passes the bean as a payload that only rewrites the countdown text.
 * List indexes and adapter positions differ by one whenever a main project is set, so every method
 * shifts by that row, and the timer runs from construction until cancleTimer.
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
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.model.entity.StatementHolder;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.view.CornerImageView;
import com.nordelin.tjhx.view.MainProjectImageView;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeProjectListV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied here; a list index equals the adapter position minus the
     * main row, if there is one.
     */
    private List<ProjectShowBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, each card shows the llDaihuo bar with commission text, and tvProfile is limited
     * to three lines instead of four.
     */
    private boolean mDaihuo;
    /**
     * Bound to the main looper and carries both the posted tick passes and the per-item update
     * messages, so removeCallbacksAndMessages(null) clears both kinds at once.
     */
    private Handler mHandler;
    /**
     * cancleTimer sets this to null; the Handler reads null as stopped and drops any message still
     * in the queue.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Keyed by list index, not adapter position; the tick fills it lazily and onBindViewHolder
     * reads it. An index with no entry binds as not on sale.
     */
    private SparseArray<CountDownBean> mCountDownList;
    /**
     * Only CountDownTask parses with this, so it is used from the main thread alone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private boolean mIsShowStatement;

    /**
     * When non-null, it takes adapter position 0 and moves every list row down by one.
     */
    private ProjectShowBean mMainProject;

    /**
     * Both special types are negative, so they cannot clash with list row types, which are summary
     * counts of zero or more.
     */
    private static final int TYPE_MAIN = -1;
    private static final int TYPE_STATEMENT = -2;

    /**
     * 是否展示平台声明
     * @param isShowStatement
     */
    public void setIsShowStatement(boolean isShowStatement) {
        // The statement row, always the last, is notified here as it comes or goes, before the
        // caller changes its list.
        if (isShowStatement && !mIsShowStatement) notifyItemInserted(getItemCount());
        if (mIsShowStatement && !isShowStatement) notifyItemRemoved(getItemCount() - 1);
        mIsShowStatement = isShowStatement;
    }

    /**
     * 设置主栋
     * @param mainProject 主栋
     */
    public void setMainProject(ProjectShowBean mainProject) {
        // This method sends no notification, and adding or removing this row shifts every position
        // by one, so the caller has to notify the adapter.
        mMainProject = mainProject;
    }

    /**
     * 通知插入多条数据
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        // Shifts the start past the main row; setIsShowStatement notifies the statement row.
        // Example: main project set, 10 items appended at list index 20 gives positionStart 21,
        // itemCount 10.
        super.notifyItemRangeInserted(positionStart + (mMainProject == null ? 0 : 1), itemCount);
    }

    public HomeProjectListV2Adapter(@NonNull List<ProjectShowBean> list) {
        this(list, false);
    }

    public HomeProjectListV2Adapter(@NonNull List<ProjectShowBean> list, boolean daihuo) {
        mList = list;
        mDaihuo = daihuo;
        // Starts the 100 ms timer straight away, so every constructed adapter keeps ticking until
        // cancleTimer is called.
        initCountDownTask();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void initCountDownTask() {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages that were already queued when the timer was cancelled arrive here with
                // mTimer null and are ignored.
                if (mTimer == null) {
                    return;
                }
                final CountDownBean bean = (CountDownBean) msg.obj;
                // msg.what is a list index; shift it past the main project row
                final int position = msg.what + (mMainProject == null ? 0 : 1);
                // Delisting or reaching zero changes the price block, the label and the click
                // handling, so the row gets a full rebind. Any other tick passes the bean as a
                // payload for a text-only update.
                if (bean.delisted || bean.countDownFinished) {
                    notifyItemChanged(position);
                } else {
                    notifyItemChanged(position, msg.obj);
                }
            }
        };
        mCountDownList = new SparseArray<>();
        mTimerTask = new CountDownTask();
        mTimer = new Timer();
        // Delay 0 and period 100 ms: the first pass runs at once, and the countdown text refreshes
        // about ten times a second.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    public void resetTimerData() {
        // The next tick rebuilds the beans from current list data. Because beans are keyed by
        // index, clearing them makes items that moved to another index have their times parsed
        // again.
        mCountDownList.clear();
    }

    public void cancleTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        // Also drops tick runnables and update messages already on the main queue. Nothing in the
        // adapter restarts the timer after this.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mMainProject != null) {
            return TYPE_MAIN;
        }
        int index = position - (0 + (mMainProject == null ? 0 : 1));
        // Any index past the end of the list is the statement row, when that row is shown.
        if (mIsShowStatement && index >= mList.size()) {
            return TYPE_STATEMENT;
        }
        // A list row uses its summary count as view type, so a project with 3 summaries gets type
        // 3. RecyclerView then pools holders separately per count, even though all of them inflate
        // the same layout.
        return mList.get(index).getModelSummaries() != null ? mList.get(index).getModelSummaries().size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MAIN) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_project, parent, false);
            MainHolder mainHolder = new MainHolder(inflate);
            mainHolder.summaryList = new ArrayList<>();
            // Inflates one summary row per main project summary when the holder is created, which
            // needs mMainProject and its summary list to be non-null. Binding later fills only
            // these rows.
            for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                View itemModelSummaries = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_summaries, mainHolder.llSummariesContainer, false);
                TextView tvTitle = itemModelSummaries.findViewById(R.id.tv_title);
                TextView tvMajor = itemModelSummaries.findViewById(R.id.tv_major);

                mainHolder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                mainHolder.llSummariesContainer.addView(itemModelSummaries);
            }
            return mainHolder;
        } else if (viewType == TYPE_STATEMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nordelin_service_statement, parent, false);
            return new StatementHolder(view);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_around_ret, parent, false);
            return new ViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Clicks on this card report this list index, not the adapter position.
            final int index = position - (0 + (mMainProject == null ? 0 : 1));
            // The query parameters ask the image server for a 450 px wide cover and a 40 px wide
            // avatar, both at quality 80.
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),
                    mList.get(index).getCoverUrl() + "?x-oss-process=image/resize,w_450/quality,q_80", viewHolder.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                    mList.get(index).getAvatarUrl() + "?x-oss-process=image/resize,w_40/quality,q_80", viewHolder.ivAvatar,
                    R.mipmap.icon_user, R.mipmap.icon_user);

            viewHolder.ivIsVR.setVisibility(mList.get(index).isVR() ? View.VISIBLE : View.GONE);

            viewHolder.tvUsername.setText(mList.get(index).getOwner());

            viewHolder.tvProjectName.setText(mList.get(index).getModelName());
            viewHolder.tvPoiName.setText(mList.get(index).getPoiName());
            viewHolder.tvDistance.setText(mList.get(index).getLinearDist());

            viewHolder.ivMiniStore.setVisibility(mList.get(index).getWxStore() == null ? View.GONE : View.VISIBLE);

            if (mDaihuo) {//代货我的铺子列表
                viewHolder.llDaihuo.setVisibility(View.VISIBLE);
                viewHolder.tvCommission.setText(String.format(Locale.CHINA, "店铺佣金：%s", mList.get(index).getDaihuoReturnRatioDesc()));
                viewHolder.tvProfile.setMaxLines(3);
            } else {
                viewHolder.llDaihuo.setVisibility(View.GONE);
                viewHolder.tvProfile.setMaxLines(4);
            }

            // No bean means the item has no bound products, or the first tick has not reached it
            // yet. Both cases show the description with no price.
            final CountDownBean countDownBean = mCountDownList.get(index);
            if (countDownBean == null || countDownBean.delisted) {//商品未配置或者已下架
                viewHolder.tvProfile.setOnClickListener(null);
                viewHolder.tvProfile.setClickable(false);
                viewHolder.tvProfile.setText(mList.get(index).getDesc());

                viewHolder.llPrice.setVisibility(View.GONE);
                viewHolder.tvCountDown.setVisibility(View.GONE);

                viewHolder.tvMore.setOnClickListener(view -> ToastUtils.showShort("商品未开售"));
            } else {
                viewHolder.llPrice.setVisibility(View.VISIBLE);

                // Only the first bound product is shown, the same one the tick reads its listing
                // and delisting times from.
                viewHolder.tvProfile.setText(mList.get(index).getBindingProducts().get(0).getTitle());
                viewHolder.tvSalePrice.setText(mList.get(index).getBindingProducts().get(0).getMin_price_value());
                viewHolder.tvMarketPrice.setText(String.format(Locale.CHINA, "门店价￥%s",
                        mList.get(index).getBindingProducts().get(0).getMarket_price_value()));

                // A finished countdown shows a selected label with fixed text. While counting, the
                // label is hidden here, and the payload bind shows it and keeps it updated.
                if (countDownBean.countDownFinished) {
                    viewHolder.tvCountDown.setSelected(true);
                    viewHolder.tvCountDown.setText("限时抢购中");
                    viewHolder.tvCountDown.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCountDown.setVisibility(View.GONE);
                }

                if (mOnItemClickListener != null) {
                    viewHolder.tvProfile.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                    viewHolder.llPrice.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                    viewHolder.tvMore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                }
            }

            if (mOnItemClickListener != null) {
                viewHolder.ivAvatar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                viewHolder.tvUsername.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                viewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                viewHolder.llBottomBar.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                viewHolder.ivMiniStore.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
                viewHolder.llDaihuo.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, index));
            }
        } else if (holder instanceof MainHolder) {
            MainHolder mainHolder = (MainHolder) holder;
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mMainProject.getCoverUrl(), mainHolder.ivCover);
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                    mMainProject.getAvatarUrl(), mainHolder.ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
            mainHolder.tvTitle.setText(mMainProject.getModelName());
            // The size check skips any summaries beyond the rows created in onCreateViewHolder.
            if (mMainProject.getModelSummaries().size() > 0 && mainHolder.summaryList != null) {
                for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                    if (mainHolder.summaryList.size() > i) {
                        mainHolder.summaryList.get(i).tvTitle.setText(mMainProject.getModelSummaries().get(i).getTitle());
                        mainHolder.summaryList.get(i).tvMajor.setText(mMainProject.getModelSummaries().get(i).getMajor());
                    }
                }
            }
            mainHolder.tvUsername.setText(mMainProject.getOwner());
            mainHolder.tvPageViews.setText(String.valueOf(mMainProject.getPv()));

            if (mOnItemClickListener != null) {
                // The main row reports -1 in place of a list index.
                mainHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, -1));
                mainHolder.ivUserIcon.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, -1));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the superclass forwards to the full two-argument bind.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof ViewHolder) {
                // Only the first payload is read. It is the bean that the tick updates in place,
                // so its remainingTime is current at bind time.
                final CountDownBean countDownBean = (CountDownBean) payloads.get(0);
                if (countDownBean != null) {
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    // Unselected marks the counting state; the full bind selects the label once
                    // the countdown ends.
                    viewHolder.tvCountDown.setSelected(false);
                    // Splits milliseconds into hours, minutes and seconds: 3,725,000 ms is 3725 s,
                    // which gives 01时02分05秒. Hours do not wrap at 24.
                    viewHolder.tvCountDown.setText(String.format(Locale.CHINA, "%02d时%02d分%02d秒",
                            countDownBean.remainingTime / 1000 / 60 / 60,
                            countDownBean.remainingTime / 1000 / 60 % 60,
                            countDownBean.remainingTime / 1000 % 60));
                    // The full bind hides the label while counting, so the first payload after it
                    // makes the label visible.
                    if (viewHolder.tvCountDown.getVisibility() != View.VISIBLE) {
                        viewHolder.tvCountDown.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds the main row and the statement row, when present, to the list rows; the leading 0
        // adds nothing.
        return 0 + (mMainProject == null ? 0 : 1) + (mIsShowStatement ? 1 : 0) + mList.size();
    }

    class CountDownTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread and hands each tick to the main thread through mHandler.
            mHandler.post(this::tick);
        }

        private void tick() {
            // Runs on the main thread. Results reach the adapter only through mHandler.
            if (mList == null || mList.size() == 0) {
                return;
            }
            // Read once, so every item in this pass is compared against the same instant.
            long now = System.currentTimeMillis();
            for (int i = 0; i < mList.size(); i++) {
                // Items without bound products never get a bean and stay in the not-on-sale state.
                if (mList.get(i).getBindingProducts() == null || mList.get(i).getBindingProducts().size() == 0) {
                    continue;
                }
                CountDownBean countDownBean = mCountDownList.get(i);
                // A bean is built only once per index and reused by later passes, so the times are
                // parsed only the first time an index is seen.
                if (countDownBean == null) {
                    countDownBean = new CountDownBean();
                    try {
                        countDownBean.targetTime = format.parse(mList.get(i).getBindingProducts().get(0).getListing_time()).getTime();//上架时间
                    } catch (Exception exception) {
                        // An unparseable listing time becomes 0, which makes remainingTime
                        // negative, so the countdown finishes in this same pass.
                        countDownBean.targetTime = 0L;
                    }
                    // With no delisting time, or one that fails to parse, delistingTime stays null
                    // and the item is never delisted.
                    if (mList.get(i).getBindingProducts().get(0).getDelisting_time() != null) {//下架时间
                        try {
                            countDownBean.delistingTime = format.parse(mList.get(i).getBindingProducts().get(0).getDelisting_time()).getTime();
                        } catch (Exception exception) {
                            //ignore
                        }
                    }
                    mCountDownList.put(i, countDownBean);
                }
                // Delisting is final: no more messages are sent for this index.
                if (countDownBean.delisted) {
                    continue;
                }
                // Checked before the finished flag, so an item already on sale can still be
                // delisted later. Delisting sends one message, which leads to a full rebind.
                if (countDownBean.delistingTime != null && now > countDownBean.delistingTime) {
                    countDownBean.delisted = true;
                    Message message = Message.obtain();
                    message.what = i;
                    message.obj = countDownBean;
                    mHandler.sendMessage(message);
                    continue;
                }
                // The message sent on the pass that finished the countdown already rebinds the
                // row, so later passes send nothing.
                if (countDownBean.countDownFinished) {
                    continue;
                }
                // Example: a target 60,000 ms after now gives remainingTime 60,000 and a payload
                // update. On the pass where the value reaches 0 or less, the bean is marked
                // finished and the message below triggers a full rebind.
                countDownBean.remainingTime = countDownBean.targetTime - now;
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        CornerImageView ivCover;
        ImageView ivIsVR, ivAvatar, ivMiniStore;
        TextView tvUsername, tvProfile, tvCountDown, tvProjectName, tvPoiName, tvDistance, tvSalePrice, tvMarketPrice, tvMore, tvCommission;
        LinearLayout llBaseInfo, llBottomBar, llPrice, llDaihuo;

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

    /**
     * summaryList is filled by onCreateViewHolder, not by this constructor.
     */
    class MainHolder extends RecyclerView.ViewHolder {

        MainProjectImageView ivCover;
        TextView tvTitle, tvUsername, tvPageViews;
        ImageView ivUserIcon;
        LinearLayout llSummariesContainer;
        List<ModelSummary> summaryList;

        public MainHolder(View itemView) {
            super(itemView);

            ivCover = itemView.findViewById(R.id.iv_cover);
            ivCover.setHeightPercent(0.4912F);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvPageViews = itemView.findViewById(R.id.tv_page_views);
            ivUserIcon = itemView.findViewById(R.id.iv_user_icon);

            llSummariesContainer = itemView.findViewById(R.id.ll_summaries_container);
        }
    }

    /**
     * 模版摘要类
     */
    class ModelSummary {

        TextView tvTitle;
        TextView tvMajor;

        public ModelSummary(TextView tvTitle, TextView tvMajor) {
            this.tvTitle = tvTitle;
            this.tvMajor = tvMajor;
        }
    }

    /**
     * Per-index state that the tick and the binding code share. Both run on the main thread.
     */
    static class CountDownBean {

        /**
         * Boxed so that null can mean there is no delisting time.
         */
        Long delistingTime;//下架时间
        long targetTime;//上架时间
        long remainingTime;//剩余时间
        boolean countDownFinished;//是否倒计时结束
        boolean delisted;//是否已经下架
    }

    public interface OnItemClickListener {

        /**
         * pos is a list index, or -1 for the main project row.
         */
        void onItemClick(View view, int pos);
    }
}
