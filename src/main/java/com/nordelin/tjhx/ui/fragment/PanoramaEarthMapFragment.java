/*
 * Shows an AMap map for the panorama earth screen: a custom location dot, POI suggestions for the
 * current city, search results as clusters, and scene points as markers or a heatmap. When the
 * camera settles, the nearest scene within 100 m is found and the host PanoramaEarthActivity is
 * asked to switch to it. Data reaches the map through presenter callbacks (getDistributeDataRet,
 * getMapOverlaysRet, mapSearchRet), which init requests only when the network is up. Overlay
 * handles and their options are kept in fields, so the camera listener can toggle them and
 * onDestroy can remove them. MapView lifecycle calls are forwarded from the fragment's own
 * lifecycle methods.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.bean.callback.MapOverlayBean;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthMapContract;
import com.nordelin.tjhx.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterClickListener;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterItem;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterOverlay;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterRender;
import com.nordelin.tjhx.mvp.presenter.PanoramaEarthMapPresenter;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjhx.utils.SensorEventHelper;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.CarouselTextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Works as the presenter's view. The host activity must be a PanoramaEarthActivity, because scene
 * switching and shopping data are cast to it.
 */
public class PanoramaEarthMapFragment extends BaseFragment<PanoramaEarthMapContract.Presenter>
        implements PanoramaEarthMapContract.View {
    /**
     * Title set on the custom location marker so it can be told apart from other markers.
     */
    private static final String MARKER_FLAG_LOCATION = "my_location";

    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_satellite)
    TextView tvSatellite;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;//取消搜索
    @BindView(R.id.tv_search_keyword)
    TextView tvSearchKeyword;//搜索框
    @BindView(R.id.carousel_text_view)
    CarouselTextView carouselTextView;//滚动轮播字控件
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Null until init first runs, so public methods that reach the map need init to have run.
     */
    private AMap aMap;
    /**
     * Non-satellite map type chosen by time of day in init. The standard tab restores this value
     * instead of always using MAP_TYPE_NORMAL.
     */
    private int normalMapType = AMap.MAP_TYPE_NORMAL;
    //标记是否已经获取到建议的poi点、以及地图当前所在城市
    private String mCity;
    /**
     * Set once a POI search returns results, which stops later location fixes from searching
     * again.
     */
    private boolean acquiredSuggestedPoi;
    // 自定义系统定位蓝点
    private Marker mLocMarker;
    /**
     * Receives the location marker after the first fix and is cleared in onDestroy.
     */
    private SensorEventHelper mSensorHelper;
    /**
     * Mostly opaque blue outline, with a nearly transparent fill, for the accuracy circle.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Stays null until the first location fix, which is how the listener knows whether to create
     * or move the circle and marker.
     */
    private Circle mLocCircle;
    /**
     * Holds the latest nearest-scene computation, so a newer camera position can cancel an older
     * one still running.
     */
    private Subscription switchSceneDisposable;
    private ClusterOverlay mClusterOverlay;
    /**
     * Marker for the place picked in search. It is replaced on each new search and destroyed when
     * the search is cancelled.
     */
    private Marker mSearchPointMarker;

    /**
     * Request code checked in onActivityResult for a place chosen by a search screen.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    //集群marker大小：当前屏幕显示屏幕宽度/5
    private static final int SCREEN_CLUSTER_COUNT = 5;
    //传递给集群item展示数据
    private final CopyOnWriteArrayList<MapSearchBean> mList = new CopyOnWriteArrayList<>();

    /**
     * Null or empty until data arrives, and switchVrScene does nothing in that case.
     */
    private List<DistributeDataBean> distributeDataList;

    /**
     * Heatmap of all scene points, shown only below zoom 16.
     */
    private TileOverlay mTileOverlay;
    /**
     * Options are kept after the overlay is removed, so zooming back to 16 or more can rebuild the
     * overlay without reloading data.
     */
    private MultiPointOverlayOptions multiPointOverlayOptionsLandscape;
    private MultiPointOverlay multiPointOverlayLandscape;
    private MultiPointOverlayOptions multiPointOverlayOptionsSkyscape;
    private MultiPointOverlay multiPointOverlaySkyscape;

    /**
     * Created lazily by gpsToAMap and reused for every conversion.
     */
    private CoordinateConverter coordinateConverter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthmap;
    }

    @Override
    public void initDate() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MapView must receive onCreate before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    public PanoramaEarthMapContract.Presenter setPresenter() {
        return new PanoramaEarthMapPresenter(this);
    }

    /**
     * Sets up the map, sensor helper, listeners and clusters, then asks the presenter for data. On
     * a second call the existing map is cleared, not fetched again.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocationPoint();//初始化系统定位点
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            aMap.clear();
        }
        // Each call builds and registers a new helper. onResume registers it again and onPause
        // unregisters it.
        mSensorHelper = new SensorEventHelper(requireContext());
        mSensorHelper.registerSensorListener();
        //设置地图样式类型
        int hourOfDay = Calendar.getInstance(Locale.CHINA).get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 6 && hourOfDay < 20) {
            normalMapType = AMap.MAP_TYPE_NORMAL;
        } else {
            normalMapType = AMap.MAP_TYPE_NIGHT;
        }
        aMap.setMapType(normalMapType);
        aMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Runs each time the camera stops moving, whether after a gesture or an animateCamera
            // call.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs on every settle regardless of zoom. It may switch the scene in the host
                // activity.
                switchVrScene(cameraPosition.target);
                //当地图缩放级别不小于16时显示MultiPointOverlay，小于16时显示热力图
                if (cameraPosition.zoom >= 16) {
                    if (mTileOverlay != null) {
                        mTileOverlay.setVisible(false);
                    }
                    if (multiPointOverlayLandscape == null && multiPointOverlayOptionsLandscape != null) {
                        multiPointOverlayLandscape = aMap.addMultiPointOverlay(multiPointOverlayOptionsLandscape);
                    }
                    if (multiPointOverlaySkyscape == null && multiPointOverlayOptionsSkyscape != null) {
                        multiPointOverlaySkyscape = aMap.addMultiPointOverlay(multiPointOverlayOptionsSkyscape);
                    }
                } else {
                    if (mTileOverlay != null) {
                        mTileOverlay.setVisible(true);
                    }
                    if (multiPointOverlayLandscape != null) {
                        multiPointOverlayLandscape.remove();
                        multiPointOverlayLandscape = null;
                    }
                    if (multiPointOverlaySkyscape != null) {
                        multiPointOverlaySkyscape.remove();
                        multiPointOverlaySkyscape = null;
                    }
                }
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //默认中心位置
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gpsToAMap(new LatLng(23.148206, 113.343833)), 17));
            }
        });
        // The cluster overlay must exist before mapSearchRet can call updateClusters on it.
        initClusterOverlay();
        // Without network no data is requested, so clusters, scene points and image overlays all
        // stay empty.
        if (ToolUtils.checkNetwork(getContext())) {
            presenter.getDistributeData();
            presenter.getMapOverlays();
            // All four search arguments are null.
            presenter.mapSearch(null, null, null, null);
        }
    }

    /**
     * 开启系统的定位蓝点
     */
    private void initLocationPoint() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(7);
        locationStyle.interval(2000);//每2秒定位一次
        locationStyle.showMyLocation(false);//不显示系统定位蓝点，使用自定义的覆盖之
        aMap.setMyLocationStyle(locationStyle);
        // Fixes arrive through the listener below; the built-in dot stays hidden.
        aMap.setMyLocationEnabled(true);
        //定位位置更新监听器
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            // Guards on this listener instance that stop a second geocode or POI search from
            // starting while one is still pending.
            private boolean searchingCity;
            private boolean searchingPoi;

            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                if (location != null) {
                    LatLng myPositionLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The first fix creates the circle and marker. Later fixes move them, and the
                    // circle radius follows the reported accuracy in metres.
                    if (mLocCircle == null) {
                        addLocCircle(myPositionLatLng, location.getAccuracy());
                        addLocMarker(myPositionLatLng);
                        mSensorHelper.setCurrentMarker(mLocMarker);
                    } else {
                        mLocCircle.setCenter(myPositionLatLng);
                        mLocCircle.setRadius(location.getAccuracy());
                        mLocMarker.setPosition(myPositionLatLng);
                    }
                    // Reverse geocoding runs until mCity is set. After that, each fix retries the
                    // POI search until one succeeds. With a 2 s interval, a failed POI search is
                    // retried about every 2 seconds.
                    if (mCity == null && !searchingCity) {
                        searchingCity = true;
                        // Looks up the address within 1000 m of the fix.
                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000f, "autonavi");
                        GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                                searchingCity = false;
                                // A result is used only when rCode is 1000. Any other code, or a
                                // null city, leads to the default city below. The POI search runs
                                // in both cases.
                                if (rCode == 1000) {
                                    if (regeocodeResult != null) {
                                        mCity = regeocodeResult.getRegeocodeAddress().getCity();
                                    }
                                }
                                if (mCity == null) {
                                    //默认定位到广州
                                    mCity = "广州";
                                }
                                searchSuggestedPoi();
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                            }
                        });
                        geocodeSearch.getFromLocationAsyn(query);
                    } else if (mCity != null && !acquiredSuggestedPoi && !searchingPoi) {
                        searchSuggestedPoi();
                    }
                }
            }

            // Searches the current city for up to 10 POIs (page 1, size 10) and shows their titles
            // in the carousel.
            private void searchSuggestedPoi() {
                //根据城市进行poi搜索
                searchingPoi = true;
                PoiSearch.Query query = new PoiSearch.Query("", "110000", mCity);
                query.setPageSize(10);
                query.setPageNum(1);
                PoiSearch search = new PoiSearch(getContext(), query);
                search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int rCode) {
                        // Cleared before checking the result, so a failed search lets the next
                        // location fix try again. acquiredSuggestedPoi is set only on a non-empty
                        // result.
                        searchingPoi = false;
                        if (rCode == 1000 && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                            acquiredSuggestedPoi = true;
                            List<String> poiList = new ArrayList<>();
                            for (PoiItem item : poiResult.getPois()) {
                                poiList.add(item.getTitle());
                            }
                            if (poiList.size() > 0) {
                                carouselTextView.setTextList(poiList);
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                search.searchPOIAsyn();
            }
        });
    }

    @Override
    public void startProgressDialog(String title) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
    }

    /**
     * The radius is the location accuracy in metres, so the circle shows how uncertain the fix is.
     */
    private void addLocCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mLocCircle = aMap.addCircle(options);
    }

    private void addLocMarker(LatLng latlng) {
        // Only one location marker is ever created; later calls keep the first one.
        if (mLocMarker != null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.navi_map_gps_locked)));
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        // A flat marker lies on the map surface instead of facing the screen.
        options.setFlat(true);//设置marker平贴地图效果
        mLocMarker = aMap.addMarker(options);
        mLocMarker.setTitle(MARKER_FLAG_LOCATION);
    }

    /**
     * 初始化聚合图层
     */
    private void initClusterOverlay() {
        // The third argument is screen width divided by SCREEN_CLUSTER_COUNT; a 1080 px wide
        // screen gives 216 px. The overlay reads mList directly.
        mClusterOverlay = new ClusterOverlay(aMap, mList, ScreenUtils.getScreenWidth() / SCREEN_CLUSTER_COUNT,
                requireContext().getApplicationContext());
        mClusterOverlay.setClusterRenderer(new ClusterRender() {
            @Override
            public View getRenderedView(Context context, Cluster cluster) {
                final int clusterCount = cluster.getClusterCount();
                if (clusterCount > 1) {
                    TextView textView = new TextView(context);
                    textView.setText(String.valueOf(clusterCount));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.mipmap.icon_cluster2);
                    int clusterSize = ToolUtils.dp2px(getContext(), 35);
                    textView.setWidth(clusterSize);
                    textView.setHeight(clusterSize);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    return textView;
                } else if (clusterCount == 1) {
                    View markerView = getLayoutInflater().inflate(R.layout.layout_map_search_cluster_single, null, false);
                    TextView tvTitle = markerView.findViewById(R.id.tv_title);
                    tvTitle.setText(cluster.getClusterItems().get(0).getClusterTitle());
                    ImageView ivCover = markerView.findViewById(R.id.iv_cover);
                    String coverUrl = ((MapSearchBean) cluster.getClusterItems().get(0)).getCoverUrl();
                    if (coverUrl != null) {
                        try {
                            // get() blocks the calling thread until the bitmap loads or fails. The
                            // appended query asks the image host for a 105 px wide image at
                            // quality 80. Any failure is caught, and the card keeps an empty
                            // cover.
                            Bitmap bitmap = Glide.with(SealsApplication.getInstance()).asBitmap().load(coverUrl + "?x-oss-process=image/resize,w_105/quality,q_80").into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            ivCover.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return markerView;
                }
                return null;
            }
        });
        mClusterOverlay.setOnClusterClickListener(new ClusterClickListener() {
            @Override
            public void onClick(Marker marker, List<ClusterItem> clusterItems) {
                // A single item opens its detail screen by uid. Several items zoom the camera to
                // the box around all of them, with no padding.
                if (clusterItems.size() == 1) {
                    ModelDetailActivity.requestByUid(PanoramaEarthMapFragment.this, ((MapSearchBean) clusterItems.get(0)).getUid());
                } else {
                    //缩放到包含全部聚合点的范围
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (ClusterItem clusterItem : clusterItems) {
                        builder.include(clusterItem.getClusterPosition());
                    }
                    LatLngBounds latLngBounds = builder.build();
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
                }
            }
        });
    }

    @OnClick({R.id.tv_standard, R.id.tv_satellite, R.id.ll_search, R.id.ll_search_project, R.id.tv_cancel_search})
    public void onClick(View view) {
        // The two map-type tabs disable whichever one is active, so only the other one can be
        // tapped.
        switch (view.getId()) {
            case R.id.tv_standard:
                tvStandard.setEnabled(false);
                tvSatellite.setEnabled(true);

                aMap.setMapType(normalMapType);
                break;
            case R.id.tv_satellite:
                tvStandard.setEnabled(true);
                tvSatellite.setEnabled(false);

                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.ll_search:
                // The current keyword goes to the dialog only while the keyword label is visible,
                // that is, while a search is active.
                String searchKeyword = tvSearchKeyword.getVisibility() == View.VISIBLE ? tvSearchKeyword.getText().toString().trim() : null;
                // A chosen tip swaps the carousel for the keyword label and cancel button, then
                // drops a marker at the tip.
                PanoramaEarthMapSearchFragment.newInstance(mCity, searchKeyword, tip -> {
                    if (tip != null) {
                        tvSearchKeyword.setText(tip.getName());
                        tvSearchKeyword.setVisibility(View.VISIBLE);
                        tvCancelSearch.setVisibility(View.VISIBLE);
                        carouselTextView.setVisibility(View.GONE);
                        focusSearchPoint(tip);
                    }
                }).show(requireActivity().getSupportFragmentManager(), "search");
                break;
            case R.id.ll_search_project:
                searchKeyword = tvSearchKeyword.getVisibility() == View.VISIBLE ? tvSearchKeyword.getText().toString().trim() : null;
                PanoramaEarthMapSearchProjectFragment.newInstance(searchKeyword, this::focusSearchProject).show(requireActivity().getSupportFragmentManager(), "search_project");
                break;
            case R.id.tv_cancel_search://取消搜索关键字
                // The marker is destroyed but the field still holds it. focusSearchPoint destroys
                // it again before adding a new one.
                if (mSearchPointMarker != null) {
                    mSearchPointMarker.destroy();
                }
                carouselTextView.setVisibility(View.VISIBLE);
                tvSearchKeyword.setVisibility(View.GONE);
                tvCancelSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts true, so the map controls and the tab and search bars start visible.
     */
    private boolean inFullscreen = true;

    public boolean isInFullscreen() {
        return inFullscreen;
    }

    /**
     * Also applies the new state to the UI right away, so it needs init to have run and views to
     * be bound.
     */
    public void setInFullscreen(boolean inFullscreen) {
        this.inFullscreen = inFullscreen;
        enableUI(isInFullscreen());
    }

    /**
     * Shows or hides the location button, the scale bar, and the tab and search bars together.
     */
    public void enableUI(boolean enable) {
        aMap.getUiSettings().setMyLocationButtonEnabled(enable);
        aMap.getUiSettings().setScaleControlsEnabled(enable);
        if (enable) {
            llTab.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llTab.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 通过中心点坐标切换VR全景分布场景
     *
     * @param latLng 地图中心点坐标
     */
    private void switchVrScene(@NonNull LatLng latLng) {
        // With no scene data nothing is computed, and no earlier subscription is cancelled.
        if (distributeDataList != null && distributeDataList.size() > 0) {
            // Cancels a search still running, so only the latest camera target can trigger a
            // switch.
            if (switchSceneDisposable != null && !switchSceneDisposable.isUnsubscribed()) {
                switchSceneDisposable.unsubscribe();
            }
            switchSceneDisposable = Single.create((Single.OnSubscribe<Object>) emitter -> {
                // Linear scan for the closest scene point by straight-line distance, run on the io
                // scheduler. The first point is always taken, then replaced only by a strictly
                // closer one.
                float minDistance = Float.MAX_VALUE;
                DistributeDataBean nearestDistributeData = null;
                float distance;
                for (DistributeDataBean it : distributeDataList) {
                    distance = AMapUtils.calculateLineDistance(latLng, it.aMapLatLng);
                    if (nearestDistributeData == null || distance < minDistance) {
                        minDistance = distance;
                        nearestDistributeData = it;
                    }
                }
                //获取距离最短的点，如果短于100米，则切换场景
                if (minDistance < 100) {
                    emitter.onSuccess(nearestDistributeData);
                } else {
                    emitter.onSuccess(false);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result instanceof DistributeDataBean) {
                            // getActivity can be null once the fragment is detached, so the switch
                            // is skipped then.
                            PanoramaEarthActivity act = (PanoramaEarthActivity) getActivity();
                            if (act != null) {
                                DistributeDataBean data = (DistributeDataBean) result;
                                act.switchScene(data.getLatitude(), data.getLongitude(), data.getMetaSceneId());
                            }
                        }
                    }, throwable -> {
                        // Errors are printed and their message is shown as a short toast.
                        throwable.printStackTrace();
                        ToastUtils.showShort(throwable.getMessage());
                    });
        }
    }

    @Override
    public void getDistributeDataRet(List<DistributeDataBean> distributeData) {
        // Stored first so switchVrScene uses the new list. A null list disables scene switching.
        distributeDataList = distributeData;
        // Existing point and heatmap overlays are removed before rebuilding, so repeated results
        // do not stack duplicate layers on the map.
        if (multiPointOverlayLandscape != null) {
            multiPointOverlayLandscape.remove();
            multiPointOverlayLandscape = null;
        }
        if (multiPointOverlaySkyscape != null) {
            multiPointOverlaySkyscape.remove();
            multiPointOverlaySkyscape = null;
        }
        if (mTileOverlay != null) {
            mTileOverlay.remove();
            mTileOverlay = null;
        }
        if (distributeData != null) {
            importDistributeData(distributeData);
        }
    }

    @Override
    public void getMapOverlaysRet(List<MapOverlayBean> mapOverlays) {
        // Each entry is handled on its own. An exception thrown while starting a load is logged
        // with the entry's id and the loop moves on.
        if (mapOverlays != null && mapOverlays.size() > 0) {
            for (MapOverlayBean it : mapOverlays) {
                try {
                    if ("image".equals(it.getBizType())) {
                        // Both memory and disk caching are skipped, so every call downloads the
                        // image again.
                        Glide.with(requireContext()).asBitmap().load(it.getUrl()) //加载网络图片
                                .skipMemoryCache(true) //设置不缓存网络图片
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                // Corner arrays hold longitude at index 0 and latitude at index 1,
                                // so they are swapped into LatLng(lat, lng).
                                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()//添加网络图片覆盖层
                                        //设置覆盖层的地理范围(参数= 左下角,右上角)
                                        .positionFromBounds(new LatLngBounds(new LatLng(it.getSouthWest()[1], it.getSouthWest()[0]),
                                                new LatLng(it.getNorthEast()[1], it.getNorthEast()[0])))
                                        .image(BitmapDescriptorFactory.fromBitmap(resource))//设置网络图片图标(参数=Bitmap)
                                        .visible(it.isVisible())//设置默认是否显示
                                        .zIndex(it.getzIndex());//设置参考地图的z轴
                                // Nothing keeps the returned overlay; only aMap.clear in init
                                // would remove it.
                                aMap.addGroundOverlay(groundOverlayOptions);//添加覆盖层
                            }

                            @Override
                            public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                            }
                        });
                    } else if ("video".equals(it.getBizType())) {
                        //视频覆盖层暂不处理
                    }
                } catch (Exception e) {
                    Log.d(getClass().getSimpleName(), "draw overlay fail, id:" + it.getId());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getHeatmapDataRet(List<LatLng> heatmapData) {

    }

    @Override
    public void mapSearchRet(List<MapSearchBean> pointBean) {
        // Clears and refills the list the cluster overlay holds, then rebuilds clusters.
        // Copy-on-write means any reader iterating the list gets a stable snapshot.
        mList.clear();
        mList.addAll(pointBean);
        mClusterOverlay.updateClusters();
    }

    /**
     * Builds red points for Landscape scenes and blue points for Skyscape scenes, and a heatmap of
     * every scene. Other scene types appear only in the heatmap and the shopping data.
     */
    private void importDistributeData(@NonNull List<DistributeDataBean> distributeData) {
        List<MultiPointItem> multiPointItemsLandscape = new ArrayList<>();
        List<MultiPointItem> multiPointItemsSkyscape = new ArrayList<>();
        // Keyed by metaSceneId; a later entry with the same id replaces the earlier one.
        LongSparseArray<DistributeDataBean> shoppingData = new LongSparseArray<>();
        for (DistributeDataBean it : distributeData) {
            MultiPointItem multiPoint = new MultiPointItem(it.aMapLatLng);
            if ("Landscape".equals(it.getSceneType())) {
                multiPointItemsLandscape.add(multiPoint);
            } else if ("Skyscape".equals(it.getSceneType())) {
                multiPointItemsSkyscape.add(multiPoint);
            }
            if (it.isOpenShopping()) {
                shoppingData.put(it.getMetaSceneId(), it);
            }
        }
        ((PanoramaEarthActivity) requireActivity()).setShoppingData(shoppingData);
        //多点覆盖图层
        multiPointOverlayOptionsLandscape = new MultiPointOverlayOptions();
        multiPointOverlayOptionsLandscape.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_multipoint_red))
                .anchor(0.5f, 0.5f).setMultiPointItems(multiPointItemsLandscape);
        // Added whatever the current zoom is. The next camera settle below 16 removes these
        // overlays and shows the heatmap.
        multiPointOverlayLandscape = aMap.addMultiPointOverlay(multiPointOverlayOptionsLandscape);

        multiPointOverlayOptionsSkyscape = new MultiPointOverlayOptions();
        multiPointOverlayOptionsSkyscape.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_multipoint_blue))
                .anchor(0.5f, 0.5f).setMultiPointItems(multiPointItemsSkyscape);
        multiPointOverlaySkyscape = aMap.addMultiPointOverlay(multiPointOverlayOptionsSkyscape);

        //热力图
        List<LatLng> latLngs = new ArrayList<>();
        for (DistributeDataBean it : distributeData) {
            latLngs.add(it.aMapLatLng);
        }
        // 构建热力图 HeatmapTileProvider
        HeatmapTileProvider heatmapTileProvider = new HeatmapTileProvider.Builder().data(latLngs).build();
        // 构建热力图 TileOverlayOptions
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        // Starts hidden. Only the camera listener shows it, once a settle happens below zoom 16.
        tileOverlayOptions.tileProvider(heatmapTileProvider).visible(false);
        mTileOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }

    /**
     * Takes GPS coordinates and converts them first. The zoom stays the same, and nothing happens
     * before init has set aMap.
     */
    public void moveToLocation(double latitude, double longitude) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(gpsToAMap(new LatLng(latitude, longitude))));
        }
    }

    /**
     * GPS坐标系转高德坐标系
     */
    @NonNull
    private LatLng gpsToAMap(@NonNull LatLng gpsLatLng) {
        // The converter is created once with GPS as its source. Each call sets coord before
        // convert, and that order is required because the instance is shared.
        if (coordinateConverter == null) {
            coordinateConverter = new CoordinateConverter(getContext());
            coordinateConverter.from(CoordinateConverter.CoordType.GPS);
        }
        coordinateConverter.coord(gpsLatLng);
        return coordinateConverter.convert();
    }

    /**
     * Tip coordinates are used as given, with no GPS conversion. A tip without a point is ignored
     * and the map is left unchanged.
     */
    private void focusSearchPoint(@NonNull Tip tip) {
        if (tip.getPoint() != null) {
            LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            if (mSearchPointMarker != null) {
                mSearchPointMarker.destroy();
            }
            MarkerOptions options = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_marker_red)))
                    .anchor(0.5f, 0.5f)
                    .position(latLng)
                    .setFlat(false)
                    .title(tip.getName())//点击时气泡显示标题
                    .snippet(tip.getAddress());//点击时气泡显示内容
            mSearchPointMarker = aMap.addMarker(options);
            // Opens the bubble at once, showing the tip's name and address, without waiting for a
            // tap.
            mSearchPointMarker.showInfoWindow();
            aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    private void focusSearchProject(@NonNull MapSearchBean mapSearchBean) {
        // Checks getLngLat but moves to getClusterPosition. Zoom is kept.
        if (mapSearchBean.getLngLat() != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(mapSearchBean.getClusterPosition()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes a Tip from the "data" extra and updates the UI the same way the search dialog
        // callback does.
        if (requestCode == REQUEST_CODE_SEARCH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Tip focusTip = data.getParcelableExtra("data");
                if (focusTip != null) {
                    tvSearchKeyword.setText(focusTip.getName());
                    tvSearchKeyword.setVisibility(View.VISIBLE);
                    tvCancelSearch.setVisibility(View.VISIBLE);
                    carouselTextView.setVisibility(View.GONE);
                    focusSearchPoint(focusTip);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // MapView resumes before the fragment's super call, and the sensor listener that onPause
        // removed is registered again.
        mapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The sensor listener is removed before the map pauses.
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // Only the helper's marker reference is dropped here, since its listener was already
        // unregistered in onPause.
        if (mSensorHelper != null) {
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        if (mLocMarker != null) {
            mLocMarker.destroy();
        }
        // Cancels any running scene search so it cannot call into a destroyed activity.
        if (switchSceneDisposable != null) {
            switchSceneDisposable.unsubscribe();
            switchSceneDisposable = null;
        }
        if (multiPointOverlayLandscape != null) {
            multiPointOverlayLandscape.remove();
            multiPointOverlayLandscape = null;
        }
        if (multiPointOverlaySkyscape != null) {
            multiPointOverlaySkyscape.remove();
            multiPointOverlaySkyscape = null;
        }
        if (mTileOverlay != null) {
            mTileOverlay.remove();
            mTileOverlay = null;
        }
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        // The MapView is destroyed last, after every overlay it owns has been removed.
        mapView.onDestroy();
        super.onDestroy();
    }
}
