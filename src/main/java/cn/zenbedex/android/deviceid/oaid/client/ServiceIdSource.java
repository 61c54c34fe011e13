/*
 * Obtains identifiers from a remote service reached through a binder. createIntent builds an
 * Intent aimed at a fixed component and action. onBinderConnected stores the service proxy in a
 * static field and registers the instance with IdRegistry. getId returns null until that field is
 * set. After that, queryId sends the caller's package name, a hex digest of its first signing
 * certificate, and the requested key to the service. The package name and digest are computed once
 * and cached in static fields that all instances share.
 */
package cn.zenbedex.android.deviceid.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.util.StringCodec;
import cn.zenbedex.android.binding.service.BinderCallback;
import cn.zenbedex.android.binding.service.ServiceBinder;

import java.security.MessageDigest;

public class ServiceIdSource extends ServiceBinder {

    private static String packageName = "";
    private static String signature;
    private static RemoteIdService service;


    public ServiceIdSource(Context context, BinderCallback binderCallback) {
        super(context, binderCallback);
    }

    public static String queryId(Context context, String str) {
        String result;
        boolean empty;
        // Any Throwable, such as a missing package, a digest failure or a failing remote call,
        // makes this return null.
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            if (TextUtils.isEmpty(signature)) {
                // Flag 64 is PackageManager.GET_SIGNATURES. If no signatures come back, signature
                // stays unset and is recomputed on the next call.
                Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
                if (signatures != null && signatures.length > 0) {
                    // hex digest of the first signing certificate
                    String algorithm = decrypt("6e6a7801", 12);
                    byte[] encoded = signatures[0].toByteArray();
                    byte[] digest = MessageDigest.getInstance(algorithm).digest(encoded);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing with 0x100 forces three hex digits, and substring keeps the low
                        // two. For example, byte 0x0a becomes "10a" and then "0a", so every byte
                        // gives a zero-padded pair.
                        builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                    }
                    signature = builder.toString();
                }
            }
            // If this is called directly before a connection, service is null; the exception is
            // caught above and null is returned.
            result = ((RemoteIdService.Stub.Proxy) service).fetchId(packageName, signature, str);
            empty = TextUtils.isEmpty(result);
        } catch (Throwable e) {
            return null;
        }
        // An empty reply is reported as null, the same as a failure.
        if (empty) {
            return null;
        }
        return result;
    }

    private String buildAuthority() {
        return StringCodec.decode(decrypt("4f613d306b60797436246f6b7d667a7d3c3d637c6361617e", 1));
    }

    @Override
    public boolean isSupported() {
        boolean z = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(decrypt("5e030d4c490213021a1e514e101a040802", 114), 0);
            // From API 28 the long version code is read. Earlier releases use the int versionCode.
            // In both cases a code of at least 1 counts as installed.
            if (Build.VERSION.SDK_INT >= 28) {
                if (packageInfo != null && packageInfo.getLongVersionCode() >= 1) {
                    z = true;
                }
                return z;
            } else if (packageInfo != null && packageInfo.versionCode >= 1) {
                z = true;
            }
            return z;
        } catch (PackageManager.NameNotFoundException unused) {
            // A package that is not installed means unsupported.
            return false;
        }
    }

    @Override
    public String getName() {
        return decrypt("72100f10", 114);
    }

    @Override
    public String getOaid() {
        return getId(context, decrypt("72434554", 36));
    }

    @Override
    public String getAppUri() {
        return getId(context, decrypt("797b7667", 23));
    }

    @Override
    @Nullable
    public String getAuthority() {
        return buildAuthority();
    }

    @Override
    public String getAppDataUri() {
        return getId(context, decrypt("7c3c3425", 85));
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(decrypt("5e353b7a7f3425342c286778262c323e34", 68), decrypt("5e1816575219081901054a550b011f13195e7339151f0e091b0b3e2203100b1e12", 105)));
        intent.setAction(decrypt("5c74616b7077363b7a7435307b6a7b6367283769637d717b3c1769637d67607b6d7a606172697c70", 11));
        return intent;
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from i.
    private static String decrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i4 = i2 * 2;
                bArr[i2] = (byte) ("0123456789abcdef".indexOf(charArray[i4 + 1]) | ("0123456789abcdef".indexOf(charArray[i4]) << 4));
            }
            // Each output byte depends on the previous output byte and on i^125, so the bytes must
            // be decoded in order.
            byte b = (byte) (i ^ 125);
            byte b2 = (byte) (bArr[0] ^ 61);
            bArr[0] = b2;
            for (int i4 = 1; i4 < length; i4++) {
                b2 = (byte) ((bArr[i4] ^ b2) ^ b);
                bArr[i4] = b2;
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getId(Context context, String str) {
        // A null service means onBinderConnected has not run yet, so there is nothing to query.
        if (service == null) {
            return null;
        }
        return queryId(context, str);
    }

    @Override
    public void onBinderConnected(ComponentName name, IBinder binder) {
        // The proxy is static, so every instance uses the latest connection. Registering after the
        // assignment means the registry sees an instance whose service is already set.
        service = RemoteIdService.Stub.asInterface(binder);
        IdRegistry.register(this);
    }

}
