package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;

import app.ads.AdUnitIds;
import app.gallery.ui.ArtGridAdapter;
import app.gallery.ui.DialogCancelCallback;
import app.media.util.AnalyticsLogger;
import app.util.TextBuilder;

import b.e.a.Glide;
import b.e.a.RequestBuilder;
import b.e.a.RequestManager;
import b.e.a.m.Key;
import b.e.a.q.RequestOptions;
import b.e.a.r.AndroidResourceSignature;
import b.e.a.r.ApplicationVersionSignature;
import b.e.a.r.ObjectKey;

import ive.kpop.coloring.paint.by.number.R;

import java.util.Objects;
import java.util.UUID;

/**
 * Loading dialog that cannot be cancelled. AdCountdownTimer drives countdownSeconds and rewarded.
 */
public class LoadingDialog extends Dialog {

	public Callback callback;
	public int countdownSeconds = 5;
	public boolean rewarded = false;
	public final Activity activity;
	public ImageView imageView;
	public CountDownTimer timer;

	public LoadingDialog( Activity activity) {
		super( activity, R.style.yd);
		this.activity = activity;
	}

	/**
	 * Cancels the countdown first so no tick runs after closing. It logs pic_video_popclose only
	 * when a callback exists and no reward was shown.
	 */
	public void dismiss() {
		CountDownTimer countDownTimer = this.timer;
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		Callback callback = this.callback;
		if (callback != null && !this.rewarded) {
			// The callback must be a DialogCancelCallback; any other Callback type throws
			// ClassCastException.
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
		setCancelable(false);
		imageView = (ImageView) findViewById(R.id.nn);
	}

	public void show() {
		super.show();
		Objects.requireNonNull(activity,
				"You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
		RequestManager requestManager = Glide.b(activity).i.e(activity);
		Integer placeholderId = R.drawable.ie;
		RequestBuilder requestBuilder = requestManager.j();
		requestBuilder.G = placeholderId;
		requestBuilder.J = true;
		// Signature keyed by the app version (cached per package) and the night mode
		Context context = requestBuilder.B;
		String packageName = context.getPackageName();
		Key versionKey = ApplicationVersionSignature.a.get(packageName);
		// The version key is computed once per package and then shared. putIfAbsent keeps
		// whichever value was stored first if another caller raced in.
		if (versionKey == null) {
			PackageInfo packageInfo;
			try {
				packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("AppVersionSignature",
						TextBuilder.startWith("Cannot resolve info for").append(context.getPackageName()).toString(), e);
				packageInfo = null;
			}
			// Without package info a random UUID is used, so the key does not match after a
			// process restart.
			String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
			ObjectKey objectKey = new ObjectKey(version);
			versionKey = ApplicationVersionSignature.a.putIfAbsent(packageName, objectKey);
			if (versionKey == null) {
				versionKey = objectKey;
			}
		}
		// Keeps only the night-mode bits of uiMode (UI_MODE_NIGHT_MASK); for example 0x21 gives
		// 0x20. Day and night therefore get different signatures.
		int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
		AndroidResourceSignature signature = new AndroidResourceSignature(nightMode, versionKey);
		requestBuilder.a((RequestOptions) new RequestOptions().n( signature )).x(this.imageView);
	}

	public interface Callback {
	}

}
