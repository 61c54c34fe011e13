/*
 * Dispatches on a rule id fixed at construction to one static check on DivGifImage, DivGrid,
 * DivImage or one of their template classes, and serves both the value and the list validator
 * interfaces. Each call returns the chosen check's answer directly and keeps nothing between
 * calls. Value ids and list ids are disjoint, so for a given id at most one overload has a
 * matching case, and the other overload reaches its default branch.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class k_2 implements ValueValidator, ListValidator {
   public final int n;

   public k_2(int ruleId) {
      this.n = ruleId;
   }

   /**
    * Listed ids cast to Long or String, but the default casts to Double, so an id absent here,
    * such as 1, sends its argument to DivImageBackground.c as a Double.
    */
   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 0:
            return DivGalleryTemplate.m((Long)object);
         case 2:
            return DivGifImage.i((Long)object);
         case 4:
            return DivGifImage.a((Long)object);
         case 6:
            return DivGifImageTemplate.r((String)object);
         case 7:
            return DivGifImageTemplate.h((String)object);
         case 14:
            return DivGrid.s((Long)object);
         case 18:
            return DivGridTemplate.v((Long)object);
         case 21:
            return DivGridTemplate.C((Long)object);
         case 22:
            return DivImage.t((String)object);
         case 23:
            return DivImage.q((Long)object);
         default:
            return DivImageBackground.c((Double)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 1:
            return DivGifImage.c(list);
         case 3:
            return DivGifImage.p(list);
         case 5:
            return DivGifImageTemplate.t(list);
         case 8:
            return DivGifImageTemplate.B(list);
         case 9:
            return DivGifImageTemplate.g(list);
         case 10:
            return DivGifImageTemplate.z(list);
         case 11:
            return DivGrid.r(list);
         case 12:
            return DivGrid.b(list);
         case 13:
            return DivGrid.o(list);
         case 15:
            return DivGrid.u(list);
         case 16:
            return DivGridTemplate.k(list);
         case 17:
            return DivGridTemplate.b(list);
         case 19:
            return DivGridTemplate.d(list);
         case 20:
            return DivGridTemplate.A(list);
         case 24:
            return DivImage.f(list);
         case 25:
            return DivImage.u(list);
         case 27:
            return DivImageBackgroundTemplate.a(list);
         case 28:
            return DivImageTemplate.i(list);
         // Reached by every id not listed above; for example id 0, which is a value id, ends up
         // calling DivImageTemplate.p.
         default:
            return DivImageTemplate.p(list);
      }
   }
}
