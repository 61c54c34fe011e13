/*
 * Shared request string constants, each resolved once at interface initialization.
 */
package san.bp;

import com.brivatix.utils.AdError;
import com.brivatix.utils.CommonUtils;

/**
 * 广告请求参数常量类
 */
public interface AdRequestConstants {
    String EMPTY_VALUE = CommonUtils.resolveString("");

    String KEY = AdError.decode("");
}
