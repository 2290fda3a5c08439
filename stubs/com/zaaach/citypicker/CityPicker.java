// Stand-in for CityPicker 2.x (com.zaaach.citypicker.CityPicker): a dialog listing the located city
// and the hot cities given. Tapping a city calls onPick; tapping the located row while no city is
// known calls onLocate; closing the dialog otherwise calls onCancel.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private final FragmentActivity activity;
    private boolean animation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private ArrayAdapter<String> rows;
    private boolean locateFailed;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Row 0 is the located city, rows 1.. the hot cities. */
    public void show() {
        rows = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        fillRows();
        // CityPicker's own dialog also offers the full city list with an index and search; this
        // plain list dialog shows only the located city and the hot cities given.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setAdapter(rows, null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            City city = position == 0 ? locatedCity : hotCities.get(position - 1);
            if (city == null) {
                locateFailed = false;
                fillRows();
                if (listener != null) {
                    listener.onLocate();
                }
                return;
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        });
        if (!animation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }

    /** Ends a locate started by onLocate; a null city means locating failed. */
    public void locateComplete(LocatedCity city, int state) {
        // The state argument is ignored and a null city alone marks a failed locate, whereas
        // CityPicker takes success or failure from the state it is passed.
        locatedCity = city;
        locateFailed = city == null;
        if (rows != null) {
            fillRows();
        }
    }

    private void fillRows() {
        rows.clear();
        if (locatedCity != null) {
            rows.add("定位城市：" + locatedCity.getName());
        } else {
            rows.add(locateFailed ? "定位失败，点击重试" : "点击定位");
        }
        for (HotCity city : hotCities) {
            rows.add(city.getName());
        }
    }
}
