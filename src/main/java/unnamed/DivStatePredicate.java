/*
 * Predicate over i90 values with two behaviours chosen by mode, each exposed through two shared
 * instances. Modes 0 and 2 return true unless the value is an i90.n. Modes 1 and 3 return true
 * when the list from div.a().g() contains re0.STATE_CHANGE. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import app.validation.i90;
import app.validation.re0;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DivStatePredicate extends Lambda implements Function1 {
   public static final DivStatePredicate HAS_STATE_CHANGE = new DivStatePredicate(1);
   public static final DivStatePredicate HAS_STATE_CHANGE_ALT = new DivStatePredicate(3);
   public static final DivStatePredicate NOT_CONTAINER = new DivStatePredicate(0);
   public static final DivStatePredicate NOT_CONTAINER_ALT = new DivStatePredicate(2);
   /**
    * Only 0 to 3 are handled in invoke. Pairs 0/2 and 1/3 behave identically.
    */
   public final int mode;

   public DivStatePredicate(int mode) {
      super(1);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      boolean result = true;
      switch(this.mode) {
      case 0:
      case 2: {
         i90 div = (i90)value;
         Intrinsics.checkNotNullParameter(div, "div");
         // Any i90 subtype other than n passes, so for example a non-n div yields Boolean.TRUE.
         result = !(div instanceof i90.n);
         break;
      }
      case 1:
      case 3: {
         i90 div = (i90)value;
         Intrinsics.checkNotNullParameter(div, "div");
         List<re0> triggers = div.a().g();
         // without a trigger list the div counts as matching
         if(triggers != null) {
            Intrinsics.checkNotNullParameter(triggers, "<this>");
            // An empty trigger list gives false, while a null list keeps the initial true.
            result = triggers.contains(re0.STATE_CHANGE);
         }
         break;
      }
      default:
         throw null;
      }

      return Boolean.valueOf(result);
   }
}
