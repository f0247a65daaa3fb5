/*
 * Sells the "premium" product in a full-screen dialog. onCreate registers on the default EventBus
 * and binds the price at once if the shared catalog already holds product details; otherwise it
 * asks BillingManager to query them, and the answer comes back as a PurchaseEntity with code 2.
 * onPurchaseResponse handles billing events on the main thread and closes the dialog after a
 * restore or a completed purchase, and dismiss unregisters from the bus.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.util.AppUtils;
import app.media.util.AnalyticsLogger;
import app.shop.BillingManager;
import app.shop.ShopCatalog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.telmevia.coloringbook.item.PurchaseEntity;
import com.telmevia.coloringbook.item.PurchaseItem;

import ive.kpop.coloring.paint.by.number.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SubscribeDialog extends BaseDialog {
	public final Activity activity;
	public ImageView closeIcon;
	public TextView priceText;
	public LinearLayout purchaseButton;

	public ProductDetails productDetails;

	public SubscribeDialog( @NonNull Activity paramActivity ) {
		super(paramActivity);
		this.activity = paramActivity;
		// The layout is set here, before onCreate looks up its views.
		setContentView( R.layout.bb );
		setCancelable( false );
	}

	/**
	 * Binds the "premium" product with a one-time purchase offer; without it shows the connection failure.
	 */
	public final void bindProduct() {
		if ( productDetails == null ) {
			// A duration of 1 is Toast.LENGTH_LONG.
			Toast.makeText( activity, R.string.gp_connection_fail, 1 ).show();
			return;
		}
		priceText.setText( productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice() );

		// Bind 'Subscribe' button
		purchaseButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View paramAnonymousView ) {
			BillingManager.getInstance().launchPurchaseFlow( activity, productDetails );
			}
		} );
		// The close icon starts pulsing only once a price is shown.
		AppUtils.startPulseAnimation( closeIcon, 2500 );
	}

	public void dismiss() {
		super.dismiss();
		// Registration happens only in onCreate, so after this the dialog receives no billing
		// events.
		EventBus.getDefault().unregister( this );
	}

	public void onCreate( Bundle paramBundle ) {
		super.onCreate( paramBundle );
		// -1 is MATCH_PARENT for both width and height.
		getWindow().setLayout( -1, -1 );
		EventBus.getDefault().register( this );

		closeIcon = (ImageView) findViewById( R.id.ga);
		priceText = (TextView) findViewById( R.id.yq);
		purchaseButton = (LinearLayout) findViewById( R.id.yp);

		//close button
		closeIcon.setOnClickListener( new SubscribeCloseListener( this ) );
		// prices
		List<ProductDetails> skuDetails = ShopCatalog.getInstance().productDetails;
		// A null or empty catalog means details were never loaded, so binding waits for the code 2
		// event.
		if ( skuDetails != null && skuDetails.size() != 0 ) {
			productDetails = ShopCatalog.getInstance().findProductDetails( "premium" );
			bindProduct();
		} else {
			BillingManager.getInstance().querySkuDetails( ShopCatalog.getProductSkus() );
		}
	}

	@Subscribe( threadMode = ThreadMode.MAIN )
	public void onPurchaseResponse( PurchaseEntity paramIInAppBillingEntity ) {
		if ( paramIInAppBillingEntity == null ) {
			return;
		}
		AppUtils.logIfNonEmpty( "SubScribeDialog onPurchaseResponse:" + paramIInAppBillingEntity.getCode() );
		switch ( paramIInAppBillingEntity.getCode() ) {
			default:
				return;
			case 5:
				// Acts only the first time; once the mark is set, later code 5 events leave the
				// dialog open and log nothing.
				if ( !AppUtils.isPreLaunch( getContext() ) ) {
					AppUtils.markPrelaunch( getContext() );
					AnalyticsLogger.sendEvent( "pay_restore" );
					dismiss();
				}

				break;
			case 1:
				Toast.makeText( activity, R.string.gp_connection_fail, 1 ).show();

				break;
			case 2:
				purchaseButton.setClickable(true);
				// Stores the queried list in the shared catalog, so a later dialog binds straight
				// from onCreate.
				ShopCatalog.getInstance().productDetails = (List) paramIInAppBillingEntity.getParams();
				productDetails = ShopCatalog.getInstance().findProductDetails( "premium" );
				bindProduct();

				break;
			case 4:
				PurchaseItem purchaseItem = (PurchaseItem) paramIInAppBillingEntity.getParams();
				Purchase purchase = purchaseItem.getPurchase();
				String sku = purchase.getSkus().get(0);
				// Both the item state 0 and Play's PURCHASED state are required, so a pending
				// purchase leaves the dialog open; any such purchase closes it, but only the
				// "premium" SKU is marked.
				if (purchaseItem.getState() == 0 && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
					Toast.makeText(activity, R.string.buy_success, 1).show();
					if ( sku.equals("premium") ) {
						AppUtils.markPrelaunch( getContext() );
					}
					dismiss();
				}
				break;
		}
	}

}
