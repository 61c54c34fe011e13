/*
 * Encrypts a byte array with a symmetric cipher and returns null instead of throwing on any
 * failure. The cipher's algorithm and transformation names are built from byte tables at call
 * time.
 */
package san.ak;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import san.log.Logger;

public final class AesEncryptor {
    private static final byte[] ALGORITHM_NAME = new byte[]{65, 69, 83};
    private static final byte[] TRANSFORMATION = new byte[]{65, 69, 83, 47, 67, 66, 67, 47, 80, 75, 67, 83, 53, 80, 97, 100, 100, 105, 110, 103};

    // The key also serves as the IV
    public static byte[] encrypt(byte[] data, byte[] key) {
        Throwable ex;
        // Null data or a null key gives null without creating a cipher, the same result callers
        // see when encryption fails.
        if (data == null || key == null) {
            return null;
        }
        byte[] bytes = null;
        try {
            SecretKeySpec skey = new SecretKeySpec(key, new String(ALGORITHM_NAME));
            Cipher cipher = Cipher.getInstance(new String(TRANSFORMATION));
            // Mode 1 is Cipher.ENCRYPT_MODE. Because the key bytes also form the IV, a key whose
            // length is not a valid IV length makes init throw, and the method returns null.
            cipher.init(1, skey, new IvParameterSpec(key));
            bytes = cipher.doFinal(data);
        } catch (Exception e) {
            ex = e;
            Logger.log("AES", "encrypt error: " + ex);
            return bytes;
        }
        return bytes;
    }
}
