/*
 * Selects one static check by a rule id fixed at construction and returns that check's boolean
 * through the value or the list validator interface. The checks live on DivImageTemplate,
 * DivIndicator, DivInput, the DivInputValidator classes or their templates. The value overload
 * casts its argument per case, the list overload hands the list on unchanged, and nothing is
 * cached between calls.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class p_2 implements ValueValidator, ListValidator {
   /**
    * Final, and read on each call to pick the branch.
    */
   public final int n;

   public p_2(int ruleId) {
      this.n = ruleId;
   }

   /**
    * Covers ids 0, 3, 4, 6, 8, 9, 11 to 15, 17 to 22 and 26 to 28; for example id 14 casts to Long
    * and returns DivInput.e's answer.
    */
   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 0:
            return DivImageTemplate.l((Long)object);
         case 3:
            return DivImageTemplate.d((Long)object);
         case 4:
            return DivIndicator.k((Double)object);
         case 6:
            return DivIndicator.g((Double)object);
         case 8:
            return DivIndicatorTemplate.d((String)object);
         case 9:
            return DivIndicatorTemplate.s((Long)object);
         case 11:
            return DivIndicatorTemplate.y((Double)object);
         case 12:
            return DivIndicatorTemplate.a((Long)object);
         case 13:
            return DivInput.j((String)object);
         case 14:
            return DivInput.e((Long)object);
         case 15:
            return DivInput.q((Long)object);
         case 17:
            return DivInput.c((Long)object);
         case 18:
            return DivInput.b((Long)object);
         case 19:
            return DivInputTemplate.w((Long)object);
         case 20:
            return DivInputTemplate.G((Long)object);
         case 21:
            return DivInputTemplate.p((Long)object);
         case 22:
            return DivInputTemplate.g((String)object);
         case 26:
            return DivInputValidatorBase.b((String)object);
         case 27:
            return DivInputValidatorExpression.c((String)object);
         case 28:
            return DivInputValidatorExpressionTemplate.a((String)object);
         // Any other id, such as 1, casts the value to String for DivInputValidatorRegex.c.
         default:
            return DivInputValidatorRegex.c((String)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 1:
            return DivImageTemplate.z(list);
         case 2:
            return DivImageTemplate.e(list);
         case 5:
            return DivIndicator.n(list);
         case 7:
            return DivIndicator.j(list);
         case 10:
            return DivIndicatorTemplate.t(list);
         case 16:
            return DivInput.A(list);
         case 23:
            return DivInputTemplate.j(list);
         case 24:
            return DivInputTemplate.k(list);
         // Reached by ids other than 1, 2, 5, 7, 10, 16, 23 and 24, so every value id runs
         // DivInputTemplate.I.
         default:
            return DivInputTemplate.I(list);
      }
   }
}
