/*
 * Parcelable holder for a bottom-navigation notification's message text and its text and
 * background colors, so it can be passed through Bundles and Intents.
 */
package com.telmevia.coloringbook.tmbottomnavigation.notification;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class AHNotification implements Parcelable {

    /**
     * Text to show in the notification
     */
    @Nullable
    public String message;

    /**
     * Notification text color
     */
    @ColorInt
    public int textColor;

    /**
     * Notification background color
     */
    @ColorInt
    public int backgroundColor;

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, text color, background
     * color; changing one side requires the same change on the other.
     */
    private AHNotification(Parcel in) {
        message = in.readString();
        textColor = in.readInt();
        backgroundColor = in.readInt();
    }

    public AHNotification() {

    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(textColor);
        dest.writeInt(backgroundColor);
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel.
     */
    public static final Creator<AHNotification> CREATOR = new Creator<AHNotification>() {
        @Override
        public AHNotification createFromParcel(Parcel in) {
            return new AHNotification(in);
        }

        @Override
        public AHNotification[] newArray(int size) {
            return new AHNotification[size];
        }
    };
}
