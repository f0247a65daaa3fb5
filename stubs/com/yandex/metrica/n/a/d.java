package com.yandex.metrica.n.a;

import android.os.IBinder;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the proxy to a
// remote service over its binder.
public final class d implements e {
    private final IBinder remote;

    public d(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
