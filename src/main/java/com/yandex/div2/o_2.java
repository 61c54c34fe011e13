/*
 * Keeps a rule id and, on each call, forwards to one static check on DivImage,
 * DivImageBackgroundTemplate, DivIndicator, DivInput or their templates. It answers for either a
 * single value or a whole list. The value overload casts to Double, Long or String per case, and
 * ids absent from a switch go to its default.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class o_2 implements ListValidator, ValueValidator {
   /**
    * Never changes after the constructor assigns it.
    */
   public final int n;

   public o_2(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      // Value ids are 1, 9, 11, 12, 13, 18, 19, 20 and 23 to 25; the list switch owns 0, 2 to 8,
      // 10, 14 to 17, 21, 22, 26 and 27.
      switch (this.n) {
         case 1:
            return DivImageBackgroundTemplate.d((Double)object);
         case 9:
            return DivIndicator.b((Long)object);
         case 11:
            return DivIndicator.q((Long)object);
         case 12:
            return DivIndicatorTemplate.b((Double)object);
         case 13:
            return DivIndicatorTemplate.o((Double)object);
         case 18:
            return DivInput.B((String)object);
         case 19:
            return DivInput.x((Long)object);
         case 20:
            return DivInput.f((String)object);
         case 23:
            return DivInputTemplate.C((String)object);
         case 24:
            return DivInputTemplate.y((String)object);
         case 25:
            return DivInputTemplate.o((Double)object);
         // Any other id, such as 0, casts the value to Long for DivInputTemplate.r.
         default:
            return DivInputTemplate.r((Long)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivImage.j(list);
         case 2:
            return DivImageTemplate.w(list);
         case 3:
            return DivImageTemplate.x(list);
         case 4:
            return DivImageTemplate.g(list);
         case 5:
            return DivImageTemplate.F(list);
         case 6:
            return DivImageTemplate.q(list);
         case 7:
            return DivImageTemplate.r(list);
         case 8:
            return DivImageTemplate.B(list);
         case 10:
            return DivIndicator.a(list);
         case 14:
            return DivIndicatorTemplate.m(list);
         case 15:
            return DivIndicatorTemplate.z(list);
         case 16:
            return DivIndicatorTemplate.g(list);
         case 17:
            return DivIndicatorTemplate.c(list);
         case 21:
            return DivInput.l(list);
         case 22:
            return DivInput.r(list);
         case 26:
            return DivInputTemplate.f(list);
         case 27:
            return DivInputTemplate.a(list);
         // Reached by every value id as well as by ids outside 0 to 27.
         default:
            return DivInputTemplate.J(list);
      }
   }
}
