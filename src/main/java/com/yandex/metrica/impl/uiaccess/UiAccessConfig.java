/*
 * Immutable value holding four on/off flags (UI parsing, UI event sending, collecting for a
 * bridge, raw event sending), each paired with a nullable config: one bm and three Kl. An instance
 * is built in one of three ways: from a Qi, field by field, or from a Parcel. It can be written
 * back to a Parcel, so writeToParcel and the Parcel constructor must keep the same field order.
 * equals and hashCode both cover all eight fields, so they stay consistent with each other.
 */
package com.yandex.metrica.impl.uiaccess;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiAccessConfig
        implements Parcelable
{
    /**
     * Each flag is independent of whether its matching config is present, and hasAllConfigs looks
     * only at the configs.
     */
    public final boolean uiParsingEnabled;
    public final boolean uiEventSendingEnabled;
    public final boolean uiCollectingForBridgeEnabled;
    public final boolean uiRawEventSendingEnabled;
    /**
     * May be null. writeParcelable stores a null entry for it, and readParcelable returns null, so
     * null survives a round trip through a Parcel.
     */
    @Nullable
    public final bm uiParsingConfig;
    @Nullable
    public final Kl uiEventSendingConfig;
    @Nullable
    public final Kl uiCollectingForBridgeConfig;
    @Nullable
    public final Kl uiRawEventSendingConfig;
    
    /**
     * Calls qi.f() once per flag and maps its fields k, m, l and n to parsing, event sending,
     * bridge and raw sending in that order. The configs come from qi.T(), S(), R() and U() in the
     * same order.
     */
    public UiAccessConfig(@NonNull final Qi qi) {
        this(qi.f().k, qi.f().m, qi.f().l, qi.f().n, qi.T(), qi.S(), qi.R(), qi.U());
    }
    
    /**
     * True only when all four configs are non-null. The enabled flags play no part, so an instance
     * with every flag false can still return true.
     */
    public boolean hasAllConfigs() {
        return this.uiParsingConfig != null && this.uiEventSendingConfig != null && this.uiCollectingForBridgeConfig != null && this.uiRawEventSendingConfig != null;
    }
    
    /**
     * Compares the flags first, then each config null-safely. Two nulls match, a null never
     * matches a non-null, and two non-nulls defer to their own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals a UiAccessConfig.
        if (o == null || UiAccessConfig.class != o.getClass()) {
            return false;
        }
        final UiAccessConfig uiAccessConfig = (UiAccessConfig)o;
        if (this.uiParsingEnabled != uiAccessConfig.uiParsingEnabled) {
            return false;
        }
        if (this.uiEventSendingEnabled != uiAccessConfig.uiEventSendingEnabled) {
            return false;
        }
        if (this.uiCollectingForBridgeEnabled != uiAccessConfig.uiCollectingForBridgeEnabled) {
            return false;
        }
        if (this.uiRawEventSendingEnabled != uiAccessConfig.uiRawEventSendingEnabled) {
            return false;
        }
        final bm uiParsingConfig = this.uiParsingConfig;
        if (uiParsingConfig != null) {
            if (!uiParsingConfig.equals(uiAccessConfig.uiParsingConfig)) {
                return false;
            }
        }
        else {
            if (uiAccessConfig.uiParsingConfig != null) {
                return false;
            }
        }
        final Kl uiEventSendingConfig = this.uiEventSendingConfig;
        if (uiEventSendingConfig != null) {
            if (!uiEventSendingConfig.equals(uiAccessConfig.uiEventSendingConfig)) {
                return false;
            }
        }
        else {
            if (uiAccessConfig.uiEventSendingConfig != null) {
                return false;
            }
        }
        final Kl uiCollectingForBridgeConfig = this.uiCollectingForBridgeConfig;
        if (uiCollectingForBridgeConfig != null) {
            if (!uiCollectingForBridgeConfig.equals(uiAccessConfig.uiCollectingForBridgeConfig)) {
                return false;
            }
        }
        else {
            if (uiAccessConfig.uiCollectingForBridgeConfig != null) {
                return false;
            }
        }
        final Kl uiRawEventSendingConfig = this.uiRawEventSendingConfig;
        boolean same;
        if (uiRawEventSendingConfig != null) {
            same = uiRawEventSendingConfig.equals(uiAccessConfig.uiRawEventSendingConfig);
        }
        else {
            same = uiAccessConfig.uiRawEventSendingConfig == null;
        }
        return same;
    }
    
    /**
     * Folds all eight fields in declaration order with multiplier 31, counting true as 1, false as
     * 0 and a null config as 0. Example: only uiRawEventSendingEnabled true and all configs null
     * gives flagsHash 31, then 961, 29791 and 923521, which is returned. Larger values wrap
     * silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        final boolean uiParsingEnabled = this.uiParsingEnabled;
        final boolean uiEventSendingEnabled = this.uiEventSendingEnabled;
        final boolean uiCollectingForBridgeEnabled = this.uiCollectingForBridgeEnabled;
        final boolean uiRawEventSendingEnabled = this.uiRawEventSendingEnabled;
        // Multiplies by 31 at the end so that the first config hash is added at the next position
        // of the fold.
        final int flagsHash = (((((uiParsingEnabled) ? 1 : 0) * 31 + ((uiEventSendingEnabled) ? 1 : 0)) * 31 + (uiCollectingForBridgeEnabled ? 1 : 0)) * 31 + (uiRawEventSendingEnabled ? 1 : 0)) * 31;
        final bm uiParsingConfig = this.uiParsingConfig;
        int parsingConfigHash;
        if (uiParsingConfig != null) {
            parsingConfigHash = uiParsingConfig.hashCode();
        }
        else {
            parsingConfigHash = 0;
        }
        final int parsingHash = (flagsHash + parsingConfigHash) * 31;
        final Kl uiEventSendingConfig = this.uiEventSendingConfig;
        int eventSendingConfigHash;
        if (uiEventSendingConfig != null) {
            eventSendingConfigHash = uiEventSendingConfig.hashCode();
        }
        else {
            eventSendingConfigHash = 0;
        }
        final int eventSendingHash = (parsingHash + eventSendingConfigHash) * 31;
        final Kl uiCollectingForBridgeConfig = this.uiCollectingForBridgeConfig;
        int bridgeConfigHash;
        if (uiCollectingForBridgeConfig != null) {
            bridgeConfigHash = uiCollectingForBridgeConfig.hashCode();
        }
        else {
            bridgeConfigHash = 0;
        }
        final int collectingHash = (eventSendingHash + bridgeConfigHash) * 31;
        final Kl uiRawEventSendingConfig = this.uiRawEventSendingConfig;
        int rawSendingConfigHash = 0;
        if (uiRawEventSendingConfig != null) {
            rawSendingConfigHash = uiRawEventSendingConfig.hashCode();
        }
        return collectingHash + rawSendingConfigHash;
    }
    
    /**
     * Each config is appended through its own toString, and StringBuilder prints a null config as
     * null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("UiAccessConfig{uiParsingEnabled=");
        sb.append(this.uiParsingEnabled);
        sb.append(", uiEventSendingEnabled=");
        sb.append(this.uiEventSendingEnabled);
        sb.append(", uiCollectingForBridgeEnabled=");
        sb.append(this.uiCollectingForBridgeEnabled);
        sb.append(", uiRawEventSendingEnabled=");
        sb.append(this.uiRawEventSendingEnabled);
        sb.append(", uiParsingConfig=");
        sb.append(this.uiParsingConfig);
        sb.append(", uiEventSendingConfig=");
        sb.append(this.uiEventSendingConfig);
        sb.append(", uiCollectingForBridgeConfig=");
        sb.append(this.uiCollectingForBridgeConfig);
        sb.append(", uiRawEventSendingConfig=");
        sb.append(this.uiRawEventSendingConfig);
        sb.append('}');
        return sb.toString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the four flags as single bytes (1 or 0), then the four configs through
     * writeParcelable, which also records each config's class. Adding or reordering a field needs
     * the same change in the Parcel constructor, which reads in exactly this order.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeByte((byte)(this.uiParsingEnabled ? 1 : 0));
        parcel.writeByte((byte)(this.uiEventSendingEnabled ? 1 : 0));
        parcel.writeByte((byte)(this.uiCollectingForBridgeEnabled ? 1 : 0));
        parcel.writeByte((byte)(this.uiRawEventSendingEnabled ? 1 : 0));
        parcel.writeParcelable(this.uiParsingConfig, flags);
        parcel.writeParcelable(this.uiEventSendingConfig, flags);
        parcel.writeParcelable(this.uiCollectingForBridgeConfig, flags);
        parcel.writeParcelable(this.uiRawEventSendingConfig, flags);
    }
    
    /**
     * Assigns every argument as given. Any config may be null, and nothing is validated.
     */
    public UiAccessConfig(final boolean uiParsingEnabled, final boolean uiEventSendingEnabled, final boolean uiCollectingForBridgeEnabled, final boolean uiRawEventSendingEnabled, @Nullable final bm uiParsingConfig, @Nullable final Kl uiEventSendingConfig, @Nullable final Kl uiCollectingForBridgeConfig, @Nullable final Kl uiRawEventSendingConfig) {
        this.uiParsingEnabled = uiParsingEnabled;
        this.uiEventSendingEnabled = uiEventSendingEnabled;
        this.uiCollectingForBridgeEnabled = uiCollectingForBridgeEnabled;
        this.uiRawEventSendingEnabled = uiRawEventSendingEnabled;
        this.uiParsingConfig = uiParsingConfig;
        this.uiEventSendingConfig = uiEventSendingConfig;
        this.uiCollectingForBridgeConfig = uiCollectingForBridgeConfig;
        this.uiRawEventSendingConfig = uiRawEventSendingConfig;
    }
    
    /**
     * Any non-zero byte reads as true. The configs are resolved with the class loaders of bm and
     * Kl. Holding the flags in locals and assigning them last does not change the result, because
     * each final field is set exactly once.
     */
    public UiAccessConfig(final Parcel parcel) {
        final boolean parsingEnabled = parcel.readByte() != 0;
        final boolean eventSendingEnabled = parcel.readByte() != 0;
        final boolean collectingForBridgeEnabled = parcel.readByte() != 0;
        final boolean rawEventSendingEnabled = parcel.readByte() != 0;
        this.uiParsingConfig = parcel.readParcelable(bm.class.getClassLoader());
        this.uiEventSendingConfig = parcel.readParcelable(Kl.class.getClassLoader());
        this.uiCollectingForBridgeConfig = parcel.readParcelable(Kl.class.getClassLoader());
        this.uiRawEventSendingConfig = parcel.readParcelable(Kl.class.getClassLoader());
        this.uiParsingEnabled = parsingEnabled;
        this.uiEventSendingEnabled = eventSendingEnabled;
        this.uiCollectingForBridgeEnabled = collectingForBridgeEnabled;
        this.uiRawEventSendingEnabled = rawEventSendingEnabled;
    }
    
    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<UiAccessConfig> CREATOR = new Creator<UiAccessConfig>() {
        @Override
        public UiAccessConfig createFromParcel(final Parcel parcel) {
            return new UiAccessConfig(parcel);
        }
        
        @Override
        public UiAccessConfig[] newArray(final int size) {
            return new UiAccessConfig[size];
        }
    };
}
