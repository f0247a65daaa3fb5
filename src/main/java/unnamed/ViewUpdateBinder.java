/*
 * Callback that re-applies a value from the o0 provider to a View when a zd0 update arrives,
 * checking the zd0 only for null. Mode 0 takes g of the xd0 model into b_2.m0, and mode 1 takes f
 * into b_2.k0, both with the stored b.a.b.g.j.e. These are the same calls ItemSizeBinder makes on
 * a Number.
 */
package unnamed;

import android.view.View;

import app.validation.xd0;
import app.validation.zd0;
import b.a.b.b.b.y1.o0;
import b.k.a.a.c.h.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewUpdateBinder extends Lambda implements Function1 {
   public final Object resolver;
   public final Object model;
   public final Object provider;
   public final Object view;
   public final int mode;

   public ViewUpdateBinder(int mode, Object view, Object provider, Object model, Object resolver) {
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
      // Listing case 1 before case 0 has no effect, because each case ends in break.
      case 1:
         Intrinsics.checkNotNullParameter((zd0)value, "it");
         b_2.k0((View)this.view, ((o0)this.provider).f((xd0)this.model), (b.a.b.g.j.e)this.resolver);
         break;
      case 0:
         Intrinsics.checkNotNullParameter((zd0)value, "it");
         b_2.m0((View)this.view, ((o0)this.provider).g((xd0)this.model), (b.a.b.g.j.e)this.resolver);
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
