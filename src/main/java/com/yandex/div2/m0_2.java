/*
 * Routes each isValid call, through a rule id stored at construction, to one static check. The
 * checks live on DivTextTemplate's nested templates, DivTimer, DivTooltip, DivTriggerTemplate,
 * DivVideo, DivVisibilityAction, DivWrapContentSizeTemplate or their templates. The value overload
 * casts the argument per case and the list overload passes it unchanged. Each returns the chosen
 * check's result as is.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class m0_2 implements ListValidator, ValueValidator {
   public final int n;

   public m0_2(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      // Value ids cover 1 to 28 except 5, 11, 14, 16, 19 and 21 to 25; ids 0, 5, 11, 14, 16, 19
      // and 21 to 24 belong to the list switch instead.
      switch (this.n) {
         case 1:
            return DivTextTemplate.EllipsisTemplate.d((String)object);
         case 2:
            return DivTextTemplate.RangeTemplate.b((Long)object);
         case 3:
            return DivTextTemplate.RangeTemplate.e((Long)object);
         case 4:
            return DivTextTemplate.RangeTemplate.g((Long)object);
         case 6:
            return DivTimer.g((Long)object);
         case 7:
            return DivTimerTemplate.d((String)object);
         case 8:
            return DivTimerTemplate.e((String)object);
         case 9:
            return DivTooltip.d((Long)object);
         case 10:
            return DivTooltipTemplate.d((Long)object);
         case 12:
            return DivVideo.u((String)object);
         case 13:
            return DivVideo.p((Long)object);
         case 15:
            return DivVideo.f((Long)object);
         case 17:
            return DivVideoSourceTemplate.ResolutionTemplate.b((Long)object);
         case 18:
            return DivVideoTemplate.w((String)object);
         case 20:
            return DivVideoTemplate.I((Double)object);
         case 26:
            return DivVisibilityAction.g((Long)object);
         case 27:
            return DivVisibilityActionTemplate.c((String)object);
         case 28:
            return DivVisibilityActionTemplate.a((Long)object);
         // Any unlisted id, for example 25, casts its value to Long for
         // DivWrapContentSizeTemplate.ConstraintSizeTemplate.b.
         default:
            return DivWrapContentSizeTemplate.ConstraintSizeTemplate.b((Long)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivTextTemplate.EllipsisTemplate.c(list);
         case 5:
            return DivTimer.e(list);
         case 11:
            return DivTriggerTemplate.b(list);
         case 14:
            return DivVideo.s(list);
         case 16:
            return DivVideo.a(list);
         case 19:
            return DivVideoTemplate.H(list);
         case 21:
            return DivVideoTemplate.j(list);
         case 22:
            return DivVideoTemplate.D(list);
         case 23:
            return DivVideoTemplate.C(list);
         case 24:
            return DivVideoTemplate.e(list);
         // Every id except the ten listed ones runs DivVideoTemplate.r, including all value ids.
         default:
            return DivVideoTemplate.r(list);
      }
   }
}
