/*
 * Drives the wait shown by a LoadingDialog. Each tick shows and decrements the dialog's
 * countdownSeconds, and as soon as a reward ad is ready for adPlacement it marks the dialog
 * rewarded, shows the ad and dismisses the dialog. When time runs out it checks readiness one last
 * time; if the ad is still not ready it logs a failure event, shows a loading toast and requests a
 * new reward ad. Both paths read the dialog's callback, which must be a DialogCancelCallback
 * whenever it is non-null.
 */
package app.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdUnitIds;
import app.ads.util.AppUtils;
import app.gallery.ui.ArtGridAdapter;
import app.gallery.ui.DialogCancelCallback;
import app.gallery.ui.RewardAdCallback;
import app.media.util.AnalyticsLogger;
import app.shop.AdManager;
import app.util.TextBuilder;

import ive.kpop.coloring.paint.by.number.R;

public class AdCountdownTimer extends CountDownTimer {

	public final LoadingDialog dialog;
	public final TextView countdownText;
	public final String adPlacement;

	public AdCountdownTimer( LoadingDialog dialog, long millisInFuture, long countDownInterval, TextView countdownText, String ad ) {
		super(millisInFuture, countDownInterval);
		this.dialog = dialog;
		this.countdownText = countdownText;
		adPlacement = ad;
	}

	@Override
	public void onFinish() {
		if ( dialog.callback != null ) {
			if ( AdManager.isRewardReady( adPlacement )) {
				// Set before the ad is shown so that the dismiss below skips the close event
				// LoadingDialog logs for unrewarded closes.
				dialog.rewarded = true;
				DialogCancelCallback cancelCallback = (DialogCancelCallback) dialog.callback;
				ArtGridAdapter adapter = cancelCallback.adapter;
				String itemId = cancelCallback.itemId;
				String flag = cancelCallback.flag;
				AdManager.showRewardAd(
						adapter.activity,
						AdUnitIds.rewardId,
						new RewardAdCallback( adapter, itemId, flag ) );
			} else {
				DialogCancelCallback cancelCallback = (DialogCancelCallback) dialog.callback;
				AnalyticsLogger.sendEventWithValue(
						"pic_video_fail", TextBuilder.startWith("ad load failed:").append(AdUnitIds.rewardId).toString());
				Toast.makeText(
						cancelCallback.adapter.activity, R.string.video_loading, Toast.LENGTH_LONG )
						.show();
				AdManager.loadRewardAdForPlacement(
						cancelCallback.adapter.activity, AdUnitIds.rewardId );
			}
		}
		// close dialog
		dialog.dismiss();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		AppUtils.logIfNonEmpty( "onTick:" + millisUntilFinished );

		// Shows the number, then counts it down and stops at 0; with the default of 5 the text
		// reads 5, 4, 3, 2, 1 on successive ticks and then stays at 1.
		if ( dialog.countdownSeconds != 0 ) {
			countdownText.setText( String.valueOf(dialog.countdownSeconds) );
			dialog.countdownSeconds = dialog.countdownSeconds - 1;
		}
		// if ad is ready
		if ( dialog.callback != null ) {
			if ( AdManager.isRewardReady( adPlacement )) {
				dialog.rewarded = true;
				// show reward
				DialogCancelCallback callback = (DialogCancelCallback) dialog.callback;
				ArtGridAdapter adapter = callback.adapter;
				String itemId = callback.itemId;
				String flag = callback.flag;
				AdManager.showRewardAd( adapter.activity,
						AdUnitIds.rewardId,
						new RewardAdCallback( adapter, itemId, flag ) );
				// LoadingDialog.dismiss cancels this timer, so no further tick or onFinish runs
				// once the ad is shown.
				dialog.dismiss();
			}
		}

	}

}
