/*
 * Backs a RecyclerView with a header card for one main project at adapter position 0, one card per
 * list entry after it, and an optional statement row at the end, so list index i sits at adapter
 * position i + 1. A Timer fires every 100 ms and posts a tick to a main-thread Handler. The tick
 * creates and updates one CountDownBean per entry that has bound products, keyed by list index,
 * and sends a message for each bean that changed. The Handler turns each message into a full
 * rebind when the product is delisted or its countdown is over, and otherwise into a payload
 * rebind that only rewrites the countdown text. Full binds read the same beans to choose between
 * the price layout and the description layout. The timer starts in the constructor, and only
 * cancleTimer stops it.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MyProjectListV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so they cannot clash with list card view types, which are summary counts and
     * therefore zero or more.
     */
    private static final int TYPE_MAIN = -1;
    private static final int TYPE_STATEMENT = -2;
    /**
     * Held by reference, not copied; entry i is shown at adapter position i + 1.
     */
    private List<ProjectShowBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Header data; null makes the header show its add panel instead of content.
     */
    private ProjectShowBean mMainProject;

    /**
     * Parses product listing and delisting times. Only tick uses it, and tick runs on the main
     * looper, so parses never overlap.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Handler mHandler;
    /**
     * Countdown state keyed by list index, filled lazily by tick; a missing key means no bound
     * products or no tick yet.
     */
    private SparseArray<CountDownBean> mCountDownList;

    /**
     * When true, one statement row follows the last list card.
     */
    private boolean mIsShowStatement;

    public void setIsShowStatement(boolean isShowStatement) {
        // The statement row, always the last, is notified here as it comes or goes, before the
        // caller changes its list.
        if (isShowStatement && !mIsShowStatement) notifyItemInserted(getItemCount());
        if (mIsShowStatement && !isShowStatement) notifyItemRemoved(getItemCount() - 1);
        mIsShowStatement = isShowStatement;
    }

    /**
     * Only stores the value and sends no notify, so the header shows it the next time position 0
     * is bound.
     */
    public void setMainProject(ProjectShowBean mainProject) {
        mMainProject = mainProject;
    }

    /**
     * Callers pass mList indices; the header row shifts every adapter position by one. The
     * statement row is notified by setIsShowStatement.
     */
    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart + 1, itemCount);
    }

    /**
     * Same one-position shift as notifyItemRangeInsertedCus.
     */
    public void notifyItemChangedCus(int position) {
        notifyItemChanged(position + 1);
    }

    public void notifyItemRemovedCus(int position) {
        notifyItemRemoved(position + 1);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Starts the 100 ms countdown timer at once, so cancleTimer must eventually be called to stop
     * it.
     */
    public MyProjectListV2Adapter(@androidx.annotation.NonNull List<ProjectShowBean> list) {
        mList = list;
        initCountDownTask();
    }

    private void initCountDownTask() {
        // Bound to the main looper so every notify call below runs on the UI thread, even though
        // the Timer thread triggers it.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // cancleTimer nulls mTimer, so any message that still arrives afterwards is
                // dropped instead of notifying.
                if (mTimer == null) {
                    return;
                }
                CountDownBean bean = (CountDownBean) msg.obj;
                // Delisting or finishing changes which views are visible and what they show, which
                // only the full bind handles.
                if (bean.delisted || bean.countDownFinished) {
                    //刷新整项 更新UI状态
                    notifyItemChanged(msg.what + 1);
                } else {
                    // The bean goes along as the payload, so only the countdown text is rewritten
                    // and the images are not reloaded.
                    notifyItemChanged(msg.what + 1, msg.obj);
                }
            }
        };
        mCountDownList = new SparseArray<>();
        mTimerTask = new CountDownTask();
        mTimer = new Timer();
        // No initial delay, period 100 ms. The Timer runs on its own thread, so CountDownTask only
        // posts work to mHandler.
        mTimer.schedule(mTimerTask, 0, 100);
    }

    /**
     * Beans are keyed by list index, so clearing them lets tick rebuild every bean from the
     * current list contents on its next run.
     */
    public void resetTimerData() {
        mCountDownList.clear();
    }

    /**
     * removeCallbacksAndMessages(null) drops both queued ticks and queued countdown messages.
     * Calling this a second time only clears the handler again.
     */
    public void cancleTimer() {
        mHandler.removeCallbacksAndMessages(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MAIN;
        } else {
            // While the statement row is shown, any position past the last entry is that row; with
            // 5 entries it is position 6.
            if (mIsShowStatement && (position - 1) >= mList.size()) return TYPE_STATEMENT;
            else {
                // List cards use their summary count as the view type; 3 summaries give type 3,
                // and null gives 0. All non-negative types inflate the same card layout.
                int modelSummarySize = mList.get(position - 1).getModelSummaries() == null ? 0 : mList.get(position - 1).getModelSummaries().size();
                return modelSummarySize;
            }
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MAIN) {
            View mainVIew = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_main_project, parent, false);
            final MainHolder mainHolder = new MainHolder(mainVIew);
            if (mainHolder.summaryList == null) {
                mainHolder.summaryList = new ArrayList<>();
            }
            // Pre-inflates one summary row per summary of the current main project;
            // onBindViewHolder rebuilds the rows if the count has changed since then.
            if (mMainProject != null && mMainProject.getModelSummaries() != null) {
                for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                    View itemVIew = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_summaries, mainHolder.llSummariesContainer, false);
                    TextView tvTitle = itemVIew.findViewById(R.id.tv_title);
                    TextView tvMajor = itemVIew.findViewById(R.id.tv_major);

                    mainHolder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                    mainHolder.llSummariesContainer.addView(itemVIew);
                }
            }

            return mainHolder;
        } else if (viewType == TYPE_STATEMENT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nordelin_service_statement, parent, false);
            StatementHolder holder = new StatementHolder(itemView);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_projects_v2, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Converts the adapter position to a list index by skipping the header.
            int mypPosition = position - 1;
            //圆角图片
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),
                    mList.get(mypPosition).getCoverUrl() + "?x-oss-process=image/resize,w_450/quality,q_80",
                    viewHolder.ivCover);

            // The query strings ask the image host for a resized copy, width 450 for the cover and
            // 40 for the avatar, at quality 80. The avatar call passes icon_user twice.
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                    mList.get(mypPosition).getAvatarUrl() + "?x-oss-process=image/resize,w_40/quality,q_80",
                    viewHolder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);

            viewHolder.ivIsVR.setVisibility(mList.get(mypPosition).isVR() ? View.VISIBLE : View.GONE);
            viewHolder.tvUsername.setText(mList.get(mypPosition).getOwner());
            viewHolder.tvProjectName.setText(mList.get(mypPosition).getModelName());
            viewHolder.tvPoiName.setText(mList.get(mypPosition).getPoiName());
            viewHolder.tvDistance.setText(mList.get(mypPosition).getLinearDist());
            //小店按钮
            viewHolder.ivMiniStore.setVisibility(mList.get(mypPosition).getWxStore() == null ? View.GONE : View.VISIBLE);

            //商品信息
            CountDownBean countDownBean = mCountDownList.get(mypPosition);
            // A bean exists only after tick has seen bound products at this index. Until then, or
            // once the product is delisted, the else branch shows the description instead of the
            // price. Price data is always taken from the first bound product.
            if (countDownBean != null && !countDownBean.delisted) {
                //有商品信息的 倒计时类
                viewHolder.llPrice.setVisibility(View.VISIBLE);
                viewHolder.tvProfile.setText(mList.get(mypPosition).getBindingProducts().get(0).getTitle());
                viewHolder.tvSalePrice.setText(mList.get(mypPosition).getBindingProducts().get(0).getMin_price_value());
                viewHolder.tvMarketPrice.setText(String.format(Locale.CHINA, "门店价￥%s"
                        , mList.get(mypPosition).getBindingProducts().get(0).getMarket_price_value()));
                // A finished countdown shows the fixed label in its selected state. A running one
                // stays hidden until the next tick's payload bind fills in and shows the
                // countdown.
                if (countDownBean.countDownFinished) {
                    //不需要刷新了
                    viewHolder.tvCountDown.setSelected(true);
                    viewHolder.tvCountDown.setText("限时抢购中");
                    viewHolder.tvCountDown.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCountDown.setVisibility(View.GONE);
                }
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, not at bind time, so it still
                    // matches the list after rows above it are inserted or removed.
                    viewHolder.tvProfile.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));
                    viewHolder.llPrice.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));
                }
            } else {
                //商品已下架或者 没绑定商品  TextView和一行描述换一下
                viewHolder.tvProfile.setOnClickListener(null);
                // Cleared because a recycled holder may still carry the product click listener
                // from an earlier entry.
                viewHolder.tvProfile.setClickable(false);
                viewHolder.tvProfile.setText(mList.get(mypPosition).getDesc());
                viewHolder.llPrice.setVisibility(View.GONE);
                viewHolder.tvCountDown.setVisibility(View.GONE);
            }
            // These listeners are set on every bind whether or not the entry has a product.
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));
                viewHolder.llBottomBar.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));
                viewHolder.ivMiniStore.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));

                viewHolder.ivToPromote.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));
                viewHolder.ivProjectOperation.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition() - 1));
            }
        } else if (holder instanceof MainHolder) {
            MainHolder mainHolder = (MainHolder) holder;
            // With no main project, the whole header acts as an add button.
            if (mMainProject == null) {
                //显示添加
                mainHolder.llAdd.setVisibility(View.VISIBLE);
                mainHolder.llContent.setVisibility(View.GONE);
                if (mOnItemClickListener != null) {
                    mainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes llAdd or llContent rather than the clicked view, so the
                            // listener can tell add from open; the position here is 0.
                            mOnItemClickListener.onItemClick(mainHolder.llAdd, mainHolder.getAdapterPosition());
                        }
                    });
                }
            } else {
                mainHolder.llContent.setVisibility(View.VISIBLE);
                mainHolder.llAdd.setVisibility(View.GONE);

                //圆角图片
                GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(),
                        mMainProject.getCoverUrl(),
                        mainHolder.ivCover);

                GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(),
                        mMainProject.getAvatarUrl(),
                        mainHolder.ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);

                mainHolder.tvTitle.setText(mMainProject.getModelName());

                int summarySize = mMainProject.getModelSummaries() == null ? 0 : mMainProject.getModelSummaries().size();
                // The holder may have been created for a different main project, so rows are
                // rebuilt only when the count differs. With the same count, the existing text
                // views are reused and only their text is updated.
                if (summarySize != mainHolder.summaryList.size()) {
                    mainHolder.summaryList.clear();
                    mainHolder.llSummariesContainer.removeAllViews();
                    for (int i = 0; i < summarySize; i++) {
                        View itemVIew = LayoutInflater.from(mainHolder.itemView.getContext()).inflate(R.layout.item_model_summaries, mainHolder.llSummariesContainer, false);
                        TextView tvTitle = itemVIew.findViewById(R.id.tv_title);
                        TextView tvMajor = itemVIew.findViewById(R.id.tv_major);
                        mainHolder.summaryList.add(new ModelSummary(tvTitle, tvMajor));
                        mainHolder.llSummariesContainer.addView(itemVIew);
                    }
                }
                if (summarySize > 0) {
                    for (int i = 0; i < mMainProject.getModelSummaries().size(); i++) {
                        if (mainHolder.summaryList.size() > i) {
                            mainHolder.summaryList.get(i).tvTitle.setText(mMainProject.getModelSummaries().get(i).getTitle());
                            mainHolder.summaryList.get(i).tvMajor.setText(mMainProject.getModelSummaries().get(i).getMajor());
                        }
                    }
                }
                mainHolder.tvUsername.setText(mMainProject.getOwner());
                // Example: pv 1500 gives 1.5 and shows "1.5K", while pv 1000 gives exactly 1.0,
                // which is not above 1, so it shows "1000".
                float pv_float = mMainProject.getPv() / 1000f;
                if (pv_float > 1.0f) {
                    mainHolder.tvPageViews.setText(String.format(Locale.CHINA, "%.1fK", pv_float));
                } else {
                    mainHolder.tvPageViews.setText(String.valueOf(mMainProject.getPv()));
                }
                if (mOnItemClickListener != null) {
                    mainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(mainHolder.llContent, mainHolder.getAdapterPosition());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position, @androidx.annotation.NonNull List<Object> payloads) {

        // With no payloads, super delegates to the two-argument onBindViewHolder for a full bind.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof ViewHolder) {
                // Only the Handler sends payloads, and each is a CountDownBean; only the first one
                // is read. Beans are changed in place, so it holds the latest remainingTime.
                CountDownBean bean = (CountDownBean) payloads.get(0);
                if (bean != null) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.tvCountDown.setSelected(false);
                    // Hours are not capped at 24. Example: 3,725,000 ms is 1 h, 62 min mod 60 is
                    // 2, and 3725 s mod 60 is 5, which shows "01时02分05秒".
                    viewHolder.tvCountDown.setText(String.format(Locale.CHINA, "%02d时%02d分%02d秒", bean.remainingTime / 3600000, bean.remainingTime / 60000 % 60, bean.remainingTime / 1000 % 60));
                    if (viewHolder.tvCountDown.getVisibility() != View.VISIBLE) {
                        viewHolder.tvCountDown.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Header plus entries plus the optional statement row; 5 entries with the statement shown
        // give 7 rows, at positions 0 to 6.
        return mList.size() + 1 + (mIsShowStatement ? 1 : 0);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * One list card; every view is looked up once here so binds do not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CornerImageView ivCover;
        ImageView ivIsVR;
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvSeeWorks;
        TextView tvProfile;
        TextView tvProjectName;
        TextView tvDistance;
        LinearLayout llBaseInfo;
        LinearLayout llBottomBar;
        TextView tvPoiName;
        //下架限时抢购之类的
        TextView tvCountDown;
        //小店按钮
        ImageView ivMiniStore;
        //推广按钮
        ImageView ivToPromote;
        //价格
        TextView tvSalePrice;
        TextView tvMarketPrice;
        LinearLayout llPrice;
        ImageView ivProjectOperation;

        public ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivIsVR = itemView.findViewById(R.id.iv_is_vr);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvSeeWorks = itemView.findViewById(R.id.tv_see_works);
            tvProfile = itemView.findViewById(R.id.tv_profile);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            llBaseInfo = itemView.findViewById(R.id.ll_base_info);
            llBottomBar = itemView.findViewById(R.id.ll_bottom_bar);
            tvPoiName = itemView.findViewById(R.id.tv_poi_name);
            tvCountDown = itemView.findViewById(R.id.tv_count_down);
            ivMiniStore = itemView.findViewById(R.id.iv_mini_store);
            ivToPromote = itemView.findViewById(R.id.iv_to_promote);
            tvSalePrice = itemView.findViewById(R.id.tv_sale_price);
            tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
            llPrice = itemView.findViewById(R.id.ll_price);
            ivProjectOperation = itemView.findViewById(R.id.iv_project_operation);
        }
    }

    /**
     * Header card that holds either the add panel or the main project content.
     */
    class MainHolder extends RecyclerView.ViewHolder {

        MainProjectImageView ivCover;
        TextView tvTitle;
        TextView tvUsername;
        TextView tvPageViews;
        ImageView ivUserIcon;


        LinearLayout llAdd;
        LinearLayout llContent;
        LinearLayout llSummariesContainer;

        /**
         * Kept in the same order and count as the child views of llSummariesContainer, so index i
         * refers to summary i.
         */
        List<ModelSummary> summaryList;

        public MainHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            ivCover.setHeightPercent(0.4912f);
            tvTitle = view.findViewById(R.id.tv_title);
            tvUsername = view.findViewById(R.id.tv_username);
            tvPageViews = view.findViewById(R.id.tv_page_views);
            ivUserIcon = view.findViewById(R.id.iv_user_icon);

            llContent = view.findViewById(R.id.ll_main_project_content);
            llAdd = view.findViewById(R.id.ll_main_project_add);
            llSummariesContainer = view.findViewById(R.id.ll_summaries_container);
        }
    }

    /**
     * The two text views of one inflated summary row.
     */
    class ModelSummary {
        TextView tvTitle;
        TextView tvMajor;

        public ModelSummary(TextView tvTitle, TextView tvMajor) {
            this.tvTitle = tvTitle;
            this.tvMajor = tvMajor;
        }
    }

    static class CountDownBean {
        /**
         * Listing time in epoch milliseconds; the countdown runs toward it.
         */
        long targetTime;
        /**
         * Boxed so null can mean no delisting time, or one that failed to parse.
         */
        Long delistingTime;
        /**
         * targetTime minus the current time at the last tick; it is not recomputed once finished
         * or delisted.
         */
        long remainingTime;
        boolean delisted;
        //倒计时完成
        boolean countDownFinished;
    }

    /**
     * Ticks every 100 ms, each on the main thread. It only updates beans and posts messages; all
     * view work happens in the Handler.
     */
    class CountDownTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread; posting moves all bean and format access to the main
            // thread, where binding also reads the beans.
            mHandler.post(this::tick);
        }

        private void tick() {
            // With an empty list there is nothing to count down, and no messages are sent.
            if (mList == null || mList.size() == 0) return;
            long now = System.currentTimeMillis();
            for (int i = 0; i < mList.size(); i++) {
                //这里需要过滤 没有商品 下架商品的 以防做无用工作
                if (mList.get(i).getBindingProducts() == null || mList.get(i).getBindingProducts().size() == 0)
                    continue;
                // Created once per index, then reused and changed in place on every later tick.
                CountDownBean bean = mCountDownList.get(i);
                if (bean == null) {
                    bean = new CountDownBean();
                    try {
                        // If parsing fails, the bean is marked finished, so no countdown messages
                        // are ever sent for it.
                        bean.targetTime = format.parse(mList.get(i).getBindingProducts().get(0).getListing_time()).getTime();
                    } catch (Exception e) {
                        //倒计时有问题 不显示
                        bean.countDownFinished = true;
                    }
                    //初始化一次下架时间
                    if (mList.get(i).getBindingProducts().get(0).getDelisting_time() != null) {
                        try {
                            // A delisting time that fails to parse leaves the field null, so only
                            // the listing countdown applies.
                            bean.delistingTime = format.parse(mList.get(i).getBindingProducts().get(0).getDelisting_time()).getTime();
                        } catch (Exception ignored) {
                        }
                    }
                    // The new bean is checked in this same tick, so the first message goes out at
                    // once.
                    mCountDownList.put(i, bean);
                }

                // Delisted beans are skipped, so the delisting message is sent only once per bean.
                if (bean != null && !bean.delisted) {
                    //如果有下架时间 拿下架时间做判断
                    if (bean.delistingTime != null && now > bean.delistingTime) {
                        //发送消息让他刷新 将下架标志置为true
                        bean.delisted = true;
                        // what carries the list index; the Handler adds one to skip the header.
                        Message msg = Message.obtain();
                        msg.what = i;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        if (!bean.countDownFinished) {
                            // Example: a targetTime 2,500 ms ahead gives remainingTime 2500. Once
                            // it reaches zero or below, the bean is marked finished, and the
                            // message below makes the Handler do a full rebind. Until then, each
                            // running countdown sends ten messages per second.
                            bean.remainingTime = bean.targetTime - now;
                            if (bean.remainingTime <= 0) {
                                bean.countDownFinished = true;
                            }

                            Message msg = Message.obtain();
                            msg.what = i;
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }
    }
}
