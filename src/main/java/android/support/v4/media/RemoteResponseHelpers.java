/*
 * Static helpers that assemble text with StringBuilder, fill maps, look up views and ad SDK
 * objects, and forward composed messages to logging sinks; the instance side is a ThrowingFunction
 * that routes a ResponseData to CommonRemoteProvider.handleUserInfoResponse. Methods taking a
 * StringBuilder extend the caller's builder in place, so earlier content stays and later uses see
 * the appended text. The class has no fields, so one instance can be reused freely.
 */
package android.support.v4.media;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.core.common.b.p_2;
import com.anythink.core.common.q.i_2;
import com.applovin.exoplayer2.l.q_2;
import com.applovin.impl.sdk.x;
import com.example.framework_login.net.CommonRemoteProvider;
import com.telvolor.dailynews.net.ResponseData;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.functional.ThrowingFunction;

public final class RemoteResponseHelpers implements ThrowingFunction {
    /**
     * Joins a, b and c, then passes tag and the message to sink.f.
     */
    public static void sendConcatenatedMessage(String a, String b, String c, x sink, String tag) {
        String message = new StringBuilder(a).append(b).append(c).toString();
        sink.f(tag, message);
    }

    /**
     * Appends in the given order with no separators: (1, "x", 2, "y") adds "1x2y".
     */
    public static void appendIntsAndStrings(StringBuilder sb, int i1, String s1, int i2, String s2) {
        sb.append(i1);
        sb.append(s1);
        sb.append(i2);
        sb.append(s2);
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Adds start to the string hash before multiplying, and both steps wrap on int overflow: hash
     * 10, start 1, mult 31 gives 11*31 = 341.
     */
    public static int hashMultiply(String s, int start, int mult) {
        int h = s.hashCode() + start;
        return h * mult;
    }

    /**
     * Resolves an id through i_2.a with the banner's context, name and type, then searches only
     * the banner's own subtree, returning null when nothing there has that id.
     */
    public static View findViewByName(SdkBannerATView view, String name, String type) {
        Context ctx = view.getContext();
        int id = i_2.a(ctx, name, type);
        return view.findViewById(id);
    }

    public static com.anythink.core.d.a_2 getUnitSettings(com.anythink.core.d.b_2 unitInfo) {
        // Passes the value from p_2.a().o() to unitInfo.b.
        return unitInfo.b(p_2.a().o());
    }

    public static com.anythink.expressad.foundation.g.d.b_2 getExpressAdCore() {
        return com.anythink.expressad.foundation.g.d.b_2.a(p_2.a().f());
    }

    public static com.applovin.impl.sdk.c.b_2 createCacheEntry(TimeUnit unit, long cacheTime, String key) {
        // Converts cacheTime to milliseconds first: SECONDS and 5 give 5000, passed with key to
        // b_2.d.
        return com.applovin.impl.sdk.c.b_2.d(key, unit.toMillis(cacheTime));
    }

    public static String concatIntStrInt(int i1, String s, int i2) {
        return new StringBuilder(i1).append(s).append(i2).toString();
    }

    public static String concatIntStrStrStr(int i1, String s1, String s2, String s3) {
        return new StringBuilder(i1).append(s1).append(s2).append(s3).toString();
    }

    public static String concatStrInt(String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }

    public static String concatStrIntStr(String s1, int i, String s2) {
        return new StringBuilder(s1).append(i).append(s2).toString();
    }

    public static String concatStrIntStrInt(String s1, int i1, String s2, int i2) {
        return new StringBuilder(s1).append(i1).append(s2).append(i2).toString();
    }

    public static String concatTwo(String a, String b) {
        String r = new StringBuilder(a).append(b).toString();
        return r;
    }

    public static String concatWithChar(String a, String b, char c) {
        // c is appended as a character, not as its numeric code.
        String r = new StringBuilder(a).append(b).append(c).toString();
        return r;
    }

    public static String appendLongAndString(StringBuilder sb, long value, String s) {
        sb.append(value);
        sb.append(s);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean f, char c) {
        // Booleans append as the words true or false.
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBoolAndString(StringBuilder sb, boolean f, String s) {
        sb.append(f);
        sb.append(s);
        return sb.toString();
    }

    public static StringBuilder newBuilderLongString(String a, long value, String b) {
        // Returns the builder rather than a string so callers can keep appending.
        return new StringBuilder(a).append(value).append(b);
    }

    public static StringBuilder newBuilderFourParts(String a, String b, String c, int value, String d) {
        return new StringBuilder(a).append(b).append(c).append(value).append(d);
    }

    /**
     * Appends value to sb, then copies all of sb's text, earlier content included, onto sb2; the
     * returned builder is new, holds only value2 and is tied to neither argument.
     */
    public static StringBuilder appendAndCopy(StringBuilder sb, int value, StringBuilder sb2, String value2) {
        sb.append(value);
        sb2.append(sb.toString());
        return new StringBuilder(value2);
    }

    /**
     * span is the style handed to StyleSpan; start and end must lie within the text with start not
     * after end, or setSpan throws.
     */
    public static void setStyleSpan(int span, SpannableStringBuilder sb, int start, int end, int flags) {
        sb.setSpan(new StyleSpan(span), start, end, flags);
    }

    public static void logWarnIntString(int i1, String s, int i2, String tag) {
        String msg = new StringBuilder(i1).append(s).append(i2).toString();
        Log.w(tag, msg);
    }

    /**
     * Each int is boxed to Integer and entries go in order, so a repeated key keeps the later
     * value: k1 equal to k3 leaves v3.
     */
    public static void putFourEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    public static void appendClassName(Class cls, StringBuilder sb, String suffix) {
        // Class.getName gives the binary name, so a nested class appears as Outer$Inner.
        String name = cls.getName();
        sb.append(name);
        sb.append(suffix);
    }

    public static void logWarnStrInt(String s, int i, String tag) {
        String msg = new StringBuilder(s).append(i).toString();
        Log.w(tag, msg);
    }

    public static void sendConcatenated(String a, String b, String tag) {
        String message = new StringBuilder(a).append(b).toString();
        // Passes tag and the joined text to q_2.h.
        q_2.h(tag, message);
    }

    /**
     * Casts the input to ResponseData, so any other type throws ClassCastException; the handler's
     * result is returned unchanged.
     */
    @Override
    public Object apply(Object obj) {
        return CommonRemoteProvider.handleUserInfoResponse((ResponseData) obj);
    }
}
