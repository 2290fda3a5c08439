// Stand-in for CityPicker 2.x: pick result; onLocate asks the caller to locate the device.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
