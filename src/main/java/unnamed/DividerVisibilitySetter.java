package unnamed;

import android.view.View;

import b.a.b.a.k.u.b0_2;
import b.a.b.b.b.y1.f6.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Boolean callback bound to a b0_2 layout. Mode 0 shows or hides its divider, using GONE so the
 * hidden divider takes no space. Mode 1 installs an x_2(1) touch-intercept listener on its view
 * pager when true and removes it when false.
 */
public final class DividerVisibilitySetter extends Lambda implements Function1 {
   public final int mode;
   public final Object layout;

   public DividerVisibilitySetter(int mode, Object layout) {
      super(1);
      this.mode = mode;
      this.layout = layout;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0: {
         // Unboxing throws a NullPointerException if the value is null.
         boolean visible = (Boolean)value;
         ((b0_2)this.layout).getDivider().setVisibility(visible ? View.VISIBLE : View.GONE);
         return Unit.INSTANCE;
      }
      case 1: {
         boolean intercept = (Boolean)value;
         ((b0_2)this.layout).getViewPager().setOnInterceptTouchEventListener(intercept ? new x_2(1) : null);
         return Unit.INSTANCE;
      }
      default:
         throw null;
      }
   }
}
