/*
 * Bundles many one-method callbacks into a single final class whose only state is the int tag n_3,
 * fixed by the constructor and read by most methods to choose a switch branch. The same tag means
 * different things in different methods: 18 rebuilds a format in fromBundle but picks a list check
 * in isValid(List). The callbacks cover an interpolation curve, listener event dispatch, reading a
 * count from a query cursor, filtering tag frames, rebuilding media objects from Bundles, list and
 * value validation, and creating extractor arrays. apply, evaluate, extractorsFor and
 * createExtractorArray ignore the tag and act the same for every instance.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.x0_2;
import com.google.common.collect.ImmutableList;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCurrencyInputMaskTemplate;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivDisappearActionTemplate;
import com.yandex.div2.DivDownloadCallbacksTemplate;
import com.yandex.div2.DivEdgeInsets;
import com.yandex.div2.DivEdgeInsetsTemplate;

import extract.Extractor;
import extract.ExtractorFactory;

import format.StoreFormat;

import media.MediaDetails;

import selection.SelectionParameters;
import selection.Selector;

import source.FormatGroup;

import store.SqlStore;

import stream.StreamExtractor;

import tags.TagDecoder;

import util.BundleHelper;
import util.Checks;
import util.ListenerList;
import util.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared implementation of several callback interfaces; {@link #n_3} selects the behaviour of each call.
 */
public final class b_2 implements Interpolator, g_2.a_2, l, p_2.a_2, SqlStore.Function, ListenerList.Event, h_2.a_2, TagDecoder.FrameFilter, ExtractorFactory, ListValidator, ValueValidator {
    /**
     * Set once in the constructor and never changed. Each switch sends a tag it does not list to
     * its default branch, so an unknown tag still gives a result instead of failing.
     */
    public final int n_3;

    @Override
    public final float getInterpolation(float fraction) {
        // Only tag 0 uses Transition.d; every other tag, including ones meant for other
        // interfaces, uses Transition.e.
        switch (this.n_3) {
            case 0:
                return Transition.d(fraction);
            default:
                return Transition.e(fraction);
        }
    }

