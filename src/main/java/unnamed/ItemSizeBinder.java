/*
 * Like ViewUpdateBinder, but fired by a Number instead of a zd0, whose value is unboxed and
 * discarded. Mode 0 passes g of the o0 provider for the xd0 model to b_2.m0. Mode 1 passes f to
 * b_2.k0. Both use the stored b.a.b.g.j.e.
 */
package unnamed;

import android.view.View;

import app.validation.xd0;
import b.a.b.b.b.y1.o0;
import b.k.a.a.c.h.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSizeBinder extends Lambda implements Function1 {
   public final Object resolver;
   public final Object model;
   public final Object provider;
   public final Object view;
   public final int mode;

   public ItemSizeBinder(int mode, Object view, Object provider, Object model, Object resolver) {
      super(1);
      this.mode = mode;
      this.view = view;
      this.provider = provider;
      this.model = model;
      this.resolver = resolver;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0:
         ((Number)value).longValue();
         b_2.m0((View)this.view, ((o0)this.provider).g((xd0)this.model), (b.a.b.g.j.e)this.resolver);
         break;
      case 1:
         ((Number)value).longValue();
         b_2.k0((View)this.view, ((o0)this.provider).f((xd0)this.model), (b.a.b.g.j.e)this.resolver);
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
