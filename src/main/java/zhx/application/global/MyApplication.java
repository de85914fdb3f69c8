package zhx.application.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.ref.WeakReference;

import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;

/**
 * 应用入口（清单中的 Application）：
 * 记录当前前台 Activity，保存预选的去程航班与舱位，启动一次性的组件（图片加载、推送客户端）。
 */
public class MyApplication extends Application {

    private static MyApplication instance;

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
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
        PushManager.getInstance().initialize(this);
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
            if (getCurrentActivity() == activity) {
                currentActivity = null;
            }
        }
    }
}
