/*
 * Callback that hands a Drawable to a v_2 layout: as its separator drawable in mode 0, and as its
 * line separator drawable in mode 1.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import b.a.b.b.b.y1.f6.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeparatorDrawableSetter extends Lambda implements Function1 {
   public final int mode;
   public final Object layout;

   public SeparatorDrawableSetter(int mode, Object layout) {
      super(1);
      this.mode = mode;
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         ((v_2)this.layout).setSeparatorDrawable((Drawable)value);
         break;
      case 1:
         ((v_2)this.layout).setLineSeparatorDrawable((Drawable)value);
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
