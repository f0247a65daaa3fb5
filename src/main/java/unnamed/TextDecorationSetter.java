/*
 * Callback that toggles one paint flag on a text view from a gc0 value: underline in mode 0,
 * strike-through in mode 1. Ordinal 0 clears the flag, 1 sets it, and any other ordinal leaves the
 * paint flags unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import app.validation.gc0;
import b.a.b.b.b.y1.c5;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextDecorationSetter extends Lambda implements Function1 {
   public final Object textView;
   public final int mode;
   public final Object textBinder;

   public TextDecorationSetter(int mode, Object textBinder, Object textView) {
      super(1);
      this.mode = mode;
      this.textBinder = textBinder;
      this.textView = textView;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.mode) {
      case 0: {
         gc0 underline = (gc0)value;
         Intrinsics.checkNotNullParameter(underline, "underline");
         c5 binder = (c5)this.textBinder;
         TextView view = (b.a.b.b.b.y1.f6.j)this.textView;
         // The binder is only null-checked here; nothing else is taken from it.
         Objects.requireNonNull(binder);
         int ordinal = underline.ordinal();
         if(ordinal != 0) {
            if(ordinal == 1) {
               // OR-ing the bit keeps every other paint flag; for example, flags 0x81 become 0x89.
               view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
         } else {
            // AND with the complement clears only the underline bit, turning 0x89 back into 0x81.
            view.setPaintFlags(view.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         gc0 strike = (gc0)value;
         Intrinsics.checkNotNullParameter(strike, "strike");
         c5 binder = (c5)this.textBinder;
         TextView view = (b.a.b.b.b.y1.f6.j)this.textView;
         Objects.requireNonNull(binder);
         int ordinal = strike.ordinal();
         if(ordinal != 0) {
            if(ordinal == 1) {
               // Uses the same set and clear logic as mode 0, applied to the strike-through bit.
               view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
         } else {
            view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
         }

         return Unit.INSTANCE;
      }
      default:
         throw null;
      }
   }
}
