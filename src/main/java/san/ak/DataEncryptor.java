/*
 * Packs a string into an envelope made of a type byte, an encoded key length, the key and the AES
 * ciphertext. A static block decides whether AES yields a known output and stores that flag in
 * settings, and both entry points refuse to run when it is false. Each call makes a fresh key with
 * SdkUtils.createKey, encrypts the contents with AesEncryptor, then tries to wrap the key with
 * RsaEncryptor. If wrapping fails, the plain key is sent under a lower type value. encrypt returns
 * the envelope through StringCodec.encode, while encode gzips first and returns the raw bytes.
 */
package san.ak;

import android.util.SparseArray;

import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.SdkUtils;
import com.brivatix.utils.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import san.log.Logger;

public final class DataEncryptor {
    // Expected AES output of the self-test in the static block
    private static final byte[] checkBytes = {-75, -87, 110, -122, 35, -112, 42, -3, 76, 108, 99, 54, -10, -127, -38, -57};
    /**
     * Stays false unless the self-test matches checkBytes or the stored flag is true. A self-test
     * that throws also leaves it false, and that false is then stored.
     */
    private static boolean supportAes;

    public enum EncryptType {
        /**
         * These numbers become the first envelope byte: 2 when the key is sent unwrapped, 3 when
         * RSA wrapped it. Neither method here chooses ZIP.
         */
        ZIP(1),
        ENCRYPT_CONTENTS(2),
        ENCRYPT_KEY_CONTENTS(3);
        /**
         * Maps each constant's toInt value back to the constant and is filled by the static block
         * below.
         */
        private static SparseArray<EncryptType> mValues = new SparseArray();
        private int mValue;

        static {
            EncryptType[] types = values();
            for (EncryptType type : types) {
                mValues.put(type.toInt(), type);
            }
        }

        private EncryptType(int value) {
            this.mValue = value;
        }

        public final int toInt() {
            return this.mValue;
        }
    }

    static {
        // The AES self-test runs only once; its result is kept in the settings
        SettingsStore helperSecure = new SettingsStore(ContextHolder.getContext(), "Settings");
        // Once support_aes is stored, the self-test is skipped and the stored value is used, even
        // when it is false.
        if (helperSecure.contains("support_aes")) {
            supportAes = helperSecure.getBoolean("support_aes", false);
        } else {
            try {
                String algo = new String(StringCodec.decode("c2FuX3Nkaw=="));
                String secretKey = new String(StringCodec.decode("MTMqLOB6Ana0JCPjN1ZyAa=="));
                // A match needs AesEncryptor to succeed and produce exactly checkBytes. A null
                // result compares unequal, so a failed encrypt counts as no support.
                supportAes = Arrays.equals(AesEncryptor.encrypt(algo.getBytes("UTF-8"), secretKey.getBytes("UTF-8")), checkBytes);
            } catch (Throwable e) {
                Logger.log("Lannerex.DecorP", e.getMessage());
            }
            // Stored even when the test threw, so the self-test does not run again while the
            // setting exists.
            helperSecure.setBoolean("support_aes", supportAes);
        }
    }

    // Output: type, key length, key (RSA-encrypted when possible), AES-encrypted contents
    public static String encrypt(String contents) throws Exception {
        // Null contents throw a NullPointerException here, before the AES check.
        byte[] contentBytes = contents.getBytes("UTF-8");
        if (!supportAes) {
            throw new Exception("encrpyt failed");
        }
        byte[] secretKey = SdkUtils.createKey().getBytes("UTF-8");
        byte[] algoKey = AesEncryptor.encrypt(contentBytes, secretKey);
        // A result whose length is not a multiple of 16, or null from a failed encrypt, aborts the
        // call with the same message.
        if (algoKey == null || algoKey.length % 16 != 0) {
            throw new Exception("encrpyt failed");
        }
        byte[] keyBytes = secretKey;
        // Type 2 is used unless RSA wrapping succeeds; in that case type 3 and the wrapped key
        // replace the type and the plain key.
        byte encTypeByte = (byte) 2;
        byte[] encryptKey = RsaEncryptor.encrypt(secretKey, "MIGfMA0GCSyUJKi8TGNCCBKBV0NUTCLJmKIUeNHu8xEHALwlGK+KlGDrA4QkrbV01sjOa4FSG2DNtnjP49XLmPM1NXcaN+qw9RV4Vx+hTJOtb+7SxQGUGqGr4PgKOjYH8qsdmhNk/C43Vej1bjxylrUBVmRnafynL0Yzq8vzLmFFE9cEEszGyC6gR9NSBlV71FKSlkH5Hv77FxhkeeOBAYVA");
        if (encryptKey != null) {
            encTypeByte = (byte) 3;
            keyBytes = encryptKey;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(encTypeByte);
        // The length prefix lets a reader split key from ciphertext: with a key of n bytes,
        // everything after the type byte, the prefix and those n bytes is ciphertext.
        baos.write(SdkUtils.encodeLength(keyBytes.length));
        baos.write(keyBytes);
        baos.write(algoKey);
        return StringCodec.encode(baos.toByteArray());
    }

    // Same layout as encrypt, but the contents are gzipped first and the bytes are returned as they are
    public static byte[] encode(String contents) throws Exception {
        EncryptType encryptType;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(baos);
        out.write(contents.getBytes("UTF-8"));
        // close must come before toByteArray so the gzip trailer is written into baos.
        out.close();
        byte[] encoded = baos.toByteArray();
        // Unlike encrypt, the support check comes after compression, so the gzip work is done even
        // when AES is unavailable.
        if (!supportAes) {
            throw new Exception("encrpyt failed");
        }
        byte[] secretKey = SdkUtils.createKey().getBytes("UTF-8");
        byte[] algoKey = AesEncryptor.encrypt(encoded, secretKey);
        if (algoKey == null || algoKey.length % 16 != 0) {
            throw new Exception("encrpyt failed");
        }
        encryptType = EncryptType.ENCRYPT_CONTENTS;
        byte[] keyBytes = secretKey;
        byte[] encryptKey = RsaEncryptor.encrypt(secretKey, "MIGfMA0GCSyUJKi8TGNCCBKBV0NUTCLJmKIUeNHu8xEHALwlGK+KlGDrA4QkrbV01sjOa4FSG2DNtnjP49XLmPM1NXcaN+qw9RV4Vx+hTJOtb+7SxQGUGqGr4PgKOjYH8qsdmhNk/C43Vej1bjxylrUBVmRnafynL0Yzq8vzLmFFE9cEEszGyC6gR9NSBlV71FKSlkH5Hv77FxhkeeOBAYVA");
        if (encryptKey != null) {
            encryptType = EncryptType.ENCRYPT_KEY_CONTENTS;
            keyBytes = encryptKey;
        }
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        // write(int) keeps only the low byte, so the enum value 2 or 3 becomes one byte, matching
        // the layout of encrypt.
        baos2.write(encryptType.toInt());
        baos2.write(SdkUtils.encodeLength(keyBytes.length));
        baos2.write(keyBytes);
        baos2.write(algoKey);
        // The envelope is returned as raw bytes, without the StringCodec step that encrypt
        // applies.
        return baos2.toByteArray();
    }
}
