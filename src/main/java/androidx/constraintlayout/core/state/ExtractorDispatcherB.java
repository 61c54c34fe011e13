/*
 * Implements many unrelated callback interfaces in one class, with the integer kind given at
 * construction choosing the branch each callback takes. Switches on kind pick a database property,
 * a validator, a bundle reader or an extractor factory, while methods without a switch behave the
 * same for every kind. The only state is kind, so an instance must be registered just for the
 * interface its kind targets. Unmatched kinds go to default branches, which cast their argument
 * and throw ClassCastException on another type; the apply default always throws.
 */
package androidx.constraintlayout.core.state;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.e0_2;
import com.applovin.exoplayer2.d.h_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.p_2;
import com.example.framework_login.account.AccountHelper;
import com.example.framework_login.account.IUserManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.n0_2;
import com.google.common.collect.ImmutableList;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivChangeSetTransitionTemplate;
import com.yandex.div2.DivContainer;
import com.yandex.div2.DivContainerTemplate;
import com.yandex.div2.DivCornersRadius;
import com.yandex.div2.DivCornersRadiusTemplate;
import com.yandex.div2.DivCurrencyInputMask;
import com.yandex.div2.DivCustom;
import com.yandex.div2.DivCustomTemplate;
import com.yandex.div2.DivData;
import com.yandex.div2.DivDataTemplate;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivDisappearActionTemplate;

import i4.d0_2;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import q2.n;

