/*
 * Shows a finished artwork with actions to save or download, share, restart, delete, remove the
 * watermark or close. In download mode, onCreate shows the stored PNG; when a network is
 * available, loadPreview loads the SVG into paintView, and LoadCallback then posts CHECK_READY and
 * WHAT_AUTO_PLAY to replay the painting. Save and share ask for storage permission, then saveArt
 * writes the image and possibly a video and reports each outcome to messageHandler. Its
 * WHAT_FINISH_SAVE case shows a toast, dismisses and may start a ShareTask. dismiss unregisters
 * from EventBus, drops pending replay messages, nulls messageHandler and releases paintView.
 */
package app.art.save;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.ads.util.AppUtils;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.dialog.VideoWatermarkDialog;
import app.media.util.AnalyticsLogger;
import app.media.util.ArtFileNamer;
import app.media.util.PrefsHelper;
import app.share.ShareTask;
import app.shop.AdManager;
import app.ui.callback.DeleteListener;
import app.ui.callback.FinishListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.Views.OilPaintImageView;
import com.telmevia.coloringbook.item.DataResponseEvent;
import com.telmevia.coloringbook.orm.MyArt;

import ive.kpop.coloring.paint.by.number.R;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.ads.AdUnitIds;
import app.env.NetworkUtils;
import app.sdk.widget.ToastUtil;

/**
 * All button clicks are routed to this class's own onClick, with one branch per view id.
 */
public class ArtSaveDialog extends Dialog implements View.OnClickListener
{
    /**
     * Message codes for messageHandler; errors are negative.
     */
    private static final int WHAT_SAVE_VIDEO_ERROR = -10011;
    static final int WHAT_SHARE_ERROR = -1002;
    private static final int WHAT_SAVE_DONE = 10011;
    private static final int WHAT_SAVE_ERR = -1001;
    /**
     * LoadCallback posts CHECK_READY and WHAT_AUTO_PLAY 500 ms after the SVG loads, and
     * DelayedDismissTask posts WHAT_CLOSE; dismiss removes all three from the queue.
     */
    static final int CHECK_READY = 6001;
    static final int WHAT_AUTO_PLAY = 6002;
    static final int WHAT_CLOSE = 0;
    private static final int WHAT_SHARE = 1002;
    private static final int WHAT_FINISH_SAVE = 1001;

    public final Activity activity;
    public final DeleteListener deleteListener;
    public final boolean downloadMode;
    public final String itemId;
    public final LoadingDialog loadingDialog;
    public OilPaintImageView paintView;
    public ImageView watermarkIcon;
    /**
     * Starts true; in download mode onCreate reloads it from the per-item preference, and
     * WatermarkAdAction clears it. It is passed to the image writer, the video render and
     * ShareTask.
     */
    public boolean watermarkShown = true;
    /**
     * WatermarkAdAction sets this after removing the watermark, so the next saveArt rewrites the
     * image and renders the video again even when files exist. WHAT_SAVE_DONE and WHAT_FINISH_SAVE
     * clear it.
     */
    public boolean renderPending = false;
    /**
     * Holds saveArt's share argument until the later WHAT_FINISH_SAVE message decides whether to
     * start ShareTask.
     */
    public boolean shareOnSave = false;
    /**
     * filledIds and sortColors are taken from the completed record in loadPreview. WHAT_AUTO_PLAY
     * uses them only when neither equals the empty string; otherwise it uses default colors.
     */
    public String filledIds = "";
    public String sortColors;
    public String artFilePath = "";
    public String videoPath = "";
    /**
     * This retry budget is shared by loadPreview, its recursive retry and LoadCallback's -1 retry.
     * From 3, the first three calls leave 2, 1 and 0 and each tries to load; the fourth drops to
     * -1 and returns, so there are at most three load attempts per dialog.
     */
    public int retriesLeft = 3;

    /**
     * The dialog uses theme R.style.yd. The context must also be a FragmentActivity, because the
     * PermissionX requests cast it.
     */
    public ArtSaveDialog(Activity context, String itemId , boolean downloadMode, DeleteListener deleteListener)
    {
        super(context, R.style.yd);
        activity = context;
        this.itemId = itemId;
        this.downloadMode = downloadMode;
        this.deleteListener = deleteListener;
        loadingDialog = new LoadingDialog(activity);
    }

