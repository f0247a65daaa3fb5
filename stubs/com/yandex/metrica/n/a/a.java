package com.yandex.metrica.n.a;

import android.os.IBinder;

import com.yandex.metrica.identifiers.impl.c;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the proxy to a
// remote service over its binder.
public final class a implements c {
    private final IBinder remote;

    public a(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
