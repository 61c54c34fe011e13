/*
 * Encrypts bytes with an RSA public key given as a Base64 X.509 string. The key is parsed on every
 * call, and null comes back for null data or any failure.
 */
package san.ak;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import san.log.Logger;

public final class RsaEncryptor {
    public static byte[] encrypt(byte[] data, String pubKey) {
        byte[] _encrypt = null;
        if (data != null) {
            try {
                // Flag 0 is Base64.DEFAULT. With PKCS1 padding, data longer than the modulus
                // length minus 11 bytes makes doFinal throw, so the method returns null.
                byte[] decodKey = Base64.decode(pubKey, 0);
                X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodKey);
                RSAPublicKey rsaPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(x509);
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(1, rsaPublicKey);
                _encrypt = c.doFinal(data);
            } catch (Exception e) {
                Logger.logError("RSA", "can not support RSAEncrypt!", e);
            }
        }
        return _encrypt;
    }
}
