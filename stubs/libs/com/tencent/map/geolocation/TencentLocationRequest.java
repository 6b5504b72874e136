// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): request options; the app passes
// null and this stand-in reads none.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
