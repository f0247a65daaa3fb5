/*
 * Shows a finished artwork and lets the user save, share or restart it, or remove its watermark,
 * with nearly every step reporting back through one MessageHandler. onCreate may queue the finish
 * interstitial, binds views, shows the saved PNG and, when the network is up, posts message 1 to
 * run SaveTask. setupListeners wires the buttons and starts a timer whose messages fill the
 * progress bar and reveal the action row. saveArtwork writes the JPG and reuses or renders the
 * video, and its outcome codes end in message 1001, which toasts and may start ShareTask.
 */
package com.telmevia.coloringbook;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import lib.art.app.ActionClickListener;
import lib.art.app.DownloadClickListener;
import lib.art.app.RenderCallback;
import app.play.RestartConfirmListener;
import lib.art.app.SaveTask;
import lib.art.app.ShareClickListener;
import lib.art.app.ViewActionListener;
import app.shop.AdManager;
import app.share.ShareTask;
import app.media.util.AnalyticsLogger;
import app.media.util.ArtFileNamer;
import app.media.util.PrefsHelper;
import app.media.util.UsageCounter;
import app.dialog.ConfirmDialog;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog;
import app.dialog.VideoWatermarkDialog;
import app.touch.AdViewBinder;
import app.ads.AdUnitIds;
import app.env.NetworkUtils;

import com.telmevia.coloringbook.Views.OilPaintImageView;
import com.telmevia.coloringbook.item.UINotifyEvent;
import com.telmevia.coloringbook.orm.MyArt;

import ive.kpop.coloring.paint.by.number.R;

