// Stands in for AMap's search SDK (com.amap.api:search): the answer to a geocode (address to point); the app asks for
// none, it only receives the type in its listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
