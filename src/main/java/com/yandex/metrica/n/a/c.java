/*
 * Single shared function that turns an IBinder into an e. It queries the binder's local interface
 * under a fixed descriptor and casts it when it is an e; otherwise it wraps the binder in a new d.
 */
package com.yandex.metrica.n.a;

import android.os.IBinder;
import android.os.IInterface;

import com.yandex.metrica.identifiers.impl.u_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class c extends Lambda implements Function1 {
   public static final c INSTANCE = new c();

   public c() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      IBinder binder = (IBinder)value;
      Intrinsics.checkNotNullParameter(binder, "it");
      // touches the stub class before the local interface lookup
      int stubField = u_2.b;
      // A binder from another process has no local interface, so the result is null there and the
      // binder is wrapped.
      IInterface localInterface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
      e service;
      if(localInterface != null && localInterface instanceof e) {
         service = (e)localInterface;
      } else {
         service = new d(binder);
      }

      Intrinsics.checkNotNullExpressionValue(service, "OpenDeviceIdentifierService.Stub.asInterface(it)");
      return service;
   }
}
