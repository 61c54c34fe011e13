package com.talnero.core.algo;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Packs the private device parameters that the account gateway takes under "s". */
public class DecorativePacket {

    /** The text's UTF-8 bytes in Base64, on one line. */
    public static String b(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
