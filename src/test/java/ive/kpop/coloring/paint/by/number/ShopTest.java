/*
 * Exercises ShopDialog and its premium SubscribeDialog against BillingClient.TestStore, which each
 * test primes with products and, where needed, an approved next purchase. setUp resets TestStore,
 * nulls the BillingManager and ShopCatalog singletons and clears the PrefsHelper cache, so billing
 * state and stored flags from one test never reach the next. The helpers open the shop and idle
 * the looper, find a buy button by its grid position, open premium from the shop, and read the
 * current hint count. Hint tests check the count before and after a purchase; premium tests check
 * isPreLaunch, the toasts and whether an interstitial may still show.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient.TestStore;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdUnitIds;
import app.ads.util.AppUtils;
import app.db.BoxHelper;
import app.dialog.SubscribeDialog;
import app.media.util.PrefsHelper;
import app.shop.AdManager;
import app.shop.BillingManager;
import app.shop.ShopCatalog;
import app.shop.ShopDialog;

/** The shop (J13) and premium (J14) against the billing stand-in, which answers unpaid by default. */
@RunWith(AppTestRunner.class)
public class ShopTest {
    private Activity activity;
    private ShopDialog shop;

    @Before
    public void setUp() {
        // Reset before the activity is built, so nothing created later sees products or approvals
        // left by an earlier test.
        TestStore.reset();
        // Clearing the singletons makes the next use create new ones, which then query the freshly
        // reset TestStore.
        BillingManager.instance = null;
        ShopCatalog.instance = null;
        // Drops cached preference values, such as the premium flag, that would otherwise survive
        // between tests in this JVM.
        PrefsHelper.cache.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // shop stays null in tests that never open it.
        if (shop != null) {
            shop.dismiss();
        }
    }

    private static void idle() {
        // 200 ms lets posted billing callbacks and UI updates run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void openShop() {
        shop = new ShopDialog(activity);
        shop.show();
        idle();
    }

    /**
     * Positions as the tests use them: 0 is the watched ad, 1 is hints_pack1 and 2 is hints_pack2.
     * The grid must already be laid out, which openShop's idle provides, or the view-holder lookup
     * returns null.
     */
    private Button buyButton(int position) {
        RecyclerView grid = shop.findViewById(R.id.hv);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fi);
    }

    private SubscribeDialog openPremium() {
        shop.findViewById(R.id.yo).performClick();
        idle();
        return (SubscribeDialog) ShadowDialog.getLatestDialog();
    }

    private static int hints() {
        return AppUtils.getUserProperty().getHint();
    }

    @Test
    public void watchedAdAddsAHint() {
        // These tests read and write the hint count kept through BoxHelper.boxStore, so they check
        // that store first with assumeStoreOpen.
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        int before = hints();
        openShop();
        buyButton(0).performClick();
        idle();
        // A watched ad adds exactly one hint, and the toast shows that amount.
        assertEquals(before + 1, hints());
        assertEquals("Hints x1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPackAddsNothing() {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        // Without approveNextPurchase, buying this product completes unpaid, so nothing should be
        // credited.
        TestStore.addProduct("hints_pack1", "$0.99", "USD");
        int before = hints();
        openShop();
        Button buy = buyButton(1);
        assertEquals("$0.99", buy.getText().toString());
        buy.performClick();
        idle();
        // The count is unchanged, there is no toast, and the shop stays open.
        assertEquals(before, hints());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shop.isShowing());
    }

    @Test
    public void approvedPackPurchaseCreditsIt() {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        TestStore.addProduct("hints_pack2", "$1.99", "USD");
        TestStore.approveNextPurchase("hints_pack2");
        int before = hints();
        openShop();
        Button buy = buyButton(2);
        assertEquals("$1.99", buy.getText().toString());
        buy.performClick();
        idle();
        // hints_pack2 credits 25 hints, for example 3 before and 28 after.
        assertEquals(before + 25, hints());
        assertEquals("Hints x25", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvedPremiumPurchaseTurnsTheAdsOff() {
        TestStore.addProduct("premium", "$4.99", "USD");
        TestStore.approveNextPurchase("premium");
        // Loading and idling 11 s makes an interstitial ready first, so the later false can come
        // only from the premium purchase.
        AdManager.loadDefaultInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(AdManager.canShowInterstitial(AdUnitIds.defaultInterstitialId, activity));
        openShop();
        SubscribeDialog premium = openPremium();
        // yq shows the premium price and yp is its buy button.
        assertEquals("$4.99", ((TextView) premium.findViewById(R.id.yq)).getText().toString());
        premium.findViewById(R.id.yp).performClick();
        idle();
        // isPreLaunch turns true once premium is bought; the failure tests below assert it stays
        // false.
        assertTrue(AppUtils.isPreLaunch(activity));
        assertFalse(premium.isShowing());
        assertEquals(activity.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast());
        assertFalse(AdManager.canShowInterstitial(AdUnitIds.defaultInterstitialId, activity));
    }

    @Test
    public void missingPremiumProductShowsTheFailure() {
        // Only hints_pack1 exists, so opening premium cannot find its product, shows the
        // connection failure toast, and a buy click then changes nothing.
        TestStore.addProduct("hints_pack1", "$0.99", "USD");
        openShop();
        SubscribeDialog premium = openPremium();
        assertEquals(activity.getString(R.string.gp_connection_fail), ShadowToast.getTextOfLatestToast());
        premium.findViewById(R.id.yp).performClick();
        idle();
        assertFalse(AppUtils.isPreLaunch(activity));
        premium.dismiss();
    }

    @Test
    public void noPurchaseInBrazil() {
        TestStore.addProduct("premium", "$4.99", "USD");
        TestStore.approveNextPurchase("premium");
        // The network country is set to br, so even with an approved purchase the dialog refuses
        // with pay_fail_br and stays open.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("br");
        openShop();
        SubscribeDialog premium = openPremium();
        premium.findViewById(R.id.yp).performClick();
        idle();
        assertEquals(activity.getString(R.string.pay_fail_br), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isPreLaunch(activity));
        assertTrue(premium.isShowing());
        premium.dismiss();
    }
}
