/*
 * Four-argument callback that writes four ints into a v_2 layout and then asks it to lay out
 * again. Mode 0 fills n_2, l_3, o and m; mode 1 fills r, p, s and q. Other modes throw a
 * NullPointerException.
 */
package unnamed;

import b.a.b.b.b.y1.f6.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class InsetSetter extends Lambda implements Function4 {
   public final int mode;
   public final Object layout;

   public InsetSetter(int mode, Object layout) {
      super(4);
      this.mode = mode;
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      switch(this.mode) {
      case 0: {
         // Each argument must be a Number; non-integral values are truncated by intValue.
         int firstValue = ((Number)first).intValue();
         int secondValue = ((Number)second).intValue();
         int thirdValue = ((Number)third).intValue();
         int fourthValue = ((Number)fourth).intValue();
         v_2 target = (v_2)this.layout;
         // Argument order differs from the order of the writes. For example, (1, 2, 3, 4) sets
         // n_2=1, l_3=2, o=3 and m=4.
         target.n_2 = firstValue;
         target.o = thirdValue;
         target.l_3 = secondValue;
         target.m = fourthValue;
         // requestLayout runs after all four writes, so a single layout pass sees the complete
         // set.
         target.requestLayout();
         return Unit.INSTANCE;
      }
      case 1: {
         int firstValue = ((Number)first).intValue();
         int secondValue = ((Number)second).intValue();
         int thirdValue = ((Number)third).intValue();
         int fourthValue = ((Number)fourth).intValue();
         v_2 target = (v_2)this.layout;
         // Mirrors mode 0: first goes to r, second to p, third to s and fourth to q.
         target.r = firstValue;
         target.s = thirdValue;
         target.p = secondValue;
         target.q = fourthValue;
         target.requestLayout();
         return Unit.INSTANCE;
      }
      default:
         throw null;
      }
   }
}
