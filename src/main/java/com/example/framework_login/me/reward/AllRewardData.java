package com.example.framework_login.me.reward;

import java.io.Serializable;

/**
 * Gson-mapped answer of the user_task reward data request (biz_type 30102); no caller reads a field.
 */
public class AllRewardData implements Serializable {
}
