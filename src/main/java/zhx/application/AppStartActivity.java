/*
 * Runs the splash screen: a two-second slide animation plays and five logo images become visible
 * one after another, while the app registers the device with the server to get a 32-character
 * device token and then posts a data-update request for app version, bank card-bin data, index
 * pictures and ffp info. The network callbacks and checkMessagePush call redirectTo, which acts
 * only once isUpdated and isAlphaAnimationEnd are both true, and only once because of
 * isRedirected. From there the user either gets an update dialog that downloads and installs an
 * APK, or the received data is saved to shared preferences and the next screen starts. The intent
 * field doubles as a launch guard, because starApp runs from both onResume and the end of the
 * animation.
 */
package zhx.application;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import zhx.application.activity.AnimationActivity;
import zhx.application.activity.BaseActivity;
import zhx.application.activity.MainActivity;
import zhx.application.bean.Bank;
import zhx.application.bean.appupdate.AppVersion;
import zhx.application.bean.appupdate.BankData;
import zhx.application.bean.appupdate.DataUpdate;
import zhx.application.bean.appupdate.DataUpdateRequest;
import zhx.application.bean.appupdate.DataUpdateResponse;
import zhx.application.bean.appupdate.FfpInfo;
import zhx.application.bean.appupdate.IndexPics;
import zhx.application.bean.devicetoken.AppInfoRequest;
import zhx.application.bean.devicetoken.AppInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;
import zhx.application.util.CommonUtil;
import zhx.application.util.DataUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.MD5Encoder;
import zhx.application.util.NetworkUtil;
import zhx.application.util.SDCardUtil;
import zhx.application.util.ScreenUtil;
import zhx.application.util.SharedPrefUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomUpdateDialog;

public class AppStartActivity extends BaseActivity {
    /**
     * Sent as the DeviceToken header; starApp loads it from preferences and blanks it when the
     * stored value is not 32 characters, and initViewHttp replaces it with the server's token.
     */
    private String mDeviceToken;
    private ImageView progressImg = null;
    /**
     * Set when the slide animation on progressImg ends; it is one of the two conditions redirectTo
     * waits for.
     */
    private boolean isAlphaAnimationEnd = false;
    /**
     * Set once the registration or update exchange ends by success, error or exception; the
     * !isUpdated checks make only the first path that sets it call redirectTo.
     */
    private boolean isUpdated = false;
    /**
     * True when the server reports a newer optional version, so redirectTo shows a cancellable
     * update dialog instead of moving on.
     */
    private boolean hasUpdateVersion = false;
    /**
     * Latched by redirectTo so its body runs once, although several callbacks call it.
     */
    private boolean isRedirected = false;
    private static final int MAX_PROGRESS = 100;// 进度条最大值
    private AppVersion mAppVersion;
    private BankData mBankData;
    /**
     * Next-screen intent; a non-null value means a screen was already launched, which stops
     * starApp and startActivity from starting a second one.
     */
    private Intent intent;
    private ArrayList<IndexPics> mIndexPicList;
    private ArrayList<FfpInfo> mFfpInfoList;
    /**
     * True when the stored AppVersion differs from the running version, so the registration
     * response overwrites the stored version.
     */
    private boolean updateFlag = false;
    /**
     * Result string from the push check, "0" until checkMessagePush replaces it, forwarded to
     * MainActivity as the pushResult extra.
     */
    private String pushResult = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressImg = findViewById(R.id.progress_image);
        // Only the animations start here; the request chain begins in starApp, which onResume runs
        // after onCreate.
        startAnimal();
        // Runs independently of the splash flow; nothing here waits for it.
        searchHistory();
        // 不是任务栈根且由桌面图标启动时直接关闭，避免重复打开启动页
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    /**
     * Through reflection, looks up a hidden package-parser constructor, then sets the current
     * ActivityThread's mHiddenApiWarningShown field to true; any failure in either block is only
     * printed.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动动画设置
     */
    private void startAnimal() {
        // Uses the display width so the image starts fully off the left edge, e.g. on a
        // 1080-pixel-wide screen it slides from x = -1080 to 0 over 2000 ms.
        Display display = getWindowManager().getDefaultDisplay();
        int widthPixels = display.getWidth();
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, -widthPixels,
                Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(2000);
        translateAnimation.setFillAfter(true);//播放完成后图片不回到初始位置
        translateAnimation.setFillBefore(false);
        progressImg.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Completes the animation half of redirectTo's condition, then reruns starApp, so
                // the request chain runs again now that this flag is true.
                isAlphaAnimationEnd = true;
                progressImg.clearAnimation();
                starApp();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        ImageView logo1 = findViewById(R.id.logo1);
        ImageView logo2 = findViewById(R.id.logo2);
        ImageView logo3 = findViewById(R.id.logo3);
        ImageView logo4 = findViewById(R.id.logo4);
        ImageView logo5 = findViewById(R.id.logo5);
        // Makes each logo fully opaque at a fixed delay after onCreate, from 600 ms up to 1600 ms,
        // so they appear in turn during the slide.
        setAlphaAnima(logo1, 600);
        setAlphaAnima(logo2, 900);
        setAlphaAnima(logo3, 1150);
        setAlphaAnima(logo4, 1350);
        setAlphaAnima(logo5, 1600);
    }

