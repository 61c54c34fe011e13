/*
 * Maps a rule id to one static check on DivVideo, DivVideoSource, DivVideoTemplate,
 * DivVisibilityAction, DivWrapContentSize or one of the variable classes. It is offered as both a
 * value validator and a list validator. Most ids are value ids; the list switch has just two cases
 * plus a default.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class n0_2 implements ValueValidator, ListValidator {
   public final int n;

   public n0_2(int ruleId) {
      this.n = ruleId;
   }

   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 0:
            return DivVideo.t((String)object);
         case 1:
            return DivVideoSource.Resolution.c((Long)object);
         case 2:
            return DivVideoSourceTemplate.ResolutionTemplate.a((Long)object);
         case 4:
            return DivVideoTemplate.l((String)object);
         case 5:
            return DivVideoTemplate.G((String)object);
         case 6:
            return DivVideoTemplate.b((Long)object);
         case 9:
            return DivVideoTemplate.E((Long)object);
         case 10:
            return DivVisibilityAction.c((String)object);
         case 11:
            return DivVisibilityAction.b((Long)object);
         case 12:
            return DivVisibilityActionTemplate.d((Long)object);
         case 13:
            return DivWrapContentSize.ConstraintSize.b((Long)object);
         case 14:
            return IntegerVariable.a((String)object);
         case 15:
            return NumberVariableTemplate.b((String)object);
         default:
            return StrVariableTemplate.b((String)object);
      }
   }

   /**
    * Ids 3 and 7 pick their own check and every other id goes to DivVideoTemplate.g, so new
    * n0_2(0).isValid(list) calls DivVideoTemplate.g even though 0 is a value id.
    */
   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 3:
            return DivVideoTemplate.c(list);
         case 7:
            return DivVideoTemplate.f(list);
         default:
            return DivVideoTemplate.g(list);
      }
   }
}
