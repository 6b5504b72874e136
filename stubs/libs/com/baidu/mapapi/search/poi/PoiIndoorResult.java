// Stand-in for the Baidu search SDK (com.baidu.mapapi.search): the PoiIndoorResult type of the listener; this stand-in never sends one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
