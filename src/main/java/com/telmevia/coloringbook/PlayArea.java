/*
 * Runs the paint-by-number screen for one picture. onCreate wires the views, then either loads the
 * unpacked data file straight away or downloads data.zip into artDir with a
 * DownloadProgressListener attached. The main-thread handler turns message codes into loading
 * text, the error state, unzipping, revealing two views, or ad set-up. unzipData leads to
 * loadData, which reads the item's MyArt record and hands the saved fills and pick colour to the
 * paint view; its callback rebuilds the palette and then passes the code to DataLoadCallback.
 * isDestroyed is shared by the handler and that callback, and saveProgress runs on every pause.
 */
package com.telmevia.coloringbook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvofen.config.RequestClient;
import com.liulishuo.filedownloader.FileDownloader;
import com.telmevia.coloringbook.Views.OilPaintImageView;
import com.telmevia.coloringbook.animator.SmoothScrollLayoutManager;
import com.telmevia.coloringbook.orm.MyArt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import app.ads.util.AppUtils;
import app.coloring.core.listener.ImageViewScaleListener;
import app.coloring.listener.PlayAreaListener;
import app.coloring.svg.ColorEntry;
import app.coloring.svg.ColorRegistry;
import app.dialog.BaseDialog;
import app.dialog.VideoRewardDialog;
import app.gallery.ui.ColorListAdapter;
import app.play.AdSetupRunnable;
import app.play.AutoSwitchColorAction;
import app.play.ColorProgressUpdater;
import app.play.DataLoadCallback;
import app.play.DownloadProgressListener;
import app.play.InterstitialRunnable;
import app.play.PageSelector;
import app.play.ResumeAction;
import app.play.StartAnimationAction;
import app.play.TouchBlocker;
import app.shop.ShopDialog;
import app.touch.AdViewBinder;
import ive.kpop.coloring.paint.by.number.R;

/**
 * The colouring screen for the picture named by the extra "itemId": downloads its data.zip when
 * the SVG is not on disk yet, then shows the canvas and the numbered palette.
 */
public class PlayArea extends AppCompatActivity implements PlayAreaListener {
    public Timer timer = new Timer();
    /**
     * Both timers are cancelled in onDestroy; delayTimer may still be null there, so it is checked
     * first.
     */
    public Timer delayTimer;
    public OilPaintImageView paintView;
    public ColorListAdapter colorAdapter;
    public RecyclerView recyclerView;
    /**
     * Set by the palette's scroll listener on each scroll to the adapter positions of the first
     * and last visible chips; both stay 0 until the first scroll.
     */
    public int firstVisible;
    public int lastVisible;
    /** The selected colour. */
    public String selectedColor = "";
    /** The item id. */
    public String itemId;
    /**
     * Copied into a HashSet because the Arrays.asList view is fixed-size and cannot have entries
     * removed; it starts with four keys, one for each 20 percent step up to 80.
     */
    public final Set<String> reportedMilestones = new HashSet<>(Arrays.asList(
            "pic_painting_20", "pic_painting_40", "pic_painting_60", "pic_painting_80"));
    /**
     * Set first in onDestroy, so the handler and the load callback ignore anything that arrives
     * after the views are released.
     */
    public boolean isDestroyed;
    /**
     * Counts loadData calls for this screen; the fourth and any later call shows the error instead
     * of loading.
     */
    public int retryCount;
    /**
     * saveProgress writes nothing while this is false.
     */
    public boolean loaded;
    /** Holds data.zip and the unpacked 2.data. */
    public String artDir;
    public ProgressBar progressBar;
    public TextView progressText;
    public View rewardButton;
    public boolean showReward;
    public long startTime;
    /**
     * The last percentage passed to showLoading.
     */
    public int loadingPercent;
    public boolean fromThemes;
    public boolean delayedStart;
    public View loadingView;
    public TextView loadingText;
    public TextView hintText;

