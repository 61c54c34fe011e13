/*
 * Wraps a rule id and turns each isValid call into a call to one static check on
 * DivGifImageTemplate, DivGrid, DivImage, DivImageBackground or their templates. isValid(Object)
 * covers ids 2, 6, 8, 9, 10, 14, 16, 17, 20 and 26, plus a default. isValid(List) covers every
 * other id from 0 to 27, plus its own default.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class m implements ListValidator, ValueValidator {
   /**
    * Unchanging once set, so one instance can be shared between callers.
    */
   public final int n;

   public m(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 2:
            return DivGifImageTemplate.p((String)object);
         case 6:
            return DivGifImageTemplate.k((Long)object);
         case 8:
            return DivGrid.i((Long)object);
         case 9:
            return DivGrid.j((Double)object);
         case 10:
            return DivGrid.k((Long)object);
         case 14:
            return DivGridTemplate.a((Long)object);
         case 16:
            return DivGridTemplate.F((Double)object);
         case 17:
            return DivGridTemplate.t((Long)object);
         case 20:
            return DivImage.m((Double)object);
         case 26:
            return DivImageTemplate.f((Long)object);
         // Every other id, whether 28 and up or any list id, casts its value to Double for
         // DivImageTemplate.t; for example id 0 given a Long throws ClassCastException.
         default:
            return DivImageTemplate.t((Double)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivGifImage.k(list);
         case 1:
            return DivGifImageTemplate.n(list);
         case 3:
            return DivGifImageTemplate.v(list);
         case 4:
            return DivGifImageTemplate.D(list);
         case 5:
            return DivGifImageTemplate.c(list);
         case 7:
            return DivGrid.t(list);
         case 11:
            return DivGridTemplate.j(list);
         case 12:
            return DivGridTemplate.x(list);
         case 13:
            return DivGridTemplate.s(list);
         case 15:
            return DivGridTemplate.e(list);
         case 18:
            return DivImage.n(list);
         case 19:
            return DivImage.o(list);
         case 21:
            return DivImage.a(list);
         case 22:
            return DivImageBackground.a(list);
         case 23:
            return DivImageTemplate.v(list);
         case 24:
            return DivImageTemplate.b(list);
         case 25:
            return DivImageTemplate.h(list);
         case 27:
            return DivImageTemplate.o(list);
         // Reached only by ids outside 0 through 27 or by the value ids listed in the other
         // switch.
         default:
            return DivImageTemplate.k(list);
      }
   }
}
