/*
 * Holds a state reply as a mutable bean: a fingerprint string plus a nested StateBean with one
 * field per reported value, such as battery, capture, recording, plugin, file, storage and error
 * details. Every accessor only reads or writes its field, with no checks or conversion. Unset
 * numbers stay 0, booleans stay false and references stay null.
 */
package com.jalnevo.retrofit.response;

import java.util.List;

public class ThetaStateResponse {

            /**
             * Kept beside state as a plain string; nothing in this class compares or parses it.
             */
            private String fingerprint;
            private StateBean state;

            public String getFingerprint() {
                return fingerprint;
            }

            public void setFingerprint(String fingerprint) {
                this.fingerprint = fingerprint;
            }

            public StateBean getState() {
                return state;
            }

            public void setState(StateBean state) {
                this.state = state;
            }

            @Override
            public String toString() {
                // The state part goes through StateBean's toString, and StateBean defines none, so
                // it prints Object's default class-name-and-hash form rather than the field
                // values.
                return "ThetaStateResponse{" +
                        "fingerprint='" + fingerprint + '\'' +
                        ", state=" + state +
                        '}';
            }

            /**
             * Static and public, so it can be created and filled without an outer
             * ThetaStateResponse and then attached through setState.
             */
            public static class StateBean {

                /**
                 * The leading underscore is kept in both the field and its accessors
                 * (get_apiVersion, is_pluginRunning), while batteryLevel and storageUri have none,
                 * so code that refers to these properties by name must match each form exactly.
                 */
                private int _apiVersion;
                private String _batteryState;
                /**
                 * A double, so a fractional level is kept as given; no range is enforced.
                 */
                private double batteryLevel;
                private String _captureStatus;
                /**
                 * Both times and the picture count are plain ints stored exactly as set, with no
                 * unit conversion or range check.
                 */
                private int _recordedTime;
                private int _recordableTime;
                private int _capturedPictures;
                private boolean _pluginRunning;
                private boolean _pluginWebServer;
                private String _latestFileUrl;
                private String storageUri;
                /**
                 * The wildcard element type means callers can read entries only as Object and
                 * cannot add non-null entries through this reference; the setter stores the list
                 * it receives rather than a copy.
                 */
                private List<?> _cameraError;

                public int get_apiVersion() {
                    return _apiVersion;
                }

                public void set_apiVersion(int _apiVersion) {
                    this._apiVersion = _apiVersion;
                }

                public double getBatteryLevel() {
                    return batteryLevel;
                }

                public void setBatteryLevel(double batteryLevel) {
                    this.batteryLevel = batteryLevel;
                }

                public String get_batteryState() {
                    return _batteryState;
                }

                public void set_batteryState(String _batteryState) {
                    this._batteryState = _batteryState;
                }

                public String get_captureStatus() {
                    return _captureStatus;
                }

                public void set_captureStatus(String _captureStatus) {
                    this._captureStatus = _captureStatus;
                }

                public int get_capturedPictures() {
                    return _capturedPictures;
                }

                public void set_capturedPictures(int _capturedPictures) {
                    this._capturedPictures = _capturedPictures;
                }

                public String get_latestFileUrl() {
                    return _latestFileUrl;
                }

                public void set_latestFileUrl(String _latestFileUrl) {
                    this._latestFileUrl = _latestFileUrl;
                }

                public boolean is_pluginRunning() {
                    return _pluginRunning;
                }

                public void set_pluginRunning(boolean _pluginRunning) {
                    this._pluginRunning = _pluginRunning;
                }

                public boolean is_pluginWebServer() {
                    return _pluginWebServer;
                }

                public void set_pluginWebServer(boolean _pluginWebServer) {
                    this._pluginWebServer = _pluginWebServer;
                }

                public int get_recordableTime() {
                    return _recordableTime;
                }

                public void set_recordableTime(int _recordableTime) {
                    this._recordableTime = _recordableTime;
                }

                public int get_recordedTime() {
                    return _recordedTime;
                }

                public void set_recordedTime(int _recordedTime) {
                    this._recordedTime = _recordedTime;
                }

                public String getStorageUri() {
                    return storageUri;
                }

                public void setStorageUri(String storageUri) {
                    this.storageUri = storageUri;
                }

                public List<?> get_cameraError() {
                    return _cameraError;
                }

                public void set_cameraError(List<?> _cameraError) {
                    this._cameraError = _cameraError;
                }
            }
        }
