/*
 * Declares a listener with many overloaded callbacks named a through h, nearly all of which take
 * an a_2 as their first argument. a_2 is an immutable snapshot of ten values that equals and
 * hashCode both compare in full, so two snapshots built from the same arguments act as the same
 * map key. The one exception, a(an, b_3), receives a source object and a b_3, which pairs a flag
 * set with an a_2 for each flag. Implementers must supply every method, deprecated ones included,
 * because none has a default body.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {

  @Deprecated
  void a(a_2 eventTime);

  void a(a_2 eventTime, float floatValue);

  void a(a_2 eventTime, int intValue);

  void a(a_2 eventTime, int firstInt, int secondInt);

  @Deprecated
  void a(a_2 eventTime, int firstInt, int secondInt, int thirdInt, float floatValue);

  void a(a_2 eventTime, int intValue, long longValue);

  void a(a_2 eventTime, int intValue, long firstLong, long secondLong);

  @Deprecated
  void a(a_2 eventTime, int intValue, com.applovin.exoplayer2.c.e_2 counters);

  @Deprecated
  void a(a_2 eventTime, int intValue, v_2 format);

  @Deprecated
  void a(a_2 eventTime, int intValue, String text, long longValue);

  void a(a_2 eventTime, long longValue);

  void a(a_2 eventTime, long longValue, int intValue);

  void a(a_2 eventTime, @Nullable ab_2 item, int intValue);

  void a(a_2 eventTime, ac_2 parameters);

  void a(a_2 eventTime, ak status);

  void a(a_2 eventTime, am state);

  void a(a_2 eventTime, an.a_2 details);

  void a(
      a_2 eventTime, an.e_2 from, an.e_2 to, int intValue);

  void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

  void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 data);

  void a(a_2 eventTime, ad_2 groups, h_2 selections);

  void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m load);

  void a(
      a_2 eventTime,
      com.applovin.exoplayer2.h.j_2 info,
      com.applovin.exoplayer2.h.m load,
      IOException error,
      boolean flag);

  void a(a_2 eventTime, com.applovin.exoplayer2.h.m load);

  void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 info);

  @Deprecated
  void a(a_2 eventTime, v_2 format);

  void a(a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 details);

  void a(a_2 eventTime, Exception exception);

  void a(a_2 eventTime, Object obj, long longValue);

  void a(a_2 eventTime, String text);

  @Deprecated
  void a(a_2 eventTime, String text, long longValue);

  void a(a_2 eventTime, String text, long firstLong, long secondLong);

  void a(a_2 eventTime, boolean flag);

  @Deprecated
  void a(a_2 eventTime, boolean flag, int intValue);

  /**
   * This callback takes no single a_2: the b_3 argument carries one a_2 for each of its flags.
   */
  void a(an source, b_3 events);

  @Deprecated
  void b(a_2 eventTime);

  void b(a_2 eventTime, int intValue);

  void b(a_2 eventTime, int intValue, long firstLong, long secondLong);

  @Deprecated
  void b(a_2 eventTime, int intValue, com.applovin.exoplayer2.c.e_2 counters);

  void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

  void b(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m load);

  @Deprecated
  void b(a_2 eventTime, v_2 format);

  void b(a_2 eventTime, v_2 format, @Nullable com.applovin.exoplayer2.c.h_2 details);

  void b(a_2 eventTime, Exception exception);

  void b(a_2 eventTime, String text);

  @Deprecated
  void b(a_2 eventTime, String text, long longValue);

  void b(a_2 eventTime, String text, long firstLong, long secondLong);

  void b(a_2 eventTime, boolean flag);

  void b(a_2 eventTime, boolean flag, int intValue);

  @Deprecated
  void c(a_2 eventTime);

  void c(a_2 eventTime, int intValue);

  void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

  void c(a_2 eventTime, com.applovin.exoplayer2.h.j_2 info, com.applovin.exoplayer2.h.m load);

  void c(a_2 eventTime, Exception exception);

  void c(a_2 eventTime, boolean flag);

  void d(a_2 eventTime);

  @Deprecated
  void d(a_2 eventTime, int intValue);

  void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters);

  void d(a_2 eventTime, Exception exception);

  @Deprecated
  void d(a_2 eventTime, boolean flag);

  void e(a_2 eventTime);

  void e(a_2 eventTime, int intValue);

  void e(a_2 eventTime, boolean flag);

  void f(a_2 eventTime);

  void f(a_2 eventTime, int intValue);

  void g(a_2 eventTime);

  void h(a_2 eventTime);

  final class b_3 {
    private final com.applovin.exoplayer2.l.m gH;
    private final SparseArray<a_2> ja;

    public b_3(com.applovin.exoplayer2.l.m flags, SparseArray<a_2> eventTimes) {
      // The flags object is kept as given, but ja is a new array built from eventTimes, so later
      // changes to the caller's array do not reach ja.
      gH = flags;
      // Keeps only the entries whose keys appear in the flags, in the flags' order.
      SparseArray<a_2> array = new SparseArray<>(flags.size());
      for (int i = 0; i < flags.size(); i++) {
        int flag = flags.fn(i);
        // Each flag fn(i) needs an entry in eventTimes, and the lookup goes through checkNotNull
        // before append. Example: flags 3 and 7 with eventTimes {1:x, 3:y, 7:z} give ja {3:y,
        // 7:z}.
        array.append(flag, com.applovin.exoplayer2.l.a_2.checkNotNull(eventTimes.get(flag)));
      }
      ja = array;
    }

  }

  final class a_2 {
    public final long ji;

    public final ba_2 ci;

    public final int cN;

    /**
     * This field may be null, so equals and hashCode go through Objects helpers instead of calling
     * methods on it; jn is handled the same way.
     */
    @Nullable
    public final com.applovin.exoplayer2.h.p_2.a_2 jj;

    public final long jk;

    public final ba_2 jl;

    public final int jm;

    @Nullable
    public final com.applovin.exoplayer2.h.p_2.a_2 jn;

    public final long jo;

    public final long jp;

    public a_2(
        long realtimeMs,
        ba_2 timeline,
        int windowIndex,
        @Nullable com.applovin.exoplayer2.h.p_2.a_2 windowMediaPeriodId,
        long eventPositionMs,
        ba_2 currentTimeline,
        int currentWindowIndex,
        @Nullable com.applovin.exoplayer2.h.p_2.a_2 currentMediaPeriodId,
        long currentPositionMs,
        long totalBufferedDurationMs) {
      // Each field takes the argument in the same position: ji realtimeMs, ci timeline, cN
      // windowIndex, jj windowMediaPeriodId, jk eventPositionMs, jl to jo the current timeline,
      // window, period id and position, and jp totalBufferedDurationMs.
      ji = realtimeMs;
      ci = timeline;
      cN = windowIndex;
      jj = windowMediaPeriodId;
      jk = eventPositionMs;
      jl = currentTimeline;
      jm = currentWindowIndex;
      jn = currentMediaPeriodId;
      jo = currentPositionMs;
      jp = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
      if (this == obj) {
        return true;
      }
      // The check uses getClass() rather than instanceof, but a_2 is final, so only another a_2
      // can pass it.
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      a_2 eventTime = (a_2) obj;
      // The && chain compares the six primitive fields first, and the two timelines and two period
      // ids are reached only if all six match.
      return ji == eventTime.ji
          && cN == eventTime.cN
          && jk == eventTime.jk
          && jm == eventTime.jm
          && jo == eventTime.jo
          && jp == eventTime.jp
          && Objects.equal(ci, eventTime.ci)
          && Objects.equal(jj, eventTime.jj)
          && Objects.equal(jl, eventTime.jl)
          && Objects.equal(jn, eventTime.jn);
    }

    @Override
    public int hashCode() {
      // Hashes exactly the ten fields that equals compares, which keeps hashCode consistent with
      // equals.
      return Objects.hashCode(
          ji,
          ci,
          cN,
          jj,
          jk,
          jl,
          jm,
          jn,
          jo,
          jp);
    }

  }
}
