// Stands in for AMap's search SDK (com.amap.api:search): the address found for a point.
package com.amap.api.services.geocoder;

/**
 * Five address strings, set only by the package-private constructor that GeocodeSearch calls.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
