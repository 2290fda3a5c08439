/*
 * Answers network questions through the application context: whether and how the device is
 * connected, which Wi-Fi it has joined, and whether the phone's hotspot is on. It can also turn
 * Wi-Fi on, start a scan, join a network, and list neighbours from the kernel ARP table.
 * Connectivity and SSID checks are static and fetch system services on each call. Wi-Fi control
 * runs through the stateless singleton from getInstance. A missing system service gives false,
 * NETWORK_NO or an empty SSID instead of an exception.
 */
package com.nordelin.tjhx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.PhotographicDeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NetworkUtils {

    /**
     * NETWORK_NO covers both no active network and one not yet connected; a connected network of
     * any other type, such as a VPN, is NETWORK_UNKNOWN.
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    // WifiManager.WIFI_AP_STATE_DISABLED / _ENABLED (hidden constants)
    private static final int WIFI_AP_STATE_DISABLED = 11;
    private static final int WIFI_AP_STATE_ENABLED = 13;

    /**
     * The instance holds no fields; it exists only so the Wi-Fi control methods are reached
     * through getInstance.
     */
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    private NetworkUtils() {
    }

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call, so no activity context is ever held.
     */
    private static Context context() {
        return SealsApplication.getInstance().getApplicationContext();
    }

    private static WifiManager wifiManager() {
        return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
    }

    private static NetworkInfo activeNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which the callers
        // treat as disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetworkInfo();
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeNetworkInfo();
        // A network that is only connecting still counts as no network here.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * SSID of the joined Wi-Fi without quotes, or "" when none is known.
     */
    private static String currentSsid() {
        WifiManager wm = wifiManager();
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The system reports UNKNOWN_SSID when it cannot name the network, for example while
        // disconnected; that case maps to "" like a null SSID.
        if (TextUtils.isEmpty(ssid) || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The system wraps UTF-8 SSIDs in double quotes, so "\"THETA_01\"" becomes THETA_01.
        return ssid.replace("\"", "");
    }

    /**
     * A RICOH THETA camera's own Wi-Fi, whose SSIDs start with "THETA".
     */
    public static boolean isTheta() {
        // Locale.ROOT keeps the case mapping independent of the device language, where a Turkish
        // locale would map letters such as i differently.
        return currentSsid().toUpperCase(Locale.ROOT).startsWith("THETA");
    }

    /**
     * A FlashAir card's own Wi-Fi, whose SSIDs contain "flashair".
     */
    public static boolean isFlashAir() {
        return currentSsid().toLowerCase(Locale.ROOT).contains("flashair");
    }

    public boolean isWifiEnabled() {
        WifiManager wm = wifiManager();
        return wm != null && wm.isWifiEnabled();
    }

    @SuppressWarnings("deprecation")
    public void openWifi() {
        WifiManager wm = wifiManager();
        if (wm != null && !wm.isWifiEnabled()) {
            // This setter is deprecated, and on recent Android versions it has no effect for
            // ordinary apps.
            wm.setWifiEnabled(true);
        }
    }

    @SuppressWarnings("deprecation")
    public void startScan() {
        WifiManager wm = wifiManager();
        if (wm != null) {
            // This only asks for a scan; results arrive later by system broadcast.
            wm.startScan();
        }
    }

    /**
     * The hotspot state from the hidden WifiManager.getWifiApState, -1 when it cannot be read.
     */
    private int getWifiApState() {
        try {
            // The method is not public API, so it is found by reflection; a missing method, a null
            // manager or a refused call all end in -1.
            Method method = WifiManager.class.getMethod("getWifiApState");
            return (Integer) method.invoke(wifiManager());
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean isWifiApEnabled() {
        return getWifiApState() == WIFI_AP_STATE_ENABLED;
    }

    /**
     * An unreadable state counts as disabled.
     */
    public boolean isWifiApDisabled() {
        int state = getWifiApState();
        // States other than enabled, disabled and unreadable, such as a hotspot switching on or
        // off, make both this and isWifiApEnabled false.
        return state == WIFI_AP_STATE_DISABLED || state == -1;
    }

    /**
     * Joins the given network (WPA when a password is given, open otherwise). True when the
     * system accepted the network and the switch to it.
     */
    @SuppressWarnings("deprecation")
    public boolean connectToWiFiNetwork(String ssid, String password) {
        WifiManager wm = wifiManager();
        if (wm == null) {
            return false;
        }
        // Saved configurations store the SSID in quotes, so the comparison and any new entry use
        // that form.
        String quotedSsid = "\"" + ssid + "\"";
        int netId = -1;
        // A null list is treated as no saved networks, so a new configuration is added.
        List<WifiConfiguration> configured = wm.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration c : configured) {
                if (quotedSsid.equals(c.SSID)) {
                    // A saved network is reused as it is, so the password argument is ignored in
                    // that case.
                    netId = c.networkId;
                    break;
                }
            }
        }
        if (netId == -1) {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quotedSsid;
            if (TextUtils.isEmpty(password)) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                // The passphrase is quoted, which marks it as ASCII text rather than a hex key.
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            // addNetwork returns -1 when the system refuses the configuration, which the check
            // below turns into false.
            netId = wm.addNetwork(config);
        }
        if (netId == -1) {
            return false;
        }
        // Disconnecting first forces a switch; enableNetwork with true disables the other
        // networks, and the result says only that the system accepted the change, not that the
        // connection finished.
        wm.disconnect();
        boolean enabled = wm.enableNetwork(netId, true);
        wm.reconnect();
        return enabled;
    }

    /**
     * Devices joined to this phone's hotspot, read from the kernel ARP table. Entries that never
     * resolved (flags 0x0 or an all-zero MAC) are left out.
     */
    public static ArrayList<PhotographicDeviceInfo> getHotspotInfoList() {
        ArrayList<PhotographicDeviceInfo> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // The ARP table's header line is skipped; data columns are IP address, hardware type,
            // flags and MAC address, then mask and device.
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                String[] cols = line.trim().split("\\s+");
                // Lines with fewer than four columns lack a MAC and are skipped.
                if (cols.length < 4) {
                    continue;
                }
                String flags = cols[2];
                String mac = cols[3];
                if ("0x0".equals(flags) || "00:00:00:00:00:00".equals(mac)) {
                    continue;
                }
                PhotographicDeviceInfo info = new PhotographicDeviceInfo();
                info.ip = cols[0];
                info.mac = mac;
                list.add(info);
            }
        } catch (IOException e) {
            // If the file cannot be read, the entries collected so far are returned, which may be
            // an empty list.
            e.printStackTrace();
        }
        return list;
    }
}
