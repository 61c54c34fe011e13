/*
 * Turns a fixed key array into a map: invoke delegates to buildValueMap, which copies the keys
 * into a list and hands them to ValueSorter.sortValues together with two decoded string arguments.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.util.ValueSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class ValueMapInvoker implements InvokeHandler {

	final String[] keys;

	public ValueMapInvoker(final String[] keys) {
		this.keys = keys;
	}

	/**
	 * Hex pairs become bytes, the first byte is XORed with 19 and each later byte with the
	 * previous decoded byte and key ^ 0x41; any failure yields an empty string.
	 */
	private static String decode(String str, int key) {
        String result = "";
        try {
            int len = str.length() / 2;
            byte[] buf = new byte[len];
            char[] chs = str.toCharArray();
            for (int i = 0; i < len; i++) {
                int n = i * 2;
                buf[i] = (byte) (("0123456789abcdef".indexOf(chs[n]) << 4) | "0123456789abcdef".indexOf(chs[n + 1]));
            }
            byte key1 = (byte) (key ^ 0x41);
            byte key2 = (byte) (buf[0] ^ 19);
            buf[0] = key2;
            for (int i = 1; i < len; i++) {
                buf[i] = (byte) (key2 ^ buf[i] ^ key1);
                key2 = buf[i];
            }
            result = new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

	@Override
	public Object invoke() {
		return buildValueMap();
	}

	/**
	 * A fresh list is built on every call, so the keys array itself is never given to ValueSorter.
	 */
	public Map buildValueMap() {
		ArrayList keyList = new ArrayList();
		Collections.addAll(keyList, keys);
		return ValueSorter.sortValues(decode("3c5c011e0f4f4f10061f040b0a", 66), keyList, decode("29", 122));
	}

}
