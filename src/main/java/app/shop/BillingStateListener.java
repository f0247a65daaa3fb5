/*
 * Connection listener that BillingManager passes to BillingClient.startConnection; it keeps no
 * reference to the manager and does nothing on setup or disconnect.
 */
package app.shop;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public class BillingStateListener implements BillingClientStateListener {

    public BillingStateListener(BillingManager billingManager) {
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
