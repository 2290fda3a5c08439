/*
 * Shows a paged, searchable list of promotion tasks in one of two modes chosen by setType: tasks
 * that can still be grabbed, or tasks the user has already grabbed. The keyword, distance filter
 * and coordinates live in fields, and each change to them calls doSearch, which resets to page 1
 * and goes through getTasksByPage to the presenter request for the mode. The presenter answers
 * through getAdPromotionTasksRet or getError, which append to or replace the shared list and
 * finish the refresh layout's refresh or load-more. Grabbing a task first fetches WeChat user info
 * through UMShareAPI and then asks the presenter to grab it. A successful grab posts a sticky
 * AdTaskHallUpdateEvent, and a fragment in grabbed mode, registered on EventBus, answers it with a
 * reload.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjhx.event.AdTaskHallUpdateEvent;
import com.nordelin.tjhx.mvp.contract.AdTaskHallContract;
import com.nordelin.tjhx.mvp.presenter.AdTaskHallPresenter;
import com.nordelin.tjhx.ui.activity.AdPromotionTaskDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjhx.ui.adapter.AdTaskHallAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推广任务大厅。
 * 子页面。
 */

public class AdTaskHallSubFragment extends BaseFragment<AdTaskHallContract.Presenter> implements AdTaskHallContract.View, AdTaskHallAdapter.OnItemClickListener {

