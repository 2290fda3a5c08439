/*
 * Shows search results as clustered markers on a map, starting from a category or a tag and a
 * location taken from the launching intent. Setup happens in two stages: initFragment reads the
 * intent and, for a category, asks the presenter for that category's tags. onMapLoaded then
 * measures the map, builds the camera listener, location dot and cluster overlay, and runs the
 * first search. Every search goes through doSearch, which calls the presenter with the keyword,
 * category id and joined tag string. mapSearchRet refills the list the overlay reads and asks it
 * to recluster; the tag popup and the keyword picker both feed back into doSearch.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.mvp.contract.MapSearchContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterClickListener;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterItem;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterOverlay;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterRender;
import com.nordelin.tjhx.mvp.presenter.MapSearchPresenter;
import com.nordelin.tjhx.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.FlowLayoutManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends BaseActivity<MapSearchContract.Presenter> implements MapSearchContract.View
        , AMap.OnMapLoadedListener {

    @Override
    public MapSearchContract.Presenter setPresenter() {
        return new MapSearchPresenter(this);
    }

    /**
     * Created on the first filter tap and then reused, so checked tags stay checked between
     * openings.
     */
    private PopupWindow mTagsSelector;
    private AMapLocation mLocation;
    private static final int MAP_SEARCH_REQUEST_CODE = 0x157;
    private List<TagEntity> mTagList = new ArrayList<>();
    /**
     * Tags confirmed in the popup, in the order they were first confirmed; the confirm handler
     * keeps this list in step with the isChecked flags.
     */
    private List<TagEntity> mSelectedTagList = new ArrayList<>();
    private CategoryEntity mCategoryEntity;
    /**
     * The tag string sent with every search; it falls back to mOriginTag when no tag is selected.
     */
    private String mCurrentTag;
    /**
     * The intent's "tag" extra, or null when the activity is launched with a category.
     */
    private String mOriginTag;
    private String mSearchKeyword;
    /**
     * Null when there is no category; it is passed to the presenter as is.
     */
    private Integer mCategoryId;
    private ClusterOverlay mClusterOverlay;
    private AMap mAMap;
    private boolean mIsMapPositionInited;
    /**
     * This is the same list instance the ClusterOverlay is built with, so mapSearchRet changes it
     * in place instead of replacing it.
     */
    private List<MapSearchBean> mList = new ArrayList<>();

    private int mMapWidth;
    private int mMapHeight;
    /**
     * The map width is divided by this to get the cluster size, so a 1080 px wide map gives 216.
     */
    private static final int SCREEN_CLUSTER_COUNT= 5;
    private SparseArray<Drawable> mDrawableCache = new SparseArray<>();

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.map_view)
    MapView mMapView;

    @Override
    public int gerResId() {
        return R.layout.activity_mapsearch;
    }

    /**
     * Reads the launch extras and sets the starting search parameters; the search itself waits for
     * onMapLoaded.
     */
    @Override
    public void initFragment() {
        Intent intent = getIntent();
        mCategoryEntity = intent.getParcelableExtra("category");
        // For a category launch the tag filter stays hidden until getTagsByCategoryRet has the
        // tags.
        if(mCategoryEntity!= null){
            mOriginTag = null;
            mCategoryId = mCategoryEntity.getId();
            presenter.getTagsByCategory(String.valueOf(mCategoryId));
        }else{
            mOriginTag = intent.getStringExtra("tag");
        }
        mCurrentTag = mOriginTag;
        mLocation = intent.getParcelableExtra("location");
        // Falls back to a fixed label when no location was passed.
        tvAddress.setText(mLocation!=null?mLocation.getPoiName():"定位失败");
        initSearch();
    }


    @OnClick({R.id.btn_back,R.id.ll_location_switch,R.id.tv_search, R.id.tv_filter})
    public void onClick(View view) {
        // Clicks that ToolUtils.isInvalidClick rejects are dropped before the switch.
        if (ToolUtils.isInvalidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_location_switch:
                // Both pickers use the same request code, so onActivityResult tells them apart by
                // result code.
                startActivityForResult(new Intent(MapSearchActivity.this, PlaceChooseActivity.class).putExtra("title","想逛哪"),MAP_SEARCH_REQUEST_CODE);
                break;
            case R.id.tv_filter:
                if (mTagsSelector == null) {
                    mTagsSelector = newTagsSelector(mTagList);
                }
                // The popup's dismiss listener clears this selected state again.
                tvFilter.setSelected(true);
                ToolUtils.showAsDropDown(mTagsSelector, boundaryFilter, 0, 0);
                break;
            case R.id.tv_search:
                startActivityForResult(new Intent(MapSearchActivity.this, SearchSuggestActivity.class), MAP_SEARCH_REQUEST_CODE);
                break;
        }
    }

    /**
     * Builds a full-screen popup over the given list and edits its isChecked flags in place. Reset
     * only clears the flags, and mSelectedTagList changes only when the user confirms.
     */
    private PopupWindow newTagsSelector(List<TagEntity> list) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        PopupWindow popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerview);
        TextView tvReset = popupView.findViewById(R.id.tv_reset);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        // Tapping the view_mark area closes the popup without applying the changes.
        popupView.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
            }
        });
        PopupTagsSelectorAdapter adapter = new PopupTagsSelectorAdapter(list);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);

        tvReset.setOnClickListener(v -> {
            for (TagEntity tagEntity : list) {
                if (tagEntity.isChecked) {
                    tagEntity.isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        });
        tvConfirm.setOnClickListener(v -> {
            // Dismissing first also runs the dismiss listener, which deselects tvFilter.
            popupWindow.dismiss();
            for (TagEntity tagEntity : list) {
                if (tagEntity.isChecked) {
                    // The contains check stops a tag that was already selected and stays checked
                    // from being added twice; removing an unchecked tag that was never added does
                    // nothing.
                    if (!mSelectedTagList.contains(tagEntity)) {
                        mSelectedTagList.add(tagEntity);
                    }
                } else {
                    mSelectedTagList.remove(tagEntity);
                }
            }
            updateTagsParam();
            // Searches again with the current keyword, so only the tag filter changes.
            doSearch(mSearchKeyword);
        });

        return popupWindow;
    }

    /**
     * Joins the selected names with commas between them, because size - i > 1 is true for every
     * name except the last. For example, [A, B, C] gives "A,B,C", and an empty selection restores
     * the origin tag.
     */
    private void updateTagsParam() {
        if (mSelectedTagList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                builder.append(mSelectedTagList.get(i).name);
                if (mSelectedTagList.size() - i > 1) {
                    builder.append(",");
                }
            }
            mCurrentTag = builder.toString();
        } else {
            mCurrentTag = mOriginTag;
        }
    }


    /**
     * The delete icon clears the keyword and searches again. The watcher shows the icon only while
     * the trimmed text is not empty, and since doSearch writes into tvSearch, the icon follows
     * every keyword change.
     */
    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });

        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        // The keyword is shown before the network check, so it stays in the field even when no
        // request is sent.
        tvSearch.setText(mSearchKeyword);

        // When ToolUtils.checkNetwork fails, no request is sent and the loading indicator is not
        // shown.
        if(ToolUtils.checkNetwork(this)){
            ToolUtils.showLodaing(this);
            presenter.mapSearch(mSearchKeyword, mCategoryId,mCurrentTag);
        }

    }

    @Override
    public void mapSearchRet(List<MapSearchBean> list) {
        // Clears and refills the list instead of replacing it, because the overlay holds a
        // reference to this list.
        mList.clear();
        mList.addAll(list);
        mClusterOverlay.updateClusters();
    }

    @Override
    public void getTagsByCategoryRet(String category, List<String> tags) {
        // When tags is null the filter is still shown, with an empty tag list.
        if (tags != null) {
            for (String tag : tags) {
                mTagList.add(new TagEntity(tag, false));
            }
        }
        tvFilter.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MAP_SEARCH_REQUEST_CODE) {
            // 8: keyword picked; 106 / 6465: place picked
            if (resultCode == SearchSuggestActivity.SEARCH_RESULT_CODE) {
                String keyword = data.getStringExtra("keyword");
                doSearch(keyword);

            } else if (resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE || resultCode==106) {
                // A picked place updates the stored location and the address label and moves the
                // camera to it at the current zoom; it does not start a new search.
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                if (poiItem != null) {
                    if (mLocation != null) {
                        mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        mLocation.setPoiName(poiItem.getTitle());
                    }
                    tvAddress.setText(poiItem.getTitle());

                    LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    mAMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                }
            }
        }

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own onCreate call with the saved state before getMap. The map
        // reference is taken once, and onMapLoaded is registered to finish the setup.
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.setOnMapLoadedListener(this);
        }
    }

    @Override
    public void onMapLoaded() {
        // The measured size is read here because the cluster size depends on the map's width.
        mMapWidth = mMapView.getMeasuredWidth();
        mMapHeight = mMapView.getMeasuredHeight();
        initMapListener();
        initLocationPoint();
        // The overlay must exist before doSearch, because mapSearchRet calls updateClusters on it.
        initClusterOverlay();
        doSearch(mSearchKeyword);

    }

    private void initMapListener() {
        mAMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Zooms to 17 once, the first time the camera settles. The flag stops later pans,
                // including the one this zoom causes, from resetting the zoom.
                if(!mIsMapPositionInited){
                    mIsMapPositionInited = true;
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            }
        });
    }



    private void initLocationPoint() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);

        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);

    }


    private void initClusterOverlay() {
        // Each marker view depends on the cluster count: above one it is a 35 dp square showing
        // the count, exactly one gives the inflated layout with title and cover, and zero returns
        // null.
        mClusterOverlay = new ClusterOverlay(mAMap, mList, mMapWidth/SCREEN_CLUSTER_COUNT, getApplicationContext());
        mClusterOverlay.setClusterRenderer(new ClusterRender() {
            @Override
            public View getRenderedView(Context context, Cluster cluster) {

                View view = null;
                int count = cluster.getClusterCount();

                if(count>1){
                    TextView tv = new TextView(context);
                    tv.setText(String.valueOf(count));
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackgroundResource(R.mipmap.icon_cluster2);
                    int w = ToolUtils.dp2px(MapSearchActivity.this,35);
                    tv.setWidth(w);
                    tv.setHeight(w);
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    view = tv;
                }else if(count==1){
                    view = getLayoutInflater().inflate(R.layout.layout_map_search_cluster_single, null, false);
                    ((TextView)view.findViewById(R.id.tv_title)).setText(cluster.getClusterItems().get(0).getClusterTitle());
                    ImageView imageView = view.findViewById(R.id.iv_cover);
                    String url  = ((MapSearchBean) cluster.getClusterItems().get(0)).getCoverUrl();
                    if(url != null){
                        try{
                            // Appends an image-processing query to the cover URL. get() waits for
                            // the bitmap before the view is returned; if it fails, the image view
                            // stays empty and only the stack trace is printed.
                            Bitmap bitmap = Glide.with(SealsApplication.getInstance()).asBitmap().load(url+"?x-oss-process=image/resize,w_105/quality,q_80").into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            imageView.setImageBitmap(bitmap);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                return view;
            }
        });
        mClusterOverlay.setOnClusterClickListener(new ClusterClickListener() {
            @Override
            public void onClick(Marker marker, List<ClusterItem> clusterItem) {
                // A single item opens its project detail by uid. Otherwise the camera animates to
                // the smallest box that holds every item, with no padding; for example, two items
                // zoom to the rectangle between them.
                if(clusterItem.size() == 1){
                    ProjectDetailActivity.start(MapSearchActivity.this,null,null,((MapSearchBean)clusterItem.get(0)).getUid(),null);
                }else{

                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for(ClusterItem item:clusterItem){
                        boundsBuilder.include(item.getClusterPosition());
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,0));
                }

            }
        });
    }

    @Override
    protected void onResume() {
        // Each lifecycle callback is passed on to the MapView as well, which the map SDK needs in
        // order to manage its rendering and state.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

}
