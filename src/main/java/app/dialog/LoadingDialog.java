/*
 * A non-cancelable dialog that shows an image loaded with Glide while a countdown timer, which the
 * caller assigns to timer, decides when it closes. countdownSeconds, rewarded and callback are
 * shared with that timer, which decrements the seconds and sets rewarded before it shows an ad.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import app.ads.AdUnitIds;
import app.gallery.ui.ArtGridAdapter;
import app.gallery.ui.DialogCancelCallback;
import app.media.util.AnalyticsLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import ive.kpop.coloring.paint.by.number.R;

import java.util.Objects;

public class LoadingDialog extends Dialog {

	public Callback callback;
	public int countdownSeconds = 5;
	/**
	 * Once true, dismiss no longer logs the popup-close event.
	 */
	public boolean rewarded = false;
	public final Activity activity;
	public ImageView imageView;
	public CountDownTimer timer;

	public LoadingDialog( Activity activity) {
		super( activity, R.style.yd);
		this.activity = activity;
	}

	public void dismiss() {
		CountDownTimer countDownTimer = this.timer;
		if (countDownTimer != null) {
			// Cancelled first so that no tick or finish callback reaches this dialog after it has
			// closed.
			countDownTimer.cancel();
		}

		Callback callback = this.callback;
		// Only a close without a shown reward is logged; the callback must then be a
		// DialogCancelCallback or the cast fails.
		if (callback != null && !this.rewarded) {
			DialogCancelCallback cancelCallback = (DialogCancelCallback) callback;
			ArtGridAdapter adapter = cancelCallback.adapter;
			Activity mainActivity = adapter.activity;
			AnalyticsLogger.sendEventWithValue( "pic_video_popclose", AdUnitIds.rewardId );
		}

		super.dismiss();
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bd);
		// Back and outside taps cannot close it; only dismiss calls, such as those from the timer,
		// do.
		setCancelable(false);
		imageView = findViewById(R.id.nn);
	}

	public void show() {
		// The first show runs onCreate, which finds imageView, so the Glide load must come after
		// this call.
		super.show();
		Objects.requireNonNull(activity,
				"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
		RequestManager requestManager = Glide.with(activity);
		Integer placeholderId = R.drawable.ie;
		RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
		// load(Integer) signs the request by the app version and the night mode, so day and night
		// get different cache entries.
		requestBuilder.load(placeholderId).into(this.imageView);
	}

	public interface Callback {
	}

}
