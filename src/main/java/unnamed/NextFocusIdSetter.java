/*
 * Callback that turns a String id into a view id through a of the e1 resolver and sets one
 * focus-navigation target on the View. Mode 0 sets forward, 1 up, 2 right, 3 down and 4 left. Any
 * other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import b.a.b.b.b.e1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NextFocusIdSetter extends Lambda implements Function1 {
   public final Object resolver;
   public final Object view;
   public final int mode;

   /**
    * Fields are typed Object, so a view that is not a View or a resolver that is not an e1 fails
    * only at the first invoke, with a ClassCastException.
    */
   public NextFocusIdSetter(int mode, Object view, Object resolver) {
      super(1);
      this.mode = mode;
      this.view = view;
      this.resolver = resolver;
   }

   @Override
   public final Object invoke(Object value) {
      String id;
      switch(this.mode) {
      case 0:
         id = (String)value;
         // A null id fails this check before the resolver runs, leaving the current focus target
         // unchanged.
         Intrinsics.checkNotNullParameter(id, "id");
         ((View)this.view).setNextFocusForwardId(((e1)this.resolver).a(id));
         break;
      case 1:
         id = (String)value;
         Intrinsics.checkNotNullParameter(id, "id");
         ((View)this.view).setNextFocusUpId(((e1)this.resolver).a(id));
         break;
      case 2:
         id = (String)value;
         Intrinsics.checkNotNullParameter(id, "id");
         ((View)this.view).setNextFocusRightId(((e1)this.resolver).a(id));
         break;
      case 3:
         id = (String)value;
         Intrinsics.checkNotNullParameter(id, "id");
         ((View)this.view).setNextFocusDownId(((e1)this.resolver).a(id));
         break;
      case 4:
         id = (String)value;
         Intrinsics.checkNotNullParameter(id, "id");
         ((View)this.view).setNextFocusLeftId(((e1)this.resolver).a(id));
         break;
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
