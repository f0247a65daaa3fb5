// Stand-in for AppLovin MAX (not served here): a loaded ad, as handed to listeners.
package com.applovin.mediation;

public interface MaxAd {
}
