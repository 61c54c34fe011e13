/*
 * Base for reflective id sources: the constructor caches the target class and its declared
 * methods, and both invokeMethod overloads look a method up, make it accessible and call it,
 * turning any failure into null. Subclasses set name and className and call invokeMethod with
 * decoded method names; init calls one no-argument method by decoded name.
 */
package cn.zenbedex.android.internal.reflect;

import java.lang.reflect.Method;

public abstract class IdSourceBase implements IdSourceInterface {
    protected String name;
    protected String className;
    protected Class targetClass;
    protected Method[] methods;

    public IdSourceBase(final Class aClass) {
        // A null class is rejected at once, so targetClass is never null afterwards.
        if (aClass == null) {
            throw new NullPointerException(decode("522031796f2b33777a3b3e3e393d1a13312e3c6f7f3e333c3d27687e3b797227253c",104));
        }
        this.targetClass = aClass;
        this.methods = targetClass.getDeclaredMethods();
    }

    @Override
    public void init() {
        invokeMethod(decode("48267879",45));
    }

    /*
     * Return null if fail to invoke method.
     */
    public Object invokeMethod(final String method, final Class[] classes, final Object... args) {
        Object result;
        try {
            final Method m = targetClass.getDeclaredMethod(method, classes);
            m.setAccessible(true);

            // targetClass is passed as the receiver, which reflection ignores only for static
            // methods; an instance method fails here and yields null, as does any exception thrown
            // inside the called method.
            result = m.invoke(targetClass, args);
        } catch (final Throwable e) {
            result = null;
        }

        return result;
    }

    public Object invokeMethod(final String method, final Object... args) {
        Object result;
        try {
            // Matches by name only, so the arguments must fit the first declared method with that
            // name; if none exists, findMethod returns null and setAccessible throws, which also
            // ends in null.
            final Method m = findMethod(method);
            m.setAccessible(true);

            result = m.invoke(targetClass, args);
        } catch (final Throwable throwable) {
            result = null;
        }
        return result;
    }

    // Decodes a hex string using a rolling XOR chain.
    private static String decode(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] b = new byte[len];
            char c0,c1;

            String r = "0123456789abcdef";

            for (int i = 0; i <len; i++) {
                c0 = chars[i*2];
                c1 = chars[i*2+1];

                b[i] = (byte)((r.indexOf(c0) << 4) | r.indexOf(c1));
            }

            byte w = (byte) (key ^ 0x54);

            b[0] = (byte)(b[0] ^ 0x26);
            for (int i = 1;i < len; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ w);
            }
            return new String(b, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private Method findMethod(final String method) {
        // Refills the cache if a subclass cleared the protected methods field.
        if (methods == null) {
            this.methods = targetClass.getDeclaredMethods();
        }

        for (final Method item : methods) {
            if (item.getName().equals(method)) {
                return item;
            }
        }
        return null;
    }
}
