package san.bp;

import com.brivatix.utils.AdError;

/**
 * 广告请求参数常量类
 */
public interface AdRequestConstants {

    String KEY = AdError.decode("");
}
