/*
 * Holds a device information reply as a mutable bean: firmware, maker, model, serial and support
 * strings, GPS and gyro flags, an uptime count, lists of API names and levels, and a nested holder
 * of two port numbers. Each accessor only reads or writes one field, with no validation.
 */
package com.jalnevo.retrofit.response;

import java.util.List;

public class ThetaVersionRes {

        /**
         * Null until setEndpoints is called; the getter returns that same instance, so changes
         * made to it show through this object.
         */
        private EndpointsBean endpoints;
        private String firmwareVersion;
        private boolean gps;
        private boolean gyro;
        private String manufacturer;
        private String model;
        private String serialNumber;
        private String supportUrl;
        /**
         * An int kept as given, with no unit conversion; it reads 0 if never set.
         */
        private int uptime;
        /**
         * Both lists are stored and returned as the same references the setters receive, not as
         * copies.
         */
        private List<String> api;
        /**
         * Elements are boxed Integers, so an entry may be null, and unboxing such an entry into an
         * int throws NullPointerException.
         */
        private List<Integer> apiLevel;

        public EndpointsBean getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(EndpointsBean endpoints) {
            this.endpoints = endpoints;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public boolean isGps() {
            return gps;
        }

        public void setGps(boolean gps) {
            this.gps = gps;
        }

        public boolean isGyro() {
            return gyro;
        }

        public void setGyro(boolean gyro) {
            this.gyro = gyro;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSupportUrl() {
            return supportUrl;
        }

        public void setSupportUrl(String supportUrl) {
            this.supportUrl = supportUrl;
        }

        public int getUptime() {
            return uptime;
        }

        public void setUptime(int uptime) {
            this.uptime = uptime;
        }

        public List<String> getApi() {
            return api;
        }

        public void setApi(List<String> api) {
            this.api = api;
        }

        public List<Integer> getApiLevel() {
            return apiLevel;
        }

        public void setApiLevel(List<Integer> apiLevel) {
            this.apiLevel = apiLevel;
        }

        private static class EndpointsBean {

            /**
             * Plain int ports that read 0 until set.
             */
            private int httpPort;
            private int httpUpdatesPort;

            public int getHttpPort() {
                return httpPort;
            }

            public void setHttpPort(int httpPort) {
                this.httpPort = httpPort;
            }

            public int getHttpUpdatesPort() {
                return httpUpdatesPort;
            }

            public void setHttpUpdatesPort(int httpUpdatesPort) {
                this.httpUpdatesPort = httpUpdatesPort;
            }
        }
}
