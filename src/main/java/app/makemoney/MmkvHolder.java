package app.makemoney;

import com.tencent.mmkv.MMKV;

/** The overlay's store of what it has shown once (tips, the first cartoon, the rain guide). */
public final class MmkvHolder {

    public static final MMKV mmkv = MMKV.defaultMMKV();

    private MmkvHolder() {
    }
}
