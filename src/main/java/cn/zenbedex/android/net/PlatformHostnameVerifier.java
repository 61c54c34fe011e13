/*
 * Delegates hostname checks unchanged to the platform's default HTTPS hostname verifier and adds
 * no rules of its own.
 */
package cn.zenbedex.android.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public PlatformHostnameVerifier() {}
}
