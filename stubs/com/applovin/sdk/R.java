// Stand-in for AppLovin MAX (not served here): the SDK's R class, only the id the app's layouts
// share with it (the view is the app's own @+id/message).
package com.applovin.sdk;

public final class R {
    public static final class id {
        public static final int message = ive.kpop.coloring.paint.by.number.R.id.message;
    }
}
