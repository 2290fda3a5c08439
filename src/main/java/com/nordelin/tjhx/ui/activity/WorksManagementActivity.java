/*
 * Shows the user's works as a searchable, paged list and turns per-row actions into presenter
 * calls. Searching, pull-to-refresh, load-more and the offline retry bar all set currPage and call
 * presenter.getProjects with mSearchKeyword and PAGE_SIZE; the presenter answers through
 * setProjects, which replaces mList when currPage is 1 and appends to it otherwise. Row taps and
 * bottom-sheet options pass the row index to the presenter, and the matching result callbacks
 * update mList at that index. Child screens opened with WORKS_MGT_REQUEST_CODE report back through
 * onActivityResult, which either reruns the search or marks the row stored in mEditPosition.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.mvp.contract.MineWorksContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.MineWorksPresenter;
import com.nordelin.tjhx.ui.adapter.WorksMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * describe: 作品管理界面
 */
public class WorksManagementActivity extends BaseEditActivity<MineWorksContract.Presenter> implements MineWorksContract.View, WorksMgtAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Number of rows asked for on each page request; every call to getProjectsByPage passes it, so
     * a later page starts after (page - 1) * 16 rows.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * One request code shared by the edit, sell, send-to-market and notes screens;
     * onActivityResult tells them apart only by result code.
     */
    private static final int WORKS_MGT_REQUEST_CODE = 34242;

    private WorksMgtAdapter mAdapter;
    /**
     * Backing list for the adapter, which is built with it in initRecyclerview; it is changed only
     * in place, and each change is followed by a matching notify call.
     */
    private final List<ProjectShowBean> mList = new ArrayList<>();
    /**
     * Row index saved before opening the edit, send-to-market or notes screen; only the
     * send-to-market result reads it back.
     */
    private int mEditPosition;

    private String mSearchKeyword;
    /**
     * Page of the last request; setProjects treats 1 as a full replacement and anything larger as
     * an append.
     */
    private int currPage = 1;             // 当前模型列表页码
    /**
     * True from the share start callback until its result, error or cancel callback; onResume also
     * clears it and closes the loading dialog while it is set.
     */
    private boolean mIsSharing;

    @Override
    public int gerResId() {
        return R.layout.activity_worksmanagement;
    }

    /**
     * Order matters: the adapter must be attached before doSearch("") sends the first request,
     * because setProjects notifies it; the empty keyword loads page 1 with no filter.
     */
    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        doSearch("");
    }

    @Override
    public MineWorksContract.Presenter setPresenter() {
        return new MineWorksPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline, currPage is left unchanged and the footer is closed as failed, so the
                // next pull asks for the same page again.
                if (ToolUtils.isOpenNetwork(WorksManagementActivity.this)) {
                    // Pre-increment: with page 1 shown, the request asks for page 2; on failure
                    // getError decides the page counter.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(WorksManagementActivity.this)) {
                    // Clears the no-more-data state set by setProjects after the last page, so
                    // load-more works again once the list restarts from page 1.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // Retry bar tap: it reruns the stored keyword when the network is back, and otherwise only
        // shows a toast and leaves the bar visible.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(WorksManagementActivity.this)) {
                    // The retry runs the current query again from page 1.
                    doSearch(mSearchKeyword);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * The parameter shadows the field; the keyword is always mSearchKeyword, so later pages stay
     * filtered by the last search.
     */
    private void getProjectsByPage(int currPage) {
        presenter.getProjects(mSearchKeyword, currPage, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter is created once, with this activity as the row click listener, so
        // onItemClick receives every row tap.
        if (mAdapter == null) {
            mAdapter = new WorksMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//去除条目刷新闪烁
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged, which searches again with an empty
            // keyword.
            etSearch.setText("");
            btnSearchDelete.setVisibility(View.GONE);
        });
        // Only the keyboard search action is consumed; other actions return false and keep their
        // default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // 先隐藏键盘
                String etInput = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(WorksManagementActivity.this);
                doSearch(etInput);

                return true;
            }
            return false;
        });

        // Each edit of the text runs doSearch, so every keystroke starts a page-1 request; the
        // keyboard search action sends the same query again.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces hides the clear button and searches with an
                // empty keyword.
                String etInput = etSearch.getText().toString().trim();
                if (etInput.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(etInput);
            }
        });
    }

    /**
     * 执行搜索，刷新模型列表
     */
    private void doSearch(String keyword) {
        // Offline, the keyword is kept and only the retry bar appears; the retry runs it from page
        // 1.
        mSearchKeyword = keyword;
        if (ToolUtils.isOpenNetwork(this)) {
            // The request ends a load-more still in flight, so its footer is closed here.
            refreshLayout.finishLoadMore(false);
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isFinish marks the end of the data before the page branch, so the footer stops offering
     * load-more after this response.
     */
    @Override
    public void setProjects(List<ProjectShowBean> projectShowBeanList, boolean isFinish) {
        if (isFinish) {
            //没数据了
            refreshLayout.setNoMoreData(true);
        }
        // Example: 16 rows shown, load-more sets currPage to 2 and 16 rows come back; oldsize is
        // 16 and rows 16 to 31 are inserted.
        if (currPage > 1) {//加载 下一页
            refreshLayout.finishLoadMore(true);
            // An empty later page only shows a toast; mList is untouched and currPage keeps its
            // incremented value.
            if (projectShowBeanList == null || projectShowBeanList.size() == 0) {
                ToastUtils.showShort("没有数据啦");//说明已经下载到最后一页了，没数据了
            } else {
                int oldsize = mList.size();
                mList.addAll(projectShowBeanList);
                mAdapter.notifyItemRangeInserted(oldsize, projectShowBeanList.size());
            }
        } else {//刷新
            // Page 1 replaces the whole list; an empty or null result leaves mList empty and shows
            // the empty view.
            refreshLayout.finishRefresh();
            mList.clear();
            if (projectShowBeanList != null && projectShowBeanList.size() > 0) {
                mList.addAll(projectShowBeanList);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // After a replacement the view jumps to the first row, so a new search does not open
            // at the old scroll offset.
            if (mList.size() > 0) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    /**
     * The position is the index sent with the request and is used directly on mList to update the
     * flag and redraw that row.
     */
    @Override
    public void setProjectOnlineStatusRet(int position, boolean status) {
        mList.get(position).setOnLined(status);
        mAdapter.notifyItemChanged(position);
        showMsg(status ? "作品开启成功" : "作品关闭成功");
    }

    @Override
    public void setMapOnlineRet(int position, boolean status) {
    }

    /**
     * Removing the row shifts every later row up by one index; notifyItemRemoved keeps the adapter
     * in step with that shift.
     */
    @Override
    public void setDeleteProjectRet(int position) {
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        showMsg("作品删除成功");
    }

    /**
     * Only the stored flag changes; the bottom sheet reads it the next time it opens to label the
     * platform toggle.
     */
    @Override
    public void setOpenInOfficialRet(int position, boolean status) {
        mList.get(position).setOpenInOfficial(status);
        showMsg(status ? "上架平台成功" : "下架平台成功");
    }

    @Override
    public void verifyProjectRet(int position) {
        mList.get(position).setStatus("UNDER_REVIEW");
        showMsg("提交审核成功");
    }

    /**
     * After this the row reads as not in the market, so the next sheet offers listing, which opens
     * the send-to-market screen.
     */
    @Override
    public void downShelfMarketRet(int position) {
        mList.get(position).setOpenInMarket(false);
        showMsg("下架市场成功");
    }

    @Override
    public void getMyMainWorkRet(ProjectShowBean data) {
    }

    @Override
    public void deleteMainWorkMarkRet() {
    }


    /**
     * Pinning changes the order of rows, so the whole list is reloaded from page 1 instead of
     * updating the one row.
     */
    @Override
    public void stickUpProjectRet(int positon, boolean status) {
        doSearch(mSearchKeyword);
        showMsg(status ? "置顶成功" : "取消置顶成功");
    }

    @Override
    public void enableAuthorizeRet(int position) {
        mList.get(position).setAuthorizeEnabled(true);
        showMsg("开启授权成功");
    }

    @Override
    public void disableAuthorizeRet(int position) {
        mList.get(position).setAuthorizeEnabled(false);
        showMsg("关闭授权成功");
    }

    @Override
    public void copyModelRet(int position) {
        // The name is read before the reload replaces mList, so it still matches the copied row;
        // the reload below starts behind a cancelable loading dialog.
        showMsg(String.format(Locale.CHINA, "%s复制成功，系统计算中，请于15分钟后在作品列表中查询", mList.get(position).getModelName()));
        ToolUtils.showLoadingCanCancel(this);
        doSearch(mSearchKeyword);
    }

    /**
     * Distribution has no row index, so the list is simply reloaded after the message.
     */
    @Override
    public void distributeModelRet() {
        showMsg("分发成功");
        ToolUtils.showLoadingCanCancel(this);
        doSearch(mSearchKeyword);
    }

    /**
     * Dispatch is by the id of the tapped child view that the adapter reports, together with the
     * row index.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.btn_more://显示更多操作对话框
                showOperationDialog(position);
                break;
            case R.id.ll_show://展示
                // Detail, edit, promotion and other screens receive the row's uid under the
                // "modelUid" extra.
                startActivity(new Intent(this, ProjectDetailActivity.class)
                        .putExtra("modelUid", mList.get(position).getUid()));
                break;
            case R.id.ll_share://分享
                // The cover image is used both for the share card and the QR code, and the QR code
                // also carries the signed-in user's name from the login manager.
                ShareDialog.of(this)
                        .shareInfo(mList.get(position).getLink(),
                                mList.get(position).getCoverUrl(),
                                mList.get(position).getModelName(),
                                mList.get(position).getDesc())
                        .qrCodeInfo(mList.get(position).getCoverUrl(),
                                NordelinLoginManager.getInstance().getPersonalInfo().getName(),
                                mList.get(position).getModelName())
                        .showRecordButton(true)
                        .enableBusinessCard()
                        .enableGeneratePoster(mList.get(position).getUid(), "model")
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The loading dialog opened here is closed by any of the other
                                // three callbacks, or by onResume while mIsSharing is still true.
                                ToolUtils.showLodaing(WorksManagementActivity.this);
                                mIsSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                                if (throwable != null)
                                    ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                mIsSharing = false;
                                ToolUtils.cancelDialog2();
                            }
                        })
                        .show();
                break;
            case R.id.ll_stick://置顶
                // Sends the opposite of the current pin state; stickUpProjectRet then reloads the
                // list.
                presenter.stickUpProject(position, mList.get(position).getUid(), !mList.get(position).isTopEnabled());
                break;
            case R.id.ll_edit://编辑
                Intent intent = new Intent(this, ProjectSettingActivity.class);
                intent.putExtra("modelUid", mList.get(position).getUid());
                startActivityForResult(intent, WORKS_MGT_REQUEST_CODE);
                // The index is stored, but a settings result reruns the search rather than reading
                // it.
                mEditPosition = position;
                break;
            case R.id.ll_promotion://营销
                startActivity(new Intent(this, AdMarketActivity.class)
                        .putExtra("modelUid", mList.get(position).getUid()));
                break;
        }
    }

    /**
     * 底层弹窗
     */
    private void showOperationDialog(int position) {
        // A new sheet is built on every call; the listener below captures position, so every
        // option acts on the row that opened it.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_projectoperation, null);
        TextView tvUpLine = view.findViewById(R.id.tv_up_line);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOnDownShelves = view.findViewById(R.id.tv_on_down_shelves);
        TextView tvSell = view.findViewById(R.id.tv_sell);
        TextView tvAudit = view.findViewById(R.id.tv_audit);
        TextView tvOnDownMarket = view.findViewById(R.id.tv_on_down_market);
        TextView tvNote = view.findViewById(R.id.tv_note);
        TextView tvStickPromotion = view.findViewById(R.id.tv_stick_promotion);
        TextView tvAuthorizationMgt = view.findViewById(R.id.tv_authorization_mgt);
        TextView tvAuthorize = view.findViewById(R.id.tv_authorize);
        TextView tvDistribute = view.findViewById(R.id.tv_distribute);
        TextView tvCopy = view.findViewById(R.id.tv_copy);

        View boundaryStickPromotion = view.findViewById(R.id.boundary_stick_promotion);
        View boundaryNote = view.findViewById(R.id.boundary_note);
        View boundaryOnDownMarket = view.findViewById(R.id.boundary_on_down_market);
        View boundaryOnDowmShelves = view.findViewById(R.id.boundary_on_down_shelves);
        View boundaryUpLine = view.findViewById(R.id.boundary_up_line);
        View boundarySell = view.findViewById(R.id.boundary_sell);
        View boundaryAudit = view.findViewById(R.id.boundary_audit);
        View boundaryAuthorize = view.findViewById(R.id.boundary_authorize);
        View boundaryDistribute = view.findViewById(R.id.boundary_distribute);
        View boundaryCopy = view.findViewById(R.id.boundary_copy);
        // Each of these options, with its divider, is shown only when the user's menu permissions
        // contain the matching entry; options without a check keep the visibility set in the
        // layout.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.AD_CLICK_UNIT_PRICE)) {
            tvStickPromotion.setVisibility(View.VISIBLE);
            boundaryStickPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DISTRIBUTE)) {
            tvDistribute.setVisibility(View.VISIBLE);
            boundaryDistribute.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.COPY)) {
            tvCopy.setVisibility(View.VISIBLE);
            boundaryCopy.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.MARKET_ON_DOWN_SHELVES)) {
            tvOnDownMarket.setVisibility(View.VISIBLE);
            boundaryOnDownMarket.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.PLATFORM_ON_DOWN_SHELVES)) {
            tvOnDownShelves.setVisibility(View.VISIBLE);
            boundaryOnDowmShelves.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.WORKS_OPEN_CLOSE)) {
            tvUpLine.setVisibility(View.VISIBLE);
            boundaryUpLine.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DIRECTIONAL_SELL)) {
            tvSell.setVisibility(View.VISIBLE);
            boundarySell.setVisibility(View.VISIBLE);
        }
        // Delete is gated the same way but has no divider view to show.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DELETE))
            tvDelete.setVisibility(View.VISIBLE);
        // Toggle labels come from the row's current flags, so each option names the action a tap
        // will request.
        tvUpLine.setText(mList.get(position).isOnLined() ? "关闭作品" : "开启作品");
        tvOnDownShelves.setText(mList.get(position).isOpenInOfficial() ? "下架平台" : "上架平台");
        tvOnDownMarket.setText(mList.get(position).isOpenInMarket() ? "下架市场" : "上架市场");
        tvAuthorize.setText(mList.get(position).isAuthorizeEnabled() ? "关闭授权查看" : "开启授权查看");
        // One listener serves all thirteen options and switches on the tapped view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first for every option, including cancel, before any request or
                // screen is started.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.tv_up_line://上下线
                        presenter.setProjectOnlineStatus(position, mList.get(position).getUid(), !mList.get(position).isOnLined());
                        break;
                    case R.id.tv_delete://删除
                        // The delete request is sent only after confirmation, and it reads the uid
                        // and index at that moment.
                        ToolUtils.showConfirmDialog(WorksManagementActivity.this, "确认删除", new ToolUtils.DialogConfirmListener() {
                            @Override
                            public void onConfirmClicked() {
                                presenter.deleteProject(mList.get(position).getUid(), position);
                            }
                        });
                        break;
                    case R.id.tv_cancel://取消
                        break;
                    case R.id.tv_on_down_shelves://上下架
                        presenter.setOpenInOfficial(position, mList.get(position).getUid(), !mList.get(position).isOpenInOfficial());
                        break;
                    case R.id.tv_sell://售卖
                        startActivityForResult(new Intent(WorksManagementActivity.this, ProjectSellingActivity.class)
                                .putExtra("modelUid", mList.get(position).getUid()), WORKS_MGT_REQUEST_CODE);
                        break;
                    case R.id.tv_audit://审查
                        presenter.verifyProject(position, mList.get(position).getUid());
                        break;
                    case R.id.tv_on_down_market://上下市场
                        // The two directions differ: unlisting is a direct request, while listing
                        // goes through the send-to-market screen and is confirmed in
                        // onActivityResult.
                        if (mList.get(position).isOpenInMarket()) {//下市场
                            presenter.offShelfMarket(position, mList.get(position).getUid());
                        } else {//上市场，跳转到上市场编辑页面
                            mEditPosition = position;
                            startActivityForResult(new Intent(WorksManagementActivity.this, ProjectSendToMarketActivity.class)
                                    .putExtra("ProjectShowBean", mList.get(position)), WORKS_MGT_REQUEST_CODE);
                        }
                        break;
                    case R.id.tv_note://注释
                        mEditPosition = position;
                        startActivityForResult(new Intent(WorksManagementActivity.this, ProjectNotesActivity.class)
                                .putExtra("ProjectShowBean", mList.get(position)), WORKS_MGT_REQUEST_CODE);
                        break;
                    case R.id.tv_stick_promotion://置顶推广
                        startActivity(new Intent(WorksManagementActivity.this, AdClickPriceActivity.class)
                                .putExtra("modelUid", mList.get(position).getUid()));
                        break;
                    case R.id.tv_authorization_mgt://授权管理
                        startActivity(new Intent(WorksManagementActivity.this, AuthorizationMgtActivity.class)
                                .putExtra("modelUid", mList.get(position).getUid()));
                        break;
                    case R.id.tv_authorize://授权
                        // The request is sent only when checkNetwork passes, and the loading
                        // dialog is shown before it.
                        if (ToolUtils.checkNetwork(WorksManagementActivity.this)) {
                            ToolUtils.showLoadingCanCancel(WorksManagementActivity.this);
                            if (mList.get(position).isAuthorizeEnabled())
                                presenter.disableAuthorize(position, mList.get(position).getUid());
                            else
                                presenter.enableAuthorize(position, mList.get(position).getUid());
                        }
                        break;
                    case R.id.tv_distribute://分发
                        // The callback receives the typed phone number; empty input only shows a
                        // message and sends nothing.
                        NordelinDialogs.showTextInputDialog(WorksManagementActivity.this, "项目分发", null, "请输入目标手机号", input -> {
                            if (TextUtils.isEmpty(input))
                                showMsg("手机号不能为空");
                            else {
                                if (ToolUtils.checkNetwork(WorksManagementActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(WorksManagementActivity.this);
                                    presenter.distributeModel(mList.get(position).getUid(), input);
                                }
                            }
                        });

                        break;
                    case R.id.tv_copy://复制
                        // Same network gate as authorize; copyModelRet later reloads the list.
                        if (ToolUtils.checkNetwork(WorksManagementActivity.this)) {
                            ToolUtils.showLoadingCanCancel(WorksManagementActivity.this);
                            presenter.copyModel(position, mList.get(position).getUid());
                        }
                        break;

                }
            }
        };
        // All options share the same listener, including ones that stay hidden when a permission
        // is missing.
        tvUpLine.setOnClickListener(listener);
        tvDelete.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
        tvOnDownShelves.setOnClickListener(listener);
        tvSell.setOnClickListener(listener);
        tvAudit.setOnClickListener(listener);
        tvOnDownMarket.setOnClickListener(listener);
        tvNote.setOnClickListener(listener);
        tvStickPromotion.setOnClickListener(listener);
        tvAuthorizationMgt.setOnClickListener(listener);
        tvAuthorize.setOnClickListener(listener);
        tvDistribute.setOnClickListener(listener);
        tvCopy.setOnClickListener(listener);

        dialog.setContentView(view);

        // The sheet's container is the parent of the inflated view once setContentView has run, so
        // this must come after it.
        if (dialog.getWindow() != null) {
            View parent = (View) view.getParent();
            parent.setBackgroundResource(R.color.transparent);
            // Measuring with unspecified sizes gives the content's natural height; using it as the
            // peek height opens the sheet with all visible options shown.
            view.measure(0, 0);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        }
        dialog.show();
    }

    /**
     * Only results carrying WORKS_MGT_REQUEST_CODE are handled; a result code not listed below
     * leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WORKS_MGT_REQUEST_CODE)
            switch (resultCode) {
                case ProjectSettingActivity.PROJECT_SETTING_RESULT_CODE:
                case ProjectNotesActivity.PROJECT_NOTES_RESULT_CODE://重新查询列表
                    doSearch(mSearchKeyword);
                    break;
                case ProjectSendToMarketActivity.PROJECT_SEND_TO_MARKET_RESULT_CODE://上架市场成功
                    // The row is marked as listed in place with no reload and no redraw, using the
                    // index stored before the screen opened.
                    mList.get(mEditPosition).setOpenInMarket(true);
                    break;
            }
    }

    @Override
    public void onResume() {
        // A loading dialog still open from a share start is closed here, before the base class
        // resumes.
        if (mIsSharing) {
            ToolUtils.cancelDialog2();
            mIsSharing = false;
        }
        super.onResume();
    }

    /**
     * The page counter is replaced by what ToolUtils.pageAfterFailedLoad returns for the refresh
     * layout and the page that failed.
     */
    @Override
    public void getError(Throwable throwable) {
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
