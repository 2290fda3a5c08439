/*
 * Shows the signed-in user's own works as a paged list, with a pinned main work at adapter
 * position 0, and runs per-work actions through a presenter. A MineRefreshEvent or NewProjectEvent
 * sets currPage to 1 and asks the presenter for the main work. getMyMainWorkRet then stores it and
 * requests the page, and setProjects either replaces mList (page 1) or appends to it (later
 * pages). mList is the list handed to the adapter, and each change to it is followed by a notify
 * call. Item actions come from a bottom sheet whose entries are gated by the user's menu codes;
 * their *Ret callbacks patch mList at the position passed in. Activities launched for results
 * report back through onActivityResult.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.event.NewProjectEvent;
import com.nordelin.tjhx.mvp.contract.MineWorksContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.MineWorksPresenter;
import com.nordelin.tjhx.ui.activity.AddMainProjectActivity;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.ProjectNotesActivity;
import com.nordelin.tjhx.ui.activity.ProjectSellingActivity;
import com.nordelin.tjhx.ui.activity.ProjectSendToMarketActivity;
import com.nordelin.tjhx.ui.activity.ProjectSettingActivity;
import com.nordelin.tjhx.ui.activity.WxGoodsShareActivity;
import com.nordelin.tjhx.ui.adapter.MyProjectListV2Adapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineWorksFragment extends BaseFragment<MineWorksContract.Presenter>
        implements MineWorksContract.View, MyProjectListV2Adapter.OnItemClickListener {
    private static final String TAG = "MineWorksFragment";

    /**
     * Request code shared by every activity this fragment starts for a result; onActivityResult
     * tells them apart by the result code instead.
     */
    public static final int MINE_WORKS_REQUEST_CODE = 201; //请求码
    /**
     * Rows requested per page; also sent as pageSize in getParams.
     */
    public static final int PAGE_SIZE = 16;
    /**
     * Rows shown by the adapter: replaced when page 1 arrives, appended on later pages, and
     * extended with rows returned from the detail page.
     */
    private ArrayList<ProjectShowBean> mList = new ArrayList<>();   //追加数据集合
    private MyProjectListV2Adapter mAdapter;

    @BindView(R.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;   //上拉加载
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_statement) TextView tvStatement;  //加载到最底部提示文字
    @BindView(R.id.tv_wifi) TextView tvWifi;
    @BindView(R.id.ll_empty) LinearLayout llEmpty;

    /**
     * Main work drawn at adapter position 0; null until getMyMainWorkRet runs or after it is
     * deleted, and the retry button uses null to decide whether to restart from the main work.
     */
    private ProjectShowBean mMainProject;
    /**
     * Row index remembered when launching an activity whose result must patch that row; the
     * send-to-market result reads it, so it stays -1 until some action sets it.
     */
    private int mEditPosition = -1;
    /**
     * 1-based page last requested; load-more increments it before requesting, and getError steps
     * it back if that request fails.
     */
    private int currPage = 1;
    /**
     * Last "no more data" flag from setProjects; getParams returns null while it is true.
     */
    private boolean noMoreData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simpleprojectsv2;
    }

    @Override
    public void initDate() {
        tvStatement.setVisibility(View.VISIBLE);
        initRefreshLayout();
        initProjectsRecyclerview();
        EventBus.getDefault().register(this);
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public MineWorksContract.Presenter setPresenter() {
        return new MineWorksPresenter(this);
    }

    @Override
    public void setProjects(List<ProjectShowBean> projectShowBeans, boolean noMoreData) {
        this.noMoreData = noMoreData;
        mAdapter.setIsShowStatement(noMoreData);
        if (noMoreData) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (projectShowBeans == null || projectShowBeans.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int size = mList.size();
                mList.addAll(projectShowBeans);
                mAdapter.notifyItemRangeInsertedCus(size, projectShowBeans.size());
            }
        } else {
            mList.clear();
            if (projectShowBeans != null && projectShowBeans.size() > 0) {
                mList.addAll(projectShowBeans);
            }
            // On a full replace the adapter's timer data is reset before the rebind, and the list
            // then scrolls back to the top.
            mAdapter.resetTimerData();
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void getError(Throwable error) {
        if (currPage > 1 && refreshLayout.isLoading()) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setProjectOnlineStatusRet(int position, boolean isOnlined) {
        mList.get(position).setOnLined(isOnlined);
        mAdapter.notifyItemChangedCus(position);
        showMsg(isOnlined ? "作品开启成功" : "作品关闭成功");
    }

    @Override
    public void stickUpProjectRet(int position, boolean isStickUp) {

    }

    @Override
    public void enableAuthorizeRet(int position) {
    }

    @Override
    public void disableAuthorizeRet(int position) {
    }

    @Override
    public void setDeleteProjectRet(int position) {
        mList.remove(position);
        mAdapter.notifyItemRemovedCus(position);
        showMsg("作品删除成功");
    }

    @Override
    public void setOpenInOfficialRet(int position, boolean isOpenInOfficial) {
        mList.get(position).setOpenInOfficial(isOpenInOfficial);
        showMsg(isOpenInOfficial ? "上架平台成功" : "下架平台成功");
    }

    @Override
    public void verifyProjectRet(int position) {
        // The status is set locally instead of reloading the list, and the row is rebound to show
        // it.
        mList.get(position).setStatus("UNDER_REVIEW");
        mAdapter.notifyItemChangedCus(position);
        showMsg("提交审核成功");
    }

    @Override
    public void downShelfMarketRet(int position) {
        // The market flag is cleared locally, so the next dialog offers putting the work on the
        // market, which goes through ProjectSendToMarketActivity.
        mList.get(position).setOpenInMarket(false);
        showMsg("下架市场成功");
    }

    @Override
    public void getMyMainWorkRet(ProjectShowBean projectShowBean) {
        mMainProject = projectShowBean;
        mAdapter.setMainProject(mMainProject);
        refreshLayout.setNoMoreData(false);
        getProjectsByPage(currPage);
    }

    @Override
    public void deleteMainWorkMarkRet() {
        mMainProject = null;
        mAdapter.setMainProject(null);
        mAdapter.notifyItemChanged(0);
        showMsg("删除主推作品成功");
    }

    @Override
    public void copyModelRet(int position) {
        showMsg(String.format(Locale.CHINA, "%s复制成功，系统计算中，请于15分钟后在作品列表中查询", mList.get(position).getModelName()));
        ToolUtils.showLoadingCanCancel(getContext());
        if (ToolUtils.checkNetwork(getActivity())) {
            this.currPage = 1;
            this.refreshLayout.setNoMoreData(false);
            this.getProjectsByPage(this.currPage);
        }
    }

    @Override
    public void distributeModelRet() {
        showMsg("分发成功");
        ToolUtils.showLoadingCanCancel(getContext());
        if (ToolUtils.checkNetwork(getActivity())) {
            this.currPage = 1;
            this.refreshLayout.setNoMoreData(false);
            this.getProjectsByPage(this.currPage);
        }
    }

    @Override
    public void setMapOnlineRet(int position, boolean isMapOnline) {
        mList.get(position).setMapOnline(isMapOnline);
        showMsg(isMapOnline ? "上架地图成功" : "下架地图成功");
    }

    /**
     * Pull-down refresh is turned off, so refreshes come only from events and the retry button,
     * and load-more does not fire while the content is shorter than the screen.
     */
    private void initRefreshLayout(){
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // currPage is raised before the request so setProjects sees a page above 1 and
                    // appends; when offline the counter is left alone and the load is closed as
                    // failed.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // If the main work never arrived, the whole chain restarts from getMyMainWork,
                    // whose result then loads currPage; otherwise only the current page is
                    // requested again.
                    if (mMainProject == null) {
                        presenter.getMyMainWork();
                    } else {
                        getProjectsByPage(currPage);
                    }
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getProjectsByPage(int page) {
        // The first argument is always null; the page size is fixed at PAGE_SIZE.
        presenter.getProjects(null, page, PAGE_SIZE);
    }

    private void initProjectsRecyclerview() {
        // The adapter is created once and reused if the view is rebuilt, so mList and its rows
        // survive; the layout manager and empty view are set on each call.
        if (mAdapter == null) {
            mAdapter = new MyProjectListV2Adapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.setEmptyView(llEmpty);
        mRecyclerView.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Paging state handed to the detail page: null once no more data is expected, otherwise the
     * current page and size, for example pageNum "2" and pageSize "16".
     */
    HashMap<String, String> getParams(){
        if (noMoreData)
            return null;
        else {
            HashMap<String, String> params = new HashMap<>();
            params.put("pageNum", String.valueOf(currPage));
            params.put("pageSize", String.valueOf(PAGE_SIZE));
            return params;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rapid repeat clicks are dropped and negative positions ignored, and then the action is
        // chosen from the id of the clicked child view.
        if (ToolUtils.isInvalidClick())
            return;
        if (position < 0)
            return;
        switch (view.getId()) {
            case R.id.item:
                ImageView imageView = view.findViewById(R.id.iv_cover);
                // The detail page gets a copy of mList with the clicked position and the paging
                // params; the REQUEST_CODE_MODEL_DETAIL branch of onActivityResult appends the
                // rows it sends back.
                ModelDetailActivity.requestForFullscreen(this, imageView, imageView.getDrawable(),
                        new ArrayList<>(mList), position, "mine_works", getParams(), null);
                break;
            case R.id.ll_price:
                // Only the first bound product's path is used; with no bound products the click
                // does nothing.
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0)
                    return;
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINIPROGRAM_ORIGIN_ID", mList.get(position).getBindingProducts().get(0).getPath());
                break;

            case R.id.tv_profile:
                if (mList.get(position).getBindingProducts() == null || mList.get(position).getBindingProducts().size() == 0)
                    return;
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINIPROGRAM_ORIGIN_ID", mList.get(position).getBindingProducts().get(0).getPath());
                break;
            case R.id.iv_project_operation:
                showOperationDialog(position);
                break;

            case R.id.ll_bottom_bar:
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(), mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;

            case R.id.iv_to_promote:
                startActivity(new Intent(getContext(), WxGoodsShareActivity.class)
                        .putExtra("modelUid", mList.get(position).getUid()));
                break;
            case R.id.iv_mini_store:
                // Without store info the click does nothing; otherwise the store's own origin id
                // and path are used.
                if (mList.get(position).getWxStore() == null)
                    return;
                ToolUtils.gotoMiniprogram(getContext(), mList.get(position).getWxStore().getOriginId(), mList.get(position).getWxStore().getPath());
                break;
            case R.id.ll_main_project_add:
                startActivityForResult(new Intent(getContext(), AddMainProjectActivity.class), MINE_WORKS_REQUEST_CODE);
                break;
            case R.id.ll_main_project_content:
                // A two-entry sheet: index 0 picks a new main work through AddMainProjectActivity,
                // and index 1 deletes the current one using mMainProject's uid, so it needs a main
                // work to be set.
                NordelinDialogs.showItemBottomSheet(getContext(), "更换/删除推荐作品", null, new NordelinDialogs.ItemClickCallback() {

                    @Override
                    public void onItemClick(int itemIndex) {
                        switch (itemIndex) {
                            case 0:
                                startActivityForResult(new Intent(getContext(), AddMainProjectActivity.class), MINE_WORKS_REQUEST_CODE);
                                break;
                            case 1:
                                presenter.deleteMainWorkMark(mMainProject.getUid());
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "更换推荐作品", "删除推荐作品");
                break;
        }
    }

    /**
     * 弹出操作Dialog
     *
     * @param position
     */
    private void showOperationDialog(int position) {
        // Entries gated by a menu code are made visible only when the user's menus contain that
        // code; the others keep the visibility the layout gives them. Delete has no divider to
        // show.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_projectoperation, null);
        TextView tvEdit = view.findViewById(R.id.tv_edit);
        TextView tvUpLine = view.findViewById(R.id.tv_up_line);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tvOnDownShelves = view.findViewById(R.id.tv_on_down_shelves);
        TextView tvMapOnline = view.findViewById(R.id.tv_map_online);
        TextView tvSell = view.findViewById(R.id.tv_sell);
        TextView tvAudit = view.findViewById(R.id.tv_audit);
        TextView tvOnDownMarket = view.findViewById(R.id.tv_on_down_market);
        TextView tvNote = view.findViewById(R.id.tv_note);
        TextView tvDistribute = view.findViewById(R.id.tv_distribute);
        TextView tvCopy = view.findViewById(R.id.tv_copy);

        View boundaryNote = view.findViewById(R.id.boundary_note);
        View boundaryOnDownMarket = view.findViewById(R.id.boundary_on_down_market);
        View boundaryOnDownShelves = view.findViewById(R.id.boundary_on_down_shelves);
        View boundaryMapOnline = view.findViewById(R.id.boundary_map_online);
        View boundaryEdit = view.findViewById(R.id.boundary_edit);
        View boundaryUpLine = view.findViewById(R.id.boundary_up_line);
        View boundarySell = view.findViewById(R.id.boundary_sell);
        View boundarAudit = view.findViewById(R.id.boundary_audit);
        View boundaryDistribute = view.findViewById(R.id.boundary_distribute);
        View boundaryCopy = view.findViewById(R.id.boundary_copy);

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
            boundaryOnDownShelves.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.MAP_ON_OFF_LINE)) {
            tvMapOnline.setVisibility(View.VISIBLE);
            boundaryMapOnline.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.ALL)) {
            tvEdit.setVisibility(View.VISIBLE);
            boundaryEdit.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.WORKS_OPEN_CLOSE)) {
            tvUpLine.setVisibility(View.VISIBLE);
            boundaryUpLine.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DIRECTIONAL_SELL)) {
            tvSell.setVisibility(View.VISIBLE);
            boundarySell.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.DELETE))
            tvDelete.setVisibility(View.VISIBLE);


        // Labels follow the row's current flags, and the matching click sends the negation of the
        // same flag, so the label always names the action that will be taken.
        tvUpLine.setText(mList.get(position).isOnLined() ? "关闭作品" : "开启作品");
        tvOnDownShelves.setText(mList.get(position).isOpenInOfficial() ? "下架平台" : "上架平台");
        tvOnDownMarket.setText(mList.get(position).isOpenInMarket() ? "下架市场" : "上架市场");
        tvMapOnline.setText(mList.get(position).isMapOnline() ? "下架地图" : "上架地图");

        // The sheet is dismissed before any action; the cancel entry has no case, so it only
        // dismisses.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(getContext(), ProjectSettingActivity.class);
                        intent.putExtra("modelUid", mList.get(position).getUid());
                        startActivityForResult(intent, MINE_WORKS_REQUEST_CODE);
                        // Only the send-to-market result reads mEditPosition; an edit result
                        // reloads the whole list instead of patching this row.
                        mEditPosition = position;
                        break;
                    case R.id.tv_up_line:
                        presenter.setProjectOnlineStatus(position, mList.get(position).getUid(), !mList.get(position).isOnLined());
                        break;
                    case R.id.tv_delete:
                        // Deletion waits for the confirm dialog; the row is removed only when
                        // setDeleteProjectRet reports success.
                        ToolUtils.showConfirmDialog(getContext(), "确认删除", new ToolUtils.DialogConfirmListener() {
                            @Override
                            public void onConfirmClicked() {
                                presenter.deleteProject(mList.get(position).getUid(), position);
                            }
                        });
                        break;
                    case R.id.tv_on_down_shelves:
                        presenter.setOpenInOfficial(position, mList.get(position).getUid(), !mList.get(position).isOpenInOfficial());
                        break;
                    case R.id.tv_map_online:
                        presenter.setMapOnline(position, mList.get(position).getUid(), !mList.get(position).isMapOnline());
                        break;
                    case R.id.tv_sell:
                        Intent intentSell = new Intent(getContext(), ProjectSellingActivity.class);
                        intentSell.putExtra("modelUid", mList.get(position).getUid());
                        startActivityForResult(intentSell, MINE_WORKS_REQUEST_CODE);

                        break;
                    case R.id.tv_audit:
                        //提交审核
                        presenter.verifyProject(position, mList.get(position).getUid());
                        break;

                    case R.id.tv_on_down_market:
                        // The market toggle is asymmetric: taking a work off is a direct presenter
                        // call, while putting it on opens ProjectSendToMarketActivity, and the
                        // flag is set when that activity returns its result code.
                        if (mList.get(position).isOpenInMarket())
                            presenter.offShelfMarket(position, mList.get(position).getUid());
                        else {
                            mEditPosition = position;
                            startActivityForResult(new Intent(getContext(), ProjectSendToMarketActivity.class)
                                    .putExtra("ProjectShowBean", mList.get(position)), MINE_WORKS_REQUEST_CODE);
                        }
                        break;
                    case R.id.tv_note:
                        mEditPosition = position;
                        startActivityForResult(new Intent(getContext(), ProjectNotesActivity.class)
                                .putExtra("ProjectShowBean", mList.get(position)), MINE_WORKS_REQUEST_CODE);
                        break;
                    case R.id.tv_distribute:
                        // Asks for a target phone number; empty input is rejected with a message,
                        // and the loading indicator and request happen only if the network check
                        // passes.
                        NordelinDialogs.showTextInputDialog(getContext(), "项目分发", null, "请输入目标手机号", s -> {
                            if (TextUtils.isEmpty(s)) {
                                showMsg("手机号不能为空");
                                return;
                            }
                            if (ToolUtils.checkNetwork(getContext())) {
                                ToolUtils.showLoadingCanCancel(getContext());
                                presenter.distributeModel(mList.get(position).getUid(), s);
                            }

                        });
                        break;
                    case R.id.tv_copy:
                        if (ToolUtils.checkNetwork(getContext())) {
                            ToolUtils.showLoadingCanCancel(getContext());
                            presenter.copyModel(position, mList.get(position).getUid());
                        }
                        break;
                }
            }
        };
        tvEdit.setOnClickListener(clickListener);
        tvUpLine.setOnClickListener(clickListener);
        tvDelete.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
        tvOnDownShelves.setOnClickListener(clickListener);
        tvMapOnline.setOnClickListener(clickListener);
        tvSell.setOnClickListener(clickListener);
        tvAudit.setOnClickListener(clickListener);
        tvOnDownMarket.setOnClickListener(clickListener);
        tvNote.setOnClickListener(clickListener);
        tvDistribute.setOnClickListener(clickListener);
        tvCopy.setOnClickListener(clickListener);
        dialog.setContentView(view);
        // The sheet container is made transparent so the layout's own background shows. measure(0,
        // 0) uses an UNSPECIFIED spec to get the content's natural height, which becomes the peek
        // height so the sheet opens to full size.
        if (dialog.getWindow() != null) {
            View parent = (View) view.getParent();
            parent.setBackgroundResource(R.color.transparent);
            view.measure(0, 0);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            behavior.setPeekHeight(view.getMeasuredHeight());
        }
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发送到市场后，刷新本地缓存数据
        if (requestCode == MINE_WORKS_REQUEST_CODE) {
            switch (resultCode) {
                case ProjectSendToMarketActivity.PROJECT_SEND_TO_MARKET_RESULT_CODE: // ProjectSendToMarketActivity  发送市场成功
                    // mEditPosition was set just before ProjectSendToMarketActivity was started.
                    mList.get(mEditPosition).setOpenInMarket(true);
                    break;
                case AddMainProjectActivity.ADD_MAIN_PROJECT_RESULT_CODE: //AddMainproject 设置主推作品成功
                    // This result is expected to carry the chosen work under "bean"; it replaces
                    // the main work, and row 0 is rebound.
                    ProjectShowBean newMainProject = data.getParcelableExtra("bean");
                    mMainProject = newMainProject;
                    mAdapter.setMainProject(mMainProject);
                    mAdapter.notifyItemChanged(0);
                    showMsg("设置主推作品成功");
                    break;
                case ProjectNotesActivity.PROJECT_NOTES_RESULT_CODE:
                case ProjectSettingActivity.PROJECT_SETTING_RESULT_CODE:
                    // 重新加载列表
                    ToolUtils.showLodaing(getContext());
                    onReceive(new MineRefreshEvent());
                    break;
                default:
                    break;
            }
        } else if (requestCode == ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL) {
            // 从全屏详情页返回，带回已加载的数据和浏览位置
            if (resultCode == Activity.RESULT_OK && data != null) {
                // index is the position reached on the detail page, and data holds rows it loaded
                // beyond the ones it was given. Those rows are appended and currPage takes the
                // page it reached. For example, with 16 rows, 16 returned, index 20 and page 2,
                // rows 16..31 are inserted, the list scrolls to 20, and the next load-more asks
                // for page 3.
                int index = data.getIntExtra("index", -1);
                if (index >= 0) {
                    List<ProjectShowBean> list = data.getParcelableArrayListExtra("data");
                    int size = mList.size();
                    if (list != null) {
                        mList.addAll(list);
                        currPage = data.getIntExtra("page", currPage);
                        // A one-shot observer waits for the insert to be dispatched before
                        // scrolling, because the target row may not exist until then, and it
                        // unregisters itself on the first call.
                        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onItemRangeInserted(int positionStart, int itemCount) {
                                super.onItemRangeInserted(positionStart, itemCount);
                                mAdapter.unregisterAdapterDataObserver(this);
                                mRecyclerView.scrollToPositionWithOffset(index, 0);
                            }
                        });
                        mAdapter.notifyItemRangeInsertedCus(size, list.size());
                    } else {
                        mRecyclerView.scrollToPositionWithOffset(index, 0);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent mineRefreshEvent) {
        //刷新网络状态
        if (ToolUtils.isOpenNetwork(getActivity())) {
            currPage = 1;
            presenter.getMyMainWork();
            llWifi.setVisibility(View.GONE);
        } else {
            ToolUtils.cancelDialog2();
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NewProjectEvent newProjectEvent) {
        //刷新网络状态
        if (ToolUtils.isOpenNetwork(getActivity())) {
            currPage = 1;
            presenter.getMyMainWork();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mAdapter.cancleTimer();

        super.onDestroy();
    }
}
