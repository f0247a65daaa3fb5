package com.yandex.metrica.n.a;

import android.os.IInterface;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the open-device-id
// service interface.
public interface e extends IInterface {
}
