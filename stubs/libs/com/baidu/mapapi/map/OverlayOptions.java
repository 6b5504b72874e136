// Stand-in for the Baidu map SDK (com.baidu.mapapi): options of an overlay added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
