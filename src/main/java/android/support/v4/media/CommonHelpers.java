/*
 * Stateless static helpers that build strings with StringBuilder, do small int and float
 * arithmetic, wrap values in a Bundle, HashMap or RelativeLayout.LayoutParams, and pass composed
 * messages to loggers or reporting calls. Methods that take a StringBuilder append to the caller's
 * builder, so any prefix it already held is kept, and the caller sees the builder changed
 * afterwards. The class holds no fields.
 */
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.widget.RelativeLayout;

import com.anythink.core.common.b.p_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.measurement.internal.zzgd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.mbridge.msdk.foundation.tools.ae_2;
import com.yandex.div.internal.Assert;

import java.util.HashMap;
import java.util.List;

import san.ar.reportAndGotoGP;

public final class CommonHelpers {
    /**
     * Divides first in integer arithmetic, so the remainder is dropped before scaling: (7, 2, 3,
     * 1) gives 7/2=3, 3*3=9, plus 1 = 10; a zero i2 throws ArithmeticException.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return (i / i2 * i3) + i4;
    }

    public static void writeConcatenated(String a, String b, String label) {
        String result = new StringBuilder(a).append(b).toString();
        ae_2.a(label, result);
    }

    /**
     * The logged text is the builder's whole content, including the caller's prefix, and sb stays
     * extended after the call.
     */
    public static void appendAndLogDebug(StringBuilder sb, String s, String tag) {
        sb.append(s);
        String message = sb.toString();
        Log.d(tag, message);
    }

    public static void appendAndLogGroup(StringBuilder sb, String s, String group) {
        sb.append(s);
        String message = sb.toString();
        logging.Logger.log(group, message);
    }

    /**
     * n=5, offset=1, scale=2, base=10 gives (5-1)*2+10 = 18.
     */
    public static float lerpScaled(float n, float offset, float scale, float base) {
        return (n - offset) * scale + base;
    }

    /**
     * Adds the truncated quotient twice rather than doubling n first: n=7, d=2, c=1 gives 3+3+1 =
     * 7, where 2*7/2+1 would give 8.
     */
    public static int doubleQuotientPlus(int n, int d, int c) {
        int q = n / d;
        return q + q + c;
    }

    /**
     * Multiplies before dividing: a=3, b=5, d=2, c=1 gives 15/2=7, plus 1 = 8; a*b wraps on int
     * overflow before the division happens.
     */
    public static int mulDivAdd(int a, int b, int d, int c) {
        return (a * b / d) + c;
    }

    public static Bundle newBundleWithString(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * The one-argument addRule sets verb relative to the parent rather than to a sibling view.
     */
    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int verb) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(verb);
        return lp;
    }

    public static com.anythink.core.d.b_2 getAdCoreInfo() {
        return com.anythink.core.d.b_2.a(p_2.a().f());
    }

    /**
     * The parcel is recycled right after the read, so the caller must not use it again.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String concatIntString(int i, String s) {
        return i + s;
    }

    public static String concatStringLong(String a, long b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        String result = new StringBuilder(a).append(b).append(c).append(d).toString();
        return result;
    }

    public static String appendListAndChar(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    /**
     * A throwable with no message appends the text null, since StringBuilder writes null
     * references that way.
     */
    public static String appendErrorMessage(Throwable thr, StringBuilder sb) {
        sb.append(thr.getMessage());
        return sb.toString();
    }

    /**
     * capacity only presizes the buffer; it never limits or pads the result.
     */
    public static StringBuilder newBuilderWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderFromTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderFromThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static HashMap newHashMapOf(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void logDebugToService(zzgd service, String message) {
        service.zzaA().zzd().zza(message);
    }

    public static void reportErrorAndOpenStore(Exception e, StringBuilder sb, String pkg) {
        sb.append(e.getMessage());
        String msg = sb.toString();
        reportAndGotoGP.reportAndGotoGP(pkg, msg);
    }

    /**
     * The hash of the suffix from start becomes the anchor view id, so only a view whose id equals
     * that hash matches; start beyond the length throws StringIndexOutOfBoundsException.
     */
    public static void addRuleWithHash(String s, int start, RelativeLayout.LayoutParams lp, int verb) {
        int h = s.substring(start).hashCode();
        lp.addRule(verb, h);
    }

    public static void failWithMessage(String a, long value, String b) {
        Assert.fail(new StringBuilder(a).append(value).append(b).toString());
    }

    public static void logDebugConcat(String a, String b, String tag) {
        String message = new StringBuilder(a).append(b).toString();
        Log.d(tag, message);
    }

    public static void logAdInfo(StringBuilder sb, AdInfo info, IronLog logger) {
        sb.append(info);
        String msg = sb.toString();
        logger.info(msg);
    }

    public static void logWarnMessage(StringBuilder sb, String extra, String tag) {
        sb.append(extra);
        String msg = sb.toString();
        Log.w(tag, msg);
    }

    public static void logErrorWithMessage(Throwable thr, StringBuilder sb, String tag) {
        sb.append(thr.getMessage());
        String msg = sb.toString();
        ae_2.a(tag, msg);
    }
}
