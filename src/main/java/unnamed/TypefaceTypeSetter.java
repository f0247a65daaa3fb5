/*
 * Callback that converts a tb0 font weight through b_2.R and applies the result to an a0_2 target.
 * Mode 0 sets the inactive typeface type and mode 1 the active one; other modes throw a
 * NullPointerException.
 */
package unnamed;

import app.validation.tb0;
import b.a.b.a.k.u.a0_2;
import b.k.a.a.c.h.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypefaceTypeSetter extends Lambda implements Function1 {
   public final int mode;
   public final Object typefaceTarget;

   public TypefaceTypeSetter(int mode, Object typefaceTarget) {
      super(1);
      this.mode = mode;
      this.typefaceTarget = typefaceTarget;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0: {
         tb0 fontWeight = (tb0)value;
         // A null weight fails here, before R is called, so the target keeps its previous typeface
         // type.
         Intrinsics.checkNotNullParameter(fontWeight, "divFontWeight");
         ((a0_2)this.typefaceTarget).setInactiveTypefaceType(b_2.R(fontWeight));
         return Unit.INSTANCE;
      }
      case 1: {
         tb0 fontWeight = (tb0)value;
         Intrinsics.checkNotNullParameter(fontWeight, "divFontWeight");
         ((a0_2)this.typefaceTarget).setActiveTypefaceType(b_2.R(fontWeight));
         return Unit.INSTANCE;
      }
      default:
         throw null;
      }
   }
}
