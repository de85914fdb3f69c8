/*
 * Sets up process-wide state when the app starts. onCreate stores the singleton, registers a
 * lifecycle tracker, initialises the image loader once, starts the push client and installs a
 * shared OkHttp client. That client's interceptor fills in session headers from shared
 * preferences. The tracker keeps a weak reference to the last Activity that was created or resumed
 * and drops it when that Activity is destroyed, so getCurrentActivity does not hold on to a
 * finished screen. The preselected outbound flight and class are plain fields, so they last only
 * as long as the process.
 */
package zhx.application.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.util.SharedPrefUtils;

/**
 * 应用入口（清单中的 Application）：
 * 记录当前前台 Activity，保存预选的去程航班与舱位，启动一次性的组件（图片加载、推送客户端、HTTP 客户端）。
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null if it is called before the Application has
     * been created.
     */
    private static MyApplication instance;

    /**
     * Held weakly so tracking the current screen does not keep a destroyed Activity in memory;
     * null when nothing is tracked.
     */
    private WeakReference<Activity> currentActivity;

    /** 往返查询时已选的去程航班与舱位 */
    private FlightInfoBean mPreSelectedFlight;
    private ClassInfoBean mPreSelectedClass;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate, before any Activity exists, so the first onActivityCreated is
        // already seen.
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        // The guard stops a second init from reconfiguring a loader that has already been set up.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        PushManager.getInstance().initialize(this);
        // Every request made through OkHttpUtils passes through withSession, and the connect, read
        // and write timeouts are ten seconds each.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(this::withSession) // 所有请求带上会话
                .build());
    }

    /**
     * 请求未带 DeviceToken / AccessToken 头时补上本地保存的值（如 HttpUtil 发出的乘机人保存、删除请求）
     */
    private Response withSession(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // A header the caller has already set is kept, and a stored empty string counts as absent,
        // so no blank DeviceToken or AccessToken header is ever added.
        for (String name : new String[]{"DeviceToken", "AccessToken"}) {
            String value = SharedPrefUtils.getString(this, name, "");
            if (request.header(name) == null && !value.isEmpty()) {
                builder.header(name, value);
            }
        }
        // The rebuilt request is sent even when nothing was added; it then carries the same
        // headers as the original.
        return chain.proceed(builder.build());
    }

    /**
     * @return 当前处于前台（最近一次 resume）的 Activity，没有时为 null
     */
    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public FlightInfoBean getmPreSelectedFlight() {
        return mPreSelectedFlight;
    }

    public void setmPreSelectedFlight(FlightInfoBean preSelectedFlight) {
        this.mPreSelectedFlight = preSelectedFlight;
    }

    public ClassInfoBean getmPreSelectedClass() {
        return mPreSelectedClass;
    }

    public void setmPreSelectedClass(ClassInfoBean preSelectedClass) {
        this.mPreSelectedClass = preSelectedClass;
    }

    private class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // An Activity is recorded on create as well as on resume, so it counts as current
            // while it is still being set up.
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // The reference is cleared only if the destroyed Activity is the tracked one; if
            // another Activity has resumed in the meantime, that one stays current.
            if (getCurrentActivity() == activity) {
                currentActivity = null;
            }
        }
    }
}
