/*
 * Chooses a validator check by rule id and also implements AdChoiceViewHolder.AdChoiceView, whose
 * accept answer comes from ActionHelper.checkPermission. The rule id plays no part in accept; only
 * the two isValid overloads read it.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

import san.report.reportAndGotoGP;
import san.bm.ActionHelper;
import san.adchoice.AdChoiceViewHolder;

public final class o0_2 implements ListValidator, ValueValidator, AdChoiceViewHolder.AdChoiceView {
   public final int n;

   public o0_2(int ruleId) {
      this.n = ruleId;
   }

   /**
    * Passes the argument straight through and returns the helper's result unchanged.
    */
   @Override
   public final boolean accept(reportAndGotoGP reportAndGotoGP) {
      return ActionHelper.checkPermission(reportAndGotoGP);
   }

   @Override
   public final boolean isValid(Object object) {
      switch (this.n) {
         case 6:
            return DivVisibilityAction.f((Long)object);
         case 7:
            return DivVisibilityActionTemplate.h((String)object);
         case 8:
            return DivVisibilityActionTemplate.f((Long)object);
         case 9:
            return DivWrapContentSizeTemplate.ConstraintSizeTemplate.a((Long)object);
         case 10:
            return NumberVariable.b((String)object);
         case 11:
            return StrVariable.a((String)object);
         // Ids 0 through 5 belong to the list switch, so passing any of them here calls
         // UrlVariableTemplate.a with a String cast.
         default:
            return UrlVariableTemplate.a((String)object);
      }
   }

   @Override
   public final boolean isValid(List list) {
      switch (this.n) {
         case 0:
            return DivVideoTemplate.n(list);
         case 1:
            return DivVideoTemplate.u(list);
         case 2:
            return DivVideoTemplate.t(list);
         case 3:
            return DivVideoTemplate.a(list);
         case 4:
            return DivVideoTemplate.y(list);
         default:
            return DivVideoTemplate.i(list);
      }
   }
}
