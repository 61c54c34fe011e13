/*
 * Holds an integer rule id and, on each isValid call, uses it to pick a static check on
 * DivGifImage, DivGrid, DivImage, DivImageBackgroundTemplate or their templates. The value
 * overload casts its argument to String, Long or Double per case, while the list overload forwards
 * the list unchanged. Each switch's default branch catches every id it does not list.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class l implements ValueValidator, ListValidator {
   /**
    * Final, so the choice of check stays fixed for the lifetime of the instance.
    */
   public final int n;

   public l(int ruleId) {
      this.n = ruleId;
   }

   /**
    * Value-side ids are 0, 6, 8, 10, 12, 13, 15, 18, 21, 23, 25 and 27, and none of them also
    * appears in the list switch below.
    */
   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 0:
            return DivGifImage.d((String)object);
         case 6:
            return DivGifImageTemplate.l((Long)object);
         case 8:
            return DivGifImageTemplate.o((Double)object);
         case 10:
            return DivGrid.n((String)object);
         case 12:
            return DivGrid.a((Double)object);
         case 13:
            return DivGrid.p((Long)object);
         case 15:
            return DivGridTemplate.o((String)object);
         case 18:
            return DivGridTemplate.m((Double)object);
         case 21:
            return DivImage.r((String)object);
         case 23:
            return DivImage.e((Long)object);
         case 25:
            return DivImageBackgroundTemplate.b((Double)object);
         case 27:
            return DivImageTemplate.C((String)object);
         default:
            return DivImageTemplate.n((String)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 1:
            return DivGifImage.l(list);
         case 2:
            return DivGifImage.h(list);
         case 3:
            return DivGifImage.r(list);
         case 4:
            return DivGifImageTemplate.a(list);
         case 5:
            return DivGifImageTemplate.m(list);
         case 7:
            return DivGifImageTemplate.q(list);
         case 9:
            return DivGifImageTemplate.s(list);
         case 11:
            return DivGrid.g(list);
         case 14:
            return DivGridTemplate.g(list);
         case 16:
            return DivGridTemplate.i(list);
         case 17:
            return DivGridTemplate.q(list);
         case 19:
            return DivGridTemplate.y(list);
         case 20:
            return DivImage.i(list);
         case 22:
            return DivImage.h(list);
         case 24:
            return DivImage.l(list);
         case 26:
            return DivImageTemplate.E(list);
         // Catches every unlisted id; for example new l(0).isValid(list) goes to
         // DivImageTemplate.m, because 0 has a case only in the value switch.
         default:
            return DivImageTemplate.m(list);
      }
   }
}
