/*
 * Chooses one static check by a rule id passed to the constructor and returns that check's
 * boolean. The checks live on DivTextTemplate and its nested templates, DivTimer, DivTooltip,
 * DivVideo, DivVideoSource and related template classes. The value overload casts before
 * delegating, and the list overload does not. Instances carry no state besides the id, so the same
 * object routes the same way on every call.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class l0_2 implements ListValidator, ValueValidator {
   /**
    * Read on every call and never reassigned after construction.
    */
   public final int n;

   public l0_2(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      // Listed ids cast to Double, Long or String, and the default casts to Long, so an id with no
      // case here, such as 0, sends its value to DivVideoTemplate.J as a Long.
      switch (this.n) {
         case 1:
            return DivTextTemplate.B((Double)object);
         case 7:
            return DivTextTemplate.ImageTemplate.a((Long)object);
         case 8:
            return DivTextTemplate.RangeTemplate.m((Long)object);
         case 9:
            return DivTextTemplate.RangeTemplate.h((String)object);
         case 10:
            return DivTextTemplate.RangeTemplate.k((Long)object);
         case 11:
            return DivTimer.j((String)object);
         case 12:
            return DivTimer.i((String)object);
         case 15:
            return DivTooltip.b((String)object);
         case 16:
            return DivTooltipTemplate.b((String)object);
         case 18:
            return DivVideo.q((String)object);
         case 19:
            return DivVideo.r((Double)object);
         case 22:
            return DivVideoSource.Resolution.a((Long)object);
         case 23:
            return DivVideoSourceTemplate.ResolutionTemplate.d((Long)object);
         default:
            return DivVideoTemplate.J((Long)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivTextTemplate.b(list);
         case 2:
            return DivTextTemplate.j(list);
         case 3:
            return DivTextTemplate.v(list);
         case 4:
            return DivTextTemplate.u(list);
         case 5:
            return DivTextTemplate.R(list);
         case 6:
            return DivTextTemplate.EllipsisTemplate.h(list);
         case 13:
            return DivTimerTemplate.a(list);
         case 14:
            return DivTimerTemplate.c(list);
         case 17:
            return DivVideo.v(list);
         case 20:
            return DivVideo.x(list);
         case 21:
            return DivVideo.c(list);
         case 24:
            return DivVideoTemplate.s(list);
         case 25:
            return DivVideoTemplate.o(list);
         case 26:
            return DivVideoTemplate.A(list);
         case 28:
            return DivVideoTemplate.k(list);
         // Any id missing above, such as value id 1, runs DivVideoTemplate.K on the list.
         default:
            return DivVideoTemplate.K(list);
      }
   }
}
