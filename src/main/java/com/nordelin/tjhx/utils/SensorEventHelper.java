/*
 * Turns accelerometer and magnetometer readings into a compass heading and rotates a map marker to
 * match it. The owner builds the helper with a context and starts events with
 * registerSensorListener. It stops them with unRegisterSensorListener and hands over the marker
 * through setCurrentMarker. Each callback stores the latest vector of its sensor type. Once both
 * vectors exist, they form a rotation matrix whose azimuth is corrected for screen rotation and
 * wrapped into -180..180. The marker is turned only after a 100 ms gap and a change of at least 3
 * degrees.
 */
package com.nordelin.tjhx.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.Marker;

public class SensorEventHelper implements SensorEventListener {

    private final SensorManager mSensorManager;

    /**
     * Either sensor stays null when the sensor manager is missing or the device has no sensor of
     * that type.
     */
    private Sensor magnetometer;
    private Sensor accelerometer;
    private float[] mGravity;
    private float[] mGeomagnetic;
    private float mAngle;
    private Marker mMarker;
    private final Context mContext;
    /**
     * Time of the last marker update in milliseconds; onSensorChanged ignores every event that
     * arrives within TIME_SENSOR of it.
     */
    private long lastTime = 0;
    private final int TIME_SENSOR = 100;

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    public void registerSensorListener() {
        mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, accelerometer);
        mSensorManager.unregisterListener(this, magnetometer);
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // The throttle check runs before the values are stored, so readings from either sensor
        // inside the window are discarded, not kept for later.
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mGravity = sensorEvent.values;
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = sensorEvent.values;
        }
        if (mGravity != null && mGeomagnetic != null) {
            float[] R = new float[9];
            float[] I = new float[9];
            boolean success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                // Azimuth in degrees lies in -180..180 and the screen offset in -90..180. E.g. 150
                // + 90 = 240 stays 240 after % 360 and becomes -120 below, while -170 + -90 = -270
                // becomes 90.
                float angle = (float) Math.toDegrees(orientation[0]) + getScreenRotationOnPhone(mContext);
                angle %= 360;
                //获取偏转角度, 优化数据更新速度
                if (angle > 180) {
                    angle -= 360;
                } else if (angle < -180) {
                    angle += 360;
                }
                // Changes under 3 degrees return here without touching lastTime. A NaN angle fails
                // this comparison, so it falls through and is stored as 0.
                if (Math.abs(mAngle - angle) < 3) {
                    return;
                }
                mAngle = Float.isNaN(angle) ? 0 : angle;
                if (mMarker != null) {
                    // The marker turns opposite to the heading: an mAngle of -120 gives a rotate
                    // angle of 480.
                    mMarker.setRotateAngle(360 - mAngle);
                }
                lastTime = System.currentTimeMillis();
            }
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        //do nothing
    }

    /**
     * Maps the default display's rotation to degrees that are added to the azimuth. ROTATION_270
     * yields -90, and a missing window manager, a missing display or an unlisted rotation yields
     * 0.
     */
    public static int getScreenRotationOnPhone(@NonNull Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return 0;
        }
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;

            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;

            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }

}
