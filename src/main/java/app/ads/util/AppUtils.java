/*
 * Gathers static helpers that the app's screens, ad adapters and network code call directly, with
 * no instance to build. Per-item storage paths all start from getFilesDirPath. Art progress and
 * the hint count go through BoxHelper queries and puts on MyArt and UserProperty records, while
 * small flags and lists live under PrefsHelper keys. The HTTP helpers form one chain:
 * parseCacheEntry turns response headers into a Volley cache entry, buildCacheHeaders turns that
 * entry back into conditional request headers, and getRequestQueue lazily builds the one queue
 * that sendDebugEvent and fetchConfig both use. The rest are 150 ms view animations, image header
 * probing over a rewindable stream, ad error-code mapping and thin Lottie parsing wrappers, with
 * the process-name cache and the request queue as the only shared static state they keep between
 * calls.
 */
package app.ads.util;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.db.BoxHelper;
import app.db.MyArtEntityInfo;
import app.coloring.listener.ImageLoadListener;
import app.notify.SampleNotification;
import app.coloring.manager.NotificationHelper;
import app.media.util.AnalyticsLogger;
import app.media.util.ArtFileNamer;
import app.media.util.SoundEffectPlayer;
import app.media.util.PrefsHelper;

import com.adcolony.sdk.AdColonyAppOptions;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.KeyframesParserBridge;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderReaders;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.telmevia.coloringbook.Completed;
import com.telmevia.coloringbook.GameApp;
import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.item.BannerFactory;
import com.telmevia.coloringbook.orm.MyArt;
import com.telmevia.coloringbook.orm.UserProperty;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.android.ads.mediationtestsuite.dataobjects.AdManagerCLDResponse;
import com.google.android.ads.mediationtestsuite.dataobjects.AdUnit;
import com.google.android.ads.mediationtestsuite.dataobjects.AdUnitResponse;
import com.google.android.ads.mediationtestsuite.dataobjects.CLDResponse;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigResponse;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.MediationConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.Network;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapter;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapterDataStore;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.YieldGroup;
import com.google.android.ads.mediationtestsuite.dataobjects.YieldPartner;
import com.google.android.ads.mediationtestsuite.utils.AdFormatSerializer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MediationUtils;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.UnityBannerSize;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import ive.kpop.coloring.paint.by.number.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;
import app.env.NetworkUtils;

public class AppUtils {

    /**
     * Holds the last non-empty name getProcessName found; while it is null or empty, each call
     * searches again.
     */
    public static String processNameCache;

    public static SharedPreferences sharedPreferences;

    /**
     * Created on first use by getRequestQueue and then handed to every later caller for the life
     * of the process.
     */
    private static RequestQueue requestQueue;

    /**
     * Returns the canonical path of the app files directory, or an empty string when the context
     * is null or the path cannot be resolved. The path builders below put this value in front, so
     * in those cases their results begin with a bare separator.
     */
    public static String getFilesDirPath(Context context)
    {
        String filesDir;
        if (context == null) {
            filesDir = "";
        } else {
            try {
                filesDir = context.getFilesDir()
                        .getCanonicalPath();
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
                filesDir = "";
            }
        }
        return filesDir;
    }

    /**
     * BoxHelper.query takes a map from property to required value. Null comes back both when
     * nothing matches and when more than one record shares the id, so duplicates are treated like
     * a missing record.
     */
    public static MyArt findArtByItemId( String itemId)
    {
        HashMap<Property, Object> params = new HashMap<>();
        params.put(MyArtEntityInfo.itemIdProperty, itemId);
        List<MyArt> records = (List<MyArt>) BoxHelper.query(MyArt.class, params);
        if (records.size() != 1) {
            return null;
        }

        return records.get(0);
    }

