/*
 * Prepares process-wide state before any activity runs. onCreate stores this application in static
 * fields that other code reads, builds the service host with its activity tracker and config
 * provider, and starts the ad SDK. It then sets the region flag from telephony country codes,
 * fills layout values in NetworkUtils and calls initThirdPartySdks. That method also sets up the
 * downloader with 15-second timeouts and, on Android 9 and later, a per-process WebView data
 * directory whose lock file clearWebViewLock releases or recreates.
 */
package com.telmevia.coloringbook;

import android.annotation.TargetApi;
import android.app.Application;
import android.coloring.tm.monetize.AdApplication;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import app.ads.util.AppUtils;
import app.core.AppHolder;
import app.core.runtime.CoreServices;
import app.core.runtime.host.ActivityTracker;
import app.core.runtime.host.ServiceHost;
import app.core.runtime.host.config.ConfigProvider;
import app.core.runtime.host.defaults.DefaultConfigProvider;
import app.env.NetworkUtils;
import app.media.util.AnalyticsLogger;
import app.db.BoxHelper;
import app.media.util.PrefsHelper;
import app.media.util.SoundEffectPlayer;
import b.k.a.a.c.h.b_2;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.tencent.bugly.crashreport.CrashReport;

import com.telmevia.coloringbook.events.Analysis;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import ive.kpop.coloring.paint.by.number.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.Locale;

/**
 * Application entry point. In onCreate it sets up, in this order, the static context (with the
 * shared preferences, the sound player's context and the analytics), the core service registry,
 * the ad SDK, the region flag, the network values and the third-party SDKs (the local store first).
 * Activities can rely on all of these once the first one starts.
 */
