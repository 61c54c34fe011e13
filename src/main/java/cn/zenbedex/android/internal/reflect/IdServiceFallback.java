/*
 * Answers a yes/no support query through reflection: checkSupport loads two classes by decoded
 * names, configures a helper object from the second with the caller's two strings, and caches what
 * the helper's no-argument method returns in instance. Later calls reuse that cached object and
 * repeat only the final Context call. The constructor fills the inherited name and className
 * fields, and every literal here goes through the private decode routine.
 */
package cn.zenbedex.android.internal.reflect;

import android.content.Context;

import java.lang.reflect.Method;

public class IdServiceFallback extends IdSourceBase {
    private Object instance;

    public IdServiceFallback(final Class aClass) {
        super(aClass);
        name = decode("4e4a521b1d5f5c5a404640",88);
        className = decode("5e5419034258505a4842191656534f445f54131a5b585e444244053152597b585e444244",92);
    }

    public static final String CONST_1 = decode("5e5d100a4b515953414b101f5f5a464d565d1a135251574d4b4d0c385b507251574d4b4d",85);

    public static final String CONST_2 = decode("5e733e24657f777d6f653e31717468637873343d7c7f796365632216757e5c7f79636563281849627b767f69",123);

    // Decodes a hex string using a rolling XOR chain.
    private static String decode(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            char c0, c1;
            String r = "0123456789abcdef";
            // Each pair of lowercase hex digits becomes one byte, so 'a3' gives 0xa3; any other
            // character gives -1 from indexOf and spoils that byte, and an odd trailing character
            // is dropped.
            for (int i = 0; i < len; i++) {
                c0 = chars[i * 2];
                c1 = chars[i * 2 + 1];
                b[i] = (byte) ((r.indexOf(c0) << 4) | r.indexOf(c1));
            }
            byte w = (byte) (key ^ 0x5);
            // Each later byte is XORed with the already decoded byte before it and with w, so
            // decoding must run left to right; an empty input fails at b[0], is caught, and yields
            // an empty string.
            b[0] = (byte) (b[0] ^ 0x3D);
            for (int i = 1; i < len; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ w);
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean checkSupport(final Context context, final String method, final String method2) {
        boolean ret = false;
        try {
            final Class wrapper = Class.forName(decode("5e4c011b5a404842505a010e4e4b575c474c0b024340465c5a5c1d294a416340465c5a5c",68));
            // Setup runs once: after instance is set, method and method2 are ignored, and if setup
            // throws, instance stays null and the next call retries.
            if (instance == null) {
                final Class helperClass = Class.forName(decode("5e1c514b0a101812000a515e1e1b070c171c5b521310160c0a0c4d791a113310160c0a0c4777260d14191006",20));
                final Object helper = helperClass.newInstance();
                final Method setProviderOid = helperClass.getDeclaredMethod(decode("4e252217022035293824",54), String.class);
                setProviderOid.invoke(helper, method);

                final Method setOidTag = helperClass.getDeclaredMethod(decode("4e5651716b58",69), String.class);
                setOidTag.invoke(helper, method2);

                final Method init = helperClass.getDeclaredMethod(decode("5f4c475e53",94));
                instance = init.invoke(helper);
            }
            final Method get = wrapper.getDeclaredMethod(decode("4f35202c38253335",39), Context.class);
            // The method found on the wrapper class is invoked on the cached object; a null result
            // fails the Boolean unboxing, which is caught like any reflection error and leaves ret
            // false.
            ret = (Boolean) get.invoke(instance, context);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
