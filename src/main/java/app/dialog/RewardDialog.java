/*
 * Presents a reward offer with two exits: a skip button that may show an interstitial before
 * closing, and a card that plays a rewarded ad, or an interstitial instead, or a loading toast
 * while it requests more ads. Every close passes through dismiss, which clears the callback field
 * before granting, so the callback gets its grant at most once. The callback must be a
 * RewardListener, because both grant paths cast it.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.AdUnitIds;
import app.ads.util.AppUtils;
import app.media.util.AnalyticsLogger;
import app.play.RewardListener;
import app.shop.AdManager;
import app.ui.callback.DialogListener;

import com.airbnb.lottie.LottieAnimationView;
import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.AssetsItem;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Full-screen reward offer. The callback's playArea gets one grant: f(1, 3) on a plain dismissal,
 * or through notifyResult f(1, 6) for a watched ad and f(1, 3) otherwise.
 */
public class RewardDialog extends Dialog {
	public TextView rewardText;
	public DialogListener callback;
	public final Activity activity;
	/**
	 * Mirrors setCancelable but is read only in onCreate, so changing it after the first show
	 * neither adds nor removes the backdrop tap.
	 */
	public boolean dismissOnTap = true;
	/**
	 * Read in onCreate; set it before the first show to reveal rewardText.
	 */
	public boolean showLabel = false;

	public RewardDialog( @NonNull Activity activity, AssetsItem assets, boolean enableShare ) {
		super( activity, R.style.yd);
		this.activity = activity;
	}

	/**
	 * The callback is taken before dismiss() so that only the result's grant is made: f(1, 6) for
	 * a result of 1, f(1, 3) for any other.
	 */
	public static void notifyResult( RewardDialog rewardDialog, int result ) {
		DialogListener callback = rewardDialog.callback;
		rewardDialog.callback = null;
		rewardDialog.dismiss();
		if ( callback != null) {
			if ( result == 1 ) {
				((RewardListener) callback).playArea.grantReward( 1, 6);
			} else {
				((RewardListener) callback).playArea.grantReward( 1, 3);
			}
		}
	}

	public void dismiss() {
		super.dismiss();
		DialogListener callback = this.callback;

		// Clearing the field means a second dismiss, such as one after an interstitial closes,
		// grants nothing more.
		if ( callback != null ) {
			this.callback = null;
			((RewardListener) callback).playArea.grantReward( 1, 3);
		}
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView( R.layout.be );
		getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
		rewardText = findViewById( R.id.wr) ;
		if ( this.showLabel) {
			rewardText.setVisibility( View.VISIBLE );
		} else {
			rewardText.setVisibility( View.GONE );
		}
		View backdrop = findViewById( R.id.hs);
		// Drawable alpha runs from 0 to 255, so 80 leaves the backdrop about 31% opaque.
		backdrop.getBackground().setAlpha( 80 );
		if (this.dismissOnTap) {
			backdrop.setOnClickListener( view -> dismiss() );
		}
		findViewById( R.id.wq).setOnClickListener( view -> {
			// When the interstitial can be shown, the dialog closes only after the ad is closed;
			// otherwise it closes at once.
			if (AdManager.canShowInterstitial(
					AdUnitIds.interstitialId, this.activity)) {
				AdManager.showInterstitial(this.activity, AdUnitIds.interstitialId,
						new MediationCaller() {
							public void onAdClosed(String placementId, int code) {
								super.onAdClosed(placementId, code);
								AnalyticsLogger.sendEvent("ad_interstitial_enter");
								RewardDialog.this.dismiss();
							}
						});
			} else {
				dismiss();
			}
		} );


		((TextView) findViewById( R.id.fc)).setText( this.activity.getString( R.string.claim) + "+3");
		View cardView = findViewById( R.id.ba);
		LottieAnimationView lottieAnimationView = findViewById( R.id.x0);
		Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
			public void onAnimationCancel(Animator animation) {
			}

			// The second animation and the card's pulse wait for the first animation to end.
			public void onAnimationEnd(Animator animation) {
				((LottieAnimationView) findViewById( R.id.g6)).playAnimation();
				AppUtils.startPulseAnimation( cardView, 2500 );
			}

			public void onAnimationRepeat(Animator animation) {
			}

			public void onAnimationStart(Animator animation) {
			}
		};
		lottieAnimationView.addAnimatorListener( animatorListener );
		lottieAnimationView.playAnimation();
		cardView.setOnClickListener(  new View.OnClickListener() {
			public void onClick(View view) {
				Analysis.get().send("progress_reward_watch");
				// A ready reward ad is shown. Otherwise the alternate interstitial is shown if it
				// is ready, or else a toast appears, and then both ad kinds are requested again so
				// a later tap can succeed; the dialog is not closed here.
				if (!AdManager.isRewardReady(AdUnitIds.rewardIdAlt)) {
					if (AdManager.isInterstitialReady(AdUnitIds.interstitialIdAlt)) {

						AdManager.showInterstitial( RewardDialog.this.activity,
								AdUnitIds.interstitialIdAlt,
								new RewardCloseListener(RewardDialog.this ));
					} else {
						Toast.makeText(RewardDialog.this.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
					}
					AdManager.preloadInterstitial( RewardDialog.this.activity);
					AdManager.loadRewardAdForPlacement(RewardDialog.this.activity, AdUnitIds.rewardIdAlt);
				} else {
					AdManager.showRewardAd( RewardDialog.this.activity,
							AdUnitIds.rewardIdAlt,
							new AdCloseResultListener(RewardDialog.this ));
				}
			}
		}
		);
		((ImageView) findViewById( R.id.fb)).setImageResource( R.drawable.ic_video_reward );
		findViewById( R.id.n7).setBackgroundResource( R.drawable.g9);
		// Fades the view in from transparent to opaque over 1.5 seconds.
		Animation fadeIn = new AlphaAnimation( 0.0F, 1.0F );
		fadeIn.setDuration( 1500L );
		findViewById( R.id.n6).startAnimation( fadeIn );

	}

	public void setCancelable( boolean flag ) {
		// Keeps dismissOnTap in step with cancelability; the constructor never calls this, so the
		// default true applies until a caller does.
		super.setCancelable( flag );
		this.dismissOnTap = flag;
	}

}
