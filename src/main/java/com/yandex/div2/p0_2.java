/*
 * Dispatches on a rule id to one static check on DivVideoTemplate, DivVisibilityAction,
 * DivWrapContentSize or a variable class, exposed as both a value and a list validator. The list
 * switch names ids 0 and 1 and the value switch names ids 3 to 9. Each switch sends anything else
 * to its default.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class p0_2 implements ListValidator, ValueValidator {
   public final int n;

   public p0_2(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 3:
            return DivVideoTemplate.d((Long)object);
         case 4:
            return DivVisibilityAction.e((Long)object);
         case 5:
            return DivVisibilityAction.a((Long)object);
         case 6:
            return DivVisibilityActionTemplate.e((Long)object);
         case 7:
            return DivWrapContentSize.ConstraintSize.a((Long)object);
         case 8:
            return IntegerVariableTemplate.b((String)object);
         case 9:
            return NumberVariableTemplate.a((String)object);
         // An unlisted id such as 2 casts the value to String for UrlVariable.a.
         default:
            return UrlVariable.a((String)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivVideoTemplate.v(list);
         case 1:
            return DivVideoTemplate.x(list);
         default:
            return DivVideoTemplate.F(list);
      }
   }
}