public class GameApp extends AdApplication {
    /**
     * Holds the application for the life of the process; null until onCreate assigns it.
     */
    public static Context instance;
    /**
     * Set once in onCreate and copied into NetworkUtils.isTablet; stays false if that check
     * throws.
     */
    public static boolean isTablet;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load where the platform lacks native multidex support.
        MultiDex.install(this);
    }

    /**
     * getDataDir needs API 28, so callers check the version first. The path is the WebView data
     * directory plus the suffix: suffix "_proc" gives app_webview_proc/webview_data.lock, and an
     * empty suffix gives the default directory's lock.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void clearWebViewLock(Context context, String suffix) {
        String lockPath = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File lockFile = new File(lockPath);
        if (lockFile.exists()) {
            try (RandomAccessFile file = new RandomAccessFile(lockFile, "rw")) {
                FileChannel channel = file.getChannel();
                // tryLock doesn't block; a non-null lock means no other process holds the file, so
                // it is released at once and the file stays in place.
                FileLock fileLock = channel.tryLock();
                if (fileLock != null) {
                    fileLock.close();
                } else {
                    // tryLock返回null就意味被其他进程持有锁
                    boolean result = lockFile.delete();
                    // The file is recreated empty only when the delete succeeded; a failed delete
                    // leaves the held file as it was.
                    if (result) {
                        try {
                            if (!lockFile.exists()) {
                                lockFile.createNewFile();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // If opening or locking throws, the file is deleted and recreated the same way, so
                // a lock file that can't be opened is replaced with an empty one.
                e.printStackTrace();
                boolean result = false;
                if (lockFile.exists()) {
                    result = lockFile.delete();
                }
                if (result) {
                    try {
                        if (!lockFile.exists()) {
                            lockFile.createNewFile();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so anything called below can already read GameApp.instance.
        instance = this;
        AppUtils.sharedPreferences = PrefsHelper.getPrefs(this, null);
        SoundEffectPlayer.instance.context = this;
        Analysis.get().init(this);
        AppHolder.INSTANCE.setApp(this);
        // A provider already set on CoreServices is kept; DefaultConfigProvider is created only
        // when none was set.
        ConfigProvider provider = CoreServices.provider;
        CoreServices.application = this;
        ServiceHost host = new ServiceHost();
        CoreServices.host = host;
        // The tracker is registered here, before the first activity is created, so it sees every
        // activity from the start.
        Application application = host.application = CoreServices.application;
        ActivityTracker tracker = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(tracker);
        host.tracker = tracker;
        if (provider == null) {
            provider = new DefaultConfigProvider();
        }
        CoreServices.provider = provider;
        ((ServiceHost) CoreServices.host).provider = provider;

        // The listener is empty, so startup doesn't wait for ad initialization to complete.
        MobileAds.initialize(GameApp.this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });
        try {
            // The network country is checked before the SIM country, which counts only when the
            // network code is empty or doesn't start with "ru". Codes are lower-cased with
            // Locale.ROOT, so "RU" also matches. A missing service or any exception leaves the
            // flag false.
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryIso = telephonyManager.getNetworkCountryIso();
            String simIso = telephonyManager.getSimCountryIso();

            if ((!TextUtils.isEmpty(countryIso) && countryIso.toLowerCase(Locale.ROOT).startsWith("ru"))) {
                Analysis.get().send("user_russia", "network");
                PackageUtils.isRussia = true;
            } else if ((!TextUtils.isEmpty(simIso) && simIso.toLowerCase(Locale.ROOT).startsWith("ru"))) {
                Analysis.get().send("user_russia", "sim");
                PackageUtils.isRussia = true;
            } else {
                PackageUtils.isRussia = false;
            }
        } catch (Exception e) {
            PackageUtils.isRussia = false;
        }
        try {
            // NetworkUtils.spanCount is 3 when isTablet is true and 2 otherwise.
            isTablet = AnalyticsLogger.isTablet(this);
            NetworkUtils.sdkInt = Build.VERSION.SDK_INT;
            int versionCode = 0;
            try {
                // versionCode stays 0 if the package lookup throws.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetworkUtils.versionCode = versionCode;
            NetworkUtils.cornerRadius = getResources().getDimensionPixelSize(R.dimen.e5);
            NetworkUtils.isTablet = isTablet;
            NetworkUtils.spanCount = isTablet ? 3 : 2;
            // Runs inside the same try, so an exception while filling the values above skips all
            // third-party setup.
            initThirdPartySdks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initThirdPartySdks() {
        BoxHelper.init(this);

        // crash reporting setup (Bugly, debug mode)
        Context applicationContext = getApplicationContext();
        // Crash reporting is skipped when getApplicationContext returns null.
        if (applicationContext != null) {
            b_2.b_4 = applicationContext;
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true);
        }

        b.n.a.a.a.d initCallback = new b.n.a.a.a.d() {
        };
        b.n.a.a.a.c manager = b.n.a.a.a.a_5;
        // Every Throwable is swallowed, errors included, so the downloader and WebView setup below
        // still run.
        try {
            manager.a(getBaseContext(), initCallback);
        } catch (Throwable e) {
            //ignore
        }

        // The connection settings take effect only through commit on the returned maker.
        DownloadMgrInitialParams.InitCustomMaker initMaker = FileDownloader.setupOnApplicationOnCreate(this);
        FileDownloadUrlConnection.Configuration connectionConfig = new FileDownloadUrlConnection.Configuration();
        // Both timeouts get 1000 * 15 = 15 000.
        connectionConfig.readTimeout(1000 * 15);
        connectionConfig.connectTimeout(1000 * 15);
        //覆盖默认实现
        initMaker.connectionCreator(new FileDownloadUrlConnection.Creator(connectionConfig)).commit();

        // setDataDirectorySuffix exists from Android 9 and must be called before any WebView is
        // created in the process; each process other than the main one gets its own data
        // directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = AppUtils.getProcessName(this);
                String packageName = getPackageName();
                String suffix = "";
                if (!packageName.equals(processName)) {
                    //判断不等于默认进程名称
                    if (TextUtils.isEmpty(processName)) {
                        // An empty or null process name falls back to the package name, so the
                        // suffix is never a bare "_".
                        processName = packageName;
                    }
                    WebView.setDataDirectorySuffix(processName);
                    suffix = "_" + processName;
                }
                // With an empty suffix, the lock of the main process's default directory is the
                // one checked.
                clearWebViewLock(this, suffix);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
