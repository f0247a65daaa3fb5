package com.yandex.metrica.identifiers.impl;

import android.os.IBinder;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the advertising-id
// service stub and its first transaction code.
public final class b_2 {
    public static final int b = IBinder.FIRST_CALL_TRANSACTION;
}