    /**
     * In download mode this asks for the storage permission that fits the running SDK. It calls
     * saveArt(false) only when the permission is granted and
     * AnalyticsLogger.checkStoragePermission also agrees; otherwise a toast reports the denial and
     * nothing is saved. Outside download mode it logs the click and leaves for the editor through
     * openPlayArea.
     */
    public final void requestSaveOrContinue()
    {
        if (downloadMode)
        {
            // API 33 and later request READ_MEDIA_IMAGES; earlier versions request
            // WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 33)
            {
                PermissionX.init((FragmentActivity) activity).permissions("android.permission.READ_MEDIA_IMAGES").request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> allDeniedList, @NonNull List<String> alwaysDeniedList) {
                        if (allGranted) {
                            // This second check follows the PermissionX grant; a false result
                            // still shows the denial toast and stops the save.
                            boolean hasPermission = AnalyticsLogger.checkStoragePermission(ArtSaveDialog.this.activity, 0);
                            if (!hasPermission) {
                              ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                              return;
                            }
                            else
                            {
                                saveArt(false);
                            }
                        }else {
                            ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                        }
                    }
                });
            } else {
                PermissionX.init((FragmentActivity) activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> allDeniedList, @NonNull List<String> alwaysDeniedList) {
                        if (allGranted) {
                            boolean hasPermission = AnalyticsLogger.checkStoragePermission(ArtSaveDialog.this.activity, 0);
                            if (!hasPermission) {
                                ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                                return;
                            }
                            else
                            {
                                saveArt(false);
                            }
                        }else {
                            ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                        }
                    }
                });
            }
        }
        else
        {
            // "my_art_continue"
            AnalyticsLogger.sendEventWithValue("pic_click", itemId);
            AnalyticsLogger.sendEvent("my_art_continue");
            dismiss();
            openPlayArea();
        }
    }

    /**
     * Uses the same permission flow as the download branch of requestSaveOrContinue but calls
     * saveArt(true), so a successful save is followed by a share. It does not look at
     * downloadMode.
     */
    public final void requestSaveAndShare()
    {

        if (Build.VERSION.SDK_INT >= 33)
        {
            PermissionX.init((FragmentActivity) activity).permissions("android.permission.READ_MEDIA_IMAGES").request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> allDeniedList, @NonNull List<String> alwaysDeniedList) {
                    if (allGranted) {
                        boolean hasPermission = AnalyticsLogger.checkStoragePermission(ArtSaveDialog.this.activity, 0);
                        if (!hasPermission) {
                            ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                            return;
                        }
                        else
                        {
                            saveArt(true);
                        }
                    }else {
                        ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                    }
                }
            });
        } else {
            PermissionX.init((FragmentActivity) activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> allDeniedList, @NonNull List<String> alwaysDeniedList) {
                    if (allGranted) {
                        boolean hasPermission = AnalyticsLogger.checkStoragePermission(ArtSaveDialog.this.activity, 0);
                        if (!hasPermission) {
                            ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                            return;
                        }
                        else
                        {
                            saveArt(true);
                        }
                    }else {
                        ToastUtil.show(R.string.str_store_per_permission_denied_tips);
                    }
                }
            });
        }
    }

    /**
     * Turns the ad switch off, then starts PlayArea for this item through the host activity. The
     * result for request code 1111 therefore goes to the activity's onActivityResult, not to this
     * dialog.
     */
    public final void openPlayArea()
    {
        AdRunEnvironment.setAdSwitchEnable(false);
        final Intent intent = new Intent(this.activity, PlayArea.class);
        intent.putExtra("itemId", this.itemId);
        this.activity.startActivityForResult(intent, 1111);
    }

    /**
     * A null stream retries at once by recursion. Otherwise the completed record, if there is one,
     * supplies the saved colors, and loadArt reports back through LoadCallback, which calls this
     * again on code -1. Nothing happens once the retries are spent or paintView is null, for
     * example after dismiss.
     */
    public final void loadPreview()
    {
        retriesLeft--;
        if (retriesLeft < 0 || paintView == null)
        {
            return;
        }
        String dataPath = AppUtils.getSecondaryDataPath(getContext(), this.itemId);
        InputStream stream = AppUtils.svgToStream(getContext(), dataPath);
        String pickColor = "";
        if ( null == stream)
        {
            loadPreview();
        }
        else
        {
            // Without a completed record, pickColor stays empty and filledIds and sortColors keep their
            // previous values.
            MyArt art = AppUtils.findArtByStatusAndItemId("completed", itemId);
            if (null != art)
            {
                pickColor = art.getPickColor();
                this.filledIds = art.getFilledIds();
                this.sortColors = art.getAllSortColor();
            }
            this.paintView.loadArt(stream, true, this.filledIds, pickColor, new LoadCallback(this));
        }
    }

    /**
     * Besides closing, this undoes what onCreate and the replay set up. LoadCallback and
     * DelayedDismissTask check messageHandler for null to learn that the dialog is gone.
     */
    @Override
    public void dismiss()
    {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        if (null != this.messageHandler )
        {
            // Removing these replay and close messages keeps them from running against a released
            // paintView after closing; any other codes in the queue are left in place.
            this.messageHandler.removeMessages(WHAT_CLOSE);
            this.messageHandler.removeMessages(CHECK_READY);
            this.messageHandler.removeMessages(WHAT_AUTO_PLAY);
            this.messageHandler = null;
        }

        // stop and release run before the field is cleared. loadPreview, saveArt and
        // WHAT_AUTO_PLAY all treat a null paintView as nothing to replay or render.
        if (null != this.paintView)
        {
            this.paintView.stop();
            this.paintView.release();
            this.paintView = null;
        }
        System.gc();
    }

    /**
     * Writes the image, then the video when NetworkUtils.isAvailable() is true. All results reach messageHandler,
     * whose first step closes the loading dialog.
     */
    public final void saveArt(final boolean share)
    {
        this.loadingDialog.show();
        // The user can cancel the loading dialog before a result arrives.
        this.loadingDialog.setCancelable(true);

        this.shareOnSave = share;
        this.artFilePath = ArtFileNamer.getJpgPath(itemId);
        // The image is written when it is missing, or rewritten when renderPending is set because
        // the watermark was removed after the last save.
        if (!(new File(this.artFilePath).exists() ) || this.renderPending)
        {
            ArtFileNamer.saveImage(this.activity, this.artFilePath, itemId, this.watermarkShown);
        }
        // When NetworkUtils.isAvailable() is false, only the image is saved and the save finishes right away.
        if (!NetworkUtils.isAvailable())
        {
            this.messageHandler.sendEmptyMessage(WHAT_FINISH_SAVE);
            return;
        }

        try {

            // videoPath is the export copy. cachedVideoPath is the render target given to
            // paintView.saveVideo and the source that ArtFileNamer.saveVideo copies from.
            this.videoPath = ArtFileNamer.getVideoPath(itemId);
            String cachedVideoPath = AppUtils.getVideoPath(this.activity, itemId);
            // A missing render, or renderPending, calls for a new render; paintView.saveVideo
            // receives messageHandler to report through.
            if (!new File(cachedVideoPath).exists()  || this.renderPending)
            {
                // Without a paint view, for example after dismiss, no video is rendered and the
                // save finishes with only the image.
                if (null == this.paintView)
                {
                    this.messageHandler.sendEmptyMessage(WHAT_FINISH_SAVE);
                }
                else
                {
                    this.paintView.saveVideo(this.activity.getApplication(),
                        this.messageHandler, this.itemId, AppUtils.getVideoPath(this.activity, this.itemId), this.watermarkShown);
                }
            }
            else
            {
                // An existing render is copied to videoPath only when that export is missing, and
                // then the save finishes at once.
                if (!new File(videoPath).exists())
                {
                    ArtFileNamer.saveVideo(activity, AppUtils.getVideoPath(activity, itemId), itemId);
                }
                this.messageHandler.sendEmptyMessage(WHAT_FINISH_SAVE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure while preparing the video becomes WHAT_SAVE_ERR carrying the exception
            // message. That case logs it without a toast and leaves the dialog open.
            Message msg = Message.obtain();
            msg.what = WHAT_SAVE_ERR;
            msg.obj = e.getMessage();
            this.messageHandler.sendMessage(msg);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Any exception from a click is printed and dropped, so a failing button leaves the dialog
        // as it was.
        try
        {
            var id = view.getId();

            // w3 is the view onCreate binds as save, w9 is share, wb is the watermark icon, and ga
            // closes the dialog.
            if (id == R.id.w3)
            {
                requestSaveOrContinue();
            }
            else if (id == R.id.w8)
            {
                     // "my_art_restart"
                    ConfirmDialog dialog = new ConfirmDialog(this.activity, this.activity.getString(R.string.confirm_restart));
                    // false makes ConfirmDialogListener restart instead of delete: the art files
                    // are removed and the editor reopens.
                    dialog.listener = new ConfirmDialogListener(this, false);
                    dialog.show();
            }
            else if (id == R.id.w9)
            {
                requestSaveAndShare();
            }
            else if (id == R.id.w6)
            {
                // "my_art_delete"
                ConfirmDialog dialog = new ConfirmDialog(this.activity, this.activity.getString(R.string.confirm_delete));
                // true selects delete; the dialog then closes 100 ms later through
                // DelayedDismissTask.
                dialog.listener = new ConfirmDialogListener(this, true);
                dialog.show();
            }
            else if (id == R.id.wb)
            {
                // Once the watermark is gone the icon does nothing.
                if (!this.watermarkShown)
                {
                    return;
                }
                // The offer appears only when a rewarded video is already loaded; otherwise only
                // the video_loading toast is shown.
                if (AdManager.isRewardReady(AdUnitIds.REWARDED_VIDEO))
                {
                    try
                    {
                        VideoWatermarkDialog dialog = new VideoWatermarkDialog(this.activity, "Watch a short video to remove watermark");
                        dialog.listener = new WatermarkAdAction(this);
                        dialog.show();
                    }
                    catch (Exception ignored)
                    {
                    }
                }
                else
                {
                    var msg = this.activity.getString(R.string.video_loading);
                    Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
            else if (id == R.id.ga)
            {
                dismiss();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fh);
        getWindow().setGravity(Gravity.CENTER);
        // It is registered here and unregistered in dismiss, so onDataConsumer only receives
        // events while the dialog is open.
        EventBus.getDefault().register(this);
        this.paintView = this.findViewById(R.id.w7);

        final var pngPath = AppUtils.getPngPath(getContext(), this.itemId);
        // Glide skips both the memory cache and the disk cache, so the PNG is read from the file
        // each time the dialog opens.
        var builder = Glide.with(getContext()).load(pngPath).skipMemoryCache(true);
        builder.diskCacheStrategy(DiskCacheStrategy.NONE).into(this.paintView);

        this.watermarkIcon = this.findViewById(R.id.wb);

        var share = (FrameLayout) this.findViewById(R.id.w9);
        var save  = (FrameLayout) this.findViewById(R.id.w3);
        var shareText = (TextView) this.findViewById(R.id.w5);
        var saveIcon = (ImageView) this.findViewById(R.id.w4);

        save.setOnClickListener(this);
        share.setOnClickListener(this);
        this.findViewById(R.id.w8).setOnClickListener(this);
        this.findViewById(R.id.w6).setOnClickListener(this);
        this.findViewById(R.id.ga).setOnClickListener(this);

        // Download mode restyles the save button, puts the download string in shareText, may load
        // the animated preview and sets up the watermark icon. The other mode hides share and the
        // save icon.
        if (downloadMode)
        {
            save.setBackgroundResource(R.drawable.fx);
            shareText.setText(R.string.download);
            saveIcon.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 23)
            {
                shareText.setTextColor(activity.getColor(R.color.c9));
            }
            // Without NetworkUtils.isAvailable() the SVG is never loaded, so the static preview stays.
            if (NetworkUtils.isAvailable())
            {
               this.loadPreview();
            }
            String key = itemId + "_watermark" ;
            // The watermark shows unless the per-item preference, which WatermarkAdAction sets to
            // false, says otherwise, and it never shows while AppUtils.isPreLaunch is true. The
            // click listener is attached only while it shows.
            boolean watermarkOn = PrefsHelper.getBoolean(this.activity, key, true) && !AppUtils.isPreLaunch(getContext());
            this.watermarkShown = watermarkOn;
            if (this.watermarkShown)
            {
                this.watermarkIcon.setVisibility(View.VISIBLE);
                this.watermarkIcon.setOnClickListener(this);
            }
            else
            {
                this.watermarkIcon.setVisibility(View.GONE);
            }
        }
        else
        {
            if (Build.VERSION.SDK_INT >= 23)
            {
                shareText.setTextColor(activity.getColor(R.color.c8));
            }
            save.setBackgroundResource(R.drawable.fw);
            saveIcon.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the dialog, so results
     * from saveArt, the video render, LoadCallback and DelayedDismissTask are all handled on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler  = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            // This runs for every code, including the timer codes CHECK_READY and WHAT_AUTO_PLAY,
            // so they too close a loading dialog that is showing.
            if ( null != loadingDialog && loadingDialog.isShowing())
              loadingDialog.dismiss();

            int what = msg.what;
            switch (what)
            {
                case ArtSaveDialog.WHAT_SHARE:
                    AnalyticsLogger.sendEventWithValue("pic_share", itemId);
                    return;
                // Polls every 200 ms until a rewarded video is ready, then shows the watermark
                // icon. The loop ends only then, or when dismiss removes the message.
                case ArtSaveDialog.CHECK_READY:
                    if (AdManager.isRewardReady(AdUnitIds.REWARDED_VIDEO))
                    {
                        watermarkIcon.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        this.sendEmptyMessageDelayed(ArtSaveDialog.CHECK_READY, 200);
                    }
                    return;
                case ArtSaveDialog.WHAT_SAVE_ERR:
                    if ( null != loadingDialog && loadingDialog.isShowing())
                        loadingDialog.dismiss();

                    AnalyticsLogger.sendEventWithValue("pic_finish_save_error", "MyArtView WHAT_SAVE_FAIL:" + msg.obj);
                    return;
                // A failed video still finishes the save, so the success toast appears and sharing
                // goes ahead with the image.
                case ArtSaveDialog.WHAT_SAVE_VIDEO_ERROR:
                    AnalyticsLogger.sendEventWithValue("pic_finish_save_error", "MyArtView WHAT_SAVE_VIDEO_ERROR:" + msg.obj);
                    this.sendEmptyMessage(ArtSaveDialog.WHAT_FINISH_SAVE);
                    return;
                // A finished render clears renderPending, so the next save reuses the new files.
                case ArtSaveDialog.WHAT_SAVE_DONE:
                    renderPending = false;
                    AnalyticsLogger.sendEventWithValue("pic_finish_save", itemId);
                    this.sendEmptyMessage(ArtSaveDialog.WHAT_FINISH_SAVE);
                    return;
                // Shows the success toast and dismisses before sharing; shareOnSave decides
                // whether ShareTask runs, using the current watermark setting.
                case ArtSaveDialog.WHAT_FINISH_SAVE:
                   if ( null != loadingDialog && loadingDialog.isShowing())
                   {
                      loadingDialog.dismiss();
                   }
                    renderPending = false;
                    Toast.makeText(getContext(), R.string.save_sucess, Toast.LENGTH_SHORT).show();
                    dismiss();

                    if (shareOnSave)
                    {
                        var task = new ShareTask();
                        task.activity = activity;
                        task.itemId = itemId;
                        // dismiss() above cleared the field; the share result comes back here.
                        task.handler = this;
                        task.watermarkEnabled = watermarkShown;
                        task.start();
                    }
                    return;
                // Replays the painting with the saved fills and colors when loadPreview found
                // them, and with default colors otherwise; any error is printed and the replay is
                // skipped.
                case ArtSaveDialog.WHAT_AUTO_PLAY:
                    try
                    {
                        if (null != paintView )
                        {
                            if (!"".equals(filledIds) && !"".equals(sortColors))
                            {
                                paintView.setFilledIds(filledIds);
                                paintView.setAllSortColors(sortColors);
                            }
                            else
                            {
                               paintView.useDefaultColors();
                            }

                            // When the replay ends, the view is made visible unless dismiss has
                            // already cleared it.
                            paintView.setAutoPlayListener(new FinishListener() {
                                @Override
                                public void onFinish()
                                {
                                    if (null != paintView)
                                    {
                                        paintView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            paintView.startAutoPlay(true);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    return;
                case ArtSaveDialog.WHAT_CLOSE:
                    ArtSaveDialog.this.dismiss();
                    return;
                // Share failures are logged as unexpected and close the dialog.
                case ArtSaveDialog.WHAT_SHARE_ERROR:
                    AnalyticsLogger.sendEventWithValue("unexpected", "MyArDetail share file error:" + msg.obj);
                    ArtSaveDialog.this.dismiss();
                    return;
                default:
            }
        }
    };

    /**
     * Command 4 saves and command 5 saves then shares; both call saveArt directly, without the
     * permission request that the buttons make, and any other command is ignored. Delivery is on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event)
    {
        int cmd = event.getCmd();
        if (cmd == 4)
        {
            this.saveArt(false);
        }
        else if (cmd == 5)
        {
            this.saveArt(true);
        }

    }
}
