/*
 * Picks a static check on DivGifImageTemplate, DivGrid, DivImage, DivImageBackground, DivIndicator
 * or their templates, using the rule id given at construction. It reports the check's boolean
 * through whichever validator interface the caller uses. The value path casts its argument to
 * String, Long or Double before the call, and the list path forwards the list.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class n implements ListValidator, ValueValidator {
   /**
    * The field shares the class's own name; inside the methods, this.n is this int, not the type.
    */
   public final int n;

   public n(int ruleId) {
      this.n = ruleId;
   }

   /**
    * Delegates with no check of its own; a null value passes the cast unchanged, so the chosen
    * check decides how null is judged.
    */
   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 7:
            return DivGridTemplate.w((String)object);
         case 11:
            return DivGridTemplate.u((Long)object);
         case 12:
            return DivImage.k((String)object);
         case 13:
            return DivImage.b((Long)object);
         case 14:
            return DivImage.d((Double)object);
         case 15:
            return DivImage.c((Long)object);
         case 16:
            return DivImageBackground.b((Double)object);
         case 19:
            return DivImageTemplate.D((String)object);
         case 20:
            return DivImageTemplate.s((String)object);
         case 23:
            return DivImageTemplate.A((Long)object);
         case 24:
            return DivIndicator.f((String)object);
         case 26:
            return DivIndicator.d((Double)object);
         // Any id not listed, for example 0, casts the value to Long for DivIndicatorTemplate.v.
         default:
            return DivIndicatorTemplate.v((Long)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivGifImageTemplate.w(list);
         case 1:
            return DivGifImageTemplate.j(list);
         case 2:
            return DivGrid.c(list);
         case 3:
            return DivGrid.e(list);
         case 4:
            return DivGrid.d(list);
         case 5:
            return DivGrid.q(list);
         case 6:
            return DivGridTemplate.D(list);
         case 8:
            return DivGridTemplate.f(list);
         case 9:
            return DivGridTemplate.z(list);
         case 10:
            return DivGridTemplate.h(list);
         case 17:
            return DivImageBackgroundTemplate.c(list);
         case 18:
            return DivImageTemplate.j(list);
         case 21:
            return DivImageTemplate.a(list);
         case 22:
            return DivImageTemplate.c(list);
         case 25:
            return DivIndicator.h(list);
         case 27:
            return DivIndicator.s(list);
         // Ids absent above, including each value id such as 7, run DivIndicatorTemplate.p on the
         // list.
         default:
            return DivIndicatorTemplate.p(list);
      }
   }
}
