/*
 * Shows a full-width, bottom-anchored city picker. It loads every city from a bundled JSON asset
 * on an IO thread, lists the cities in a RecyclerView and filters them as the user types. When the
 * list reaches the main thread, it asks LocationHelperV2 for the device location and matches the
 * location's city code against the loaded cities, so the adapter can mark the located city. Cancel
 * only dismisses the dialog. Confirm passes the adapter's nationwide entry (if checked) and every
 * checked city to the listener. Stopping the dialog cancels pending work and stops location
 * updates.
 */
package com.nordelin.tjhx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.CityBean;
import com.nordelin.tjhx.ui.adapter.CityPickerAdapter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.RecycleViewDivider;
import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CityPickerDialog extends Dialog implements View.OnClickListener {
    private EditText etSearch;
    private ImageView ivSearchDelete;
    private RecyclerView rvCities;
    private OnPickFinishedListener mOnPickFinishedListener;
    /**
     * Starts empty and is replaced as a whole, not filled, once the asset has been parsed.
     * getLocation and finishPick both read it, so before loading finishes they see no cities.
     */
    private List<CityBean> mCities = new ArrayList<>();
    /**
     * Holds the loading and matching subscriptions so onStop can cancel all of them together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private CityPickerAdapter mAdapter;
    private AMapLocation mLocation;

    public CityPickerDialog(@NonNull Activity context) {
        super(context);
        init(context);
    }

    public CityPickerDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CityPickerDialog(@NonNull Activity context, boolean cancelable, @Nullable @org.jetbrains.annotations.Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public OnPickFinishedListener getOnPickFinishedListener() {
        return mOnPickFinishedListener;
    }

    public CityPickerDialog setOnPickFinishedListener(OnPickFinishedListener listener) {
        this.mOnPickFinishedListener = listener;
        return this;
    }

    private void init(Activity activity) {
        // Back presses and outside taps do not close the dialog; only the cancel and confirm
        // buttons dismiss it.
        setCancelable(false);
        setContentView(R.layout.dialog_city_picker);
        etSearch = findViewById(R.id.et_search);
        ivSearchDelete = findViewById(R.id.iv_search_delete);
        rvCities = findViewById(R.id.rv_cities);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        initRecyclerView();
        initSearch();
        // Loading is asynchronous, so the list stays empty until the parsed cities arrive on the
        // main thread.
        readCitiesFromLocal();

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is set to the screen width in pixels so the bottom-gravity window spans
            // the whole display.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;

            window.setAttributes(params);
        }
    }

    private void initRecyclerView() {
        mAdapter = new CityPickerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCities.setLayoutManager(layoutManager);
        rvCities.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL,
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_0_m_5),
                Color.parseColor("#E6E6E6")));
        rvCities.setAdapter(mAdapter);
    }

    private void initSearch() {
        ivSearchDelete.setOnClickListener(v -> etSearch.setText(""));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivSearchDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every edit re-runs the adapter's filter with the whole current text, including
                // clearing through the delete icon, which passes an empty string.
                mAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * 从汇总了全国各城市信息的本地json文件中读取
     */
    private void readCitiesFromLocal() {
        // Parsing runs on the IO scheduler. The asset is a JSON object whose values are cities;
        // only the values are kept, in the map's iteration order. If reading fails, nothing is
        // emitted and no location lookup starts.
        mSubscriptions.add(Observable.create(emitter -> {
            String json = readCitiesJsonFromLocal();
            if (json != null) {
                Gson gson = new Gson();
                Map<String, CityBean> map = gson.fromJson(json, new TypeToken<Map<String, CityBean>>(){}.getType());
                List<CityBean> cities = new ArrayList<>(map.values());
                emitter.onNext(cities);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // Runs on the main thread. The cast holds because the only value emitted is
                    // the ArrayList built above.
                    mCities = (List<CityBean>) cities;
                    mAdapter.setData(mCities);
                    mAdapter.notifyDataSetChanged();
                    // The location lookup starts only after the cities exist, because the matching
                    // step walks mCities.
                    getLocation();
                }, Throwable::printStackTrace)
        );
    }

    /**
     * 获取当前城市信息
     */
    private void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true,
                false, aMapLocation -> {
            if (aMapLocation != null) {
                mLocation = aMapLocation;
                // A linear search compares each city's area code with the location's city code and
                // emits the first match. If no city matches, the error path clears the located
                // city in the adapter, the same as for a null location.
                mSubscriptions.add(Observable.create(emitter -> {
                            for (CityBean bean: mCities) {
                                if (bean.getAreaCode().equals(mLocation.getCityCode())) {
                                    emitter.onNext(bean);
                                    return;
                                }
                            }
                            emitter.onError(new Exception("未找到匹配城市"));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            if (data instanceof CityBean) {
                                mAdapter.setLocationCity((CityBean) data, true);
                            }
                        }, throwable -> mAdapter.setLocationCity(null, true)));
            } else {
                mAdapter.setLocationCity(null, true);
            }
        });
    }

    /**
     * Joins the asset's lines with their line breaks dropped; JSON does not need them. Returns
     * null only when opening or reading the asset throws.
     */
    private String readCitiesJsonFromLocal() {
        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getContext().getAssets().open("cities.json")));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                finishPick();
                break;
            default:
                break;
        }
    }

    private void finishPick() {
        if (mOnPickFinishedListener != null) {
            List<CityBean> list = new ArrayList<>();
            // The nationwide entry lives in the adapter, not in mCities. So it is checked
            // separately and placed first in the result.
            if (mAdapter.getNationwideCity().isChecked()) list.add(mAdapter.getNationwideCity());
            for (CityBean bean: mCities) {
                if (bean.isChecked()) list.add(bean);
            }
            // With no listener set, nothing is collected and the dialog just closes.
            mOnPickFinishedListener.onPicked(list);
        }
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear() unsubscribes pending loads and matches but leaves the composite usable, so a
        // later add still works. Location updates are stopped as well.
        mSubscriptions.clear();
        LocationHelperV2.getInstance().stopLocation();
    }

    public interface OnPickFinishedListener {
        void onPicked(List<CityBean> cities);
    }
}
