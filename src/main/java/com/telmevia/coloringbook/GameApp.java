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
import app.dialog.DialogCallbacks;
import b.k.a.a.c.h.b_2;
import b.m.a.p;
import b.q.a.d.a;
import b.q.a.d.b1;
import b.q.a.d.c;
import b.q.a.d.c1;
import b.q.a.d.e1;
import b.q.a.d.f1;
import b.q.a.d.i1;
import b.q.a.d.k1;
import b.q.a.d.l;
import b.q.a.d.n;
import b.q.a.d.o;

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
 * Application entry point. In onCreate it sets up, in this order, the static context, the core
 * service registry, the ad SDK, the region flag, the network values and the third-party SDKs.
 * Activities can rely on all of these once the first one starts.
 */
public class GameApp extends AdApplication {
    public static Context instance;
    public static boolean debugMode;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed right after the base context is attached and before any class
        // from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    /**
     * Requires API 28 because of getDataDir. For suffix "" the path is
     * <dataDir>/app_webview/webview_data.lock, and for "_p" it is
     * <dataDir>/app_webview_p/webview_data.lock.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void clearWebViewLock(Context context, String suffix) {
        String lockPath = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File lockFile = new File(lockPath);
        if (lockFile.exists()) {
            try {
                RandomAccessFile file = new RandomAccessFile(lockFile, "rw");
                FileChannel channel = file.getChannel();
                // A lock that is acquired is released at once, so this only probes whether the
                // file is held; a free lock leaves the file untouched.
                FileLock fileLock = channel.tryLock();
                if (fileLock != null) {
                    fileLock.close();
                } else {
                    // tryLock返回null就意味被其他进程持有锁
                    boolean result = lockFile.delete();
                    // The empty lock file is recreated only when the delete succeeded; a failed
                    // delete keeps the old file as it is.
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
                // Any failure while opening or locking the file falls back to the same
                // delete-and-recreate path. Errors are only printed and never reach the caller.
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
        instance = this;
        AppHolder.INSTANCE.setApp(this);
        // The provider is read before anything is assigned, so a provider set earlier is kept.
        // DefaultConfigProvider is used only when none exists, and CoreServices and the host end
        // up sharing one instance.
        ConfigProvider provider = CoreServices.provider;
        CoreServices.application = this;
        ServiceHost host = new ServiceHost();
        CoreServices.host = host;
        Application application = host.application = CoreServices.application;
        ActivityTracker tracker = new ActivityTracker();
        // Registered in onCreate so the tracker sees every activity, including the first launch
        // screen.
        application.registerActivityLifecycleCallbacks(tracker);
        host.tracker = tracker;
        if (provider == null) {
            provider = new DefaultConfigProvider();
        }
        CoreServices.provider = provider;
        ((ServiceHost) CoreServices.host).provider = provider;

        // The completion listener is empty, so nothing here waits for ad initialization.
        MobileAds.initialize(GameApp.this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryIso = telephonyManager.getNetworkCountryIso();
            String simIso = telephonyManager.getSimCountryIso();

            // Network country is checked before SIM country, so at most one "user_russia" event is
            // sent per launch. Lowercasing makes "RU" and "ru" both match. A missing telephony
            // service throws here and leaves isRussia false.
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
            // NetworkUtils.flavor is 3 when debugMode is true and 2 otherwise.
            debugMode = AnalyticsLogger.isTablet(this);
            NetworkUtils.version = Build.VERSION.SDK_INT;
            // versionCode stays 0 if the package lookup throws.
            int versionCode = 0;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetworkUtils.appVersionCode = versionCode;
            NetworkUtils.dimenPx = getResources().getDimensionPixelSize(R.dimen.e5);
            NetworkUtils.debug = debugMode;
            NetworkUtils.flavor = debugMode ? 3 : 2;
            // This runs inside the outer try, so a throw from it or from the dimension lookup is
            // printed and onCreate still completes.
            initThirdPartySdks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initThirdPartySdks() {
        new Thread(new DialogCallbacks(this)).start();

        // crash reporting setup (Bugly, debug mode)
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            b_2.b_4 = applicationContext;
            b1 crashModule = b.q.a.b_2.c_4;
            // The contains check under the c1 class lock keeps a repeated call from registering
            // the module twice.
            crashModule.a_5 = 1004;
            synchronized (c1.class) {
                if (!c1.a.contains(crashModule)) {
                    c1.a.add(crashModule);
                }
            }
            synchronized (c1.class) {
                // c1.d flips to true on the first pass, so later calls only log and skip the whole
                // setup.
                if (c1.d) {
                    l.h("[init] initial Multi-times, ignore this.");
                } else {
                    c1.d = true;
                    c1.b = true;
                    l.a = true;
                    l.h("Bugly debug\u6a21\u5f0f\u5f00\u542f\uff0c\u8bf7\u5728\u53d1\u5e03\u65f6\u628aisDebug\u5173\u95ed\u3002 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.");
                    l.i("--------------------------------------------------------------------------------------------");
                    l.h("Bugly debug\u6a21\u5f0f\u5c06\u6709\u4ee5\u4e0b\u884c\u4e3a\u7279\u6027 -- The following list shows the behaviour of debug model: ");
                    l.h("[1] \u8f93\u51fa\u8be6\u7ec6\u7684Bugly SDK\u7684Log -- More detailed log of Bugly SDK will be output to logcat;");
                    l.h("[2] \u6bcf\u4e00\u6761Crash\u90fd\u4f1a\u88ab\u7acb\u5373\u4e0a\u62a5 -- Every crash caught by Bugly will be uploaded immediately.");
                    l.h("[3] \u81ea\u5b9a\u4e49\u65e5\u5fd7\u5c06\u4f1a\u5728Logcat\u4e2d\u8f93\u51fa -- Custom log will be output to logcat.");
                    l.i("--------------------------------------------------------------------------------------------");
                    l.e("[init] Open debug mode of Bugly.");
                    l.c(" crash report start initializing...");
                    l.e("[init] Bugly start initializing...");
                    l.c("[init] Bugly complete version: v%s", "4.1.9.3");
                    Context context = o.a(applicationContext);
                    a clientInfo = a.b(context);
                    clientInfo.r();
                    n.a(context);
                    List<b1> modules = c1.a;
                    k1 strategy;
                    // These lazy singletons are created under their class locks; the context from
                    // the first caller is the one they keep.
                    synchronized (k1.class) {
                        if (k1.a == null) {
                            k1.a = new k1(context, modules);
                        }
                        strategy = k1.a;
                    }
                    c1.c = strategy;
                    synchronized (b.q.a.d.i.class) {
                        if (b.q.a.d.i.a == null) {
                            b.q.a.d.i.a = new b.q.a.d.i(context);
                        }
                    }
                    List<b1> registeredModules = c1.a;
                    synchronized (c.class) {
                        if (c.a_5 == null) {
                            c.a_5 = new c(context, registeredModules);
                        }
                    }
                    i1 moduleSwitch = i1.a(context);
                    List<String> excluded = clientInfo.C;
                    // Modules start only when "bugly" is not in clientInfo.C. Each one starts only
                    // if moduleSwitch approves its a_5 id, and a Throwable from one module does
                    // not stop the rest.
                    if (!(excluded != null && excluded.contains("bugly"))) {
                        clientInfo.x = "YOUR_BUGLY_APP_ID";
                        clientInfo.g("APP_ID", "YOUR_BUGLY_APP_ID");
                        l.c("[param] Set APP ID:%s", "YOUR_BUGLY_APP_ID");
                        for (int index = 0; index < c1.a.size(); index++) {
                            try {
                                if (moduleSwitch.c(c1.a.get(index).a_5)) {
                                    c1.a.get(index).b(context, true, null);
                                }
                            } catch (Throwable t) {
                                if (!l.d(t)) {
                                    t.printStackTrace();
                                }
                            }
                        }
                        // The f1.a_5 guard makes this block run once per process.
                        if (!f1.a_5) {
                            boolean isDebug = f1.k_3 = a.b(context).i;
                            f1.h = new e1(context, isDebug);
                            f1.a_5 = true;
                            f1.b(context);
                        }
                        c crashHandler = c.a();
                        crashHandler.c.c(new c.a(crashHandler), 0L);
                        l.e("[init] Bugly initialization finished.");
                    }
                }
            }
        }

        // The callback is empty and any Throwable from the manager is swallowed, so the remaining
        // setup always runs.
        b.n.a.a.a.d initCallback = new b.n.a.a.a.d() {
        };
        b.n.a.a.a.c manager = b.n.a.a.a.a_5;
        try {
            manager.a(getBaseContext(), initCallback);
        } catch (Throwable e) {
            //ignore
        }

        b.m.a.i0.c.a picasso = p.e(this);
        b.m.a.b0.c.a downloader = new b.m.a.b0.c.a();
        // Both fields get 1000 * 15 = 15 000.
        downloader.b = 1000 * 15;
        downloader.a = 1000 * 15;
        //覆盖默认实现
        picasso.a = new b.m.a.b0.c.b_2(downloader);

        // From API 28 on, WebView data directories cannot be shared between processes. Each
        // process other than the default one gets its own suffix, and WebView stores that data in
        // app_webview_<suffix>. The suffix must be set before this process creates any WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = AppUtils.getProcessName(this);
                String packageName = getPackageName();
                String suffix = "";
                if (!packageName.equals(processName)) {
                    //判断不等于默认进程名称
                    if (TextUtils.isEmpty(processName)) {
                        // An empty process name falls back to the package name, so the suffix is
                        // never empty on this branch.
                        processName = packageName;
                    }
                    WebView.setDataDirectorySuffix(processName);
                    suffix = "_" + processName;
                }
                // The "_" prefix makes the path built in clearWebViewLock match the directory
                // WebView uses for this suffix.
                clearWebViewLock(this, suffix);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
