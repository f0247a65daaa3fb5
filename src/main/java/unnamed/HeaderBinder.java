/*
 * Callback that re-binds one part of a b0_2 header from a k1 model each time it fires, ignoring
 * the incoming value. Mode 0 passes the divider and model field f0 to b_2.i0. Mode 1 passes the
 * title layout and field i0 to b_2.n0. Both use the stored b.a.b.g.j.e, and other modes throw.
 */
package unnamed;

import app.validation.k1;
import b.a.b.a.k.u.b0_2;
import b.k.a.a.c.h.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderBinder extends Lambda implements Function1 {
   public final Object resolver;
   public final Object model;
   public final Object layout;
   public final int mode;

   public HeaderBinder(int mode, Object layout, Object model, Object resolver) {
      super(1);
      this.mode = mode;
      this.layout = layout;
      this.model = model;
      this.resolver = resolver;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         b_2.i0(((b0_2)this.layout).getDivider(), ((k1)this.model).f0, (b.a.b.g.j.e)this.resolver);
         break;
      case 1:
         b_2.n0(((b0_2)this.layout).getTitleLayout(), ((k1)this.model).i0, (b.a.b.g.j.e)this.resolver);
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
