/*
 * Names the keys used in request parameter maps for the command, business type and payload.
 */
package com.example.framework_login.net;

public interface APIConstants {

    /**
     * key:命令字
     */
    String CMD_ID = "cmd_id";

    /**
     * key:业务类型
     */
    String BIZ_TYPE = "biz_type";

    /**
     * key:具体业务
     */
    String DATA = "data";

}