    private void setAlphaAnima(final View view, long time) {
        // The Handler is bound to the calling thread's looper; alpha jumps straight to 1 with no
        // fade.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setAlpha(1f);
            }
        }, time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and any return to this
        // screen; the intent and isRedirected guards keep repeated runs from launching a second
        // screen.
        starApp();
    }

    /**
     * 初始化相关配置
     */
    private void starApp() {

        // Without a network, registration and the update check are skipped and MainActivity opens
        // directly with the default pushResult.
        if (!NetworkUtil.isNetworkConnected(AppStartActivity.this)) {
            ToastUtil.showShort(AppStartActivity.this, "网络不可用，确保网络已连接。");
            if (intent == null) {
                intent = new Intent(AppStartActivity.this, MainActivity.class);
                intent.putExtra("pushResult", pushResult);
                startActivity(intent);
                finish();
            }
        } else {
            mDeviceToken = SharedPrefUtils.getString(AppStartActivity.this, "DeviceToken", "");
            // A stored token counts only when it is exactly 32 characters; any other value is
            // treated as no registration.
            if (!TextUtils.isEmpty(mDeviceToken) && mDeviceToken.length() == 32) {
                String appVersion = SharedPrefUtils.getString(this, "AppVersion", null);
                String currentVersion = AppUtil.getVersionName();
                // A stored version name that differs from the installed one means the app changed
                // version, so the device registers again before the update check; with no stored
                // version it goes straight to the update check.
                if (appVersion != null && currentVersion != null && !appVersion.equalsIgnoreCase(currentVersion)) {
                    updateFlag = true;
                    initViewHttp();
                } else {
                    try {
                        appUpdateHttp(mDeviceToken);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // No valid token: register from scratch with an empty DeviceToken header.
                updateFlag = false;
                mDeviceToken = "";
                initViewHttp();
            }
        }
    }

    /**
     * 根标记是否满足跳转到mainactivity
     */
    private void redirectTo() {
        // Needs both the finished exchange and the finished animation; once it passes,
        // isRedirected blocks every later call.
        if (isUpdated && isAlphaAnimationEnd && !isRedirected) {
            isRedirected = true;
            if (hasUpdateVersion) {
                final CustomUpdateDialog customUpdateDialog = new CustomUpdateDialog(this);
                if (!TextUtils.isEmpty(mAppVersion.getDescription())) {
                    customUpdateDialog.setDescStr(mAppVersion.getDescription());
                } else {
                    customUpdateDialog.setDescStr("部分功能优化升级，您可立即或稍后进行版本更新！");
                }
                customUpdateDialog.setVersionStr(getString(R.string.find_new_version) + mAppVersion.getLatestVersion());
                customUpdateDialog.setLeftOnclickListener("立即更新", new CustomUpdateDialog.onLeftOnclickListener() {
                    @Override
                    public void onLeftClick() {
                        customUpdateDialog.dismiss();
                        // Takes the last path segment of the download URL as the file name, e.g. a
                        // URL ending in /files/app-2.0.apk gives app-2.0.apk.
                        String fileName = mAppVersion.getDownloadUrl().substring(mAppVersion.getDownloadUrl().lastIndexOf("/") + 1);
                        // An APK already in the public Download folder is installed directly;
                        // otherwise downLoadApk fetches it into the app's GPDownload cache folder.
                        if (isFileExist(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName)) {
                            installApk(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName);
                            finish();
                        } else {
                            downLoadApk(mAppVersion.getDownloadUrl(), fileName);
                        }
                    }
                });


                customUpdateDialog.setRightOnclickListener("取消", new CustomUpdateDialog.onRightOnclickListener() {
                    @Override
                    public void onRightClick() {
                        // Cancelling still saves the received bank data and moves on to the next
                        // screen.
                        customUpdateDialog.dismiss();
                        updateBankData();
                        startActivity();
                    }
                });
                customUpdateDialog.show();
            } else {
                updateBankData();
                startActivity();
            }
        }
    }

    /**
     * No-argument helper beside the framework's startActivity(Intent); it saves index pictures,
     * then launches the next screen at most once.
     */
    private void startActivity() {
        try {
            // Caches the index picture list as JSON, or clears the key when the response had none;
            // any serialization error is swallowed so navigation still happens.
            if (mIndexPicList != null)
                SharedPrefUtils.putString(AppStartActivity.this, "indexPics", JsonUtil.serialize(mIndexPicList));
            else
                SharedPrefUtils.removeString(AppStartActivity.this, "indexPics");
        } catch (Exception e) {

        }
        // A stored not-first flag picks MainActivity; otherwise AnimationActivity opens. Only
        // MainActivity gets the pushResult extra.
        boolean notfirst = SharedPrefUtil.getNotFirst(AppStartActivity.this, false);
        if (intent == null) {
            if (notfirst) {
                intent = new Intent(AppStartActivity.this, MainActivity.class);
                intent.putExtra("pushResult", pushResult);
                startActivity(intent);
                finish();
            } else {
                intent = new Intent(AppStartActivity.this, AnimationActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * 获取并储存服务端返回的deviceToken
     */
    public void initViewHttp() {
        String url = GlobalConstants.DEVICETOKEN();
        // The UUID sent is an MD5 hash of the IMEI from AppUtil rather than the value itself.
        String uuid = MD5Encoder.encode(AppUtil.getImei());
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        String osVersion = android.os.Build.VERSION.RELEASE;
        String deviceType;
        if (!CommonUtil.isPhone(AppStartActivity.this))
            deviceType = "tablet";
        else
            deviceType = "phone";
        String channelName = CommonUtil.getAppMetaData(AppStartActivity.this, "CHANNEL_NAME");

        // Channel becomes an empty string when CommonUtil returns null; screen size and locale
        // "zh_CN" go with the OS and app versions.
        AppInfoRequest mAppInfoRequest = new AppInfoRequest("ANDROID", deviceType, osVersion,
                AppUtil.getVersionName(), uuid, channelName == null ? "" : channelName, screenWidth, screenHeight, null, null, "zh_CN");
        Gson gson = new Gson();
        String mAppInfoRequestJson = gson.toJson(mAppInfoRequest);

        //测试
        Log.i("jx-info", mAppInfoRequest.getAppVersion());
        Log.i("jx-info", mAppInfoRequest.getChannel());
        Log.i("jx-info", mAppInfoRequest.getDeviceType());
        Log.i("jx-info", mAppInfoRequest.getLang());
        Log.i("jx-info", mAppInfoRequest.getUuid());
        Log.i("jx-info", mAppInfoRequest.getOsVersion());

        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", mDeviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(mAppInfoRequestJson)
                .build()
                .execute(new BeanCallBack<AppInfoResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("jx-info-onError", e.toString());
                        // A failed registration still releases redirectTo, so startup continues
                        // without the update check.
                        if (!isUpdated) {
                            isUpdated = true;
                            redirectTo();
                        }
                    }

                    @Override
                    public void onResponse(AppInfoResponse response, int id) {
                        Log.i("jx-infoonResponse", "deviceToken received");
                        SharedPrefUtils.putString(AppStartActivity.this, "DeviceToken", response.deviceToken);
                        String usekey = SharedPrefUtils.getString(AppStartActivity.this, "user_key", null);
                        // user_key is written only when none is stored, so a later registration
                        // keeps the first key.
                        if (TextUtils.isEmpty(usekey)) {
                            SharedPrefUtils.putString(AppStartActivity.this, "user_key", response.ykKey);
                        }
                        mDeviceToken = response.deviceToken;
                        String appVersion = SharedPrefUtils.getString(AppStartActivity.this, "AppVersion", null);
                        // After a version change the stored version is overwritten; otherwise it
                        // is written only if missing, so starApp's comparison matches on the next
                        // launch.
                        if (updateFlag) {
                            SharedPrefUtils.putString(AppStartActivity.this, "AppVersion", AppUtil.getVersionName());
                        } else if (appVersion == null) {
                            SharedPrefUtils.putString(AppStartActivity.this, "AppVersion", AppUtil.getVersionName());
                        }
                        try {
                            // Registration chains straight into the update check with the new
                            // token; an IOException here is dropped.
                            appUpdateHttp(mDeviceToken);
                        } catch (IOException e) {
                        }
                    }
                });
    }

    /**
     * 根据deviceToken获取当前app的相关信息及广告图片；
     *
     * @param deviceToken 设备Token
     */
    public void appUpdateHttp(String deviceToken) throws IOException {
        // With a token that is not 32 characters no request is sent, and isUpdated and redirectTo
        // are left untouched by this call.
        if (deviceToken != null && deviceToken.length() == 32) {
            String url = GlobalConstants.APPUPDATE();
            String updateTime = SharedPrefUtils.getString(this, "lastUpdateTime", null);
            // A missing stored timestamp, or one that is not 14 characters (the yyyyMMddHHmmss
            // form), falls back to the earliest value, so bank changes are asked for from the
            // start.
            if (updateTime == null || updateTime.length() != 14) {
                updateTime = "19700101000000";
            }
            List<DataUpdate> dataUpdate = new ArrayList<>();
            DataUpdate mAppVersionUpdate = new DataUpdate("bank", updateTime);
            dataUpdate.add(mAppVersionUpdate);
            // Index pictures and ffp info always use the earliest time, so unlike bank data they
            // are asked for in full at each start.
            mAppVersionUpdate = new DataUpdate("indexPics", "19700101000000");
            dataUpdate.add(mAppVersionUpdate);
            mAppVersionUpdate = new DataUpdate("ffpinfo", "19700101000000");
            dataUpdate.add(mAppVersionUpdate);
            DataUpdateRequest mDataUpdateRequest = new DataUpdateRequest();
            mDataUpdateRequest.setDataUpdate(dataUpdate);
            Gson gson = new Gson();
            String mDataUpdateRequestJson = gson.toJson(mDataUpdateRequest);
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("DeviceToken", deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(mDataUpdateRequestJson)
                    .build()
                    .execute(new BeanCallBack<DataUpdateResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // An update-check error shows the exception message, then still
                            // releases the redirect.
                            ToastUtil.showShort(AppStartActivity.this, e.getMessage());
                            if (!isUpdated) {
                                isUpdated = true;
                                redirectTo();
                            }
                        }

                        @Override
                        public void onResponse(DataUpdateResponse response, int id) {
                            if (response != null) {
                                try {
                                    mAppVersion = response.getAppVersion();
                                    mIndexPicList = response.getIndexPics();
                                    mFfpInfoList = response.getFfpInfos();
                                    // A missing version block or an available version lets startup
                                    // continue. An unavailable one shows a dialog with its right
                                    // button hidden, so update is the only choice, and redirectTo
                                    // is not called.
                                    if (mAppVersion == null || mAppVersion.isAvailable()) {
                                        mBankData = response.getBankData();
                                        // Only a present, not-latest version marks an optional
                                        // update; bank data is kept for updateBankData to merge
                                        // later.
                                        if (mAppVersion != null && !mAppVersion.isLatestVersion()) {
                                            hasUpdateVersion = true;
                                        }
                                        if (!isUpdated) {
                                            isUpdated = true;
                                            redirectTo();
                                        }
                                    } else {
                                        final CustomUpdateDialog customUpdateDialog = new CustomUpdateDialog(AppStartActivity.this);
                                        customUpdateDialog.setRightVisible(View.GONE);
                                        if (!TextUtils.isEmpty(mAppVersion.getDescription())) {
                                            customUpdateDialog.setDescStr(mAppVersion.getDescription());
                                        }
                                        customUpdateDialog.setVersionStr(getString(R.string.find_new_version) + mAppVersion.getLatestVersion());
                                        customUpdateDialog.setLeftOnclickListener("立即更新", new CustomUpdateDialog.onLeftOnclickListener() {
                                            @Override
                                            public void onLeftClick() {
                                                customUpdateDialog.dismiss();
                                                dealWithNewVersion();
                                            }
                                        });
                                        customUpdateDialog.show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (!isUpdated) {
                                        isUpdated = true;
                                        redirectTo();
                                    }
                                }
                            }
                            // Runs after every successful response, even a null one; its own
                            // redirectTo call is a no-op once isRedirected is set.
                            checkMessagePush();
                        }
                    });
        }
    }

    private void dealWithNewVersion() {
        // Same last-segment file name as in redirectTo, but looked up in the app's GPDownload
        // cache folder.
        String fileName = mAppVersion != null ? mAppVersion.getDownloadUrl().substring(mAppVersion.getDownloadUrl().lastIndexOf("/") + 1) : null;
        if (isFileExist(SDCardUtil.getCachePath(this, "GPDownload") + fileName)) {
            installApk(SDCardUtil.getCachePath(this, "GPDownload") + File.separator + fileName);
            finish();
        } else {
            downLoadApk(mAppVersion.getDownloadUrl(), fileName);
        }
    }

    public void checkMessagePush() {
        String url = GlobalConstants.CHECK_MSG_PUSH();
        // The push SDK's client id goes in the clientid header, sent as empty when the SDK has
        // none yet.
        String clientId = PushManager.getInstance().getClientid(this);
        if (TextUtils.isEmpty(clientId)) {
            clientId = "";
        }
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("DeviceToken", mDeviceToken)
                .addHeader("clientid", clientId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error here only shows a toast; the redirect is left to the
                        // update-check callbacks.
                        ToastUtil.showShort(AppStartActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            JsonParser parser = new JsonParser();
                            // Expects a JSON object whose result member reads as a string, e.g.
                            // {"result":"1"} sets pushResult to "1" before redirectTo runs.
                            JsonObject obj = parser.parse(response).getAsJsonObject();
                            JsonElement element = obj.get("result");
                            pushResult = element.getAsString();
                            redirectTo();
                        }
                    }
                });
    }

    /**
     * 更新本地保存的银行卡bin数据及常旅客信息
     */
    private void updateBankData() {
        // Bank data is merged only when the server flags an update; the new updateTime is stored
        // first, so the next request asks only for later changes.
        if (mBankData != null && mBankData.isHasUpdate()) {
            SharedPrefUtils.putString(AppStartActivity.this, "lastUpdateTime", mBankData.getUpdateTime());
            List<Bank> banks = mBankData.getBanks();
            if (banks != null) {
                Map<String, Bank> bankMap;
                String bankDataString = SharedPrefUtils.getString(AppStartActivity.this, "bank", null);
                if (bankDataString != null) {
                    // Stored banks are a JSON map keyed by card bin, as written at the end of this
                    // method.
                    bankMap = (Map<String, Bank>) JsonUtil.deserialize(bankDataString, new TypeToken<Map<String, Bank>>() {
                    }.getType());
                    for (int i = 0; i < banks.size(); i++) {
                        Bank bank = banks.get(i);
                        // For a bin already stored: isUpdate "1" replaces the entry, else isDelete
                        // "1" removes it, else nothing changes; an unknown bin is always added.
                        // Example: stored {A, B} with incoming A(update), B(delete) and C gives
                        // {A', C}.
                        if (bankMap.containsKey(bank.getCardbin())) {
                            if (bank.getIsUpdate() != null && bank.getIsUpdate().equalsIgnoreCase("1")) {
                                bankMap.put(bank.getCardbin(), bank);
                            } else if (bank.getIsDelete() != null && bank.getIsDelete().equalsIgnoreCase("1")) {
                                bankMap.remove(bank.getCardbin());
                            }
                        } else {
                            bankMap.put(bank.getCardbin(), bank);
                        }
                    }
                } else {
                    // With nothing stored, every incoming bank is put in the map without checking
                    // its flags; a repeated bin keeps the last entry.
                    bankMap = new HashMap<>();
                    for (int i = 0; i < banks.size(); i++) {
                        Bank bank = banks.get(i);
                        bankMap.put(bank.getCardbin(), bank);
                    }
                }
                if (bankMap != null)
                    SharedPrefUtils.putString(AppStartActivity.this, "bank", JsonUtil.serialize(bankMap));
            }
        }
        if (mFfpInfoList != null) {
            String ffpinfo = SharedPrefUtils.getString(AppStartActivity.this, "ffpinfo", null);
            // DataUtil.setFfpInfo is called only when no ffpinfo string is stored, so later
            // responses leave existing ffp info alone.
            if (ffpinfo == null) {
                DataUtil.setFfpInfo(mFfpInfoList);
            }
        }
    }

    private boolean isFileExist(String newPath) {
        File file = new File(newPath);
        return file.exists();
    }

    /**
     * Downloads the APK into the GPDownload cache folder under fileName, shows a horizontal
     * progress dialog from 0 to MAX_PROGRESS, and installs the file on success.
     */
    private void downLoadApk(String mUrl, final String fileName) {
        final ProgressDialog progressDialog = new ProgressDialog(AppStartActivity.this);
        progressDialog.setIcon(R.mipmap.ic_launcher);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(MAX_PROGRESS);
        OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .execute(new FileCallBack(SDCardUtil.getCachePath(this, "GPDownload"), fileName) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The dialog appears on the first progress callback; later show calls on a
                        // dialog already showing do nothing.
                        progressDialog.show();
                        // Non-positive and NaN progress become 0; the fraction is then scaled to
                        // percent, e.g. 0.37 gives 37.
                        if (!(progress > 0))
                            progress = 0.0f;
                        progressDialog.setProgress((int) (progress * MAX_PROGRESS));

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(AppStartActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Installs from the same cache path the download was written to, then
                        // closes the splash screen.
                        installApk(SDCardUtil.getCachePath(AppStartActivity.this, "GPDownload") + File.separator + fileName);
                        finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        // Dismisses the progress dialog once the request has finished.
                        progressDialog.dismiss();
                    }
                });
    }

    private void installApk(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the package installer start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider.getUriForFile(this, "mc.myapplication.fileProvider", new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }

    private void searchHistory() {
        String url = GlobalConstants.SEARCH_HISTORY_FLIGHT();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // Sent only when an AccessToken is stored; the body is empty and both callbacks ignore the
        // outcome.
        if (TextUtils.isEmpty(accessToken))
            return;
        try {
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("DeviceToken", deviceToken)
                    .addHeader("AccessToken", accessToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content("")
                    .build()
                    .execute(new BeanCallBack<String>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout holding progress_image and logo1 to logo5, which onCreate and startAnimal look
        // up.
        return R.layout.activity_app_start;
    }
}
