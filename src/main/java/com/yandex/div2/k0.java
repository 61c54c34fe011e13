/*
 * Selects one of many static boolean checks on DivTextTemplate, DivTimer, DivTooltipTemplate,
 * DivTriggerTemplate, DivVideo and related classes, using an integer rule id given at
 * construction. It offers the chosen check through both the value validator interface and the list
 * validator interface. isValid(Object) casts the value to String, Long or Double, as its case
 * requires, before the call; isValid(List) passes the list on unchanged. The two switches cover
 * different ids, and an id with no case in the switch being run falls through to that switch's
 * default check.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class k0 implements ListValidator, ValueValidator {
   /**
    * Set once by the constructor and the only state, so an instance runs the same check on every
    * call and can be reused.
    */
   public final int n;

   public k0(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 1:
            return DivTextTemplate.N((String)object);
         case 2:
            return DivTextTemplate.C((Long)object);
         case 3:
            return DivTextTemplate.P((Long)object);
         case 5:
            return DivTextTemplate.M((String)object);
         case 12:
            return DivTextTemplate.RangeTemplate.a((Long)object);
         case 13:
            return DivTimer.d((Long)object);
         case 14:
            return DivTimer.b((Long)object);
         case 15:
            return DivTimerTemplate.k((String)object);
         case 16:
            return DivTimerTemplate.i((String)object);
         case 17:
            return DivTimerTemplate.g((Long)object);
         case 18:
            return DivTooltipTemplate.c((Long)object);
         case 20:
            return DivVideo.d((String)object);
         case 24:
            return DivVideo.j((String)object);
         case 25:
            return DivVideoSource.Resolution.b((Long)object);
         case 26:
            return DivVideoTemplate.m((Double)object);
         case 28:
            return DivVideoTemplate.h((String)object);
         // Any id without a case above ends here, list ids included: new k0(0).isValid(x) casts x
         // to String for DivVideoTemplate.p, and that cast throws ClassCastException when x is a
         // Long.
         default:
            return DivVideoTemplate.p((String)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivTextTemplate.K(list);
         case 4:
            return DivTextTemplate.r(list);
         case 6:
            return DivTextTemplate.o(list);
         case 7:
            return DivTextTemplate.I(list);
         case 8:
            return DivTextTemplate.EllipsisTemplate.g(list);
         case 9:
            return DivTextTemplate.EllipsisTemplate.a(list);
         case 10:
            return DivTextTemplate.RangeTemplate.n(list);
         case 11:
            return DivTextTemplate.RangeTemplate.l(list);
         case 19:
            return DivTriggerTemplate.a(list);
         case 21:
            return DivVideo.i(list);
         case 22:
            return DivVideo.b(list);
         case 23:
            return DivVideo.n(list);
         default:
            return DivVideoTemplate.B(list);
      }
   }
}
