package com.mbridge.msdk.dycreator.baseview;

import android.text.TextUtils;
import android.util.Pair;

import java.util.List;

/** Parameter list helpers. */
public final class a_2 {
    private a_2() {
    }

    /** Adds the pair when the value is not empty. */
    public static void i(String key, String value, List<Pair<String, String>> params) {
        if (!TextUtils.isEmpty(value)) {
            params.add(new Pair<>(key, value));
        }
    }
}