import java.io.File;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class Completed extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Built with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that constructs the activity; the progress timer, and the paintView and ShareTask
     * calls that are handed it, report here.
     */
    public final MessageHandler messageHandler = new MessageHandler();
    public ClipDrawable progressDrawable;
    public LoadingDialog loadingDialog;
    public String itemId;
    public OilPaintImageView paintView;
    /**
     * Starts true and is then set by onCreate from the item's saved preference; saveArtwork,
     * ShareTask and the video render all receive its current value.
     */
    public boolean watermarkEnabled = true;

    /**
     * Relies on bindViews having run, since it dereferences watermarkButton, closeButton and the
     * three text views; onCreate calls them in that order.
     */
    public final void setupListeners() {
        new AdViewBinder().bind(findViewById(R.id.kp), new ViewActionListener(this));

        watermarkButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        findViewById(R.id.fb).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.fc)).setText(R.string.s_continue);

        CardView continueCard = findViewById(R.id.ba);
        new AdViewBinder().bind(continueCard, new ShareClickListener(this));

        saveText.setOnClickListener(new DownloadClickListener(this));
        shareText.setOnClickListener(new ActionClickListener(this));
        restartText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Completed context = Completed.this;
                ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.confirm_restart));
                dialog.listener = new RestartConfirmListener(context);
                dialog.show();
            }
        });

        // Fills the progress bar step by step and reveals the action buttons near the end.
        ImageView progress = findViewById(R.id.wa);
        // The image's drawable must be a ClipDrawable or this cast throws, which onCreate's catch
        // swallows; level 0 shows none of the bar.
        progressDrawable = (ClipDrawable) progress.getDrawable();
        progressDrawable.setLevel(0);
        final Timer timer = new Timer();
        // First run after 1 ms, then every 10 ms on the timer's own thread, so drawable changes
        // are posted to the handler rather than made here.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Each tick asks for the current level plus 100, read back from the drawable: 0
                // gives 100, then 200, so about a hundred applied steps fill the bar; a tick that
                // runs before the handler applied the last step posts the same value again.
                int level = progressDrawable.getLevel();
                if (level <= 10000) {
                    Message msg = Message.obtain();
                    msg.what = 1006;
                    msg.arg1 = (level + 100);
                    messageHandler.sendMessage(msg);
                    // From level 8000 on, message 1007 is sent on each tick until the handler has
                    // made the action row visible, so it can arrive more than once.
                    if (level >= 8000 && findViewById(R.id.k7).getVisibility() == View.INVISIBLE) {
                        messageHandler.sendEmptyMessage(1007);
                    }
                } else {
                    // Stops the timer thread once a read level is above 10000; purge drops the
                    // cancelled task.
                    timer.cancel();
                    timer.purge();
                }

            }
        }, 1, 10);
    }

    public ImageView previewImage;
    public TextView saveText;
    public TextView shareText;
    public TextView restartText;
    public ImageView watermarkButton;
    public ImageView closeButton;

    /**
     * Must run after setContentView, because each lookup needs the inflated layout.
     */
    public final void bindViews() {
        paintView = findViewById(R.id.v_);

        previewImage = findViewById(R.id.v9);
        saveText = findViewById(R.id.il);
        shareText = findViewById(R.id.y9);
        restartText = findViewById(R.id.ww);
        watermarkButton = findViewById(R.id.a3k);
        closeButton = findViewById(R.id.wt);
    }

    /**
     * One budget shared by all loadArtwork calls, decremented before it is tested.
     */
    public int retryCount = 3;

    /**
     * Starting from 3, the first call drops it to 2 and tries; a null stream recurses with 1 and
     * tries once more; a third entry reaches 0 and returns, so at most two loads are attempted in
     * the activity's lifetime.
     */
    public final void loadArtwork() {
        if (--retryCount <= 0) {
            return;
        }
        final InputStream svgStream = AppUtils.svgToStream(Completed.this, AppUtils.getSecondaryDataPath(Completed.this, itemId));
        if (svgStream != null) {
            // Without a completed record the fill state stays as empty strings, so the art is
            // loaded with nothing filled and no picked color.
            MyArt item = AppUtils.findArtByStatusAndItemId("completed", itemId);
            String sortColors = "";
            String pickColor = "";
            String filledIds = "";
            if (item != null) {
                pickColor = item.getPickColor();
                sortColors = item.getAllSortColor();
                filledIds = item.getFilledIds();
            }

            // The same filled ids and sorted colors go both to loadArt and to the RenderCallback.
            paintView.loadArt(svgStream, true, filledIds, pickColor, new RenderCallback(this,
                    filledIds, sortColors));

        } else {
            loadArtwork();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);

        try {
            // The interstitial is posted 50 ms later through the handler instead of being shown
            // while the activity is still being created.
            if (AdManager.canShowInterstitial(AdUnitIds.FINISH_INTERSTITIAL, this)) {
                messageHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AdManager.showInterstitial(Completed.this, AdUnitIds.FINISH_INTERSTITIAL, new MediationCaller() {

                            @Override
                            public void onAdClosed(String adUnitId, int finishState) {
                                super.onAdClosed(adUnitId, finishState);

                                AnalyticsLogger.sendEvent("ad_interstitial_finish");
                            }
                        });
                    }
                }, 50);
            }

            bindViews();
            loadingDialog = new LoadingDialog(this);
            Intent intent = getIntent();
            if (intent != null) {
                itemId = intent.getStringExtra("itemId");
                // Memory and disk caching are both skipped, so the preview decodes the current PNG
                // for this item rather than an earlier cached copy.
                Glide.with(this)
                        .load(AppUtils.getPngPath(Completed.this, itemId))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(previewImage);
                // Offline, message 1 is never sent, so SaveTask does not run for this visit.
                if (NetworkUtils.isAvailable()) {
                    messageHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            AnalyticsLogger.sendEventWithValue("pic_finish", itemId);
            setupListeners();

            // The per-item key defaults to true, so an item whose watermark was never removed
            // shows the button, except in the pre-launch state.
            if (PrefsHelper.getBoolean(this, itemId + "_watermark", true) && !AppUtils.isPreLaunch(this)) {
                watermarkButton.setVisibility(View.VISIBLE);
                watermarkEnabled = true;
            } else {
                watermarkButton.setVisibility(View.GONE);
                watermarkEnabled = false;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * shareNow is kept in shareAfterSave, which message 1001 reads once the save ends; the loading
     * dialog stays up until a handler message dismisses it.
     */
    public final void saveArtwork(boolean shareNow) {
        loadingDialog.show();
        loadingDialog.setCancelable(true);

        shareAfterSave = shareNow;
        final String filename = ArtFileNamer.getJpgPath(itemId);
        // The JPG is written when it is missing or when a watermark change set forceRegenerate.
        if (!new File(filename).exists() || forceRegenerate) {
            ArtFileNamer.saveImage(this, filename, itemId, watermarkEnabled);
        }
        // Without a network the video step is skipped and 1001 is sent at once, so the user still
        // sees the save toast.
        if (!NetworkUtils.isAvailable()) {
            messageHandler.sendEmptyMessage(1001);
            return;
        }

        try {
            String itemFile = ArtFileNamer.getVideoPath(itemId);
            String filePath = AppUtils.getVideoPath(this, itemId);
            File file = new File(filePath);
            // An existing rendered video is reused unless forceRegenerate is set; it is only
            // exported to the gallery if that copy is missing.
            if (file.exists() && !forceRegenerate) {
                if (!new File(itemFile).exists()) {
                    ArtFileNamer.saveVideo(Completed.this, AppUtils.getVideoPath(Completed.this, itemId), itemId);
                }

                messageHandler.sendEmptyMessage(1001);
            } else {
                // With no paint view left the video cannot be rendered, so the save is reported as
                // finished.
                if (paintView == null) {
                    messageHandler.sendEmptyMessage(1001);
                } else {
                    paintView.saveVideo(getApplication(), messageHandler, itemId, AppUtils.getVideoPath(Completed.this, itemId), watermarkEnabled);
                }
            }
        } catch (Exception ex) {
            // The error text travels in msg.obj; the handler logs it under -1001 and then still
            // sends 1001.
            ex.printStackTrace();
            Message msg = Message.obtain();
            msg.what = -1001;
            msg.obj = ex.getMessage();
            messageHandler.sendMessage(msg);
        }
    }

    public boolean shareAfterSave = false;
    public boolean forceRegenerate = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 64207: result of the Facebook share dialog
        if (requestCode == 64207) {
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                Bundle bundleExtra = data.getExtras();
                if (bundleExtra.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                    Bundle resultArgs = bundleExtra.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                    // Message 1002, which only logs a share event, is posted when didComplete is
                    // true and no completionGesture key is present; any other result is ignored.
                    if (resultArgs.containsKey("didComplete") && resultArgs.getBoolean("didComplete")
                            && !resultArgs.containsKey("completionGesture")) {
                        messageHandler.sendEmptyMessage(1002);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The close button turns the overlay off on the paint view and hides itself; nothing here
        // shows it again.
        if (i == R.id.wt) {
            paintView.setOverlayEnabled(false);
            closeButton.setVisibility(View.GONE);
        } else if (i == R.id.a3k) {
            AnalyticsLogger.sendEventWithValue("video_click", AdUnitIds.REWARDED_VIDEO);

            // With a rewarded ad ready, a confirm dialog comes first and the ad is shown only from
            // its confirm action.
            if (AdManager.isRewardReady(AdUnitIds.REWARDED_VIDEO)) {
                try {
                    final VideoWatermarkDialog dialog = new VideoWatermarkDialog(this, "Watch a short video to remove watermark");
                    dialog.listener = new BaseDialog.OnConfirmListener() {

                        @Override
                        public void onAction() {
                            AdManager.showRewardAd(Completed.this, AdUnitIds.REWARDED_VIDEO, new MediationCaller() {

                                @Override
                                public void onAdClosed(String adUnitId, int finishState) {
                                    super.onAdClosed(adUnitId, finishState);
                                    // Only finish state 1 removes the watermark; any other value
                                    // just logs a cancel.
                                    if (finishState == 1) {
                                        // Storing false under the item's key keeps the button
                                        // hidden when onCreate runs again for this item, and
                                        // forceRegenerate makes the next save rebuild the JPG and
                                        // video without a watermark.
                                        PrefsHelper.putBoolean(Completed.this, itemId + "_watermark", false);
                                        watermarkEnabled = false;
                                        forceRegenerate = true;
                                        watermarkButton.setVisibility(View.GONE);

                                        AnalyticsLogger.sendEventWithValue("watermark_remove_success", itemId);
                                    } else {
                                        AnalyticsLogger.sendEventWithValue("video_cancel", AdUnitIds.REWARDED_VIDEO);
                                    }
                                }

                                @Override
                                public void onAdImpression(String adUnitId) {
                                    super.onAdImpression(adUnitId);
                                    AnalyticsLogger.sendEventWithValue("video_impression", AdUnitIds.REWARDED_VIDEO);
                                }
                            });
                        }
                    };
                    dialog.show();
                } catch (Exception ignored) {

                }
            } else {
                // Used when no rewarded ad is ready; here closing the interstitial removes the
                // watermark whatever its finish state.
                if (AdManager.isInterstitialReady(AdUnitIds.WATERMARK_INTERSTITIAL)) {
                    AdManager.showInterstitial(this, AdUnitIds.WATERMARK_INTERSTITIAL, new MediationCaller() {

                        @Override
                        public void onAdClosed(String adUnitId, int finishState) {
                            super.onAdClosed(adUnitId, finishState);
                            PrefsHelper.putBoolean(Completed.this, itemId + "_watermark", false);
                            watermarkEnabled = false;
                            forceRegenerate = true;
                            watermarkButton.setVisibility(View.GONE);
                            AnalyticsLogger.sendEventWithValue("watermark_remove_success", itemId);
                        }
                    });
                } else {
                    Toast.makeText(this, R.string.video_loading, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.sendEventWithValue("video_fail", "ad load failed:" + AdUnitIds.REWARDED_VIDEO);
                }

                // Both rewarded placements are requested again whenever the rewarded ad was not
                // ready, whether or not the interstitial was shown.
                AdManager.loadRewardAdForPlacement(this, AdUnitIds.REWARDED_VIDEO);
                AdManager.loadRewardAdForPlacement(this, AdUnitIds.SECONDARY_REWARDED);
            }
        }
    }

    private void exitActivity() {
        try {
            AnalyticsLogger.sendEventWithValue("pic_continue", itemId);
            // The rate event is posted only while no "sp:rate:us" value is stored and
            // wasCheckedToday returns false.
            if (PrefsHelper.getString(this, "sp:rate:us") == null && !AppUtils.wasCheckedToday(this)) {
                EventBus.getDefault().post(new UINotifyEvent(0));
            }

            UsageCounter.getInstance().mark(1);
            UsageCounter.getInstance().mark(3);

            // Drops messages already queued before the paint view is released; if anything above
            // throws, the catch still finishes the activity.
            messageHandler.removeCallbacksAndMessages(null);
            if (paintView != null) {
                paintView.release();
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Same bookkeeping as exitActivity, but the paint view is also recycled and, instead of
     * finishing here, message 1010 is queued to open the drawing screen.
     */
    private void restartArtwork() {
        try {
            if (PrefsHelper.getString(this, "sp:rate:us") == null && !AppUtils.wasCheckedToday(this)) {
                EventBus.getDefault().post(new UINotifyEvent(0));
            }

            UsageCounter.getInstance().mark(1);
            UsageCounter.getInstance().mark(3);

            messageHandler.removeCallbacksAndMessages(null);
            if (paintView != null) {
                paintView.release();
                paintView.recycle();
            }

            System.gc();

            // Sent after removeCallbacksAndMessages, so it is not cleared; the 500 ms delay
            // follows the release and the gc request.
            messageHandler.sendEmptyMessageDelayed(1010, 500);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Request code 0 saves only and 1 saves then shares; a denied or empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                saveArtwork(false);
            } else if (requestCode == 1) {
                saveArtwork(true);
            }
        }
    }

    /**
     * paintView is nulled after recycle and release, so code that checks it for null, such as
     * saveArtwork and exitActivity, skips it afterward.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (paintView != null) {
            paintView.recycle();
            paintView.release();
            paintView = null;
        }

        loadingDialog = null;

        System.gc();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public class MessageHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Every message, progress ticks included, dismisses the loading dialog first, so a
            // dialog shown by saveArtwork closes on the next message of any kind.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            switch (msg.what) {
                case 1:
                    // A fresh one-thread pool per message; shutdown lets the submitted SaveTask
                    // finish and then lets the thread end.
                    ExecutorService executor = Executors.newFixedThreadPool(1);
                    executor.submit(new SaveTask(Completed.this));
                    executor.shutdown();
                    break;
                case 1001:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    forceRegenerate = false;
                    Toast.makeText(Completed.this, R.string.save_sucess, Toast.LENGTH_SHORT).show();

                    // Sharing starts only when the last save was requested with shareNow and the
                    // activity is not finishing.
                    if (shareAfterSave && !isFinishing()) {
                        ShareTask task = new ShareTask();
                        task.activity = Completed.this;
                        task.itemId = itemId;
                        task.handler = messageHandler;
                        task.watermarkEnabled = watermarkEnabled;
                        task.start();
                    }
                    break;
                case 1002:
                    AnalyticsLogger.sendEventWithValue("pic_share", itemId);
                    break;
                case 1004:
                    PrefsHelper.putString(Completed.this, "sp:share:tip", "1");
                    break;
                // Save errors are logged and then turned into 1001, so the user sees the same
                // toast and a requested share still starts.
                case -1001:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    AnalyticsLogger.sendEventWithValue("pic_finish_save_error", " download file error:" + msg.obj);
                    messageHandler.sendEmptyMessage(1001);
                    break;
                case -1002:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    AnalyticsLogger.sendEventWithValue("unexpected", " share file error:" + msg.obj);
                    break;
                case 1005:
                    exitActivity();
                    break;
                case 1006:
                    if (progressDrawable != null) {
                        progressDrawable.setLevel(msg.arg1);
                    }
                    break;
                case 1007:
                    Animation anim = AnimationUtils.loadAnimation(Completed.this, R.anim.m);
                    RelativeLayout bottom = findViewById(R.id.w2);
                    LinearLayout actionsLayout = findViewById(R.id.k7);

                    bottom.setVisibility(View.VISIBLE);
                    actionsLayout.setVisibility(View.VISIBLE);

                    bottom.setAnimation(anim);
                    actionsLayout.setAnimation(anim);
                    break;
                // Shows the switch interstitial with a close callback that does nothing.
                case 1008:
                    AdManager.showInterstitial(Completed.this, AdUnitIds.SWITCH_INTERSTITIAL, new MediationCaller() {

                        @Override
                        public void onAdClosed(String adUnitId, int finishState) {
                        }
                    });
                    break;
                case 1009:
                    restartArtwork();
                    break;
                case 1010:
                    AnalyticsLogger.deleteArtFiles(Completed.this, itemId);
                    AnalyticsLogger.sendEvent("my_art_restart");
                    AnalyticsLogger.sendEventWithValue("pic_click", itemId);

                    // Clearing the switch flag before PlayArea starts means AppSwitchManager shows
                    // no popup when that screen starts.
                    AdRunEnvironment.setAdSwitchEnable(false);
                    Intent intent = new Intent(Completed.this, PlayArea.class);
                    intent.putExtra("itemId", itemId);
                    startActivityForResult(intent, 1111);
                    finish();
                    break;
                // A finished video render clears forceRegenerate and logs the save before joining
                // the common 1001 path.
                case 10011:
                    forceRegenerate = false;
                    AnalyticsLogger.sendEventWithValue("pic_finish_save", itemId);
                    messageHandler.sendEmptyMessage(1001);
                    break;
                case -10011:
                    AnalyticsLogger.sendEventWithValue("pic_finish_save_error", " ArtView WHAT_SAVE_VIDEO_ERROR:" + msg.obj);
                    messageHandler.sendEmptyMessage(1001);
                    break;
            }
        }
    }
}
