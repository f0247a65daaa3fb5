/*
 * Asks the user for a star rating. Tapping a star lights every star up to it and stores a rated
 * flag in preferences. The rate button thanks the user for fewer than five stars or opens the
 * store listing for five, and both it and the dismiss text close the dialog 200 ms later through
 * RateHandler. onCreate also starts a short chain of delayed handler messages and an endless pulse
 * on the fifth star, and dismiss removes pending messages and cancels the pulse.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.media.util.PrefsHelper;

import ive.kpop.coloring.paint.by.number.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RateDialog extends Dialog implements View.OnClickListener {
	public final Activity activity;
	/**
	 * Keys 1 to 5 map to the star views and are filled in onCreate; setRating relies on each key
	 * being the star's number.
	 */
	public final Map<Integer, ImageView> starViews = new HashMap<>();
	public ImageView star1;
	public ImageView star2;
	public ImageView star3;
	public ImageView star4;
	public ImageView star5;
	public TextView dismissText;
	public Button rateButton;
	/**
	 * Stays 0 until a star is tapped, so pressing rate first takes the thank-you path.
	 */
	public int rating;
	public RateHandler handler;
	public AnimatorSet animatorSet;

	public RateDialog( Activity activity ) {
		super( activity, R.style.yd);
		this.activity = activity;
	}

	public final void dismissLater() {
		// Message 0 makes RateHandler call dismiss; this needs handler to be non-null, which holds
		// only between onCreate and dismiss.
		handler.sendEmptyMessageDelayed( 0, 200L );
	}

	public final Intent buildMarketIntent(String url) {
		Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse( String.format(
				"%s?id=%s",
				url, this.activity.getPackageName() ) ) );
		intent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
				| Intent.FLAG_ACTIVITY_NEW_DOCUMENT
		);
		return intent;
	}

	public final void setRating(int stars) {
		this.rating = stars;
		for (Iterator iterator = this.starViews.keySet().iterator(); iterator.hasNext(); ) {
			Integer star = (Integer) iterator.next();
			// Each star is decided on its own, so HashMap order does not matter; setRating(3)
			// turns stars 1 to 3 on and stars 4 and 5 off.
			if (star.intValue() <= stars) {
				this.starViews.get(star).setImageResource( R.drawable.star_on );
			} else {
				this.starViews.get(star).setImageResource( R.drawable.star_off );
			}
		}

		// Written on every star tap, whatever the rating.
		PrefsHelper.putString( activity, "sp:rate:us", "1" );
	}

	public void dismiss() {
		super.dismiss();
		// Pending close and tick messages are dropped so none runs after dismissal, and the star
		// animation stops. The handler is null afterwards, and also before onCreate ran.
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages( null);
			this.handler = null;
		}
		if (this.animatorSet != null) {
			this.animatorSet.cancel();
		}

	}

	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.a01) {
			setRating(1);
		} else if (id == R.id.a02) {
			setRating(2);
		} else if (id == R.id.a03) {
			setRating(3);
		} else if (id == R.id.a04) {
			setRating(4);
		} else if (id == R.id.a05) {
			setRating(5);
		} else if (id == R.id.ga) {
			dismissLater();
		} else if (id == R.id.fe) {
			if (this.rating < 5) {
				Toast.makeText(this.activity, R.string.thanks_to_user, Toast.LENGTH_SHORT).show();
				dismissLater();
			} else {
				dismissLater();
				// The close is posted first and runs 200 ms later, after the store has been
				// started. Pinning the Play Store package throws ActivityNotFoundException when
				// that app is absent, and the catch then opens the web listing instead.
				try {
					Intent intent = buildMarketIntent( "market://details" );
					intent.setPackage( "com.android.vending" );
					this.activity.startActivity( intent );
				} catch (ActivityNotFoundException e) {
					Intent intent = buildMarketIntent("https://play.google.com/store/apps/details");
					this.activity.startActivity( intent );
				}
			}

		}
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView( R.layout.fq );
		setCancelable( true );
		this.star1 = findViewById( R.id.a01);
		this.star2 = findViewById( R.id.a02);
		this.star3 = findViewById( R.id.a03);
		this.star4 = findViewById( R.id.a04);
		this.star5 = findViewById( R.id.a05);
		this.starViews.put( 1, this.star1 );
		this.starViews.put( 2, this.star2 );
		this.starViews.put( 3, this.star3 );
		this.starViews.put( 4, this.star4 );
		this.starViews.put( 5, this.star5 );
		this.dismissText = findViewById( R.id.ga);
		this.rateButton = findViewById( R.id.fe);
		// Context.getColor needs API 23; on older versions the layout's own text color stays.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.rateButton.setTextColor( this.activity.getColor(R.color.cd) );
		}
		// Created on the thread running onCreate, so its messages are handled there.
		this.handler = new RateHandler();
		Message msg = Message.obtain();
		msg.what = 1;
		msg.arg1 = 1;
		// Starts the chain: arg1 is 1 after 1000 ms, then 2 to 6 at 300 ms steps, and the chain
		// ends at 2500 ms when arg1 6 exceeds 5.
		this.handler.sendMessageDelayed(msg, 1000L);
		this.star1.setOnClickListener( this );
		this.star2.setOnClickListener( this );
		this.star3.setOnClickListener( this );
		this.star4.setOnClickListener( this );
		this.star5.setOnClickListener( this );
		this.dismissText.setOnClickListener( this );
		this.rateButton.setOnClickListener( this );
		this.animatorSet = new AnimatorSet();
		// 18 keyframes over 2000 ms give three quick pulses to 1.2x followed by a rest, repeating
		// until dismiss.
		ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(star5, "scaleX", 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
		ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(star5, "scaleY", 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F);
		scaleXAnimation.setRepeatCount(ValueAnimator.INFINITE);
		scaleYAnimation.setRepeatCount(ValueAnimator.INFINITE);
		animatorSet.setDuration(2000L);
		// Driving both axes with the same values keeps the star scaling evenly.
		animatorSet.play(scaleXAnimation).with(scaleYAnimation);
		animatorSet.start();
	}

	public class RateHandler extends Handler {
		private RateHandler() {
		}

		public void handleMessage(@NonNull Message msg ) {
			super.handleMessage( msg );
			switch (msg.what) {
				// Codes other than 0 and 1 are ignored.
				default:
					return;
				case 0:
					RateDialog.this.dismiss();
					break;
				case 1:
					if (msg.arg1 > 5) {
						removeMessages( 1 );
						return;
					}
					Message message = Message.obtain();
					message.what = 1;
					message.arg1 = (1 + msg.arg1);
					RateDialog.this.handler.sendMessageDelayed(message, 300L);
					break;
			}
		}
	}
}
