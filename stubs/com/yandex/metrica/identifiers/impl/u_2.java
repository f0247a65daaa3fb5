package com.yandex.metrica.identifiers.impl;

import android.os.IBinder;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the open-device-id
// service stub and its first transaction code.
public final class u_2 {
    public static final int b = IBinder.FIRST_CALL_TRANSACTION;
}
