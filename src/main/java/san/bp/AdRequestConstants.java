package san.bp;

import com.brivatix.utils.CommonUtils;

public interface AdRequestConstants {
    String EMPTY_VALUE = CommonUtils.resolveString("");
}
