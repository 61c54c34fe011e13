/*
 * Accepts an HTTPS hostname only when it ends with a fixed domain suffix and the platform's
 * default verifier also accepts it. Both suffixes are stored as encoded hex strings, and
 * unscramble decodes them again on every verify call. The first suffix is checked against the
 * requested hostname and the second against the session's peer host.
 */
package cn.zenbedex.android.net;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class DomainHostnameVerifier implements HostnameVerifier {

    // Decodes a hex string whose bytes are chained with XOR.
    private static String unscramble(String encoded, int key) {
        try {
            int l = encoded.length() / 2;
            char[] seq = encoded.toCharArray();
            byte[] buf = new byte[l];
            for (int p = 0; p < l; p++) {
                int f = 2 * p;
                int high = "0123456789abcdef".indexOf(seq[f]) << 4;
                buf[p] = (byte) ("0123456789abcdef".indexOf(seq[f + 1]) | high);
            }
            // Each byte after the first is XORed with the previously decoded byte and this
            // key-derived mask, so decoding must run strictly left to right.
            byte m = (byte) (key ^ 0x44);
            byte previous = (byte) (buf[0] ^ 0x4a);
            buf[0] = previous;
            for (int i3 = 1; i3 < l; i3++) {
                previous = (byte) (previous ^ buf[i3] ^ m);
                buf[i3] = previous;
            }
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        // TextUtils.isEmpty treats null as empty, so null and empty hostnames are rejected before
        // any decoding.
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }
        if (hostname.endsWith(unscramble("6457160c040e1c164d4d061c", 73))) {
            // Because && short-circuits, the default verifier runs only after both suffix checks
            // pass, and certificate matching is skipped when the peer host differs.
            return sslSession.getPeerHost().endsWith(unscramble("643c7d676f65777d26266d77", 34))
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
        }
        return false;
    }

    public DomainHostnameVerifier() {}
}
