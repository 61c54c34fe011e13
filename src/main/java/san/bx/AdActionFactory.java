package san.bx;

import android.text.TextUtils;

/**
 * 广告操作工厂类
 * 
 * 该工厂类提供静态方法来创建广告操作对象
 */
public final class AdActionFactory {

    /**
     * 创建广告操作对象
     * 
     * @param clickBehaviour 点击行为
     * @param clickID 点击ID
     * @return 广告操作对象，任一参数为空时返回null
     */
    public static AdAction createAdAction(String clickBehaviour, String clickID) {
        // Null and empty strings are both rejected; the returned action carries neither argument.
        if (TextUtils.isEmpty(clickBehaviour) || TextUtils.isEmpty(clickID)) return null;
        return new AdAction();
    }
}
