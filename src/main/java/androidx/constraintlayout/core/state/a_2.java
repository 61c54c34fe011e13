/*
 * One class stands in for many small callback objects. The int given at construction is kept in
 * classId, and each interface method switches on it to pick one behaviour. Among them are reading
 * SQLite database and statement properties, turning cursors into lists, booleans or one byte
 * array, rebuilding media objects from a Bundle, choosing interpolation curves and extractor sets,
 * and checking parsed values and lists. No state is shared beyond that id, so any instance can be
 * called in any order. An id with no case of its own in a method runs that method's default
 * branch.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ac_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.x;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.a1_2;
import com.google.android.exoplayer2.h1_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.u0_2;
import com.yandex.div.core.DivViewConfig;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.JsonParserKt;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div2.ArrayVariable;
import com.yandex.div2.BoolVariable;
import com.yandex.div2.ColorVariableTemplate;
import com.yandex.div2.DictVariableTemplate;
import com.yandex.div2.DivAbsoluteEdgeInsets;
import com.yandex.div2.DivAbsoluteEdgeInsetsTemplate;
import com.yandex.div2.DivAccessibility;
import com.yandex.div2.DivAccessibilityTemplate;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivActionArrayInsertValue;
import com.yandex.div2.DivActionArrayRemoveValue;
import com.yandex.div2.DivActionFocusElementTemplate;
import com.yandex.div2.DivActionSetVariableTemplate;
import com.yandex.div2.DivActionTemplate;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivAnimationTemplate;
import com.yandex.div2.DivAppearanceSetTransition;
import com.yandex.div2.DivAspectTemplate;
import com.yandex.div2.DivBlurTemplate;
import com.yandex.div2.DivChangeBoundsTransition;
import com.yandex.div2.DivChangeBoundsTransitionTemplate;
import com.yandex.div2.DivChangeSetTransitionTemplate;
import com.yandex.div2.DivContainer;

import i4.i_2;
import i4.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k2.o_2;

import q2.n;

public final class a_2
implements
 Interpolator,
 Function,
 g_2.a_2,
 h_2,
 l,
 com.applovin.exoplayer2.g.e.g_2.a_2,
 n.a_2,
 com.google.android.exoplayer2.h_2.a_2,
 m.b_2,
 com.google.android.exoplayer2.drm.c_2.b_2,
 y2.l,
 DivViewConfig,
 HeightCalculatorFactory,
 ValueValidator,
 ListValidator,
 m.a_2 {
    // Selects which of the merged implementations each method runs.
    public final int classId;

    /**
     * Stores the id that every switch below reads.
     */
    public a_2(int classId) {
        this.classId = classId;
    }

    /**
     * Only the id is stored; the event argument is not kept, so an instance built this way acts
     * just like one from the single-argument constructor.
     */
    public a_2(u2.b_2.a_2 event, int classId) {
        this.classId = classId;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Each branch hands this instance, the uri and the map to the same static helper, so the
        // id has no effect inside this method itself.
        switch (this.classId) {
            case 10:
                return b0_2.a(this, uri, map);
            case 11:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    /**
     * Runs regardless of classId; an argument of any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void accept(Object object) {
        ((com.applovin.exoplayer2.d.g_2.a_2) object).hG();
    }

    /**
     * Ids 2 to 5 read a property of a database, id 6 runs a statement that yields a long, and ids
     * 17 to 19 and all others work on a throwable or a cursor. Every result is boxed to Object.
     */
    @Override
    public Object apply(Object object) {
        int classId = this.classId;
        boolean nonEmpty = true;
        switch (classId) {
            case 2:
                return ((SupportSQLiteDatabase) object).isReadOnly();
            case 3:
                return ((SupportSQLiteDatabase) object).getAttachedDbs();
            case 4:
                return ((SupportSQLiteDatabase) object).getPageSize();
            case 5:
                return ((SupportSQLiteDatabase) object).yieldIfContendedSafely();
            case 6:
                return ((SupportSQLiteStatement) object).simpleQueryForLong();
            case 17: {
                Throwable cause = (Throwable) object;
                h2.b_2 encoding = n.x;
                // Id 17 never returns: the incoming throwable becomes the cause of the thrown
                // exception.
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            }
            case 18: {
                Cursor cursor = (Cursor) object;
                h2.b_2 encoding = n.x;
                ArrayList list = new ArrayList<>();
                // Each row becomes one built object: column 1 is a string, column 2 is an int
                // converted by t2.a_2.b, and column 3 is an optional Base64 string. An empty
                // cursor gives an empty list.
                while (cursor.moveToNext()) {
                    k2.e_2.a_2 builder = o_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(t2.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null column leaves the decoded bytes null instead of failing; any other
                    // value is decoded with flag 0, the default Base64 mode.
                    builder.b = extras == null ? null : Base64.decode(extras, 0);
                    list.add(builder.a());
                }
                return list;
            }
            case 19: {
                Cursor cursor = (Cursor) object;
                h2.b_2 encoding = n.x;
                // Gives true when the cursor holds at least one row and false when it holds none.
                return cursor.getCount() <= 0 ? false : nonEmpty;
            }
            default: {
                // Concatenates the blob column of all rows into one array.
                Cursor cursor = (Cursor) object;
                h2.b_2 encoding = n.x;
                ArrayList list = new ArrayList<>();
                // A first pass keeps every blob and adds up their lengths, so the result array can
                // be sized once. A null blob would throw at blob.length.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                // For example, rows of 3 and 5 bytes give an 8-byte array, with the second blob
                // copied in at offset 5. An empty cursor gives a zero-length array.
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < list.size(); index++) {
                    byte[] chunk = (byte[]) list.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }

    @Override
    public y2.h_2[] b(Uri uri, Map map) {
        // Each call gets a fresh array from d.
        return d();
    }

    @Override
    public void c(Object object, i_2 flags) {
        // The argument is only cast; nothing else happens, and a value of the wrong type throws
        // ClassCastException.
        u2.b_2 listener = (u2.b_2) object;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Id 10 and id 11 each have their own extractor factory; every other id gets the third.
        switch (this.classId) {
            case 10:
                return com.applovin.exoplayer2.e.b.b_2.a();
            case 11:
                return com.applovin.exoplayer2.e.i.a_2.a();
            default:
                return com.applovin.exoplayer2.e.j.a_2.a();
        }
    }

    public y2.h_2[] d() {
        // Builds a new one-element array on every call, so callers never share it.
        return new y2.h_2[]{new h3.c_2()};
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Passes the five ints on unchanged, whatever the classId.
        return com.applovin.exoplayer2.g.e.g_2.d(first, second, third, fourth, fifth);
    }

    @Override
    public g_2 fromBundle_2(Bundle bundle) {
        // Ids 7, 8, 14 and 15 each decode with their own static method; any other id falls to x.b.
        switch (this.classId) {
            case 7:
                return ab_2.a(bundle);
            case 8:
                return an.e_2.a(bundle);
            case 14:
                return ac_2.a(bundle);
            case 15:
                return com.applovin.exoplayer2.j.i_2.a(bundle);
            default:
                return x.b(bundle);
        }
    }

    @Override
    public ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup,
            HeightCalculatorFactory.MeasureTabHeightFn measureTabHeight, HeightCalculatorFactory.GetTabCountFn getTabCount) {
        // Makes a new calculator on every call, whatever the classId, so instances share no height
        // state.
        return new DynamicCardHeightCalculator(viewGroup, measureTabHeight, getTabCount);
    }

    @Override
    public float getInterpolation(float value) {
        // Only id 0 uses the c curve; every other id uses h.
        switch (this.classId) {
            case 0:
                return Transition.c(value);
            default:
                return Transition.h(value);
        }
    }

    @Override
    public void invoke(Object object) {
        // Id 0 calls q on the listener, and every other id reports removed DRM keys.
        switch (this.classId) {
            case 0:
                ((u2.b_2) object).q();
                return;
            default:
                ((u2.b_2) object).onDrmKeysRemoved();
                return;
        }
    }

    @Override
    public boolean isValid(Object object) {
        // Each id picks one static check, and the argument must match that branch's cast (String,
        // Long or Double) or a ClassCastException follows. Ids without a case here, such as 18, 21
        // and 26, reach the Long-based default.
        switch (this.classId) {
            case 2:
                return JsonParser.a((String) object);
            case 3:
                return JsonParserKt.a(object);
            case 4:
                return ArrayVariable.a((String) object);
            case 5:
                return BoolVariable.b((String) object);
            case 6:
                return ColorVariableTemplate.b((String) object);
            case 7:
                return DictVariableTemplate.b((String) object);
            case 8:
                return DivAbsoluteEdgeInsets.c((Long) object);
            case 9:
                return DivAbsoluteEdgeInsetsTemplate.f((Long) object);
            case 10:
                return DivAbsoluteEdgeInsetsTemplate.c((Long) object);
            case 11:
                return DivAccessibility.e((String) object);
            case 12:
                return DivAccessibilityTemplate.b((String) object);
            case 13:
                return DivAction.c((String) object);
            case 14:
                return DivActionArrayInsertValue.b((String) object);
            case 15:
                return DivActionArrayRemoveValue.a((String) object);
            case 16:
                return DivActionFocusElementTemplate.b((String) object);
            case 17:
                return DivActionSetVariableTemplate.b((String) object);
            case 19:
                return DivAnimation.c((Long) object);
            case 20:
                return DivAnimationTemplate.d((Long) object);
            case 22:
                return DivAspectTemplate.a((Double) object);
            case 23:
                return DivBlurTemplate.a((Long) object);
            case 24:
                return DivChangeBoundsTransition.c((Long) object);
            case 25:
                return DivChangeBoundsTransitionTemplate.b((Long) object);
            case 27:
                return DivContainer.i((Long) object);
            default:
                return DivContainer.b((Long) object);
        }
    }

    /**
     * Does nothing, so it can be called any number of times.
     */
    @Override
    public void release() {}

    @Override
    public com.google.android.exoplayer2.h_2 fromBundle(Bundle bundle) {
        // Id 21 rebuilds a live configuration from five keys, id 22 a playback error, and id 23 a
        // rating. All other ids rebuild a timeline window.
        switch (this.classId) {
            case 21:
                // A missing key falls back to the default given next to it, so a partial bundle
                // still builds an object.
                return new m0_2.e_2(bundle.getLong(m0_2.e_2.a(0), -9223372036854775807L),
                        bundle.getLong(m0_2.e_2.a(1), -9223372036854775807L),
                        bundle.getLong(m0_2.e_2.a(2), -9223372036854775807L),
                        bundle.getFloat(m0_2.e_2.a(3), -3.4028235E38F), bundle.getFloat(m0_2.e_2.a(4), -3.4028235E38F));
            case 22:
                return new PlaybackException(bundle);
            case 23: {
                // The rating type picks one of four decoders. A missing key yields -1, which, like
                // any value other than 0 to 3, ends in IllegalArgumentException.
                int type = bundle.getInt(Integer.toString(0, 36), -1);
                a1_2 rating;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                throw new IllegalArgumentException(android.support.v4.media.c_2.g(31,
                                        "Unknown RatingType: ", type));
                            }
                            // Each decoder reads the same bundle again, and its result is cast to
                            // the shared rating type.
                            rating = (a1_2) j1_2.v.fromBundle(bundle);
                        } else {
                            rating = (a1_2) h1_2.v.fromBundle(bundle);
                        }
                    } else {
                        rating = (a1_2) u0_2.u.fromBundle(bundle);
                    }
                } else {
                    rating = (a1_2) j0_2.v.fromBundle(bundle);
                }
                return rating;
            }
            default: {
                // The media item and the live configuration are nested bundles. When either is
                // absent the window gets null in its place and no exception is thrown.
                Bundle itemBundle = bundle.getBundle(k1.d_2.b(1));
                m0_2 item = itemBundle != null ? (m0_2) m0_2.x.fromBundle(itemBundle) : null;
                // A missing time key gets the same fallback constant, missing flags become false,
                // and missing indices and the default position become 0.
                long startTimeMs = bundle.getLong(k1.d_2.b(2), -9223372036854775807L);
                long windowStartMs = bundle.getLong(k1.d_2.b(3), -9223372036854775807L);
                long offsetMs = bundle.getLong(k1.d_2.b(4), -9223372036854775807L);
                boolean seekable = bundle.getBoolean(k1.d_2.b(5), false);
                boolean dynamic = bundle.getBoolean(k1.d_2.b(6), false);
                Bundle configBundle = bundle.getBundle(k1.d_2.b(7));
                m0_2.e_2 liveConfig = configBundle != null ? (m0_2.e_2) m0_2.e_2.y.fromBundle(configBundle) : null;
                boolean placeholder = bundle.getBoolean(k1.d_2.b(8), false);
                long defaultPosition = bundle.getLong(k1.d_2.b(9), 0L);
                long duration = bundle.getLong(k1.d_2.b(10), -9223372036854775807L);
                int firstIndex = bundle.getInt(k1.d_2.b(11), 0);
                int lastIndex = bundle.getInt(k1.d_2.b(12), 0);
                long positionInFirst = bundle.getLong(k1.d_2.b(13), 0L);
                k1.d_2 window = new k1.d_2();
                // The window is filled in one call with K as its first argument; the placeholder
                // flag is then set directly on its field.
                window.c(k1.d_2.K, item, null, startTimeMs, windowStartMs, offsetMs, seekable, dynamic, liveConfig,
                        defaultPosition, duration, firstIndex, lastIndex, positionInFirst);
                window.D = placeholder;
                return window;
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        // The list overload uses its own mapping from ids: 18, 21 and 26 have list checks here,
        // and every other id uses DivContainer.e.
        switch (this.classId) {
            case 18:
                return DivActionTemplate.MenuItemTemplate.a(list);
            case 21:
                return DivAppearanceSetTransition.a(list);
            case 26:
                return DivChangeSetTransitionTemplate.b(list);
            default:
                return DivContainer.e(list);
        }
    }
}
