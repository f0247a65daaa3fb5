// Stand-in for AppLovin MAX (not served here): the reward of a rewarded ad.
package com.applovin.mediation;

public interface MaxReward {
}
