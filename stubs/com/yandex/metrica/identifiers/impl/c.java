package com.yandex.metrica.identifiers.impl;

import android.os.IInterface;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the advertising-id
// service interface.
public interface c extends IInterface {
}
