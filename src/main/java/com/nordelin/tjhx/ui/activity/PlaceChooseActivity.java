/*
 * Lets the user pick a place from point-of-interest search results and hands it back to the
 * caller. Every edit of the search box starts an asynchronous AMap search, and so does the arrival
 * of the device location. A sequence number shared between search() and its callback keeps only
 * the newest response, which replaces mList and refreshes the adapter. A tapped row is either
 * returned at once or passed to an edit screen chosen by mMode, and that screen's result is
 * forwarded unchanged.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.ProjectEditAddressAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点：按关键字搜索地点（无关键字时列出当前位置附近），以结果码 6465 返回 "poiItem"。
 * extra "title" 为标题；"mode" 1 先在地图上微调位置，2 先编辑名称和地址（同时带回 "poiName"、"address"）
 */
public class PlaceChooseActivity extends BaseActivity implements ProjectEditAddressAdapter.OnItemClickListener {
    public static final int PLACE_CHOOSE_RESULT_CODE = 6465;
    private static final int MODE_NONE = 0;
    private static final int MODE_CHANGE_POS = 1;
    private static final int REQUEST_CODE_EDIT = 1;
    /**
     * Only page 1 is requested, so at most 16 results are listed for any keyword.
     */
    private static final int PAGE_SIZE = 16;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Read once from the "mode" extra. 0 returns the tapped item directly, 1 opens
     * AddressSelectActivity, and any other value opens ProjectEditAddressCusActivity.
     */
    private int mMode;
    private final List<PoiItem> mList = new ArrayList<>();
    private ProjectEditAddressAdapter mAdapter;
    /**
     * Null until the location callback fires; while it is null, searches use an empty city and no
     * radius bound.
     */
    private AMapLocation mLocation;
    private int mSearchSeq;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_placechoose;
    }

    @Override
    public void initFragment() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        mMode = getIntent().getIntExtra("mode", MODE_NONE);
        mAdapter = new ProjectEditAddressAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke searches with no delay; the sequence check in search() lets only
                // the last reply change the list.
                search(s.toString().trim());
            }
        });
        // Once the location is known, the current box text is searched again, so the results gain
        // the city and, for an empty box, the nearby bound.
        LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
            mLocation = aMapLocation;
            search(etSearch.getText().toString().trim());
        });
    }

    private void search(String keyword) {
        // Incremented before the network check, so a search skipped while offline still makes
        // earlier in-flight replies stale. Example: typing "a" then "ab" gives numbers 1 and 2; if
        // the reply for 1 arrives last, it is dropped.
        final int seq = ++mSearchSeq;
        if (!ToolUtils.isOpenNetwork(this)) return;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", mLocation == null ? "" : mLocation.getCity());
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(1);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Only an empty keyword with a known location is limited to a 1000-metre circle around the
        // device, which lists nearby places; a typed keyword searches the whole city.
        if (keyword.isEmpty() && mLocation != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude()), 1000));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                // A failed search leaves the current list on screen rather than clearing it.
                if (seq != mSearchSeq || code != AMapException.CODE_AMAP_SUCCESS) return;
                mList.clear();
                if (poiResult.getPois() != null) mList.addAll(poiResult.getPois());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onItemClick(int position) {
        if (ToolUtils.isInvalidClick()) return;
        PoiItem poiItem = mList.get(position);
        if (mMode == MODE_NONE) {
            setResult(PLACE_CHOOSE_RESULT_CODE, new Intent().putExtra("poiItem", poiItem));
            finish();
        } else if (mMode == MODE_CHANGE_POS) {
            startActivityForResult(new Intent(this, AddressSelectActivity.class).putExtra("poiItem", poiItem), REQUEST_CODE_EDIT);
        } else {
            startActivityForResult(new Intent(this, ProjectEditAddressCusActivity.class).putExtra("poiItem", poiItem), REQUEST_CODE_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both edit screens share request code 1 and are told apart by their result codes. Any
        // other outcome, such as backing out, leaves this screen open for another pick.
        if (requestCode == REQUEST_CODE_EDIT && data != null
                && (resultCode == AddressSelectActivity.ADDRESS_SELECT_RESULT_CODE
                || resultCode == ProjectEditAddressCusActivity.ADDRESS_CUSTOM_EDIT_RESULT_CODE)) {
            // The child's intent is passed on as is, so the caller receives whatever extras the
            // edit screen put there.
            setResult(PLACE_CHOOSE_RESULT_CODE, data);
            finish();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the location request started in initFragment before the activity goes away.
        LocationHelperV2.getInstance().stopLocation();
        super.onDestroy();
    }
}
