/*
 * Captures an event time, load event info and media load data so that a listener notification can
 * later send all three to each AnalyticsListener passed to invoke. Opcode 0 routes them to
 * AnalyticsCollector.K, and any other opcode routes them to AnalyticsCollector.M.
 */
package com.applovin.exoplayer2.a;

public final class LoadEventConsumer implements com.applovin.exoplayer2.l.p_2.a_2 {
   public final int opcode;
   public final AnalyticsListener.EventTime eventTime;
   public final com.applovin.exoplayer2.h.j_2 loadEventInfo;
   public final com.applovin.exoplayer2.h.m mediaLoadData;

   public LoadEventConsumer(AnalyticsListener.EventTime eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, int opcode) {
      this.opcode = opcode;
      this.eventTime = eventTime;
      this.loadEventInfo = loadEventInfo;
      this.mediaLoadData = mediaLoadData;
   }

   @Override
   public final void invoke(Object val) {
      // Captured values are the same on every call, so several listeners receive identical data.
      int op = this.opcode;
      com.applovin.exoplayer2.h.j_2 loadEventInfo = this.loadEventInfo;
      AnalyticsListener.EventTime eventTime = this.eventTime;
      com.applovin.exoplayer2.h.m mediaLoadData = this.mediaLoadData;
      switch (op) {
         case 0:
            AnalyticsCollector.K(eventTime, loadEventInfo, mediaLoadData, (AnalyticsListener) val);
            return;
         // Any non-zero opcode, negative values included, lands here.
         default:
            AnalyticsCollector.M(eventTime, loadEventInfo, mediaLoadData, (AnalyticsListener) val);
      }
   }
}