    /**
     * Mode values for mType; setType must run before initDate, because initDate uses mType for the
     * adapter and for EventBus registration.
     */
    public static final int TYPE_AVAILABLE = 0; //广告大厅（可抢单）
    public static final int TYPE_RECV = 1; //我的抢单
    /**
     * Number of items asked for per page request.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * Picker labels, index-aligned with DISTANCE_VALUE_ARRAY, so the same position picks both the
     * text and the value.
     */
    private static final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km", "10km"};
    /**
     * Distances in metres by picker position, e.g. position 3 gives 3000.0 for the "3km" label;
     * position 0 is null, so the unlimited choice sends a null distance to the presenter.
     */
    private static final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1e3, 2e3, 3e3, 5e3, 10e3};
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private static final int AD_TASK_HALL_REQUEST_CODE = 0x02f5;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;

    /**
     * Defaults to 0, which is TYPE_AVAILABLE, when setType is never called.
     */
    private int mType;

    /**
     * Shared with the adapter through its constructor, so rows change only by mutating this list
     * in place and then calling a notify method.
     */
    private List<AdPromotionTaskBean> mList = new ArrayList<>();
    private AdTaskHallAdapter mAdapter;
    /**
     * Last page requested; onLoadMore raises it before the request, getError lowers it again when
     * a load-more fails, and doSearch or refresh put it back to 1.
     */
    private int currPage = 1;
    /**
     * Set only in doSearch, and only while the network is available.
     */
    private String mSearchKeyword;
    /**
     * Null until the location callback or an address pick sets them; they go to the presenter
     * unchanged.
     */
    private Double mLongitude;
    private Double mLatitude;
    private Double mDistance; //附近距离属性值
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Picker position chosen but not yet confirmed; only the confirm button copies it into
     * mDistance, so cancel keeps the old filter.
     */
    private int mTempDistancePosition = 0; //临时记录“附近距离”选中位置
    /**
     * Last fix from the location helper; onActivityResult overwrites its coordinates and POI name
     * with a picked address.
     */
    private AMapLocation mLocation;

    /**
     * Returns this for chaining when the fragment is created.
     */
    public AdTaskHallSubFragment setType(int type) {
        mType = type;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adtaskhallsub;
    }

    /**
     * The first data request is not made here; it comes from the location callback in getLocation,
     * which calls doSearch once coordinates are known.
     */
    @Override
    public void initDate() {
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        initDistanceSelector();

        getLocation();
        ToolUtils.showLoadingCanCancel(getContext());

        // Only grabbed mode listens for the update event, matching the unregister in onDestroy.
        if (mType == TYPE_RECV)
            EventBus.getDefault().register(this);
    }

    @Override
    public AdTaskHallContract.Presenter setPresenter() {
        return new AdTaskHallPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is off while the rows do not fill the screen, so a short first page cannot
        // trigger page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When offline, the load-more fails without touching currPage, so the next attempt
                // asks for the same page.
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Raised before the request, so getAdPromotionTasksRet sees currPage > 1 and
                    // appends instead of replacing.
                    currPage++;
                    getTasksByPage(currPage);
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
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Clears the no-more flag set by a last page, so load-more works again after
                    // the refresh.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getTasksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    // Retries the current page; if currPage is above 1, the result is appended
                    // rather than replacing the list.
                    getTasksByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 拉取任务列表。
     * 根据type选择接口
     */
    private void getTasksByPage(int page) {
        // Both requests take the same filters; only the endpoint differs by mode.
        if (mType == TYPE_RECV) {
            presenter.getRecvAdPromotionTasks(mSearchKeyword, mDistance, mLongitude, mLatitude, page, PAGE_SIZE);
        } else {
            presenter.getAvailableAdPromotionTasks(mSearchKeyword, mDistance, mLongitude, mLatitude, page, PAGE_SIZE);
        }
    }

    private void initRecyclerview() {
        // The adapter is created once and keeps the mList reference, so later calls just attach it
        // to the RecyclerView again.
        if (mAdapter == null) {
            mAdapter = new AdTaskHallAdapter(mList, mType);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_current_location, R.id.tv_distance})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address picker in position-change mode; the chosen place comes back
            // through onActivityResult.
            case R.id.tv_current_location:
                Intent intent = new Intent(getContext(), ProjectEditAddressActivity.class);
                intent.putExtra("mode", ProjectEditAddressActivity.MODE_CHANGE_POS);
                startActivityForResult(intent, AD_TASK_HALL_REQUEST_CODE);
                break;
            case R.id.tv_distance:
                // Selected state is cleared by the dialog's dismiss listener.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which also hides the button and
                // reloads with an empty keyword.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every edit has already searched through afterTextChanged, so the search key
                // repeats the request for the current keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(etSearch);//点击搜索时收键盘
                    doSearch(search);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change reloads page 1 at once, with no delay; typing three characters
                // sends three requests.
                String search = etSearch.getText().toString().trim();
                if (search.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(search);
            }
        });
    }

    private void getLocation() {
        // Setting the coordinates and then calling doSearch makes this callback the first data
        // load.
        LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
            mLocation = aMapLocation;
            mLongitude = mLocation.getLongitude();
            mLatitude =  mLocation.getLatitude();
            setLocationDisp(mLocation.getPoiName());
            doSearch(mSearchKeyword); //定位完成后重拉数据
        });
    }

    /**
     * 设置当前定位,给用户显示
     */
    private void setLocationDisp(String poiName) {
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", poiName));
    }

    private void initDistanceSelector() {
        // The dialog is built once during initDate and reused on each tap of the distance text.
        mDistanceSelectDialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = sheetView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = sheetView.findViewById(R.id.tv_confirm);
        NordelinNumberPicker pickerDistanceMiles = sheetView.findViewById(R.id.np_distance);
        initNumberPicker(pickerDistanceMiles);
        mDistanceSelectDialog.setContentView(sheetView);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                //缓冲区临时变量存好选择值，confirm时再最后一次赋值接口属性，最后再拉取一次数据
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                // E.g. confirming position 2 sets mDistance to 2000.0 and shows the "2km" label.
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword); //选择完毕重拉数据
            }
        });
        // Fires for cancel, confirm and outside taps alike, undoing the selected state set in
        // onClick.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });

    }

    /**
     * 设置NumberPicker
     *
     * @param pickerDistanceMiles 附近距离选择器
     */
    private void initNumberPicker(NordelinNumberPicker pickerDistanceMiles) {
        // Stays 0 when mDistance is null, as on first setup, so the picker starts on the unlimited
        // choice.
        int selectedIds = 0;
        pickerDistanceMiles.setWrapSelectorWheel(false);
        pickerDistanceMiles.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerDistanceMiles.setDisplayedValues(DISTANCE_ARRAY);
        pickerDistanceMiles.setMinValue(0);
        pickerDistanceMiles.setMaxValue(DISTANCE_ARRAY.length - 1);
        // Matches by Double.equals against the value table; the null entry at index 0 never
        // matches a non-null mDistance.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    selectedIds = i;
                    break;
                }
            }
        }
        pickerDistanceMiles.setValue(selectedIds);
        // Records the position only; nothing is applied until confirm.
        pickerDistanceMiles.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mTempDistancePosition = newVal;
                }
            }
        );
        // 设置选择线的样式和分割线的宽度
        pickerDistanceMiles.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        pickerDistanceMiles.setDividerWidth(ToolUtils.dp2px(getContext(), 1));
    }

    /**
     * When offline, it shows the retry bar and returns before storing the keyword or changing the
     * page.
     */
    private void doSearch(String s) {
        if (!ToolUtils.isOpenNetwork(getContext())) {
            llWifi.setVisibility(View.VISIBLE);
            return;
        }
        mSearchKeyword = s;
        refreshLayout.setNoMoreData(false);
        currPage = 1;
        getTasksByPage(currPage);
        llWifi.setVisibility(View.GONE);
    }

    /**
     * currPage decides the branch: above 1 means the result is a load-more page to append, 1 means
     * the list is replaced.
     */
    @Override
    public void getAdPromotionTasksRet(List<AdPromotionTaskBean> list, boolean lastPage) {
        //是否最后一页，用于控制上拉加载
        if (lastPage)
            refreshLayout.setNoMoreData(true);

        // An empty load-more page only shows a toast and leaves the rows unchanged.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Inserts after the old end, e.g. 16 rows plus 16 new ones notify positions 16 to
                // 31.
                int firstPositionStart = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(firstPositionStart, list.size());
            }
        } else { //下拉刷新加载第一页
            // The first page replaces everything, and the empty view shows when no rows came back.
            refreshLayout.finishRefresh();
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            // Scrolls to the top after a replace so the new first page starts at row 0.
            if (mList.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (null != manager) {
                    manager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void recvAdPromotionTaskRet(AdPromotionTaskRecvBean recvInfo) {
        // After a grab, it opens the detail screen for the new grab id, swaps any pending sticky
        // update event for a fresh one so grabbed-mode fragments reload, and reloads this list
        // too.
        startActivity(new Intent(getContext(), AdPromotionTaskDetailActivity.class).putExtra("recvId", recvInfo.getRecvId())
                .putExtra("lng", mLongitude).putExtra("lat", mLatitude));
        //发送粘性事件通知任务大厅刷新
        EventBus.getDefault().removeStickyEvent(AdTaskHallUpdateEvent.class);
        EventBus.getDefault().postSticky(new AdTaskHallUpdateEvent());
        doSearch(mSearchKeyword);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick() || position < 0)
            return;

        // The tapped view's id tells which part of the row was hit: the whole row, the region or
        // the grab button.
        switch (view.getId()) {
            case R.id.item:
                startActivity(new Intent(getContext(), AdPromotionTaskDetailActivity.class).putExtra("recvId", mList.get(position).getRecvId())
                        .putExtra("lng", mLongitude).putExtra("lat", mLatitude));
                break;
            case R.id.ll_region:
                NavigationActivity.gotoActivity(getContext(), mList.get(position).getLongitude(), mList.get(position).getLatitude(),
                        mList.get(position).getPoiName(), mList.get(position).getAddress());
                break;
            case R.id.tv_receive:
                recvAdPromotionTask(mList.get(position));
                break;
        }
    }

    /**
     * 抢单检验接口
     * 把微信授权和检验接口放一起。
     *
     * @param bean 要抢的任务
     */
    private void recvAdPromotionTask(AdPromotionTaskBean bean) {
        // This loading dialog is closed in this method only on the error and cancel paths.
        ToolUtils.showLoadingCanCancel(getContext());
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to authorize when fetching user info, so the WeChat callback carries
        // identity fields.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Map.get gives null for a missing key; the values go to the presenter as they
                // are.
                String wechatOpenId = data.get("openid");//微信openid
                String wechatUnionId = data.get("unionid");//微信unionid
                presenter.recvAdPromotionTask(bean.getTaskId(), wechatOpenId, wechatUnionId);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToolUtils.cancelDialog2();
                t.printStackTrace();
                showMsg("身份校验失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToolUtils.cancelDialog2();
                showMsg("身份校验失败");
            }
        });
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Loading state means a load-more was in flight; lowering currPage undoes the raise in
     * onLoadMore, e.g. a failed page 3 leaves currPage 2, so the next load-more asks for page 3
     * again.
     */
    @Override
    public void getError(Throwable throwable) {
        if (refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in initDate, which happens only in grabbed mode.
        if (mType == TYPE_RECV)
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching request code, the picker's result code and a result intent before
        // reading the POI.
        if (requestCode == AD_TASK_HALL_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE && data != null) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {

                // mLocation is null if no fix has arrived yet; the coordinate fields are updated
                // either way.
                if (mLocation != null) {
                    mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poiItem.getTitle());
                }
                mLongitude = poiItem.getLatLonPoint().getLongitude();
                mLatitude = poiItem.getLatLonPoint().getLatitude();

                setLocationDisp(poiItem.getTitle());
                doSearch(mSearchKeyword);
            }
        }
    }

    /**
     * As a sticky subscriber, it also gets the last posted event when it registers, and it runs on
     * the main thread because doSearch touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(AdTaskHallUpdateEvent updateEvent) {
        doSearch(mSearchKeyword);
    }

}