    /**
     * title and text are used only when the instance is first created. Later calls return
     * the existing instance and ignore them.
     */
    public static SampleNotification getSampleNotification(String title, String text) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check keeps two threads that both saw null from each building one.
        if (SampleNotification.instance == null) {
            synchronized (SampleNotification.class) {
                SampleNotification li;
                if (SampleNotification.instance == null) {
                    SampleNotification.instance = new SampleNotification(title,text);
                }
                li = SampleNotification.instance;
                return li;
            }
        }
        return SampleNotification.instance;
    }

    /**
     * Same rule as findArtByItemId, but both status and item id must match; zero or several
     * matches give null.
     */
    public static MyArt findArtByStatusAndItemId( String status,String itemId)
    {
        HashMap<Property, Object> params = new HashMap<>();
        params.put(MyArtEntityInfo.statusProperty, status);
        params.put(MyArtEntityInfo.itemIdProperty, itemId);
        List<MyArt> records = (List<MyArt>) BoxHelper.query(MyArt.class, params);
        if (records.size() != 1) {
            return null;
        }

        return records.get(0);
    }
    /**
     * Builds conditional request headers from the fields parseCacheEntry fills: etag and
     * lastModified. A null entry gives an immutable empty map.
     */
    public static Map<String, String> buildCacheHeaders(Cache.Entry entry) {
        if (entry == null) {
            return Collections.emptyMap();
        }

        Map<String, String> headers = new HashMap<>();

        // An entity tag from an earlier response lets the server answer 304 when the resource has
        // not changed.
        if (entry.etag != null) {
            headers.put("If-None-Match", entry.etag);
        }

        // A lastModified of 0 is what parseHttpDate returns for a missing or unreadable date, so
        // If-Modified-Since is then left out.
        if (entry.lastModified > 0) {
            // HTTP date form; Locale.US keeps day and month names in English whatever the device
            // locale, and the GMT zone matches the literal 'GMT' suffix.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, " +
                "dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            headers.put("If-Modified-Since", dateFormat.format(new Date(entry.lastModified)));
        }

        return headers;
    }

    /**
     * View intent for a store listing, tagged with an install referrer.
     */
    public static Intent buildAppShareIntent(String storeUrl, String itemId) {

        // With itemId "x" this gives storeUrl followed by "?id=x", so storeUrl is expected to
        // carry no query of its own.
        String share = String.format("%s?id=%s", storeUrl, itemId);
        // The referrer is percent-encoded (%3D for '=', %26 for '&') so its utm pairs stay inside
        // one query parameter. The app name from resources is inserted without encoding, so any
        // space or ampersand in it passes through as it is.
        String shareContent = share
                + "&referrer=utm_source%3D" + GameApp.instance.getString(R.string.app_name)
                + "%26utm_medium%3Dthemes%26utm_term%3Dclick";
        // NEW_DOCUMENT with MULTIPLE_TASK opens the target in a separate task on every call, and
        // NO_HISTORY drops it from the back stack once the user leaves it.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareContent));
        intent.addFlags(flags);

        return intent;
    }


    /**
     * Builds <filesDir>/<itemId>/1.data; no folder is created here.
     */
    public static String getPrimaryDataPath( Context ctxt, String itemId)
    {
        return getFilesDirPath(ctxt)
                + File.separator
                + itemId
                + File.separator
                + "1.data";
    }

    /**
     * Reads <filesDir>/config/<fileName>, the file writeConfigFile writes. A directory gives null and a
     * missing file gives "". Each line gets a trailing "\n", so "a\nb" reads back as "a\nb\n". An
     * IOException mid-read returns what was read so far.
     */
    public static String readConfigFile( Context ctxt, String fileName)
    {
        // Same config folder that writeConfigFile creates and writes into.
        String fileFullName = getFilesDirPath(ctxt)
                + File.separator + "config" + File.separator
                + fileName;

        String resultContent = "";
        File myFile = new File(fileFullName);

        // Checked before opening so that a directory name returns null rather than the empty
        // string a missing file gives.
        if (myFile.isDirectory()) {
            return null;
        }

        try {
            FileInputStream fis = new FileInputStream(myFile);

            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips each line ending, so a uniform '\n' is added back, and a last
                // line without its own ending still gets one.
                resultContent += (line + "\n");
            }

            fis.close();
        } catch (FileNotFoundException fileNotFoundEx) {
            // A missing file yields the empty content
        } catch (IOException ioEx) {
            logIfNonEmpty(ioEx.getMessage());
        }

        return resultContent;
    }

    /**
     * Path of <filesDir>/<itemId>/5.jpg, in the same item folder as the 1.data, 3.png and 5.mp4
     * files built by the other path helpers.
     */
    public static String getCoverImagePath( Context ctxt, String itemId)
    {
        return getFilesDirPath(ctxt)
                + File.separator
                + itemId
                + File.separator
                + "5.jpg";
    }

    /**
     * Performs the request and follows the redirect URL of each response,
     * at most maxRedirects times, returning the last response.
     */
    public static <TInput, TResult, TException extends Throwable> TResult followRedirects(
        int maxRedirects,
        TInput request,
        b.j.b.c.i.b_2<TInput, TResult, TException> underlying,
        b.j.b.c.j.v.a<TInput, TResult> performedRequestsRecorder
    ) throws TException {
        // The request and every response are cast to the concrete b.j.b.c.i.d types inside the
        // loop, so underlying must work with those. With maxRedirects 3 and every response giving
        // a redirect, underlying runs three times in all and the third response is returned; with
        // 0 or less it runs once with no cast.
        if (maxRedirects < 1) {
            // No redirects allowed: only the first request is performed.
            return underlying.a(request);
        }

        TResult response;
        do {
            response = underlying.a(request);

            URL redirectURL;
            TInput afterRedirectRequest = null;

            b.j.b.c.i.d.a originalRequest = (b.j.b.c.i.d.a) request;
            b.j.b.c.i.d.b_2 backendResponse = (b.j.b.c.i.d.b_2) response;

            // Get redirect URL:
            redirectURL = backendResponse.b;

            if (redirectURL != null) {
                logDebug("CctTransportBackend",
                    "Following redirect to: %s", backendResponse.b);

                // The follow-up request copies the last two constructor arguments from the request
                // being handled, so only the first argument changes from hop to hop.
                afterRedirectRequest = (TInput) new b.j.b.c.i.d.a(
                    backendResponse.b, originalRequest.b, originalRequest.c
                );
            }

            // A null follow-up ends the loop before the counter is decremented, because &&
            // short-circuits, and the latest response is returned as it is.
            request = afterRedirectRequest;
        } while (request != null && --maxRedirects >= 1);

        return response;
    }

    /**
     * Tries three sources in order and stops at the first non-empty name:
     * Application.getProcessName on API 28 and above, the hidden ActivityThread.currentProcessName
     * method through reflection, then the running-process entry whose pid equals this process's
     * pid. Each attempt writes its result to processNameCache, so a null from the last source
     * leaves the cache empty and the next call repeats the whole search.
     */
    @Nullable
    public static String getProcessName(@NonNull Context context) {
        if (!TextUtils.isEmpty(processNameCache)) {
            return processNameCache;
        }
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }

        processNameCache = processName;
        if (!TextUtils.isEmpty(processName)) {
            return processNameCache;
        }

        processName = null;
        try {
            // Loaded with initialize set to false so no static initialiser runs here; any
            // reflection failure is caught and printed and the search moves on to the last source.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method getMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
            getMethod.setAccessible(true);
            Object processNameObj = getMethod.invoke(null);
            if (processNameObj instanceof String) {
                processName = (String) processNameObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        processNameCache = processName;
        if (!TextUtils.isEmpty(processName)) {
            return processNameCache;
        }

        processName = null;
        // With a null context the last source is skipped and null is cached and returned.
        if (context != null) {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
                if (processInfos != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                        if (processInfo.pid == pid) {
                            processName = processInfo.processName;
                            break;
                        }
                    }
                }
            }
        }

        processNameCache = processName;
        return processName;
    }

    /**
     * Sets the flag that isPreLaunch reads; once set, getHintLabel shows the infinity sign instead
     * of the hint count.
     */
    public static void markPrelaunch(Context ctxt)
    {
        PrefsHelper.putBoolean(ctxt, "k:sv:pre", true);
    }


    /**
     * While the pre-launch flag is set the label is the infinity sign; otherwise it is the stored
     * hint count, or "+" when that count is zero or below, so 3 gives "3" and 0 gives "+".
     */
    public static String getHintLabel(Context ctxt)
    {
        if (isPreLaunch(ctxt)) {
            return "\u221e";
        } else {
            int quantity = getUserProperty().getHint();
            if (quantity <= 0) {
                return "+";
            } else {
                return String.valueOf(quantity);
            }
        }
    }

    /**
     * Appends "|itemId" with no duplicate check: calls with "a" then "b" leave "|a|b", and a
     * second "a" is added again.
     */
    public static void appendWatchedVideo(Context ctxt, String itemId) {
        String watched = PrefsHelper.getString(ctxt, "sp:watch:video");
        if (watched == null) {
            watched = "";
        }
        watched = watched + "|" + itemId;
        PrefsHelper.putString(ctxt, "sp:watch:video", watched);
    }

    /**
     * Returns the file as a byte stream only when it holds an SVG element. Content not ending in
     * "</svg>" is cut right after the first closing tag; content ending in it but not starting
     * with "<svg" loses everything before the first opening tag. When the needed tag is absent the
     * file is deleted and null is returned. Null also comes back for empty content or any
     * exception, such as the missing-file error readFileText throws.
     */
    public static InputStream svgToStream(Context ctxt, String fileFullPath) {
        try {
            String fileContent = readFileText(fileFullPath);
            if (null != fileContent && !"".equals(fileContent)) {
                fileContent = fileContent.trim();
                if (!fileContent.endsWith("</svg>")) {
                    int pos = fileContent.indexOf("</svg>");
                    if (-1 == pos) {
                        if (fileContent.length() > 250) {
                            fileContent.substring(fileContent.length() - 250);
                        }
                        deleteFile(fileFullPath);
                        return null;
                    } else {
                        // Drop whatever trails the closing tag
                        AnalyticsLogger.sendEventWithValue("unexpected", "decrypt end:" + fileContent.substring(pos));
                        // pos + 6 keeps the six characters of "</svg>" itself, so "...</svg>xyz"
                        // becomes "...</svg>". In this branch no leading prefix is trimmed.
                        fileContent = fileContent.substring(0, pos + 6);
                    }
                } else {
                    if (!fileContent.startsWith("<svg")) {
                        int pos = fileContent.indexOf("<svg");
                        if (-1 == pos) {
                            if (fileContent.length() > 250) {
                                fileContent.substring(0, 250);
                            }
                            deleteFile(fileFullPath);
                            return null;
                        } else {
                            // Drop whatever precedes the opening tag
                            fileContent = fileContent.substring(pos);
                        }
                    }
                }

                // getBytes encodes with the platform default charset.
                return new ByteArrayInputStream(fileContent.getBytes());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Eleven values make ten equal steps over the duration, so 2000 ms gives 200 ms per step: the
     * view swells to 1.1 at steps 1, 4 and 6 and stays at 1.0 for the last four values. The
     * infinite repeat count is set on each child animator, so both keep looping after the set
     * starts them. The set passes its duration and interpolator on to both children.
     */
    public static void startPulseAnimation(View view, int duration)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
            // The Animator sequence
            1.0f, 1.1f, 1.0f, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f, 1.0f, 1.0f, 1.0f
        );
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
            // The Animator sequence
            1.0f, 1.1f, 1.0f, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f, 1.0f, 1.0f, 1.0f
        );

        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    /**
     * Maps the banner error enum by ordinal: 0 to 3 become 201 to 204 and any other ordinal gives
     * 200. Names are not checked, so reordering the enum constants would change the codes.
     */
    public static int mapBannerError(@NonNull BannerErrorInfo bannerErrorInfo) {
        switch (bannerErrorInfo.errorCode.ordinal()) {
            case 0:
                return 201;
            case 1:
                return 202;
            case 2:
                return 203;
            case 3:
                return 204;
        }
        return 200;
    }

    /**
     * Only 0 stores false; any other value, negative ones included, stores true. commit writes the
     * metadata after the value is set.
     */
    public static void setNonBehavioralConsent(int consent, @NonNull Context applicationContext) {
        MetaData metaData = new MetaData(applicationContext);
        if (consent == 0) {
            metaData.set("user.nonbehavioral", false);
        } else {
            metaData.set("user.nonbehavioral", true);
        }
        metaData.commit();
    }

    /**
     * Parses the networks.json and adapters.json assets into lists using the Gson from createGson,
     * so AdFormat values go through AdFormatSerializer. A missing asset throws IOException to the
     * caller.
     */
    public static NetworkAdapterDataStore loadNetworkDataStore(Context applicationContext) throws IOException {
        String networkJsonContent = readAssetFile(applicationContext, "networks.json");
        Gson gson = createGson();
        Type networkType = new TypeToken<List<Network>>() {}.getType();
        List<Network> networkList = gson.fromJson(networkJsonContent, networkType);

        String adapterJsonContent = readAssetFile(applicationContext, "adapters.json");
        Type adapterType = new TypeToken<List<NetworkAdapter>>() {}.getType();
        List<NetworkAdapter> adapterList = gson.fromJson(adapterJsonContent, adapterType);

        return new NetworkAdapterDataStore(networkList, adapterList);
    }

    private static final String COPPA = "COPPA";
    /**
     * Only 0 and 1 change the COPPA requirement on the AdColony app options; any other value
     * leaves those options as they were.
     */
    public static void setCoppaConsent(int consent) {
        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        if (consent == 0) {
            appOptions.setPrivacyFrameworkRequired(COPPA, false);
        } else if (consent == 1) {
            appOptions.setPrivacyFrameworkRequired(COPPA, true);
        }
    }

    public static void applyWatermark(PAGRequest request, String adm, MediationAdConfiguration mediationConfig) {
        // Append the AdMob watermark to the request.
        if (TextUtils.isEmpty(adm)) {
            return;
        }

        // Nothing is added unless both the bid markup and the configuration's watermark are
        // non-empty.
        final String watermark = mediationConfig.getWatermark();
        if (TextUtils.isEmpty(watermark)) {
            return;
        }

        // Existing extra info is kept and extended. A new map is made only when the request has
        // none, and setExtraInfo runs in both cases so that a new map is attached to the request.
        Map<String, Object> infoMap = request.getExtraInfo();
        if (infoMap == null) {
            infoMap = new HashMap<>();
        }
        infoMap.put("admob_watermark", watermark);
        request.setExtraInfo(infoMap);
    }


    /**
     * A stream without mark support is wrapped in a pooled buffered stream. The stream is marked
     * once and each parser reads from that mark, and the first orientation other than
     * UNKNOWN_ORIENTATION wins. A null stream gives UNKNOWN_ORIENTATION without asking any parser.
     */
    public static int getOrientation(
        @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool arrayPool)
            throws IOException
    {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        } else {
            final InputStream bufferedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, arrayPool);
            // Allow up to 5 MB to be read and reset for each parser
            bufferedStream.mark(5242880);
            return applyOrientationParsers(parsers, parser -> {
                try {
                    return parser.getOrientation(bufferedStream, arrayPool);
                } finally {
                    // Reset in finally so the next parser starts at the mark even when this one
                    // throws. If a parser read past the 5 MB mark limit, reset itself throws
                    // IOException.
                    bufferedStream.reset();
                }
            });
        }
    }

    /**
     * Starts each animatable in argument order; a null element throws NullPointerException, and no
     * later element is started.
     */
    public static void startAll(android.graphics.drawable.Animatable... runnables) {
        for (android.graphics.drawable.Animatable runnable : runnables) {
            runnable.start();
        }
    }

    /**
     * Returns at the first parser that gives a known orientation, so the order of the list sets
     * the priority. An empty list yields UNKNOWN_ORIENTATION.
     */
    public static int applyOrientationParsers(
        @NonNull List<ImageHeaderParser> parsers,
        ImageHeaderReaders.OrientationReader reader
    ) throws IOException {
        for (int index = 0, size = parsers.size(); index < size; index++) {
            final ImageHeaderParser parser = parsers.get(index);
            final int orientation = reader.getOrientationAndRewind(parser);
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Stops each animatable in argument order.
     */
    public static void stopAll(android.graphics.drawable.Animatable... runnables) {
        for (android.graphics.drawable.Animatable runnable : runnables) {
            runnable.stop();
        }
    }

    /**
     * Each of the thirteen Build fields adds one digit, its length modulo 10, so a BRAND of length
     * 12 adds "2" and the result always has thirteen digits. Devices whose fields have the same
     * lengths give the same string.
     */
    public static String getDeviceFingerprint() {
        StringBuilder sb = new StringBuilder();

        // Append multiple values of current device to make it as unique id
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        sb.append(Build.CPU_ABI.length() % 10);
        sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.DISPLAY.length() % 10);
        sb.append(Build.HOST.length() % 10);
        sb.append(Build.ID.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10);
        sb.append(Build.MODEL.length() % 10);
        sb.append(Build.PRODUCT.length() % 10);
        sb.append(Build.TAGS.length() % 10);
        sb.append(Build.TYPE.length() % 10);
        sb.append(Build.USER.length() % 10); //13 digits

        return sb.toString();
    }

    /**
     * Extracts every file entry into targetDirName, creating the folder if needed. Entry paths are
     * flattened to the part after the last '/', so "a/b/c.png" is written as c.png and two entries
     * with the same base name end in one file, the later one winning. Directory entries are
     * skipped. Returns true once all entries are read; any exception sends a play_fail_unzip event
     * with the stack trace and returns false, possibly after some files were written.
     */
    public static boolean unzipTo(Context ctxt, InputStream inputStream, String targetDirName) {
        try (ZipInputStream zis = new ZipInputStream(inputStream)) {
            File destinationDir = new File(targetDirName);
            if (!destinationDir.exists()) {
                destinationDir.mkdirs();
            }

            ZipEntry ze = zis.getNextEntry();

            // One 1 MB buffer is reused for every entry.
            byte[] buffer = new byte[1048576];

            while(ze != null){
                if (!ze.isDirectory()) {
                    String fileName = ze.getName();
                    fileName = fileName.substring(fileName.lastIndexOf("/")+1);
                    File newFile = new File(targetDirName + File.separator + fileName);

                    if (!newFile.getCanonicalPath().startsWith(targetDirName)) {
                        // Skip entries that resolve outside the target directory
                        ze = zis.getNextEntry();
                        continue;
                    }

                    try (FileOutputStream fos = new FileOutputStream(newFile)) {
                        int len;
                        // zis.read returns -1 at the end of the current entry rather than the
                        // archive, so this loop copies exactly one entry.
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    }
                }
                ze = zis.getNextEntry();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsLogger.sendEventWithValue("play_fail_unzip", e.getMessage() + ":" + AnalyticsLogger.stackTraceToString(e));
        }

        return false;
    }

    /**
     * Returns the current display width in pixels, or 1080 when no activity is given.
     */
    public static int getScreenWidth(Activity act)
    {
        if (null == act) {
            return 1080;
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);

            return dm.widthPixels;
        }
    }

    /**
     * Like the other animate helpers below, runs for 150 ms with the default interpolator and
     * writes the value on every frame. Nothing cancels an earlier animation on the same view, so
     * overlapping calls both keep writing to it.
     */
    public static void animateAlpha(View view, float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float theValue = (Float) animation.getAnimatedValue();
                view.setAlpha(theValue);
            }
        });

        valueAnimator.start();
    }

    /**
     * Joins the asset's lines with no separator, so line breaks are lost, unlike readAssetFile. A
     * missing asset or any read error gives "".
     */
    public static String readAssetText(Context ctxt, String fileName) {
        String resultContent = "";

        try (InputStreamReader inputStreamReader = new InputStreamReader(ctxt.getResources().getAssets().open(fileName));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                resultContent += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return resultContent;
    }

    /**
     * Does nothing unless isLegacy is true. Each frame tints the same drawable through the legacy
     * path of tintDrawable, which changes it in place, and sets it on the image view again.
     */
    public static void animateImageTint(Drawable drawable, ImageView imageView, @ColorInt int fromColor, @ColorInt int toColor, boolean isLegacy) {
        if (!isLegacy) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                @ColorInt
                final int value = (Integer) animation.getAnimatedValue();
                imageView.setImageDrawable(
                    tintDrawable(drawable, value, isLegacy)
                );
                imageView.requestLayout();
            }
        });

        valueAnimator.start();
    }

    /**
     * Lines are joined with their breaks dropped, and failures such as a missing file are thrown
     * to the caller; svgToStream catches them and returns null.
     */
    public static String readFileText(String path) throws Exception {
        String resultContent = "";

        File myFile = new File(path);
        try (FileInputStream fis = new FileInputStream(myFile)) {
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                resultContent += line;
            }
        }

        return resultContent;
    }

    /**
     * Adds count, which may be negative, to the stored hint total, clamps at zero and saves the
     * record with BoxHelper.put. With 2 hints and count -5, both the stored and the returned value
     * are 0.
     */
    public static int addHint( int count)
    {
        UserProperty userProperty = getUserProperty();
        int hint = userProperty.getHint();
        hint += count;
        if (hint < 0) {
            hint = 0;
        }
        userProperty.setHint(hint);
        BoxHelper.put(UserProperty.class, userProperty);
        return hint;
    }

    // Read a file from the assets folder, keeping line breaks
    public static String readAssetFile( Context ctxt,  String file) throws IOException {
        // Decodes the asset as UTF-8, while the file readers above use the platform default
        // charset.
        StringBuilder buf=new StringBuilder();
        InputStream json=ctxt.getAssets().open(file);
        BufferedReader in=
            new BufferedReader(new InputStreamReader(json, "UTF-8"));
        String str;

        while ((str=in.readLine()) != null) {
            buf.append(str);
            buf.append("\n");
        }

        json.close();
        in.close();

        return(buf.toString());
    }

    /**
     * Animates only the left margin and keeps the other three. Views whose layout params carry no
     * margins are left alone on every frame. The int bounds run as floats and are truncated by the
     * cast, so a frame value of 7.6 sets 7.
     */
    public static void animateLeftMargin( View view, int from, int to)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float theValue = (Float) animation.getAnimatedValue();
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    marginLayoutParams.setMargins((int) theValue, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    view.requestLayout();
                }
            }
        });

        valueAnimator.start();
    }

    /**
     * Builds <filesDir>/<mappedKey>/2.data.
     */
    public static String getSecondaryDataPath( Context ctxt, String mappedKey)
    {
        return getFilesDirPath(ctxt)
            + File.separator
            + mappedKey
            + File.separator
            + "2.data";
    }

    /**
     * Updates the art record for itemId, or creates one when findArtByItemId gives null, which
     * includes the case of several records with that id. The picture version is taken from
     * BannerFactory only while it is empty, so a saved version survives later saves; the other
     * fields are overwritten on every call.
     */
    public static void saveArt(String status
            , String itemId
            , String filledIds
            , String pickColor
            , String sortedColors
            , int colorProgress) {
        MyArt art = findArtByItemId(itemId);
        if (null == art) {
            art = new MyArt();
        }

        if (null == art.getPic_version() || art.getPic_version().equalsIgnoreCase("")) {
            art.setPic_version(BannerFactory.getInstance().getVersion());
        }

        art.setStatus(status);
        art.setItemId(itemId);
        art.setFilledIds(filledIds);
        art.setPickColor(pickColor);
        art.setAllSortColor(sortedColors);
        art.setPercent(colorProgress);

        BoxHelper.put(MyArt.class, art);
    }

    /**
     * Puts "TRuntime." (nine characters) in front of the tag. Below API 26 the result is cut to 23
     * characters, so "CctTransportBackend" becomes "TRuntime.CctTransportBa"; on newer versions it
     * is kept whole.
     */
    public static String tagForLog( String tag) {
        String result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            result = "TRuntime." + tag;
            // Log tags are limited to 23 characters before API 26
            if (result.length() > 23) {
                result = result.substring(0, 23);
            }
        } else {
            result = "TRuntime." + tag;
        }

        return result;
    }

    /**
     * ArgbEvaluator blends each ARGB channel directly, unlike blendColors below, which mixes
     * colour channels in linear space.
     */
    public static void animateTextColor( TextView textView, @ColorInt int fromColor,  @ColorInt int toColor)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                @ColorInt
                final int value = (Integer) animation.getAnimatedValue();
                textView.setTextColor(value);
            }
        });

        valueAnimator.start();
    }

    /**
     * Builds <filesDir>/<itemId>/3.png.
     */
    public static String getPngPath( Context ctxt,  String itemId)
    {
        return getFilesDirPath(ctxt)
                + File.separator
                + itemId
                + File.separator
                + "3.png";
    }

    /**
     * Sizes are in pixels because COMPLEX_UNIT_PX is used, so callers convert from sp or dp before
     * calling.
     */
    public static void animateTextSize( TextView textView, float from, float to)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (Float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            }
        });

        valueAnimator.start();
    }

    /**
     * The legacy path changes the passed drawable in place with an SRC_IN colour filter and
     * returns that same object. The other path wraps it with DrawableCompat and returns the
     * wrapper, so callers must use the return value. SRC_IN keeps the drawable's alpha shape and
     * replaces its colours with the given one.
     */
    public static Drawable tintDrawable( Drawable drawable, @ColorInt int color, boolean isLegacy)
    {
        Drawable resultDrawable;

        if (isLegacy) {
            resultDrawable = drawable;
            drawable.clearColorFilter();
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
        } else {
            Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(wrapped, color);
            resultDrawable = wrapped;
        }

        return resultDrawable;
    }

    /**
     * Same as animateLeftMargin, but for the top margin.
     */
    public static void animateTopMargin(View view, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float theValue = (Float) animation.getAnimatedValue();
                if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    marginLayoutParams.setMargins(marginLayoutParams.leftMargin, (int) theValue, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                    view.requestLayout();
                }
            }
        });

        valueAnimator.start();
    }

    /**
     * Uses the same rewinding scheme as getOrientation, but asks each parser for the image type; a
     * null stream gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(
        @NonNull List<ImageHeaderParser> parsers,
        @Nullable final InputStream is,
        @NonNull final ArrayPool byteArrayPool
    ) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            final InputStream bufferedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
            // Allow up to 5 MB to be read and reset for each parser
            bufferedStream.mark(5242880);
            return getImageTypeFromParsers(parsers, parser ->{
                try {
                    return parser.getType(bufferedStream);
                } finally {
                    bufferedStream.reset();
                }
            });
        }
    }

    /**
     * Sets a solid background colour on every frame, replacing any background drawable the view
     * had.
     */
    public static void animateBackgroundColor( View view,  @ColorInt int fromColor,  @ColorInt int toColor) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                @ColorInt
                int value = (Integer) animation.getAnimatedValue();
                view.setBackgroundColor(value);
            }
        });

        valueAnimator.start();
    }

    // Returns the first type any parser recognises
    @NonNull
    public static ImageHeaderParser.ImageType getImageTypeFromParsers(
        @NonNull List<ImageHeaderParser> parsers, ImageHeaderReaders.TypeReader reader) throws IOException {
        // An empty list, or parsers that all answer UNKNOWN, give UNKNOWN.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = reader.getTypeAndRewind(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Rounds each animated width and reassigns the layout params, which requests a new layout. The
     * view must already have layout params, since null ones throw on the first frame.
     */
    public static void animateWidth(View view, float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float theValue = (Float) animation.getAnimatedValue();
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = Math.round(theValue);
                view.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.start();
    }

    // Device id kept in "pre_uid"; built once from hardware values and then reused
    public static String getDeviceId( Context ctxt) {
        String storedId = "";
        // Any non-empty stored id is returned at once, so the hardware lookups below run only
        // until an id has been saved.
        if (!TextUtils.isEmpty(PrefsHelper.getStringOrDefault(ctxt, "pre_uid", ""))) {
            storedId = PrefsHelper.getStringOrDefault(ctxt, "pre_uid", "");

            return storedId;
        }

        String macAddress = null;
        try {
            InetAddress ip = null;
            Enumeration<NetworkInterface> interfaces = null;
            try {
                interfaces = NetworkInterface.getNetworkInterfaces();
                // Takes the first non-loopback address whose text has no ':', which skips IPv6
                // addresses, and stops scanning interfaces once one is found.
                while (interfaces.hasMoreElements()) {
                    NetworkInterface netInterface = interfaces.nextElement();
                    Enumeration<InetAddress> enumIpAddr = netInterface.getInetAddresses();
                    while (enumIpAddr.hasMoreElements()) {
                        InetAddress address = enumIpAddr.nextElement();
                        if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(
                                ":") == -1) {
                            ip = address;
                            break;
                        }
                    }
                    if (ip != null) {
                        break;
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }

            // A null address, a missing interface or a null hardware address throws here or below.
            // The outer catch then leaves macAddress null.
            NetworkInterface ipInterface = NetworkInterface.getByInetAddress(ip);

            byte[] mac = ipInterface.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }

                String s = Integer.toHexString(mac[i] & 0xFF);
                // 0 + s pads a single hex digit, so byte 10 becomes "0a" and then "0A" after
                // toUpperCase; bytes are joined with ':'.
                sb.append(s.length() == 1 ? 0 + s : s);
            }

            macAddress = sb.toString().toUpperCase();
        } catch (Exception ex) {

        }

        String serialID = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With READ_PHONE_STATE granted the serial comes from Build.getSerial; without it
                // the ro.serialno system property is read through reflection. Below API 26 the
                // serial is empty and the build fingerprint stands in for it.
                if (ctxt.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    serialID = Build.getSerial();
                } else {
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    serialID = (String) get.invoke(c, "ro.serialno");
                }
            } else {
                serialID = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            serialID = "";
        }

        String wifiMacAddress = "";
        try {
            // A null manager, null connection info or an exception leaves an empty string, which
            // the fingerprint replaces below.
            WifiManager wifiMan = (WifiManager)ctxt.getSystemService(Context.WIFI_SERVICE);
            if (null != wifiMan) {
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                if (null != wifiInfo) {
                    wifiMacAddress = wifiInfo.getMacAddress();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            wifiMacAddress = "";
        }

        // Any missing part is replaced by the build fingerprint
        String rawId = TextUtils.join("", Arrays.asList(
            (TextUtils.isEmpty(macAddress)
                ? getDeviceFingerprint()
                : macAddress
            )
            , (TextUtils.isEmpty(serialID)
                ? getDeviceFingerprint()
                : serialID
            )
            , (TextUtils.isEmpty(wifiMacAddress)
                ? getDeviceFingerprint()
                : wifiMacAddress
            )
            , (TextUtils.isEmpty("")
                ? getDeviceFingerprint()
                : storedId
            )
        ));

        if (TextUtils.isEmpty(rawId) == false) {
            byte[] bytes = rawId.getBytes();
            String id = null;

            // MD5 gives 16 bytes; each becomes two lowercase hex digits, with '0' added before a
            // single digit, for 32 characters. The cut taken from them is saved under pre_uid and
            // returned in place of the joined text.
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.reset();
                messageDigest.update(bytes);

                byte[] digest = messageDigest.digest();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    String s = Integer.toHexString(digest[i] & 0xFF);
                    if (s.length() == 1) {
                        sb.append('0');
                    }

                    sb.append(s);
                }

                // Keep the middle 16 hex digits of the MD5
                id = sb.toString().substring(8, 8 + 8 * 2);
            } catch (NoSuchAlgorithmException ex) {
            }

            PrefsHelper.putString(ctxt, "pre_uid", id);
            rawId = id;
        }

        return rawId;
    }

    /**
     * Vibration follows the p_vibrator_open preference, which defaults to on, but the sound effect
     * plays on every call whatever that setting is.
     */
    public static void vibrate(Context ctxt, long milliseconds)
    {
        if (PrefsHelper.getBoolean(ctxt, "p_vibrator_open", true)) {
            Vibrator vibrator = (Vibrator) ctxt.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(milliseconds);
        }

        SoundEffectPlayer.instance.play();
    }

    /**
     * Picks whichever of the standard banner and leaderboard sizes MediationUtils finds closest to
     * the requested size and converts it to a Unity banner size; null when neither is close
     * enough.
     */
    @Nullable
    public static UnityBannerSize findBannerSize(@NonNull Context context, @NonNull AdSize googleSize) {
        ArrayList<AdSize> sizes = new ArrayList<>();
        sizes.add(AdSize.BANNER);
        sizes.add(AdSize.LEADERBOARD);
        AdSize closestSize = MediationUtils.findClosestSize(context, googleSize, sizes);
        if (closestSize != null) {
            return new UnityBannerSize(closestSize.getWidth(), closestSize.getHeight());
        }

        return null;
    }

    /**
     * Creates the config folder when missing and overwrites fileName there with data in the
     * platform default charset, for readConfigFile to read back. Failures are only printed, so
     * callers cannot tell whether the write happened.
     */
    public static void writeConfigFile( Context ctxt, String fileName, String data)
    {
        String folder = getFilesDirPath(ctxt)
                + File.separator + "config";
        File topDir = new File(folder);
        if (!topDir.exists()) {
            topDir.mkdirs();
        }

        String dataFullPath = folder + File.separator + fileName;

        try {
            FileOutputStream fos = new FileOutputStream(dataFullPath);
            fos.write(data.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sRGB decoding of one channel in the range 0 to 1: a straight line up to 0.04045, then the
     * 2.4 power curve, so 0.5 gives about 0.214. toSrgb undoes it.
     */
    public static float toLinear(float component) {
        if (component <= 0.04045f) {
            return component / 12.92f;
        } else {
            return (float) Math.pow((component + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Returns the first stored UserProperty, or a new one when none is stored. A new one is not
     * saved here, so changes to it last only when the caller puts it, as addHint does.
     */
    public static UserProperty getUserProperty()
    {
        // No conditions: every stored UserProperty
        ArrayList<UserProperty> result = new ArrayList<>();
        result.addAll((List<UserProperty>) BoxHelper.query(UserProperty.class, new HashMap<Property, Object>()));

        UserProperty property = null;
        if (result.isEmpty()) {
            property = new UserProperty();
        } else {
            property = result.get(0);
        }

        return property;
    }

    /**
     * Inverse of toLinear: 0.214 comes back as about 0.5, and values up to 0.0031308 are only
     * multiplied by 12.92.
     */
    public static float toSrgb(float linear) {
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(linear, 1f/2.4f) - 0.055f);
        }
    }

    // Arts with the given status and a percent above zero
    public static List<MyArt> queryArtsByStatus(String status) {
        // Queries the box directly so that the greater-than condition and the ordering can be set.
        // Any failure is printed and gives an empty list, as does a query with no matches.
        try {
            Box<MyArt> box = BoxHelper.boxStore.boxFor(MyArt.class);
            QueryBuilder<MyArt> builder = box.query();

            // status equals the given value, case sensitive
            Property<MyArt> statusProperty = MyArtEntityInfo.statusProperty;
            builder.equal(statusProperty, status, QueryBuilder.StringOrder.CASE_SENSITIVE);

            // percent greater than zero
            Property<MyArt> percentProperty = MyArtEntityInfo.percentProperty;
            builder.greater(percentProperty, 0L);

            // newest first: by date, flag 1 (DESCENDING)
            Property<MyArt> orderProperty = MyArtEntityInfo.dateProperty;
            builder.order(orderProperty, QueryBuilder.DESCENDING);

            List<MyArt> result = builder.build().find();

            if (result.size() < 1) {
                return new ArrayList<MyArt>();
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<MyArt>();
    }

    /**
     * Same reading rules as readConfigFile, for any path, except that a directory gives "" instead
     * of null.
     */
    public static String readFileContent(String path)
    {
        String resultContent = "";

        File myFile = new File(path);

        if (myFile.isDirectory()) {
            return resultContent;
        }

        try {
            FileInputStream fis = new FileInputStream(myFile);

            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                resultContent += (line + "\n");
            }

            fis.close();
        } catch (FileNotFoundException fileNotFoundEx) {
            // A missing file yields the empty content
        } catch (IOException ioEx) {
            logIfNonEmpty(ioEx.getMessage());
        }

        return resultContent;
    }

    /**
     * Builds <filesDir>/<itemId>/5.mp4.
     */
    public static String getVideoPath( Context ctxt,  String itemId)
    {
        return getFilesDirPath(ctxt)
                + File.separator
                + itemId
                + File.separator
                + "5.mp4";
    }

    /**
     * Sends the cover URL and the Glide message as one JSON object under the cover_failed event; a
     * JSON error is only printed.
     */
    public static void reportCoverFailure(GlideException e,String coverURL,Context ctxt) {
        try {
            JSONObject json = new JSONObject();
            json.put("url", coverURL);
            json.put("msg", e.getMessage());
            AnalyticsLogger.sendEventWithValue("cover_failed", json.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Compares the stored key with today's key in the form year/month/day, where Calendar.MONTH
     * counts from 0, so the fifth day of the third month gives ".../2/5". The comparison ignores
     * case, and a missing key counts as not checked.
     */
    public static boolean wasCheckedToday(Context ctxt)
    {
        String key = PrefsHelper.getString(ctxt, "sp:year:month:day");
        if (key == null) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        String nextKey = cal.get(Calendar.YEAR) + "/" + cal.get(Calendar.MONTH) + "/" + cal.get(Calendar.DATE);

        return (key.equalsIgnoreCase(nextKey));
    }


    /**
     * True only when neither string is null or empty.
     */
    public static boolean bothNonEmpty(String a, String b)
    {
        return !(TextUtils.isEmpty(a) || TextUtils.isEmpty(b));
    }

    /**
     * The message is built with String.format only when the adjusted tag is loggable at INFO, so
     * nothing is formatted otherwise.
     */
    public static void logInfo(String tag, String template, Object arg) {
        String realTag = tagForLog(tag);
        if (Log.isLoggable(realTag, Log.INFO)) {
            Log.i(realTag, String.format(template, arg));
        }
    }

    /**
     * Throws IllegalArgumentException with warningMessage when condition is false, and does
     * nothing otherwise.
     */
    public static void checkArgument(boolean condition, @NonNull String warningMessage) {
        if (!condition) {
            throw new IllegalArgumentException(warningMessage);
        }
    }

    /**
     * An activity counts as alive only while it is neither destroyed nor finishing and is a
     * Launcher, PlayArea or Completed screen; any other activity type gives false even while it
     * runs.
     */
    public static boolean isActivityAlive(Activity act)
    {
        boolean alive = true;
        if (null == act) {
            alive = false;
        } else {
            if (act.isDestroyed() || act.isFinishing()) {
                alive = false;
            } else {
                if (!((act instanceof Launcher) || (act instanceof PlayArea) || (act instanceof Completed))) {
                    alive = false;
                }
            }
        }

        return alive;
    }

    // Copies the file into the gallery; from Android 10 on through the gallery helper
    public static void copyFile(Context ctxt,String fileFullPathName,String fileName)
    {
        // On Android 10 and later the copy goes through ArtFileNamer.saveVideo. Earlier
        // versions copy in 4 KB chunks and then broadcast a media scan so the file shows up in the
        // gallery. Errors are only printed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ArtFileNamer.saveVideo(ctxt, fileFullPathName,fileName);
            } else {
                String saveFilePath = ArtFileNamer.getVideoPath(fileName);

                try (FileInputStream fis = new FileInputStream(fileFullPathName);
                     FileOutputStream fos = new FileOutputStream(saveFilePath)) {
                    byte[] bts = new byte[4096];
                    int len;

                    while (-1 != (len = fis.read(bts))) {
                        fos.write(bts, 0, len);
                    }

                    fos.flush();
                }

                ctxt.sendBroadcast(new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveFilePath))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whitespace-only text counts as blank, so "  " is blank while " a " is not.
     */
    public static boolean isBlank(@Nullable String message) {
        return message == null || message.trim().isEmpty();
    }

    /**
     * Wraps a code and message in an AdError under the "com.unity3d.ads" domain; the toInitError,
     * toLoadError and toShowError mappers below build their errors through it.
     */
    @NonNull
    public static AdError unityError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.unity3d.ads");
    }

    /**
     * True only for content URIs under the MediaStore authority; file URIs and other providers
     * give false.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null
            && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
            && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Same shape as unityError, with a different domain string.
     */
    @NonNull
    public static AdError mintegralError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.google.ads.mediation.mintegral");
    }

    /**
     * True as soon as one animatable is running; an empty argument list gives false.
     */
    public static boolean anyRunning(android.graphics.drawable.Animatable... runnables) {
        for (android.graphics.drawable.Animatable runnable : runnables) {
            if (runnable.isRunning()) return true;
        }
        return false;
    }

    /**
     * Builds an AdError under the mediation adapter domain, separate from the domain pangleError
     * uses.
     */
    @NonNull
    public static AdError pangleMediationError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.google.ads.mediation.pangle");
    }

    /**
     * AdFormat goes through AdFormatSerializer; every Gson built for config parsing in this class
     * comes from here.
     */
    public static Gson createGson() {
        GsonBuilder gson = new GsonBuilder()
            .registerTypeAdapter(AdFormat.class, new AdFormatSerializer());

        return gson.create();
    }

    public static boolean isPreLaunch( Context ctxt)
    {
        return PrefsHelper.getBoolean(ctxt, "k:sv:pre", false);
    }

    /**
     * Ordinals 0 to 2 become 301 to 303 and any other ordinal 300, the same pattern the load and
     * show mappers follow in the 400s and 500s.
     */
    @NonNull
    public static AdError toInitError(@NonNull UnityAds.UnityAdsInitializationError error, @NonNull String message) {
        switch (error.ordinal()) {
            case 0:
                return unityError(301, message);
            case 1:
                return unityError(302, message);
            case 2:
                return unityError(303, message);
        }
        return unityError(300, message);
    }

    /**
     * Loads coverURL into target through Glide with fit-centre scaling, rounded corners and full
     * disk caching, tied to parentView's lifecycle. The listener reports success or failure with
     * cacheKey, and both callbacks return false so Glide still sets the resource or the error
     * drawable. Failures are also sent to analytics by reportCoverFailure.
     */
    public static void loadImage(
        Context ctxt,
        View parentView,
        String cacheKey,
        String coverURL,
        ImageView target,
        ImageLoadListener listener)
    {
        RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions requestOptions = options.fitCenter();

        RequestBuilder request = Glide.with(parentView).asDrawable();
        // Set the cover URL as the request model
        request = request.load(coverURL);
        RequestBuilder builder = request.apply(requestOptions);
        builder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target targetSub, boolean isFirstResource) {
                reportCoverFailure(e, coverURL, ctxt);

                if (listener != null) {
                    listener.onFailure(cacheKey);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target targetSub, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess(cacheKey);
                }
                return false;
            }
        });
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.placeholder(ContextCompat.getDrawable(ctxt, R.drawable.l9)))
                .transform(new RoundedCorners(NetworkUtils.cornerRadius)))
                .error(2131231067)).into(target);
    }

    /**
     * Ordinals 0 to 4 become 401 to 405 and any other ordinal 400.
     */
    @NonNull
    public static AdError toLoadError(@NonNull UnityAds.UnityAdsLoadError error, @NonNull String message) {
        switch (error.ordinal()) {
            case 0:
                return unityError(401, message);
            case 1:
                return unityError(402, message);
            case 2:
                return unityError(403, message);
            case 3:
                return unityError(404, message);
            case 4:
                return unityError(405, message);
        }
        return unityError(400, message);
    }

    /**
     * Builds a GET to the gen_204 path with fixed fields, the app's package name and a fresh
     * millisecond timestamp, then adds the request's own parameters, which replace any fixed field
     * with the same key because putAll runs last. event_type is appended after the loop. The
     * request goes onto the shared queue with listeners that ignore both outcomes.
     */
    public static void sendDebugEvent(
        final b.j.b.b.a.d.n.b_2 request, Context ctxt) {

        final HashMap<String, String> params = new HashMap<>();

        b.j.b.b.a.d.m manager = b.j.b.b.a.d.m.f();
        params.put("id", "gmob-apps");
        params.put("application_id", ctxt.getPackageName());
        params.put("admob_app_id", manager.c);
        params.put("test_suite_version", "3.0.0");
        params.put("session_id", b.j.b.b.a.d.m.a);
        params.put("timestamp", String.valueOf(new Date().getTime()));
        b.j.b.b.a.d.m m = b.j.b.b.a.d.m.f();
        params.put("user_agent", (m.e == null ? "mediationtestsuite_android" : "mediationtestsuite_android_" + m.e));
        if (request.getParameters() != null) {
            params.putAll(request.getParameters());
        }

        final Uri.Builder eventUrlBuilder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204")
            .buildUpon();
        for (String key : params.keySet()) {
            eventUrlBuilder.appendQueryParameter(key, params.get(key));
        }

        eventUrlBuilder.appendQueryParameter("event_type", request.a());

        Uri eventUrl = eventUrlBuilder.build();
        RequestQueue queue = getRequestQueue(ctxt);

        String sendUrl = eventUrl.toString();
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
            }
        };
        queue.add(new StringRequest(
            Request.Method.GET, sendUrl, listener, errorListener));
    }

    /**
     * Ordinals 0 to 6 become 501 to 507 and any other ordinal 500.
     */
    @NonNull
    public static AdError toShowError(@NonNull UnityAds.UnityAdsShowError error, @NonNull String message) {
        switch (error.ordinal()) {
            case 0:
                return unityError(501, message);
            case 1:
                return unityError(502, message);
            case 2:
                return unityError(503, message);
            case 3:
                return unityError(504, message);
            case 4:
                return unityError(505, message);
            case 5:
                return unityError(506, message);
            case 6:
                return unityError(507, message);
        }
        return unityError(500, message);
    }

    /**
     * Chooses a config URL from the shape of the app id and queues a JSON GET on the shared queue.
     * An empty or unrecognised id logs an error and returns without calling either listener.
     */
    public static void fetchConfig(
        Response.Listener<ConfigResponse> listener, Response.ErrorListener errorListener) throws IOException {
        String appId = b.j.b.b.a.d.g.i;
        if (TextUtils.isEmpty(appId)) {
            Log.e("gma_test", "No App ID found in manifest.");
            return;
        }
        String configURL;
        // Ids of this shape start with '/', digits and '~'. Splitting on '~' must give exactly two
        // parts, so "/123~abc" gives iu "/123" and msid "abc", both URL-encoded, while an id with
        // a second '~' is rejected.
        if (appId.matches("^/\\d+~.*$")) {
            ArrayList<String> idParts = new ArrayList<>();
            TextUtils.SimpleStringSplitter stringSplitter = new TextUtils.SimpleStringSplitter('~');
            stringSplitter.setString(appId);
            while (stringSplitter.hasNext()) {
                idParts.add(stringSplitter.next());
            }

            if (idParts.size() != 2) {
                Log.e("gma_test", "Invalid AdManager App ID: " + appId);
                return;
            }
            configURL = String.format(
                Locale.getDefault(),
                "https://googleads.g.doubleclick.net/getconfig/pubsetting"
                    + "?iu=%1$s&msid=%2$s&cld_mode=%3$d",
                URLEncoder.encode(idParts.get(0), "UTF-8"),
                URLEncoder.encode(idParts.get(1), "UTF-8"),
                2);
        } else if (appId.matches("^ca-app-pub-[0-9]{16}~[0-9]{10}$")) {
            // The pattern fixes the layout: "ca-app-pub-" has 11 characters and is followed by 16
            // digits, so substring(0, 27) is the part before '~', index 27 is the '~' and
            // substring(28) is the ten digits after it. cld_mode is 2 when b.j.b.b.a.d.m.b() is
            // true and 1 otherwise.
            int cldModeId = b.j.b.b.a.d.m.b() ? 2 : 1;
            configURL = String.format(
                Locale.getDefault(),
                "https://googleads.g.doubleclick.net/getconfig/pubsetting"
                    + "?client=%1$s&admob_appcc=%2$s&cld_mode=%3$d",
                appId.substring(0, 27),
                appId.substring(28),
                cldModeId);

            String did = b.j.b.b.a.d.c.b();
            if (did != null) {
                configURL = configURL.concat(String.format("&rdid=%1$s&idtype=adid", did));
            }
        } else {
            Log.e("gma_test", "Invalid App ID: " + appId);
            return;
        }

        Context ctxt = b.j.b.b.a.d.g.a();

        RequestQueue queue = getRequestQueue(ctxt);

        final Response.Listener<JSONObject> jsonListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The response is parsed in one of two shapes, chosen by the same check that set
                // cld_mode, and only items whose f() collection is non-empty are kept. When Gson
                // gives null, configItemList stays null and the listener is not called.
                List<ConfigurationItem> configItemList = null;
                if (b.j.b.b.a.d.m.b()) {
                    List<ConfigurationItem> items = new ArrayList<>();
                    Gson gson = createGson();
                    Type type = (new b.j.b.b.a.d.j()).getType();
                    AdManagerCLDResponse response = gson.fromJson(jsonObject.toString(), type);
                    if (response != null) {
                        for (YieldGroup group : response.b()) {
                            if (!group.f()
                                .isEmpty()) {
                                items.add(group);
                            }
                        }
                        for (YieldPartner partner : YieldPartner.k(response)) {
                            if (!partner.f().isEmpty()) {
                                items.add(partner);
                            }
                        }
                        configItemList = items;
                    }
                } else {
                    List<ConfigurationItem> items = new ArrayList<>();
                    Gson gson = createGson();
                    Type type = (new b.j.b.b.a.d.i()).getType();
                    Log.d("gma_test", jsonObject.toString());

                    CLDResponse response = gson.fromJson(jsonObject.toString(), type);
                    if (response != null && response.a() != null) {
                        for (AdUnitResponse unitResponse : response.a()) {
                            MediationConfig mediationConfig = unitResponse.e();
                            if (mediationConfig == null || mediationConfig.a() == null) {
                                continue;
                            }
                            // Units without a mediation config are skipped first, then any whose
                            // id is not of the form ca-app-pub-<16 digits>/<10 digits>.
                            if (unitResponse.b() == null
                                || !unitResponse.b().matches(
                                "^ca-app-pub-\\d{16}/\\d{10}$")) {
                                continue;
                            }

                            AdUnit adUnit = new AdUnit(unitResponse.b(),
                                unitResponse.c(), unitResponse.d(), mediationConfig);
                            if (!adUnit.f().isEmpty()) {
                                items.add(adUnit);
                            }
                        }
                        configItemList = items;
                    }
                }
                // Package into ConfigResponse with list of networks
                NetworkAdapterDataStore dataStore = b.j.b.b.a.d.g.e;
                // Both the network data store and a parsed item list are needed; otherwise the
                // success listener is not called, even though the request itself succeeded.
                if (dataStore != null && configItemList != null) {
                    Context applicationContext = b.j.b.b.a.d.g.a();
                    List<Network> networks = dataStore.b();
                    b.j.b.b.a.d.c.e(applicationContext);

                    for (ConfigurationItem item : configItemList) {
                        for (NetworkConfig networkConfig : item.f()) {

                            // indexOf relies on Network.equals to find the matching entry.
                            // networkConfig.L(item) runs for every config, whether or not a
                            // network matched.
                            int index = networks.indexOf(networkConfig.k().l());
                            if (index >= 0) {
                                networks.get(index).a(networkConfig);
                            }
                            networkConfig.L(item);
                        }
                    }

                    ConfigResponse configResponse = new ConfigResponse(configItemList,
                        dataStore.b());
                    Context ctxt = b.j.b.b.a.d.g.a();
                    boolean isTestDevice = configResponse.b();

                    String did = b.j.b.b.a.d.c.d(ctxt);

                    // The test-device flag is written to the ads shared preferences only when
                    // d(ctxt) returns a value equal to the app id.
                    if (did != null && did.equals(appId)) {
                        Context appManagerCtxt = b.j.b.b.a.d.g.a();
                        SharedPreferences prefs =
                            appManagerCtxt.getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("com.google.android.gms.ads.TEST_DEVICE", isTestDevice);
                        editor.apply();
                    }

                    listener.onResponse(configResponse);
                }
            }
        };

        final JsonObjectRequest configRequest = new JsonObjectRequest(Request.Method.GET, configURL, null, jsonListener,
            errorListener
        );
        queue.add(configRequest);
    }

    @NonNull
    public static AdError mbridgeError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.mbridge.msdk");
    }

    /**
     * Takes characters in turn, starting with odd, so "ace" and "bd" give "abcde". odd must be as
     * long as even or exactly one longer; any other difference throws IllegalArgumentException.
     */
    public static String interleave(final String odd, final String even)
    {
        StringBuilder sb;

        if (((odd.length() - even.length()) < 0) || ((odd.length() - even.length()) > 1)) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // Alternate the characters of both strings, starting with the first.
        sb = new StringBuilder(odd.length() + even.length());
        for (int i = 0; i < odd.length(); i++) {
            sb.append(odd.charAt(i));
            if (even.length() > i) {
                sb.append(even.charAt(i));
            }
        }

        return sb.toString();
    }

    @NonNull
    public static AdError pangleError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.pangle.ads");
    }

    /**
     * Shows the notification described by params when the hour in params.get("time") falls within
     * 120 minutes of now, and records it so that each month, day and hour is shown once. Errors,
     * including parse failures, are only printed.
     */
    public static void scheduleNotification(
        Context ctxt, Map<String, String> params)
    {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Calendar currentTime = Calendar.getInstance();
            long currentMs = currentTime.getTimeInMillis();

            Calendar stampTime = Calendar.getInstance();
            // Rebuilds today's date with the given hour and zero minutes and seconds, so time "9"
            // parses as 9:00:00 today; the lenient default parser accepts the unpadded month and
            // day. A missing time gives "null:00:00", which throws ParseException.
            stampTime.setTime(dateFormat.parse(stampTime.get(Calendar.YEAR) + "-" + (stampTime.get(Calendar.MONTH) + 1) + "-" + stampTime.get(Calendar.DATE) + " " + params.get("time") + ":00:00"));

            // Notify when the scheduled hour is less than 120 minutes away from now, either way.
            long minutesAway = (stampTime.getTimeInMillis() - currentMs) / (1000 * 60);
            // Month, day and time are joined by '-'. Month 3, day 5 and time "9" give "3-5-9".
            String key = "" + (stampTime.get(Calendar.MONTH) + 1) + "-" + stampTime.get(Calendar.DATE) + "-" + params.get("time");

            // Both bounds are exclusive: 119 minutes qualifies and 120 does not. Integer division
            // truncates toward zero, so 120.5 minutes counts as 120 and is left out.
            if (minutesAway < 120
                && minutesAway > -120)
            {
                String shownKeys = PrefsHelper.getString(ctxt, "sp:notify");

                // The stored list reads "|key|key", so only a whole key matches.
                if (null == shownKeys || (shownKeys + "|").contains("|" + key + "|") == false) {
                    NotificationHelper.instance.show(ctxt, params);

                    // The list is read again after show, and the key is appended to whatever is
                    // stored at that point.
                    shownKeys = PrefsHelper.getString(ctxt, "sp:notify");
                    shownKeys = (shownKeys != null ? shownKeys : "") + "|" + key;
                    PrefsHelper.putString(ctxt, "sp:notify", shownKeys);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void logIfNonEmpty(String msg)
    {
        if (msg == null) {
            return;
        }

        if (msg.length() > 0) {

        }
    }

    /**
     * Builds the queue and starts its threads on the first call only; sendDebugEvent and
     * fetchConfig call it once per request and all share that queue.
     */
    public static synchronized RequestQueue getRequestQueue(Context ctxt)
    {
        if (requestQueue != null) {
            return requestQueue;
        }

        // BasicNetwork carries out requests over HttpURLConnection through HurlStack.
        BasicNetwork stack = new BasicNetwork(new HurlStack());

        // The disk cache uses the volley folder in the app cache directory; the supplier resolves
        // that folder only when the cache first needs it.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(
            () -> new File(ctxt.getApplicationContext().getCacheDir(), "volley")), stack);

        // Starts the cache dispatcher thread, then one network dispatcher thread per pool slot.
        queue.start();

        requestQueue = queue;
        return queue;
    }

    public static void logDebug(String tag, String template, Object arg)
    {
        // Formats only when the tag is loggable at DEBUG; logDebugArgs does the same with several
        // arguments.
        final String tagForLog = tagForLog(tag);
        if (Log.isLoggable(tagForLog, Log.DEBUG)) {
            Log.d(tagForLog, String.format(template, arg));
        }
    }

    public static <T> List<Keyframe<T>> parseList(
        JsonReader reader,
        LottieComposition composition,
        KeyframesParserBridge.Parser<T> parser
    ) throws IOException {
        // Keyframes are parsed with a scale of 1.0, so values stay as they are in the JSON;
        // parsePoint passes the screen scale instead.
        return KeyframesParserBridge.parse(reader, composition, 1.0F, parser, false);
    }

    public static void logDebugArgs(String tag, String template, Object... args)
    {
        final String tagForLog = tagForLog(tag);
        if (Log.isLoggable(tagForLog, Log.DEBUG)) {
            Log.d(tagForLog, String.format(template, args));
        }
    }

    // Builds a cache entry from the caching headers of a network response.
    @Nullable
    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        // Returns null when the response has no headers or Cache-Control holds no-cache or
        // no-store. Otherwise an entry always comes back, with both TTLs left at 0 when there is
        // neither Cache-Control nor a usable Date and Expires pair.
        long softExpire = 0;
        long finalExpire = 0;
        Cache.Entry entry = new Cache.Entry();

        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        if (headers == null) {
            return null;
        }

        long serverDate = 0;
        String value = headers.get("Date");
        if (value != null) {
            serverDate = parseHttpDate(value);
        }

        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        value = headers.get("Cache-Control");
        String[] controlItems;
        if (value != null) {
            controlItems = value.split(",", 0);
            for (int i = 0; i < controlItems.length; i++) {
                String token = controlItems[i].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age="; a non-numeric value is ignored and leaves
                        // maxAge at 0, so the entry is already stale when stored.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ex) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate="; a bad number leaves it at
                        // 0.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ex) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
            // Set even when no token was recognised, so a Cache-Control header with only unknown
            // tokens makes both TTLs equal to now.
            hasCacheControl = true;
        }

        long serverExpires = 0;
        value = headers.get("Expires");
        if (value != null) {
            serverExpires = parseHttpDate(value);
        }

        long lastModified = 0;
        value = headers.get("Last-Modified");
        if (value != null) {
            lastModified = parseHttpDate(value);
        }

        String serverEtag = null;
        serverEtag = headers.get("ETag");

        // Both are in seconds. With
        // "max-age=60, stale-while-revalidate=30", softExpire is now + 60000 ms and finalExpire is
        // now + 90000 ms. must-revalidate or proxy-revalidate drops the extra 30 s, so both equal
        // now + 60000.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate
                ? softExpire
                : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Without Cache-Control, the Expires header relative to Date decides.
            finalExpire = now + (serverExpires - serverDate);
            // With Date at t and Expires at t + 60 s, both TTLs become now + 60000 ms; only the
            // gap between the two headers is used, measured from the local clock.
            softExpire = finalExpire;
        }

        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;

        return entry;
    }

    /**
     * Deletes whatever exists at path; a non-empty directory stays, since File.delete does not
     * remove one.
     */
    public static void deleteFile( String path)
    {
        File myFile = new File(path);

        if (myFile.exists()) {
            myFile.delete();
        }
    }

    // Charset from the Content-Type header, or the default
    public static String parseCharset(@Nullable Map<String, String> headers, String defaultCharset) {
        if (headers == null) {
            return defaultCharset;
        }

        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            // Index 0 is the media type, so parameters start at 1, and "text/html; charset=UTF-8"
            // returns "UTF-8". The key must be exactly "charset" with no space before '=', and a
            // value holding a second '=' splits into three parts and is skipped.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }

        return defaultCharset;
    }

    /**
     * Joins dirName and fileName with the separator and deletes that file when present.
     */
    public static void deleteFileInDir( String dirName,
                                        String fileName)
    {
        File myFile = new File(dirName
                    + File.separator + fileName);

        if (myFile.exists()) {
            myFile.delete();
        }
    }

    /**
     * Colour keyframes parsed through parseList with ColorParser and no scaling.
     */
    public static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableColorValue(parseList(reader, composition, ColorParser.INSTANCE::parse));
    }

    // dp to px
    public static int dpToPx(Context ctxt, float dp)
    {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, and with 0.5 added gives 28.
        final float scale = ctxt.getResources().getDisplayMetrics().density;
        int result =  (int) (dp * scale + 0.5f);

        return result;
    }

    // Parses an HTTP date in GMT; returns 0 when it cannot be parsed
    public static long parseHttpDate(String dateStr)
    {
        try {
            // Locale.US lets English day and month names parse whatever the device locale is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException ex) {
            // The strings "0" and "-1" are logged only at verbose level, any other unparseable
            // text as an error. Both paths return 0, which parseCacheEntry and buildCacheHeaders
            // treat as no date.
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                VolleyLog.e(ex, "Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }

            return 0;
        }
    }

    /**
     * Unlike logDebug, passes the throwable so its stack trace is logged; still gated by
     * isLoggable at ERROR.
     */
    public static void logError(String tag, String message, Throwable throwable)
    {
        final String tagForLog = tagForLog(tag);
        if (Log.isLoggable(tagForLog, Log.ERROR)) {
            Log.e(tagForLog, message, throwable);
        }
    }

    /**
     * The two-argument form always scales by density.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return parseFloat(reader, composition, true);
    }

    // Blends two ARGB colors in linear space; p is the share of color2
    public static int blendColors( float p,  int color1, int color2)
    {
        // Equal inputs return unchanged, skipping the round trip through linear space and its
        // rounding.
        if (color1 == color2) {
            return color1;
        } else {
            // Alpha is blended directly, while red, green and blue go through toLinear and back
            // through toSrgb. Opaque black and white at p 0.5 give 188 (0xBC) per channel, lighter
            // than the 128 a plain average of the channels gives.
            final float startA = (color1 >> 24 & 0xff) / 255f;
            final float startR = AppUtils.toLinear((color1 >> 16 & 0xff) / 255f);
            final float startG = AppUtils.toLinear((color1 >> 8 & 0xff) / 255f);
            final float startB = AppUtils.toLinear((color1 & 0xff) / 255f);
            final float endR = AppUtils.toLinear((color2 >> 16 & 0xff) / 255f);
            final float endG = AppUtils.toLinear((color2 >> 8 & 0xff) / 255f);
            final float endB = AppUtils.toLinear((color2 & 0xff) / 255f);
            final float endA = (color2 >> 24 & 0xff) / 255f;
            final float alpha = (endA - startA) * p + startA;
            final float red = (endR - startR) * p + startR;
            final float green = (endG - startG) * p + startG;
            final float blue = (endB - startB) * p + startB;

            // Shifting an alpha of 255 into the top byte makes opaque results negative ints, the
            // usual form of an ARGB colour held in a Java int.
            return Math.round(alpha * 255f) << 24 |
                Math.round(AppUtils.toSrgb(red) * 255f) << 16 |
                Math.round(AppUtils.toSrgb(green) * 255f) << 8 |
                Math.round(AppUtils.toSrgb(blue) * 255f);
        }
    }

    /**
     * Delegates to Lottie's AnimatableValueParser; scaleByDensity decides whether values are
     * multiplied by the screen scale.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean scaleByDensity) throws IOException {
        return AnimatableValueParser.parseFloat(reader, composition, scaleByDensity);
    }


    /**
     * Picks a fixed Ad Manager unit id by AdFormat ordinal 0 to 3; any other ordinal logs a
     * warning and returns "", so callers must handle an empty id.
     */
    public static String getAdManagerUnitId(AdFormat format) {
        String unitId;
        switch (format.ordinal()) {
            case 0:
                unitId = "/6499/example/banner";
                break;
            case 1:
                unitId = "/6499/example/interstitial";
                break;
            case 2:
                unitId = "/6499/example/native";
                break;
            case 3:
                unitId = "/6499/example/rewarded-video";
                break;
            default:
                Log.w("gma_test", "Unknown format requested, no available Ad Manager ad unit "
                    + "ID.");
                unitId = "";
        }
        return unitId;
    }

    /**
     * Integer keyframes parsed through parseList with IntegerParser and no scaling.
     */
    public static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(parseList(reader,
                composition, IntegerParser.INSTANCE::parse));
    }

    /**
     * Same ordinal mapping and empty-string fallback as getAdManagerUnitId, returning AdMob unit
     * ids instead.
     */
    public static String getAdMobUnitId(AdFormat format) {
        String unitId;
        switch (format.ordinal()) {
            case 0:
                unitId = "ca-app-pub-3940256099942544/6300978111";
                break;
            case 1:
                unitId = "ca-app-pub-3940256099942544/1033173712";
                break;
            case 2:
                unitId = "ca-app-pub-3940256099942544/2247696110";
                break;
            case 3:
                unitId = "ca-app-pub-3940256099942544/5224354917";
                break;
            default:
                Log.w("gma_test", "Unknown format requested, no available AdMob ad unit ID.");
                unitId = "";
        }
        return unitId;
    }

    /**
     * Unlike parseColor and parseInteger, point keyframes are multiplied by Utils.dpScale() while
     * parsing.
     */
    public static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new AnimatablePointValue(KeyframesParserBridge.parse(reader, composition,
                Utils.dpScale(), PointFParser.INSTANCE::parse, true));
    }

    /**
     * Though written as many ranges, the result depends only on these bands: above 60 mm gives
     * "0", over 40 up to 60 "1", over 30 up to 40 "2", over 20 up to 30 "4", over 15 up to 20 "8",
     * over 10 up to 15 "12", and 10 or less "14". Exactly 60 gives "1" and exactly 40 gives "2";
     * NaN fails every test and gives "14".
     */
    public static String getSizeBucket(float sizeInMillimeters) {
        if (sizeInMillimeters >= 194) {
            return "0";
        } else if (sizeInMillimeters <= 194 && sizeInMillimeters > 140) {
            return "0";
        } else if (sizeInMillimeters <= 140 && sizeInMillimeters > 100) {
            return "0";
        } else if (sizeInMillimeters <= 100 && sizeInMillimeters > 90) {
            return "0";
        } else if (sizeInMillimeters <= 90 && sizeInMillimeters > 80) {
            return "0";
        } else if (sizeInMillimeters <= 80 && sizeInMillimeters > 70) {
            return "0";
        } else if (sizeInMillimeters <= 70 && sizeInMillimeters > 60) {
            return "0";
        } else if (sizeInMillimeters <= 60 && sizeInMillimeters > 55) {
            return "1";
        } else if (sizeInMillimeters <= 55 && sizeInMillimeters > 50) {
            return "1";
        } else if (sizeInMillimeters <= 50 && sizeInMillimeters > 45) {
            return "1";
        } else if (sizeInMillimeters <= 45 && sizeInMillimeters > 40) {
            return "1";
        } else if (sizeInMillimeters <= 40 && sizeInMillimeters > 35) {
            return "2";
        } else if (sizeInMillimeters <= 35 && sizeInMillimeters > 30) {
            return "2";
        } else if (sizeInMillimeters <= 30 && sizeInMillimeters > 25) {
            return "4";
        } else if (sizeInMillimeters <= 25 && sizeInMillimeters > 20) {
            return "4";
        } else if (sizeInMillimeters <= 20 && sizeInMillimeters > 15) {
            return "8";
        } else if (sizeInMillimeters <= 15 && sizeInMillimeters > 10) {
            return "12";
        } else if (sizeInMillimeters <= 10 && sizeInMillimeters > 5) {
            return "14";
        }
        else {
            return "14";
        }
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected; otherwise height up to 512 and width up
     * to 384 fit, so 512 by 384 is true and 513 by 100 is false. Other negative values pass.
     */
    public static boolean fitsWithinLimit(int height, int width) {
        return (height != Integer.MIN_VALUE) && (width != Integer.MIN_VALUE) && (height <= 512) && (width <= 384);
    }
}
