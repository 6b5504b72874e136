// Stand-in for the Tencent search SDK (com.tencent.lbssearch): base type of the search results.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
