package com.yandex.metrica.impl.uiaccess;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): a UI-access
// feature config, sent in a Parcel.
public class bm implements Parcelable {
    public static final Creator<bm> CREATOR = new Creator<bm>() {
        @Override
        public bm createFromParcel(Parcel parcel) {
            return new bm();
        }

        @Override
        public bm[] newArray(int size) {
            return new bm[size];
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
