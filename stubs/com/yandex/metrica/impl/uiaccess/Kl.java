package com.yandex.metrica.impl.uiaccess;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): a UI-access
// feature config, sent in a Parcel.
public class Kl implements Parcelable {
    public static final Creator<Kl> CREATOR = new Creator<Kl>() {
        @Override
        public Kl createFromParcel(Parcel parcel) {
            return new Kl();
        }

        @Override
        public Kl[] newArray(int size) {
            return new Kl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
