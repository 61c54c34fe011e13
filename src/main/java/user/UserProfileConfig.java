/*
 * When the class initializes, it registers module user_profiler and maps user_ext_info_get to code
 * 1.
 */
package user;

import api.BaseApi;

public final class UserProfileConfig extends BaseApi implements UserProfileApi {
   static {
      BaseApi.moduleNames.add("user_profiler");
      BaseApi.apiCodes.put("user_ext_info_get", 1);
   }
}