    @Override
    public void invoke(Object obj) {
        // obj is cast to the listener type the tag expects, so passing a listener of another type
        // throws ClassCastException. Tags 15, 16 and 12 have their own branches, and every other
        // tag goes to the default.
        switch (this.n_3) {
            case 15:
                ((x0_2.c_2) obj).onSeekProcessed();
                return;
            case 16:
                x0_2.c_2 listener = (x0_2.c_2) obj;
                int ignored = a0_2.h0;
                // Wraps a timeout exception built with argument 1 in an unexpected-error playback
                // exception with code 1003, then hands it to the listener as a player error.
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(
                        new ExoTimeoutException(1), 1003));
                return;
            case 12:
                ((an.b_2) obj).cD();
                return;
            // Any tag other than 12, 15 and 16 reports the first rendered frame.
            default:
                ((x0_2.c_2) obj).onRenderedFirstFrame();
                return;
        }
    }

    /**
     * Works the same for every tag and reads a single number from the result of a query.
     */
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        StoreFormat storeFormat = SqlStore.FORMAT;
        // A fresh cursor sits before its first row, so moveToNext moves to row one. An empty
        // result returns 0 rather than failing, and only column 0 of the first row is read. The
        // cursor is not closed here, so closing it stays with the caller.
        if (!cursor.moveToNext()) {
            return Long.valueOf(0);
        }
        return Long.valueOf(cursor.getLong(0));
    }

    // Accepts the frame ids "COMM" and "MLLT" (or their first three characters when the version is 2).
    @Override // tags.TagDecoder.FrameFilter
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // When version is 2, id3 is not checked, so any fourth value passes once the first three
        // match. For example, version 2 with a fourth value of 0 still returns true. With any
        // other version, all four must match.
        if (((id0 == 67 && id1 == 79) && id2 == 77 && (id3 == 77 || version == 2))) {
            return true;
        }
        if (id0 == 77 && id1 == 76 && id2 == 76) {
            return id3 == 84 || version == 2;
        }
        return false;
    }

    /**
     * Chooses what the Bundle rebuilds: tag 18 gives a format, 19 a metadata entry, 27 a group of
     * formats, 28 a track choice, and any other tag the selection parameters.
     */
    @Override
    public h_2 fromBundle(Bundle bundle) {
        List list;
        Bundle bundle2 = bundle;
        switch (this.n_3) {
            case 18:
                h0_2.a_2 builder = new h0_2.a_2();
                // Sets the class loader before the getParcelable calls below, so the Metadata and
                // DrmInitData parcelables are unmarshalled with that loader.
                if (bundle2 != null) {
                    ClassLoader classLoader = BundleHelper.class.getClassLoader();
                    int sdkLevel = Platform.SDK_LEVEL;
                    bundle2.setClassLoader(classLoader);
                }
                // Each string that is absent falls back to the matching field of the shared
                // default instance h0_2.Y, so the built format never holds a null in these fields.
                String string = bundle2.getString(h0_2.c(0));
                h0_2 defaults = h0_2.Y;
                builder.a = string == null ? defaults.n : string;
                String string2 = bundle2.getString(h0_2.c(1));
                builder.b = string2 == null ? defaults.t : string2;
                String string3 = bundle2.getString(h0_2.c(2));
                builder.c = string3 == null ? defaults.u : string3;
                // getInt with a default returns the field of h0_2.Y when the key is absent, so a
                // missing key never reads as 0.
                builder.d = bundle2.getInt(h0_2.c(3), defaults.v);
                builder.e = bundle2.getInt(h0_2.c(4), defaults.w);
                builder.f = bundle2.getInt(h0_2.c(5), defaults.x);
                builder.g = bundle2.getInt(h0_2.c(6), defaults.y);
                String string4 = bundle2.getString(h0_2.c(7));
                builder.h = string4 == null ? defaults.A : string4;
                Metadata metadata = (Metadata) bundle2.getParcelable(h0_2.c(8));
                builder.i = metadata == null ? defaults.B : metadata;
                String string5 = bundle2.getString(h0_2.c(9));
                builder.j = string5 == null ? defaults.C : string5;
                String string6 = bundle2.getString(h0_2.c(10));
                builder.k = string6 == null ? defaults.D : string6;
                builder.l = bundle2.getInt(h0_2.c(11), defaults.E);
                // The init-data arrays sit under consecutive keys h0_2.d(0), h0_2.d(1) and so on.
                // The loop stops at the first absent index, so keys 0, 1 and 3 give a list of two
                // arrays, and no keys give an empty list.
                ArrayList arrayList = new ArrayList();
                int index = 0;
                while (true) {
                    byte[] byteArray = bundle2.getByteArray(h0_2.d(index));
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                    index++;
                }
                builder.m = arrayList;
                // Unlike the fields above, DrmInitData has no default, so an absent key leaves it
                // null.
                builder.n = (DrmInitData) bundle2.getParcelable(h0_2.c(13));
                builder.o = bundle2.getLong(h0_2.c(14), defaults.H);
                builder.p = bundle2.getInt(h0_2.c(15), defaults.I);
                builder.q = bundle2.getInt(h0_2.c(16), defaults.J);
                builder.r = bundle2.getFloat(h0_2.c(17), defaults.K);
                builder.s = bundle2.getInt(h0_2.c(18), defaults.L);
                builder.t = bundle2.getFloat(h0_2.c(19), defaults.M);
                // Also read with no default, so a missing key gives a null byte array.
                builder.u = bundle2.getByteArray(h0_2.c(20));
                builder.v = bundle2.getInt(h0_2.c(21), defaults.O);
                // The details are stored as a nested Bundle and rebuilt through
                // MediaDetails.CREATOR by the helper.
                builder.w = (MediaDetails) BundleHelper.readOptional(MediaDetails.CREATOR, bundle2.getBundle(h0_2.c(22)));
                builder.x = bundle2.getInt(h0_2.c(23), defaults.Q);
                builder.y = bundle2.getInt(h0_2.c(24), defaults.R);
                builder.z = bundle2.getInt(h0_2.c(25), defaults.S);
                builder.A = bundle2.getInt(h0_2.c(26), defaults.T);
                builder.B = bundle2.getInt(h0_2.c(27), defaults.U);
                builder.C = bundle2.getInt(h0_2.c(28), defaults.V);
                builder.D = bundle2.getInt(h0_2.c(29), defaults.W);
                return new h0_2(builder);
            case 19:
                n0_2.a_2 entryBuilder = new n0_2.a_2();
                // Text fields have no defaults and stay null when their keys are absent.
                entryBuilder.a = bundle2.getCharSequence(n0_2.a(0));
                entryBuilder.b = bundle2.getCharSequence(n0_2.a(1));
                entryBuilder.c = bundle2.getCharSequence(n0_2.a(2));
                entryBuilder.d = bundle2.getCharSequence(n0_2.a(3));
                entryBuilder.e = bundle2.getCharSequence(n0_2.a(4));
                entryBuilder.f = bundle2.getCharSequence(n0_2.a(5));
                entryBuilder.g = bundle2.getCharSequence(n0_2.a(6));
                entryBuilder.h = (Uri) bundle2.getParcelable(n0_2.a(7));
                byte[] byteArray2 = bundle2.getByteArray(n0_2.a(10));
                // Uses containsKey so an absent key gives null, which keeps a missing value apart
                // from a stored 0 that getInt alone would also return.
                Integer optionalInt = bundle2.containsKey(n0_2.a(29)) ? Integer.valueOf(bundle2.getInt(n0_2.a(29))) : null;
                // Clones the array, so the builder does not share the same array object with the
                // Bundle.
                entryBuilder.k = byteArray2 == null ? null : (byte[]) byteArray2.clone();
                entryBuilder.l = optionalInt;
                entryBuilder.m = (Uri) bundle2.getParcelable(n0_2.a(11));
                entryBuilder.x = bundle2.getCharSequence(n0_2.a(22));
                entryBuilder.y = bundle2.getCharSequence(n0_2.a(23));
                entryBuilder.z = bundle2.getCharSequence(n0_2.a(24));
                entryBuilder.C = bundle2.getCharSequence(n0_2.a(27));
                entryBuilder.D = bundle2.getCharSequence(n0_2.a(28));
                entryBuilder.E = bundle2.getCharSequence(n0_2.a(30));
                entryBuilder.F = bundle2.getBundle(n0_2.a(1000));
                // The two nested ratings are decoded only when the key exists and its Bundle is
                // non-null, so either can stay unset.
                if (bundle2.containsKey(n0_2.a(8))) {
                    Bundle bundle3 = bundle2.getBundle(n0_2.a(8));
                    if (bundle3 != null) {
                        entryBuilder.i = (a1_2) a1_2.n.fromBundle(bundle3);
                    }
                }
                if (bundle2.containsKey(n0_2.a(9))) {
                    Bundle bundle4 = bundle2.getBundle(n0_2.a(9));
                    if (bundle4 != null) {
                        entryBuilder.j = (a1_2) a1_2.n.fromBundle(bundle4);
                    }
                }
                // Each number is copied only when its key is present, because getInt would return
                // 0 for a missing key. Without this check, unset fields would be overwritten with
                // 0.
                if (bundle2.containsKey(n0_2.a(12))) {
                    entryBuilder.n = bundle2.getInt(n0_2.a(12));
                }
                if (bundle2.containsKey(n0_2.a(13))) {
                    entryBuilder.o = bundle2.getInt(n0_2.a(13));
                }
                if (bundle2.containsKey(n0_2.a(14))) {
                    entryBuilder.p = bundle2.getInt(n0_2.a(14));
                }
                if (bundle2.containsKey(n0_2.a(15))) {
                    // The flag follows the same rule: it is set only when present, so a missing
                    // key does not turn into false.
                    entryBuilder.q = bundle2.getBoolean(n0_2.a(15));
                }
                if (bundle2.containsKey(n0_2.a(16))) {
                    entryBuilder.r = bundle2.getInt(n0_2.a(16));
                }
                if (bundle2.containsKey(n0_2.a(17))) {
                    entryBuilder.s = bundle2.getInt(n0_2.a(17));
                }
                if (bundle2.containsKey(n0_2.a(18))) {
                    entryBuilder.t = bundle2.getInt(n0_2.a(18));
                }
                if (bundle2.containsKey(n0_2.a(19))) {
                    entryBuilder.u = bundle2.getInt(n0_2.a(19));
                }
                if (bundle2.containsKey(n0_2.a(20))) {
                    entryBuilder.v = bundle2.getInt(n0_2.a(20));
                }
                if (bundle2.containsKey(n0_2.a(21))) {
                    entryBuilder.w = bundle2.getInt(n0_2.a(21));
                }
                if (bundle2.containsKey(n0_2.a(25))) {
                    entryBuilder.A = bundle2.getInt(n0_2.a(25));
                }
                if (bundle2.containsKey(n0_2.a(26))) {
                    entryBuilder.B = bundle2.getInt(n0_2.a(26));
                }
                return new n0_2(entryBuilder);
            case 27:
                // Integer.toString(0, 36) is "0" and Integer.toString(1, 36) is "1", so the
                // formats are read from key "0" and the id from key "1". A missing list becomes an
                // empty ImmutableList, which gives an empty array.
                list = BundleHelper.readList(h0_2.Z, bundle2.getParcelableArrayList(Integer.toString(0, 36)),
                        ImmutableList.of());
                // A missing id becomes the empty string rather than null.
                String string7 = bundle2.getString(Integer.toString(1, 36), "");
                return new FormatGroup(string7, (h0_2[]) list.toArray(new h0_2[0]));
            case 28:
                // Both ints default to -1 when absent, so the checkArgument below rejects a Bundle
                // missing either key, and a stored negative value is rejected the same way.
                int first = bundle2.getInt(Selector.Choice.fieldKey(0), -1);
                int[] intArray = bundle2.getIntArray(Selector.Choice.fieldKey(1));
                int second = bundle2.getInt(Selector.Choice.fieldKey(2), -1);
                Checks.checkArgument(first >= 0 && second >= 0);
                // getClass on a null reference throws NullPointerException, so an absent int array
                // fails here, before the Choice is built.
                intArray.getClass();
                return new Selector.Choice(first, intArray, second);
            default:
                SelectionParameters defaultParameters = SelectionParameters.DEFAULT;
                // The Builder reads every field from the Bundle itself, and this branch only wraps
                // the result.
                SelectionParameters.Builder parametersBuilder = new SelectionParameters.Builder(bundle2);
                return new SelectionParameters(parametersBuilder);
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Picks one list check per tag, and any tag not listed here falls to
        // DivDownloadCallbacksTemplate.d.
        switch (this.n_3) {
            case 0:
                return DivContainerTemplate.u(list);
            case 2:
                return DivContainerTemplate.k(list);
            case 3:
                return DivContainerTemplate.s(list);
            case 4:
                return DivContainerTemplate.q(list);
            case 5:
                return DivContainerTemplate.h(list);
            case 12:
                return DivCustom.c(list);
            case 13:
                return DivCustom.a(list);
            case 16:
                return DivCustomTemplate.u(list);
            case 17:
                return DivCustomTemplate.t(list);
            case 18:
                return DivCustomTemplate.n(list);
            case 21:
                return DivDataTemplate.f(list);
            default:
                return DivDownloadCallbacksTemplate.d(list);
        }
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Tags 6, 7 and 8 each return their own extractor set. Every other tag falls through to
        // b0_2.b.
        switch (this.n_3) {
            case 6:
                return com.applovin.exoplayer2.e.c.b_2.a();
            case 7:
                return com.applovin.exoplayer2.e.g.e_2.a();
            case 8:
                return ac_2.a();
            default:
                return b0_2.b();
        }
    }

    @Override
    public final boolean isValid(Object obj) {
        // obj is cast to String, Long or Double to match the check the tag picks. A value of
        // another type throws ClassCastException instead of returning false. Unlisted tags use the
        // Long check of the default branch.
        switch (this.n_3) {
            case 1:
                return DivContainerTemplate.A((String) obj);
            case 6:
                return DivCornersRadius.e((Long) obj);
            case 7:
                return DivCornersRadius.a((Long) obj);
            case 8:
                return DivCornersRadiusTemplate.b((Long) obj);
            case 9:
                return DivCornersRadiusTemplate.c((Long) obj);
            case 10:
                return DivCurrencyInputMaskTemplate.b((String) obj);
            case 11:
                return DivCustom.e((Long) obj);
            case 14:
                return DivCustomTemplate.q((Double) obj);
            case 15:
                return DivCustomTemplate.e((Long) obj);
            case 19:
                return DivData.f((String) obj);
            case 20:
                return DivDataTemplate.c((String) obj);
            case 22:
                return DivDisappearAction.a((Long) obj);
            case 23:
                return DivDisappearAction.g((Long) obj);
            case 24:
                return DivDisappearActionTemplate.f((String) obj);
            case 25:
                return DivDisappearActionTemplate.b((Long) obj);
            case 27:
                return DivEdgeInsets.k((Long) obj);
            case 28:
                return DivEdgeInsets.a((Long) obj);
            default:
                return DivEdgeInsetsTemplate.g((Long) obj);
        }
    }

    /**
     * Any int is accepted with no range check, and a tag unknown to a method simply takes that
     * method's default branch.
     */
    public b_2(int index) {
        this.n_3 = index;
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle_2(Bundle bundle) {
        // Each tag rebuilds a different type from the Bundle, and any tag other than 2, 3, 4, 5
        // and 10 goes to o_2.a.
        switch (this.n_3) {
            case 2:
                return ab_2.c_2.a(bundle);
            case 3:
                return aj.b(bundle);
            case 4:
                return aq.a(bundle);
            case 5:
                return az.b(bundle);
            case 10:
                return ad_2.a(bundle);
            default:
                return o_2.a(bundle);
        }
    }

    @Override // com.applovin.exoplayer2.e.l
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // All four branches make the same call, so the result depends only on b0_2.a, this
        // instance, the uri and the map, never on the tag.
        switch (this.n_3) {
            case 6:
                return b0_2.a(this, uri, map);
            case 7:
                return b0_2.a(this, uri, map);
            case 8:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // extract.ExtractorFactory
    public final Extractor[] extractorsFor(Uri uri, Map map) {
        return createExtractorArray();
    }

    public final Extractor[] createExtractorArray() {
        // Builds a new StreamExtractor on every call, so no two returned arrays share an extractor
        // instance.
        return new Extractor[] { new StreamExtractor() };
    }
}
