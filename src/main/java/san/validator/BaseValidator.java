package san.validator;

import android.text.TextUtils;

import san.event.BaseEvent;

public class BaseValidator {
    private static BaseValidator instance = null;

    public static BaseValidator getInstance() {
        if (instance == null) {
            synchronized (BaseValidator.class) {
                if (instance == null) {
                    instance = new BaseValidator();
                }
            }
        }
        return instance;
    }

    /**
     * will check event valid, validator for each event may be different.
     * @param event to check
     * @return true for valid
     */
    public boolean check(BaseEvent event) {
        if (event.endTs > 0 && event.endTs < event.startTs) {
            event.markInvalid("endTS < startTS");
            return false;
        }

        if (TextUtils.isEmpty(event.pid)) {
            event.markInvalid("pid is Empty");
            return false;
        }
        return true;
    }
}
