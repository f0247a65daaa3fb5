/*
 * Single shared function that turns an IBinder into a c. It asks the binder for a local interface
 * under a fixed descriptor and reuses that interface when it is already a c; otherwise it wraps
 * the binder in a new a.
 */
package com.yandex.metrica.n.a;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.c;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class b_2 extends Lambda implements Function1 {
   public static final b_2 INSTANCE = new b_2();

   public b_2() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      IBinder binder = (IBinder)value;
      Intrinsics.checkNotNullParameter(binder, "it");
      // touches the stub class before the local interface lookup
      int stubField = com.yandex.metrica.identifiers.impl.b_2.b;
      // Binder returns a non-null local interface only for an object in the same process. A remote
      // proxy yields null and falls through to the wrapping branch.
      IInterface localInterface = binder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
      c service;
      if(localInterface != null && localInterface instanceof c) {
         service = (c)localInterface;
      } else {
         service = new a(binder);
      }

      Intrinsics.checkNotNullExpressionValue(service, "YandexAdvIdInterface.Stub.asInterface(it)");
      return service;
   }
}
