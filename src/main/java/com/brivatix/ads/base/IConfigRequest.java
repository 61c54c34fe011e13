/*
 * Contract for fetching ad configuration as JSON for an app context, optionally filtered by one
 * network name, plus a check for a recorded bad response. request declares Exception, so callers
 * must handle failure. The constants are result codes. The failure codes have four digits, "1002_"
 * ends in an underscore, the succeed codes have five digits, and the interval code is "999".
 */
package com.brivatix.ads.base;

import android.content.Context;

import org.json.JSONObject;

public interface IConfigRequest {

    String RESULT_FAILED_ENCODE_PARAMS = "1000";
    String RESULT_FAILED_CONNECT_ERR = "1001";
    String RESULT_FAILED_RESPONSE_CODE = "1002_";
    String RESULT_FAILED_JSON_EMPTY = "1003";
    String RESULT_FAILED_JSON_PARSE = "1004";
    String RESULT_FAILED_BAD_RESPONSE = "1005";
    String RESULT_SUCCEED_RESPONSE_CODE_ERR = "10007";
    String RESULT_SUCCEED_RESPONSE_CODE_LASTED = "10008";
    String RESULT_SUCCEED_RESPONSE_CODE_SER_ERR = "10017";
    String RESULT_SUCCEED_RESPONSE_CODE_NORMAL = "10000";
    String RESULT_FAILED_INTERVAL = "999";

    String RESULT_SUCCEED_RESPONSE_CODE_CLOSE = "10010";

    boolean hasBadResponse(Context appContext);

    JSONObject request(Context appContext, String filterNetworkName) throws Exception;

}
