/*
 * Callback that narrows a Number to int and sets gravity (mode 0), showSeparators (mode 1) or
 * showLineSeparators (mode 2) on a v_2 layout.
 */
package unnamed;

import b.a.b.b.b.y1.f6.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeparatorSetter extends Lambda implements Function1 {
   public final int mode;
   public final Object layout;

   public SeparatorSetter(int mode, Object layout) {
      super(1);
      this.mode = mode;
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         ((v_2)this.layout).setGravity(((Number)value).intValue());
         break;
      case 1:
         ((v_2)this.layout).setShowSeparators(((Number)value).intValue());
         break;
      case 2:
         ((v_2)this.layout).setShowLineSeparators(((Number)value).intValue());
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