public final class ExtractorDispatcherB implements Interpolator, Function, g_2.a_2, h_2.a_2, l, IUserManager, n.a_2,
        com.google.android.exoplayer2.h_2.a_2, i4.g_2, y2.l, MediaCodecUtil.f_2, ListValidator, ValueValidator {
    /**
     * Set once in the constructor and never validated; it selects the branch in every switch
     * below.
     */
    public final int kind;

    public ExtractorDispatcherB(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Every branch makes the same call with this, uri and map, so kind has no effect here.
        switch (this.kind) {
            case 9:
                return b0_2.a(this, uri, map);
            case 10:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    /**
     * Calls b on the listener for every kind.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kinds 1 to 3 box a database property, kind 18 runs a query, and any other kind treats
        // the argument as a Throwable and throws.
        switch (this.kind) {
            case 1:
                return Integer.valueOf(((SupportSQLiteDatabase) obj).getVersion());
            case 2:
                return Long.valueOf(((SupportSQLiteDatabase) obj).getMaximumSize());
            case 3:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).yieldIfContendedSafely());
            case 18: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                h2.b_2 ignored = n.x;
                // The join keeps only transport contexts referenced by at least one event; the
                // cursor and a VariantAdapter of kind 18 go to n.p, and the result is cast to
                // List.
                return (List) n.p(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new VariantAdapter(18));
            }
            default: {
                Throwable cause = (Throwable) obj;
                h2.b_2 ignored = n.x;
                // Never returns normally: the argument becomes the cause of the thrown
                // SynchronizationException.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
        }
    }

    @Override // y2.l
    public final y2.h_2[] b(Uri uri, Map map) {
        // The uri and map are ignored; each call builds a fresh single-extractor array.
        return c();
    }

    public final y2.h_2[] c() {
        return new y2.h_2[] { new i3.a_2() };
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kinds 9 and 10 pick their own extractor factories and any other kind uses the third.
        switch (this.kind) {
            case 9:
                return com.applovin.exoplayer2.e.a.a_2.a();
            case 10:
                return com.applovin.exoplayer2.e.f.d_2.a();
            default:
                return com.applovin.exoplayer2.e.i.e_2.a();
        }
    }

    @Override // com.google.android.exoplayer2.h_2.a_2
    public final com.google.android.exoplayer2.h_2 fromBundle(Bundle bundle) {
        // Only the kind 22 branch reads this flag.
        boolean matches = false;
        switch (this.kind) {
            case 21:
                // Kind 21: a missing identifier yields the supplied default rather than null.
                String string = bundle.getString(m0_2.a(0), "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(m0_2.a(1));
                // Each absent sub-bundle is replaced by a shared default instance; a present one
                // is parsed by that type's own creator.
                m0_2.e_2 nestedConfig = bundle2 == null ? m0_2.e_2.x : (m0_2.e_2) m0_2.e_2.y.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(m0_2.a(2));
                n0_2 nestedDetails = bundle3 == null ? n0_2.Z : (n0_2) n0_2.a0.fromBundle(bundle3);
                Bundle bundle4 = bundle.getBundle(m0_2.a(3));
                m0_2.c_2 nestedSettings = bundle4 == null ? m0_2.c_2.y : (m0_2.c_2) m0_2.b_2.x.fromBundle(bundle4);
                return new m0_2(string, nestedSettings, null, nestedConfig, nestedDetails);
            case 22:
                // Kind 22 requires a stored type tag of 2; a missing tag reads as -1 and fails the
                // check.
                if (bundle.getInt(h1_2.a(0), -1) == 2) {
                    matches = true;
                }
                i4.a_2.a(matches);
                int limit = bundle.getInt(h1_2.a(1), 5);
                float fraction = bundle.getFloat(h1_2.a(2), -1.0f);
                // -1.0f marks a missing fraction, so a bundle holding only the tag yields h1_2(5),
                // using the default limit of 5.
                return fraction == -1.0f ? new h1_2(limit) : new h1_2(limit, fraction);
            default:
                k1 ignoredDefault = k1.n;
                // Any other kind rebuilds two lists from parcelable entries under keys 0 and 1.
                ImmutableList primaryList = k1.a(k1.d_2.M, i4.b_2.c(bundle, k1.r(0)));
                ImmutableList secondaryList = k1.a(k1.b_2.z, i4.b_2.c(bundle, k1.r(1)));
                int[] intArray = bundle.getIntArray(k1.r(2));
                // A missing index array becomes the identity order over the primary list, e.g.
                // three entries give {0, 1, 2}.
                if (intArray == null) {
                    intArray = new int[primaryList.size()];
                    int index = 0;
                    while (index < intArray.length) {
                        intArray[index] = index;
                        index++;
                    }
                }
                return new k1.c_2(primaryList, secondaryList, intArray);
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle_2(Bundle bundle) {
        // Kinds 4 to 7 and 12 to 15 each pick their own static reader; any other kind uses the
        // default one.
        switch (this.kind) {
            case 4:
                return ac_2.a(bundle);
            case 5:
                return am.a(bundle);
            case 6:
                return com.applovin.exoplayer2.b.d_2.a(bundle);
            case 7:
                return ba_2.a_2.a(bundle);
            case 12:
                return com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            case 13:
                return com.applovin.exoplayer2.i.a_2.a(bundle);
            case 14:
                return com.applovin.exoplayer2.j.c_2.c_3.b(bundle);
            case 15:
                return com.applovin.exoplayer2.m.b_2.a(bundle);
            default:
                return p_2.b(bundle);
        }
    }

    @Override
    public final float getInterpolation(float f) {
        // Same curve for every kind.
        return Transition.b(f);
    }

    @Override
    public final int getScore(Object obj) {
        // Names starting with either listed prefix score 1, e.g. "OMX.google.aac.decoder"; the
        // named raw decoder scores -1 only when d0_2.a is below 26; all others score 0.
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        String str = codecInfo.a;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        if (d0_2.a < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    @Override
    public final boolean isValid(Object obj) {
        // Each kind picks a validator and the cast it needs; kinds not listed, such as 0, fall to
        // the default, whose Long cast throws on other types.
        switch (this.kind) {
            case 3:
                return DivContainer.a((Long) obj);
            case 4:
                return DivContainer.d((String) obj);
            case 11:
                return DivCornersRadius.g((Long) obj);
            case 12:
                return DivCornersRadiusTemplate.e((Long) obj);
            case 13:
                return DivCornersRadiusTemplate.d((Long) obj);
            case 14:
                return DivCurrencyInputMask.d((String) obj);
            case 15:
                return DivCustom.n((Double) obj);
            case 17:
                return DivCustom.f((Long) obj);
            case 22:
                return DivCustomTemplate.w((Long) obj);
            case 23:
                return DivData.b((String) obj);
            case 27:
                return DivDisappearAction.e((Long) obj);
            case 28:
                return DivDisappearActionTemplate.d((Long) obj);
            default:
                return DivDisappearActionTemplate.g((Long) obj);
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Each kind picks a list validator; kinds not listed, such as 3, fall to the default.
        switch (this.kind) {
            case 0:
                return DivChangeSetTransitionTemplate.a(list);
            case 1:
                return DivContainer.q(list);
            case 2:
                return DivContainer.j(list);
            case 5:
                return DivContainerTemplate.p(list);
            case 6:
                return DivContainerTemplate.B(list);
            case 7:
                return DivContainerTemplate.c(list);
            case 8:
                return DivContainerTemplate.v(list);
            case 9:
                return DivContainerTemplate.m(list);
            case 10:
                return DivContainerTemplate.a(list);
            case 16:
                return DivCustom.m(list);
            case 18:
                return DivCustom.g(list);
            case 19:
                return DivCustomTemplate.r(list);
            case 20:
                return DivCustomTemplate.j(list);
            case 21:
                return DivCustomTemplate.p(list);
            case 24:
                return DivData.d(list);
            case 25:
                return DivDataTemplate.j(list);
            default:
                return DivDataTemplate.g(list);
        }
    }

    @Override
    public final void refreshToken() {
        // Delegates to the static helper, ignoring kind.
        AccountHelper.refreshToken();
    }

    @Override
    public final void release() {
        // Delegates to a static release call, ignoring kind.
        e0_2.a();
    }
}
