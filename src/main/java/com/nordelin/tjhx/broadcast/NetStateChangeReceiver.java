/*
 * Turns connectivity-change broadcasts into upload start/stop signals on EventBus, posting an
 * AutoUploadEvent then an ImageUploadEvent each time. A single lazily created receiver instance is
 * shared by the static register and unregister helpers. Call registerReceiver before
 * unregisterReceiver, passing a Context that owns the registration.
 */
package com.nordelin.tjhx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.event.AutoUploadEvent;
import com.nordelin.tjhx.event.ImageUploadEvent;
import com.nordelin.tjhx.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听网络状态转换广播及无网络返回事件
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    /**
     * Holder idiom: the receiver is built on first use of InstanceHolder, and both helpers reach
     * the same object through it.
     */
    private static class InstanceHolder {
        private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored and post nothing.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The current type is queried from NetworkUtils rather than read from the intent's
            // extras.
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            // 6000/10: network usable, 6001/11: no usable network
            if (networkType == NetworkUtils.NetworkType.NETWORK_NO
                    || networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
                EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.STOP));
                EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.STOP));
            } else {
                // Wi-Fi gets one more check, because a camera hotspot counts as Wi-Fi yet cannot
                // reach a server.
                if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    // camera Wi-Fi (Theta / FlashAir) has no internet access
                    if (NetworkUtils.isTheta() || NetworkUtils.isFlashAir()) {
                        EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.STOP));
                        EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.STOP));
                    } else {
                        EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));
                        EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
                    }
                } else {
                    // Any other connected type, such as mobile data, starts both uploads.
                    EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));
                    EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
                }
            }
        }
    }

    public static void registerReceiver(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(InstanceHolder.INSTANCE, filter);
    }

    public static void unregisterReceiver(@NonNull Context context) {
        // This must get the same instance that registerReceiver registered, so the two helpers
        // pair up.
        context.unregisterReceiver(InstanceHolder.INSTANCE);
    }
}
