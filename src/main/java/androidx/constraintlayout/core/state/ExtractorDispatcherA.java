/*
 * Bundles many unrelated callback interfaces into one class, where the integer kind given at
 * construction picks which branch each callback runs. Methods that switch on kind cast their
 * argument or pick a factory per kind, while methods without a switch behave the same for every
 * instance. The only state is kind, so each instance must be handed only to the interface its kind
 * was chosen for. An unknown kind falls into the default branch, whose cast throws
 * ClassCastException if the argument is of another type.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.ax;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.o_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.l1;
import com.google.common.base.i_2;
import com.google.common.collect.ImmutableList;
import com.monetization.ads.exo.drm.f_2;
import com.monetization.ads.exo.drm.m;
import com.yandex.div.internal.AssertionErrorHandler;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.ArrayVariableTemplate;
import com.yandex.mobile.ads.impl.cn_2;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import q2.n;

import app.variant.c0_2;
import app.variant.d0_2;

public final class ExtractorDispatcherA implements Interpolator, Function, p_2.b_2, g_2.a_2, h_2, l, h2.g_2, n.a_2,
        com.google.android.exoplayer2.h_2.a_2, i4.g_2, y2.l, cn_2, m.c_2, AssertionErrorHandler, ValueValidator,
        i4.m.a_2 {
    /**
     * Fixed at construction and never checked, so any int is accepted and unmatched values take
     * each switch's default branch.
     */
    public final int kind;

    /**
     * The event and error arguments are discarded, so this behaves exactly like the
     * single-argument constructor.
     */
    public ExtractorDispatcherA(u2.b_2.a_2 event, ExoPlaybackException error, int kind) {
        this.kind = kind;
    }

    public ExtractorDispatcherA(int kind) {
        this.kind = kind;
    }

    @Override
    public final m a(UUID uuid) {
        // Ignores kind and forwards the UUID to a static factory.
        return com.monetization.ads.exo.drm.n.d(uuid);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 8 calls hH on one listener type and every other kind calls b on another, so the
        // argument's type must match the cast for this kind.
        switch (this.kind) {
            case 8:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).hH();
                break;
            default:
                ((f_2.a_2) obj).b();
                break;
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kind 1 returns the database file path, kind 2 runs the statement and returns its single
        // string result, and every other kind reads a Long from a cursor.
        switch (this.kind) {
            case 1:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 2:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
            default:
                Cursor cursor = (Cursor) obj;
                // The value is unused; reading the static field only makes sure its class is
                // initialized before the cursor is read.
                h2.b_2 ignored = n.x;
                // Only the first column of the next row is read, so a cursor with no rows gives
                // null and a row holding 42 gives Long 42; the cursor is left open for the caller.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
        }
    }

    @Override // y2.l
    public final y2.h_2[] b(Uri uri, Map map) {
        // The uri and map are ignored, so every call returns the same single-extractor setup.
        return c();
    }

    public final y2.h_2[] c() {
        // A new array and extractor are built on every call, so callers never share an instance.
        return new y2.h_2[] { new z2.a_2() };
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 9 and 10 pick their own extractor factories and every other kind uses the third.
        switch (this.kind) {
            case 9:
                return com.applovin.exoplayer2.e.e.d_2.a();
            case 10:
                return com.applovin.exoplayer2.e.g.g_2.a();
            default:
                return com.applovin.exoplayer2.e.i.c_2.a();
        }
    }

    @Override // com.applovin.exoplayer2.e.l
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // All branches make the same call with this, uri and map, so kind does not change the
        // result here.
        switch (this.kind) {
            case 9:
                return b0_2.a(this, uri, map);
            case 10:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.google.android.exoplayer2.h_2.a_2
    public final com.google.android.exoplayer2.h_2 fromBundle(Bundle bundle) {
        // Creator used by cases 19 and 22 to rebuild nested c0_2 objects from sub-bundles.
        BundleCreator creator = c0_2.w;
        switch (this.kind) {
            case 16:
                // Kind 16 requires a stored type tag of 0; a missing tag reads as -1 and fails the
                // check, and without the flag the no-argument form is returned.
                i4.a_2.a(bundle.getInt(j0_2.a(0), -1) == 0);
                boolean hasValue = bundle.getBoolean(j0_2.a(1), false);
                if (!hasValue) {
                    return new j0_2();
                }
                return new j0_2(bundle.getBoolean(j0_2.a(2), false));
            case 18:
                // Same pattern as kind 16, but the required type tag is 3.
                i4.a_2.a(bundle.getInt(j1_2.a(0), -1) == 3);
                if (!bundle.getBoolean(j1_2.a(1), false)) {
                    return new j1_2();
                }
                return new j1_2(bundle.getBoolean(j1_2.a(2), false));
            case 19:
                // The getClass call throws NullPointerException if the nested group could not be
                // rebuilt, before any array sizing uses it.
                c0_2 fromBundle = (c0_2) i4.c_2.c(creator, bundle.getBundle(l1.a_2.a(0)));
                fromBundle.getClass();
                int[] intArray = bundle.getIntArray(l1.a_2.a(1));
                int length = fromBundle.n_3;
                // The fallback arrays are sized to the group's n_3 so that per-track data lines up
                // with the group.
                int[] selected = i_2.a(intArray, new int[length]);
                // A missing value reads as -1.
                int value = bundle.getInt(l1.a_2.a(2), -1);
                boolean[] booleanArray = i_2.a(bundle.getBooleanArray(l1.a_2.a(3)), new boolean[length]);
                return new l1.a_2(fromBundle, selected, value, booleanArray);
            case 22:
                d0_2 ignoredDefault = d0_2.v;
                // The list lives under key "0", and an empty ImmutableList is supplied as the
                // alternative.
                List list = i4.c_2.b(creator, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                return new d0_2((c0_2[]) list.toArray(new c0_2[0]));
            case 23:
                v3.a_2 defaultValue = v3.a_2.J;
                // Each field is copied only when its key is present, so absent keys keep the
                // builder's own defaults.
                v3.a_2.a_3 builder = new v3.a_2.a_3();
                CharSequence charSequence = bundle.getCharSequence(v3.a_2.a(0));
                if (charSequence != null) {
                    builder.a = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(v3.a_2.a(1));
                if (alignment != null) {
                    builder.c = alignment;
                }
                Layout.Alignment secondAlignment = (Layout.Alignment) bundle.getSerializable(v3.a_2.a(2));
                if (secondAlignment != null) {
                    builder.d = secondAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(v3.a_2.a(3));
                if (bitmap != null) {
                    builder.b = bitmap;
                }
                // Size and mode are set only as a pair; if just one of the two keys is present
                // neither is applied.
                if (bundle.containsKey(v3.a_2.a(4)) && bundle.containsKey(v3.a_2.a(5))) {
                    float size = bundle.getFloat(v3.a_2.a(4));
                    int mode = bundle.getInt(v3.a_2.a(5));
                    builder.e = size;
                    builder.f = mode;
                }
                if (bundle.containsKey(v3.a_2.a(6))) {
                    builder.g = bundle.getInt(v3.a_2.a(6));
                }
                if (bundle.containsKey(v3.a_2.a(7))) {
                    builder.h = bundle.getFloat(v3.a_2.a(7));
                }
                if (bundle.containsKey(v3.a_2.a(8))) {
                    builder.i = bundle.getInt(v3.a_2.a(8));
                }
                // Key 10 feeds k and key 9 feeds j, and as above both must be present.
                if (bundle.containsKey(v3.a_2.a(10)) && bundle.containsKey(v3.a_2.a(9))) {
                    float size2 = bundle.getFloat(v3.a_2.a(10));
                    int mode2 = bundle.getInt(v3.a_2.a(9));
                    builder.k = size2;
                    builder.j = mode2;
                }
                if (bundle.containsKey(v3.a_2.a(11))) {
                    builder.l = bundle.getFloat(v3.a_2.a(11));
                }
                if (bundle.containsKey(v3.a_2.a(12))) {
                    builder.m = bundle.getFloat(v3.a_2.a(12));
                }
                // Key 13 sets o and turns n on, but the next check turns n off again unless flag
                // 14 is true, so key 13 without 14 leaves o set and n false.
                if (bundle.containsKey(v3.a_2.a(13))) {
                    builder.o = bundle.getInt(v3.a_2.a(13));
                    builder.n = true;
                }
                if (!bundle.getBoolean(v3.a_2.a(14), false)) {
                    builder.n = false;
                }
                if (bundle.containsKey(v3.a_2.a(15))) {
                    builder.p = bundle.getInt(v3.a_2.a(15));
                }
                if (bundle.containsKey(v3.a_2.a(16))) {
                    builder.q = bundle.getFloat(v3.a_2.a(16));
                }
                return builder.a();
            case 24:
                // Kind 24: missing ints default to -1 and the byte array may be null.
                return new j4.b_2(bundle.getInt(j4.b_2.a(0), -1), bundle.getInt(j4.b_2.a(1), -1), bundle.getInt(j4.b_2.a(2), -1), bundle.getByteArray(j4.b_2.a(3)));
            default:
                // Every other kind: missing ints default to 0 and the float to 1.0.
                return new j4.l(bundle.getInt(j4.l.a(0), 0), bundle.getInt(j4.l.a(1), 0), bundle.getInt(j4.l.a(2), 0), bundle.getFloat(j4.l.a(3), 1.0f));
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kinds 4 to 7 and 12 each pick their own static reader; any other kind uses the default
        // one.
        switch (this.kind) {
            case 4:
                return ab_2.e_2.a(bundle);
            case 5:
                return new ak(bundle);
            case 6:
                return ax.b(bundle);
            case 7:
                return ba_2.a(bundle);
            case 12:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // Same curve for every kind.
        return Transition.a(f);
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m flags) {
        // Forwards the listener and flags to a static helper, ignoring kind.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 calls U and every other kind calls b on the same listener type.
        switch (this.kind) {
            case 0:
                ((u2.b_2) obj).U();
                break;
            default:
                ((u2.b_2) obj).b();
                break;
        }
    }

    @Override
    public final boolean isValid(Object obj) {
        // Casts to String, so a non-string value throws ClassCastException rather than returning
        // false.
        return ArrayVariableTemplate.a((String) obj);
    }

    /**
     * The exception is discarded without being rethrown or logged.
     */
    @Override
    public final void a(Exception exc) {
    }
}
