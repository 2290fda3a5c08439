// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): what fills a tile overlay.
package com.amap.api.maps.model;

public interface TileProvider {
}
