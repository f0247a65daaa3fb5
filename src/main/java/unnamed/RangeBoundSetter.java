/*
 * Callback that sets one bound of a slider from a Number taken as a long, then calls c of the i4
 * binder with the same slider. Mode 0 sets the minimum and mode 1 the maximum.
 */
package unnamed;

import b.a.b.b.b.y1.i4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RangeBoundSetter extends Lambda implements Function1 {
   public final int mode;
   public final Object slider;
   public final Object binder;

   public RangeBoundSetter(int mode, Object slider, Object binder) {
      super(1);
      this.mode = mode;
      this.slider = slider;
      this.binder = binder;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         ((b.a.b.b.b.y1.f6.q)this.slider).setMinValue(((Number)value).longValue());
         ((i4)this.binder).c((b.a.b.b.b.y1.f6.q)this.slider);
         break;
      case 1:
         ((b.a.b.b.b.y1.f6.q)this.slider).setMaxValue(((Number)value).longValue());
         ((i4)this.binder).c((b.a.b.b.b.y1.f6.q)this.slider);
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
