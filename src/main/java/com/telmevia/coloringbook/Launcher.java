/*
 * Launch screen: it shows a timed progress bar, decides whether to show a splash ad, then swaps to
 * the main three-tab view. onCreate requests a consent-info update and posts restore after 500 ms.
 * restore starts the ad mediation, then shows the policy dialog or starts the progress timer. The
 * timer ends early once adReady is true, and MainHandler's finish then shows the splash ad or
 * calls startLoading. startLoading runs once per instance and posts the launch, ad-preload and
 * config steps with delays. EventBus subscribers switch tabs, ask for ratings and refresh the
 * first page; onDestroy drops pending steps.
 */
package com.telmevia.coloringbook;

import android.Manifest;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.util.AppUtils;
import app.config.RemoteConfigListener;
import app.data.loader.DataLoader;
import app.dialog.PolicyDialog;
import app.dialog.RateDialog;
import app.ads.AdUnitIds;
import app.env.NetworkUtils;
import mediation.config.AdConfig;
import app.gallery.ui.MainPagerAdapter;
import app.home.LazyLoadFragment;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;
import app.nav.listeners.NavItem;
import app.play.AdCloseListener;
import app.play.ConsentCallback;
import app.play.ConsentErrorListener;
import app.play.DataInitTask;
import app.play.PolicyListener;
import app.play.Preloader;
import app.play.StartupTask;
import app.play.TabSelectListener;
import app.shop.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import com.telmevia.coloringbook.events.MainTabEvent;
import com.telmevia.coloringbook.item.DataResponseEvent;
import com.telmevia.coloringbook.item.UINotifyEvent;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigationViewPager;
import com.calvofen.config.RequestClient;
import com.google.android.gms.internal.consent_sdk.zzc;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class Launcher extends AppCompatActivity {
   public static final int initialTab = 0;

    public BottomNavigation bottomNavigation;
    public BottomNavigationViewPager viewPager;
    /**
     * Created during construction on the main thread, so every message and posted runnable runs on
     * the UI thread.
     */
    public final MainHandler handler = new MainHandler();
    /**
     * initTabs appends to this list without clearing it first.
     */
    public final ArrayList<NavItem> tabItems = new ArrayList<>();
    public MainPagerAdapter pagerAdapter;
    public LazyLoadFragment currentFragment;
    public b.j.b.f.c consentInfo;
    public CountDownTimer progressTimer;
    public ProgressBar progressBar;
    /**
     * Read on each timer tick and in finish; while it is false, finish goes to startLoading
     * instead of the splash ad.
     */
    public boolean adReady = false;
    /**
     * Keeps startLoading's work to at most once per activity instance.
     */
    public boolean startedLoading = false;
    /**
     * Starts at 0, so the first back press only shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.a4);
            // The update result goes to ConsentCallback and failures to ConsentErrorListener;
            // neither is awaited before restore is posted.
            consentInfo = zzc.zza(this).zzb();
            b.j.b.f.d.a builder = new b.j.b.f.d.a();
            builder.a = false;
            b.j.b.f.d params = new b.j.b.f.d(builder);
            consentInfo.requestConsentInfoUpdate(this, params, new ConsentCallback(this), ConsentErrorListener.INSTANCE);
            getWindow().setBackgroundDrawable(null);
            // zl is shown and ny hidden here; launch reverses this to reveal the tab screen.
            findViewById(R.id.zl).setVisibility(View.VISIBLE);
            findViewById(R.id.ny).setVisibility(View.GONE);
            // The screen stays on until startLoading clears this flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // restore runs 500 ms later as a message, not inside onCreate.
            handler.sendEmptyMessageDelayed(MainHandler.restore, 500);
            EventBus.getDefault().register(this);
            DataLoader.getInstance().restoreAll();
        } catch (Exception e) {
            e.printStackTrace();
            // Any setup exception is sent with its stack trace under the "unexpected" event, and
            // the activity keeps running.
            AnalyticsLogger.sendEventWithValue("unexpected","launch:"+AnalyticsLogger.stackTraceToString(e));
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13; the callback ignores
        // the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.POST_NOTIFICATIONS)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        }
                    });
        }
    }

    /**
     * Called from restore when no policy dialog is due. The bar's max equals the countdown length,
     * 2000 ms when AppUtils.isPreLaunch is true and 10000 ms otherwise, with a tick every 50 ms.
     */
    public final void startProgressTimer() {
        int maxTime;
        int interval = 50;
        AdConfig.getInstance();
        progressBar.setVisibility(View.VISIBLE);
        final int totalTime;
        if (AppUtils.isPreLaunch(this)) {
            totalTime = maxTime = 2000;
        } else {
            totalTime = maxTime = 10000;
        }
        progressBar.setMax(maxTime);
        progressTimer = new CountDownTimer(maxTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once adReady is true, the next tick cancels the timer and posts finish, so the
                // wait ends within about 50 ms of the ad becoming ready instead of running to the
                // full time.
                if (adReady) {
                    progressTimer.cancel();
                    handler.sendEmptyMessage(MainHandler.finish);
                }
                // Progress is elapsed time: with totalTime 10000 and 7500 ms left, the bar shows
                // 2500 of 10000.
                int progress = (int) (totalTime - millisUntilFinished);
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                Logger.d("onFinish:" + adReady);
                // Posted even when adReady is still false; finish then falls back to startLoading.
                handler.sendEmptyMessage(MainHandler.finish);
            }
        };
        progressTimer.start();
    }


    /**
     * Runs the launch steps by message code; a code with no case does nothing.
     */
    public class MainHandler extends Handler {
        public static final int DEFAULT_WHAT = 0;
        static final int restore = 6;
        static final int finish = 7;
        static final int launch = 18;
        static final int updateConfig = 10004;
        static final int loadFbAd = 17;
        static final int loadAdAgain = 4;

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case updateConfig:
                    try {
                        // Reached through startLoading, once per activity instance; the shared
                        // manager's receiver and observers are registered once per application,
                        // so a recreated launch screen adds no duplicates.
                        new Thread(new StartupTask(Launcher.this)).start();
                        AppSwitchManager switchManager = AppSwitchManager.instance;
                        if (switchManager.application != Launcher.this.getApplication()) {
                            (switchManager.application = Launcher.this.getApplication()).registerActivityLifecycleCallbacks(switchManager);
                            switchManager.homeWatcher = switchManager.new HomeWatcherReceiver();
                            // The receiver is stored on the manager so the same instance stays
                            // registered with the application.
                            IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                            switchManager.application.registerReceiver(switchManager.homeWatcher, filter);
                            ProcessLifecycleOwner.get().getLifecycle().addObserver(switchManager);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case launch:
                    launch();
                    break;
                case restore:
                    restore();
                    // The data task starts on its own thread after restore has done its UI work.
                    new Thread(new DataInitTask(Launcher.this)).start();
                    break;
                case finish:
                    finish();
                    break;
                case loadFbAd:
                    // Preloader.task runs on its own thread, posted 3000 ms after startLoading.
                    new Thread(Preloader.task).start();
                    break;
                case loadAdAgain: {
                    // Posted 5000 ms after startLoading and only outside pre-launch. It loads a
                    // reward ad, a splash ad whose unit follows PackageUtils.isRussia, and the
                    // default interstitial.
                    AdManager.loadRewardAdForPlacement(Launcher.this, AdUnitIds.rewardId);
                    MediationCaller caller = new MediationCaller();
                    if (PackageUtils.isRussia) {
                        AdManager.loadSplashAd(Launcher.this, AdUnitIds.russiaSplashId, 0, true, caller);
                    } else {
                        AdManager.loadSplashAd(Launcher.this, AdUnitIds.fullScreenId, 0, true, caller);
                    }
                    AdManager.loadDefaultInterstitial(Launcher.this);
                    break;
                }
            }
        }

        /**
         * Private to MainHandler, so the finish call in handleMessage reaches this method, not
         * Activity.finish. It fills the bar, then either shows the splash interstitial, using
         * russiaSplashId when isRussia is set and defaultId otherwise, with mediation ad switching
         * turned off and AdCloseListener posted after 500 ms, or calls startLoading.
         */
        private void finish() {
            ProgressBar bar = progressBar;
            bar.setProgress(bar.getMax());
            if (adReady) {
                MediationCaller caller = new MediationCaller();
                String adUnitId = PackageUtils.isRussia ? AdUnitIds.russiaSplashId : AdUnitIds.defaultId;
                AdManager.pendingCallback = caller;
                AdRunEnvironment.setAdSwitchEnable(false);
                APIMediation.getIns().showSplashInterstitial(Launcher.this, adUnitId);
                handler.postDelayed(new AdCloseListener(Launcher.this), 500);
            } else {
                startLoading();
            }
        }
    }

    /**
     * Runs from the restore message. Ad unit ids are set up before the mediation is initialized;
     * notify_open is sent only when the launch intent's src extra equals "src_notify", with the
     * dot extra as its value.
     */
    private void restore() {
        AdUnitIds.init();
        APIMediation.getIns().init(this);
        AnalyticsLogger.sendEvent("game_open");
        {
            if (getIntent().hasExtra("src") && "src_notify".equals(getIntent().getStringExtra("src"))) {
                AnalyticsLogger.sendEventWithValue("notify_open", getIntent().getStringExtra("dot"));
            }
        }
        // Must be found here, before startProgressTimer uses it.
        progressBar = findViewById(R.id.nq);
        // A stored sp:privacy:show of 0, also the default when the key is missing, means the
        // dialog is due: "new:feature" is set false, the dialog is shown and the timer isn't
        // started here.
        boolean needShowPrivacy = PrefsHelper.getInt(this, "sp:privacy:show", 0) == 0;
        if (needShowPrivacy) {
            SharedPreferences prefs = AppUtils.sharedPreferences;
            if (prefs != null) {
                prefs.edit().putBoolean("new:feature", false).apply();
            }
            PolicyDialog policyDialog = new PolicyDialog(this);
            policyDialog.listener = new PolicyListener(this);
            policyDialog.show();
        } else {
            startProgressTimer();
        }
    }

    /**
     * Posted 500 ms after startLoading; swaps the splash views for the tab screen and builds the
     * tabs.
     */
    private void launch() {
        findViewById(R.id.zl).setVisibility(View.GONE);
        findViewById(R.id.ny).setVisibility(View.VISIBLE);
        initTabs(initialTab);
    }

    /**
     * Each delay counts from this call: launch at 500 ms, config update at 2000 ms, preloader at
     * 3000 ms and, outside pre-launch, the second ad load at 5000 ms. It also starts the remote
     * config fetch.
     */
    public final void startLoading() {
        if (!startedLoading) {
            try {
                // Set before any work, so a later call, even after an exception below, does
                // nothing.
                startedLoading = true;
                try {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    AnalyticsLogger.sendEvent("list_enter");
                    handler.sendEmptyMessageDelayed(MainHandler.launch, 500);
                    if (!AppUtils.isPreLaunch(this)) {
                        handler.sendEmptyMessageDelayed(MainHandler.loadAdAgain, 5000);
                    }
                    handler.sendEmptyMessageDelayed(MainHandler.loadFbAd, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The inner catch lets the config fetch and the updateConfig post go ahead even if
                // posting the messages above fails.
                RemoteConfigListener configListener = new RemoteConfigListener(getApplicationContext());
                RequestClient.fetch(RequestClient.configUrl, configListener);
                handler.sendEmptyMessageDelayed(MainHandler.updateConfig, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragments are removed explicitly; the commit is skipped once the manager reports it is
        // destroyed.
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fmList = fm.getFragments();
        if (fmList.size() > 0) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : fmList) {
                ft.remove(fragment);
            }
            if (!fm.isDestroyed()) {
                ft.commit();
            }
        }
        EventBus.getDefault().unregister(this);
        // The launch steps still waiting would otherwise run on this destroyed screen.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // A null token removes every pending message and runnable, the AdCloseListener post
        // included.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Items are added in the order paint, my art, settings, with titles always hidden. An
     * offscreen limit of 3 keeps up to three pages on each side of the current one alive.
     * currentFragment is read from the adapter right after setAdapter.
     */
    private void initTabs(final int index) {
        try {
            bottomNavigation = findViewById(R.id.ev);
            viewPager = findViewById(R.id.a3_);
            viewPager.setOffscreenPageLimit(3);
            NavItem homeItem = new NavItem(R.string.title_paint, R.drawable.iq, R.color.mo);
            NavItem myArtItem = new NavItem(R.string.title_my_art, R.drawable.ip, R.color.mo);
            NavItem settingItem = new NavItem(R.string.title_settings, R.drawable.ir, R.color.mo);
            this.tabItems.add(homeItem);
            this.tabItems.add(myArtItem);
            this.tabItems.add(settingItem);
            this.bottomNavigation.addItems(tabItems);
            this.bottomNavigation.setColored(false);
            this.bottomNavigation.setForceTint(false);
            this.bottomNavigation.setTitleState(BottomNavigation.TitleState.ALWAYS_HIDE);
            this.bottomNavigation.setTranslucentNavigationEnabled(true);
            this.bottomNavigation.setBehaviorTranslationEnabled(false);
            this.bottomNavigation.setOnTabSelectedListener(new TabSelectListener(this));
            this.viewPager.setOffscreenPageLimit(3);
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            currentFragment = pagerAdapter.primaryFragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: a grant for request code 0 posts 4 and one for code 1
        // posts 5; denials and other codes post nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                AnalyticsLogger.postDataResponse(4);
            } else if (requestCode == 1) {
                AnalyticsLogger.postDataResponse(5);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent mainTabEvent) {
        // mIndex is passed as it is, so the sender must give a valid tab index.
        this.bottomNavigation.setCurrentItem(mainTabEvent.mIndex);
    }

    /**
     * 0: a picture was continued or restarted by a user who hasn't rated the app and wasn't asked
     * today: ask for a rating, at most once a day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUINotifyEvent(UINotifyEvent event) {
        if (event.getType() == 0) {
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so a day in March is stored with month 2.
            PrefsHelper.putString(this, "sp:year:month:day",
                    cal.get(Calendar.YEAR) + "/" + cal.get(Calendar.MONTH) + "/" + cal.get(Calendar.DATE));
            new RateDialog(this).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        int cmd = event.getCmd();
        // Commands 0, 1 and 2 go to the first page, but only once initTabs has created the
        // adapter; other commands are ignored.
        if (cmd == 0 || cmd == 1 || cmd == 2) {
            if (pagerAdapter != null) {
                pagerAdapter.pages.get(0).onRefresh(event.getCmd());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int CALL_CODE_SHARE_IMAGE_FACEBOOK = 64207;
        final int REQUEST_ID_CROP_IMAGE = 1111;
        final int REQUEST_ID_CROP_IMAGE_ERROR = 1101;
        // A share is counted only when didComplete is true and the bundle has no
        // "completionGesture" key; NetworkUtils.appShare picks the event name.
        if (requestCode == CALL_CODE_SHARE_IMAGE_FACEBOOK && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle results = data.getExtras();
            if (results.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                Bundle outputs = results.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                if (outputs.containsKey("didComplete")) {
                    if (outputs.getBoolean("didComplete")) {
                        if (!outputs.containsKey("completionGesture")) {
                            if (NetworkUtils.appShare) {
                                AnalyticsLogger.sendEvent("app_share_fb");
                            } else {
                                AnalyticsLogger.sendEvent("pic_share_fb");
                            }
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_ID_CROP_IMAGE && resultCode == REQUEST_ID_CROP_IMAGE_ERROR) {
            //ignore
        } else if (resultCode == 4444) {
            // Any request that ends with result code 4444 and isn't matched above shows the
            // default interstitial when AdManager allows it; the close callback only calls the
            // base class.
            AdConfig.getInstance();
            if (AdManager.canShowInterstitial(AdUnitIds.defaultId, getApplicationContext())) {
                AdManager.showInterstitial(this, AdUnitIds.defaultId, new MediationCaller() {
                    @Override
                    public void onAdClosed(String adTitle, int i) {
                        super.onAdClosed(adTitle, i);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        long thisTime = System.currentTimeMillis();
        // Two presses within 3000 ms exit: the first only stores its time and shows the toast. The
        // exit finishes the activity and then System.exit(0) ends the whole process.
        if ((thisTime - lastBackPressTime) < 3000) {
            super.onBackPressed();
            finish();
            System.exit(0);
        } else {
            lastBackPressTime = thisTime;
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
    }
}
