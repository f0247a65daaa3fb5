package com.yandex.metrica.impl.uiaccess;

// Stand-in for part of the AppMetrica SDK (its obfuscated internals, not served): the start-up
// state that UiAccessConfig copies: four feature flags and the configs that go with them.
public class Qi {
    /** k: UI parsing, l: collecting for the bridge, m: event sending, n: raw event sending. */
    public static final class Flags {
        public final boolean k;
        public final boolean l;
        public final boolean m;
        public final boolean n;

        public Flags(boolean k, boolean l, boolean m, boolean n) {
            this.k = k;
            this.l = l;
            this.m = m;
            this.n = n;
        }
    }

    private final Flags flags;
    private final bm parsingConfig;
    private final Kl eventSendingConfig;
    private final Kl bridgeConfig;
    private final Kl rawEventSendingConfig;

    public Qi(Flags flags, bm parsingConfig, Kl eventSendingConfig, Kl bridgeConfig, Kl rawEventSendingConfig) {
        this.flags = flags;
        this.parsingConfig = parsingConfig;
        this.eventSendingConfig = eventSendingConfig;
        this.bridgeConfig = bridgeConfig;
        this.rawEventSendingConfig = rawEventSendingConfig;
    }

    public Flags f() {
        return flags;
    }

    public bm T() {
        return parsingConfig;
    }

    public Kl S() {
        return eventSendingConfig;
    }

    public Kl R() {
        return bridgeConfig;
    }

    public Kl U() {
        return rawEventSendingConfig;
    }
}
