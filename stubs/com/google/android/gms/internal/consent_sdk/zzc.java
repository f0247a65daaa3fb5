// Stand-in for Google UMP consent (not served here; obfuscated name): zza(context).zzb() gives the
// process's one ConsentInformation (b.j.b.f.c).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static zzc instance;
    private final b.j.b.f.c consentInformation = new b.j.b.f.c();

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public b.j.b.f.c zzb() {
        return consentInformation;
    }
}