    /**
     * The main-looper handler dispatches on msg.what: 5001 shows arg1 as the loading percent, 5002
     * shows the error, 5003 unzips, 5005 reveals two views and the current colour percent, and
     * 6004 runs the ad set-up and then the interstitial runnable. Any other code is ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages still queued when the activity is destroyed are dropped here, and onDestroy
            // also clears the queue.
            if (isDestroyed) {
                return;
            }
            switch (msg.what) {
                case 5001:
                    showLoading(msg.arg1);
                    break;
                case 5002:
                    showError();
                    break;
                case 5003:
                    unzipData();
                    break;
                case 5005:
                    findViewById(R.id.vc).setVisibility(View.VISIBLE);
                    findViewById(R.id.wv).setVisibility(View.VISIBLE);
                    // For example, getColorPercent() returning 42 gives the text "42%".
                    progressText.setText(paintView.getColorPercent() + "%");
                    break;
                case 6004:
                    // Both runnables run synchronously on the main thread in this order, so the ad
                    // set-up has finished before the interstitial step starts.
                    new AdSetupRunnable(PlayArea.this).run();
                    new InterstitialRunnable(PlayArea.this).run();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_area);
        // Uptime clock at creation; it does not advance while the device is in deep sleep.
        startTime = SystemClock.uptimeMillis();
        itemId = getIntent().getStringExtra("itemId");
        fromThemes = getIntent().getBooleanExtra("K_FROM_THEMES", false);
        // Coming straight from a video ad, the canvas opens a little later.
        delayedStart = "src_ad_video".equals(getIntent().getStringExtra("src"));
        artDir = AppUtils.getFilesDirPath(this) + File.separator + itemId;

        loadingView = findViewById(R.id.play_loading);
        loadingView.setOnTouchListener(TouchBlocker.instance);
        loadingText = findViewById(R.id.play_loading_text);
        hintText = findViewById(R.id.play_hint_count);
        rewardButton = findViewById(R.id.play_reward);
        // Each tap builds a new dialog whose RewardCallback credits one hint and refreshes the
        // label.
        rewardButton.setOnClickListener(v -> {
            VideoRewardDialog dialog = new VideoRewardDialog(this);
            dialog.callback = new RewardCallback();
            dialog.show();
        });
        paintView = findViewById(R.id.play_canvas);
        paintView.setImageViewScaleListener(new ImageScaleListener());

        recyclerView = findViewById(R.id.play_colors);
        // A horizontal palette, not reversed.
        recyclerView.setLayoutManager(new SmoothScrollLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorListAdapter(this);
        // The adapter reports a finished colour to ColorProgressUpdater and a chosen chip to
        // PageSelector; onColorCompleted below also falls back to completionListener.
        colorAdapter.completionListener = new ColorProgressUpdater(this);
        colorAdapter.selectListener = new PageSelector(this);
        recyclerView.setAdapter(colorAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The cast relies on the SmoothScrollLayoutManager set above being a
                // LinearLayoutManager; any other manager would throw ClassCastException on the
                // first scroll.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                firstVisible = manager.findFirstVisibleItemPosition();
                lastVisible = manager.findLastVisibleItemPosition();
            }
        });

        // The back, hint and peek views are bound to the resume, auto-switch-colour and animation
        // actions through AdViewBinder.
        new AdViewBinder().bind(findViewById(R.id.play_back), new ResumeAction(this));
        new AdViewBinder().bind(findViewById(R.id.play_hint), new AutoSwitchColorAction(this));
        new AdViewBinder().bind(findViewById(R.id.play_peek), new StartAnimationAction(this));
        updateHints();

        // Shows 0% before the choice below, so the overlay has text whether the data is loaded or
        // downloaded.
        showLoading(0);
        // An existing unpacked data file skips the download completely. showError deletes it,
        // which brings the download back on the next visit.
        if (new File(AppUtils.getSecondaryDataPath(this, itemId)).exists()) {
            loadData(delayedStart);
        } else {
            // Picks the themes CDN base when the screen was opened from themes and the host-based
            // base otherwise; both URLs end in items/<itemId>/data.zip.
            String url = fromThemes
                    ? RequestClient.join(RequestClient.themesCdnUrl, "items", itemId, "data.zip")
                    : RequestClient.join(RequestClient.host("https://cdn.example") + "/op_dev/117", "items", itemId, "data.zip");
            // Saved as artDir/data.zip, the exact path unzipData later opens.
            FileDownloader.getImpl().create(url)
                    .setPath(artDir + File.separator + "data.zip")
                    .setListener(new DownloadProgressListener(this))
                    .start();
        }
    }

    /**
     * Unpacks data.zip into artDir. The stream is closed by try-with-resources before loadData
     * runs. An exception or a false result from unzipTo leads to showError, which deletes both
     * files.
     */
    public void unzipData() {
        boolean unzipped = false;
        try (InputStream in = new FileInputStream(artDir + File.separator + "data.zip")) {
            unzipped = AppUtils.unzipTo(this, in, artDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (unzipped) {
            loadData(delayedStart);
        } else {
            showError();
        }
    }

    /**
     * Loads 2.data with the saved progress of the item; DataLoadCallback finishes the screen.
     */
    public void loadData(boolean delayed) {
        // Pre-increment, so the first call makes 1 and the fourth makes 4, which is more than 3
        // and triggers the error. Attempts that fail later on still count.
        if (++retryCount > 3) {
            showError();
            return;
        }
        InputStream stream = AppUtils.svgToStream(this, AppUtils.getSecondaryDataPath(this, itemId));
        // A null stream means the data file could not be read; it counts as one attempt, as the
        // increment came first.
        if (stream == null) {
            showError();
            return;
        }
        // Defaults are empty strings when there is no record or a field is null. A saved pick
        // colour replaces selectedColor before the load.
        String filledIds = "";
        String sortColors = "";
        MyArt art = AppUtils.findArtByItemId(itemId);
        if (art != null) {
            filledIds = art.getFilledIds() == null ? "" : art.getFilledIds();
            selectedColor = art.getPickColor() == null ? "" : art.getPickColor();
            sortColors = art.getAllSortColor() == null ? "" : art.getAllSortColor();
        }
        final DataLoadCallback callback = new DataLoadCallback(this, delayed, sortColors);
        paintView.loadArt(stream, false, filledIds, selectedColor, (code, message) -> {
            // Codes -1 and -2 skip the palette set-up, and so does a destroyed screen. The
            // callback below receives the code in every case.
            if (code != -1 && code != -2 && !isDestroyed) {
                paintView.coloringDrawable.playListener = this;
                List<ColorEntry> entries = ColorRegistry.getInstance().entries;
                // With no saved pick colour, the first registry entry becomes the selection; this
                // expects the registry to hold at least one entry once loading succeeds.
                if (selectedColor.isEmpty()) {
                    selectedColor = entries.get(0).hex;
                }
                refreshColors();
            }
            // Runs after refreshColors, so DataLoadCallback sees the palette already filled for a
            // successful code.
            callback.onError(code, message);
        });
    }

    /** The colours in registry order, finished ones last. */
    @Override
    public void refreshColors() {
        // Refills the adapter's own list in two passes, which keeps registry order within each
        // group. For example, entries A(done), B, C(done), D become B, D, A, C.
        List<ColorEntry> items = colorAdapter.items;
        items.clear();
        for (ColorEntry entry : ColorRegistry.getInstance().entries) {
            if (!entry.done) {
                items.add(entry);
            }
        }
        for (ColorEntry entry : ColorRegistry.getInstance().entries) {
            if (entry.done) {
                items.add(entry);
            }
        }
        // Posted to the view's queue, so the change is announced on the main thread after the list
        // is refilled.
        recyclerView.post(() -> colorAdapter.notifyDataSetChanged());
    }

    /** A colour's last region was filled: its chip plays the fill animation, then moves to the end. */
    @Override
    public void onColorCompleted(String color) {
        // A 100 ms vibration.
        AppUtils.vibrate(this, 100L);
        ColorListAdapter.ColorViewHolder holder = colorAdapter.holders.get(color);
        // The holder is found by colour, but it may now be bound to another colour, so the hex is
        // compared again, ignoring case. If there is no matching holder, the adapter's completion
        // listener is told directly, without the animation.
        if (holder != null && holder.item != null && color.equalsIgnoreCase(holder.item.hex)) {
            holder.playFillAnimation(color, true);
        } else {
            colorAdapter.completionListener.onColorCompleted(color);
        }
    }

    public void showLoading(int percent) {
        loadingPercent = percent;
        // The percent is formatted into the play_loading string resource.
        loadingText.setText(getString(R.string.play_loading, percent));
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /** The load failed (code -2): the data is dropped so the next visit downloads it again. */
    public void showError() {
        // The overlay is made visible again even if hideLoading already hid it.
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setText(R.string.play_load_error);
        AppUtils.deleteFileInDir(artDir, "2.data");
        AppUtils.deleteFileInDir(artDir, "data.zip");
    }

    public void updateHints() {
        // The label text comes from AppUtils.getHintLabel.
        hintText.setText(AppUtils.getHintLabel(this));
    }

    /** A granted reward: type 1 is hints. */
    public void grantReward(int type, int quantity) {
        // Any type other than 1 is ignored.
        if (type == 1) {
            AppUtils.addHint(quantity);
            updateHints();
        }
    }

    public void showShop() {
        ShopDialog dialog = new ShopDialog(this);
        dialog.setCancelable(true);
        // The hint label is refreshed on dismiss, so it shows any hint change made while the shop
        // was open.
        dialog.setOnDismissListener(d -> updateHints());
        dialog.show();
    }

    /** Near the end the progress is saved with every finished colour. */
    public void checkProgress() {
        // Delegates to saveProgress, with the same guard.
        saveProgress();
    }

    /** Saves the painting as an "inprogress" MyArt record; a finished one is saved by ColorProgressUpdater. */
    public void saveProgress() {
        // Nothing is saved before loading, without a drawable, with zero painted regions, or when
        // no colour is left unpainted. A picture opened and left with 0 regions painted therefore
        // creates no record.
        if (!loaded || paintView.coloringDrawable == null || paintView.getPaintedPathCount() == 0 || paintView.getColorsNotPaint() <= 0) {
            return;
        }
        // Stored under the "inprogress" status with the fills, pick colour, colour order and
        // percent. Only the preview follows, not the finished image.
        AppUtils.saveArt("inprogress", itemId, paintView.getFilledIds(), paintView.getPickColor(),
                paintView.getAllSortColor(), paintView.getColorPercent());
        savePictures(false);
    }

    /**
     * The picture as painted: 3.png, its preview in the lists and dialogs, and once finished 5.jpg,
     * the image Completed saves and shares.
     */
    public void savePictures(boolean finished) {
        try (FileOutputStream out = new FileOutputStream(AppUtils.getPngPath(this, itemId))) {
            // Rendered with argument 500. The quality of 100 has no effect on PNG, which is
            // lossless. A write failure is only printed, and the JPEG step still runs.
            paintView.renderPainted(500).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (finished) {
            try (FileOutputStream out = new FileOutputStream(AppUtils.getCoverImagePath(this, itemId))) {
                // Rendered with argument 1000 and written as JPEG at quality 90.
                paintView.renderPainted(1000).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Back: the opener gets 4444 and shows an interstitial. */
    public void goBack() {
        setResult(4444);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back view, including result 4444.
        goBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves on every pause, for example when the user switches apps, subject to the guard in
        // saveProgress.
        saveProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag comes first so the handler and the load callback bail out. The queue is then
        // cleared before the handler reference is dropped.
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        timer.cancel();
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        // The paint view is released and then recycled, in that order.
        paintView.release();
        paintView.recycle();
    }

    /** Reward of VideoRewardDialog: one hint for a watched video. */
    public class RewardCallback implements BaseDialog.OnRewardListener {
        /**
         * Ignores type and data and always credits one hint.
         */
        public void onReward(int type, Object data) {
            grantReward(1, 1);
        }
    }

    /**
     * Passed to the paint view in onCreate; it declares no members of its own.
     */
    public class ImageScaleListener implements ImageViewScaleListener {
    }
}
