/*
 * Sets up process-wide services when the application starts. On Android P and above it gives each
 * non-main process its own WebView data directory. It also sets up crash recovery that silently
 * restarts at HomeActivity, a default uncaught exception handler, file logging with cleanup of
 * expired logs, and logging of foreground and background changes. It then copies the saved base
 * URL and payment key from shared preferences into the AppConfig singleton. When a saved value is
 * absent or empty, it falls back to the built-in US URL and product key. RecoveryLogCallback
 * passes each recovery callback on to ZLog.
 */
package com.teltenex.camera.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import app.city.AppDataManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.teltenex.camera.activity.HomeActivity;
import com.zxy.recovery.callback.RecoveryCallback;
import com.zxy.recovery.core.Recovery;

import handler.BleConnectListener;
import handler.TimeoutTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ZLog;

/**
 * 应用程序Application类
 */
public class MyApplication extends BaseApplication implements Utils.OnAppStatusChangedListener {

    @Override
    public final void onForeground(android.app.Activity activity) {
        ZLog.d("onforeground ");
    }

    @Override
    public final void onBackground(android.app.Activity activity) {
        ZLog.d("onBackground ");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 非主进程的WebView使用单独的数据目录
                String processName = null;
                try {
                    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                        // The current process is found by matching its pid in the running-process
                        // list; if nothing matches or the lookup throws, processName stays null.
                        if (appProcess.pid == android.os.Process.myPid()) {
                            processName = appProcess.processName;
                            break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();;
                }
                ZLog.d("processName "+processName);
                ZLog.d("context.getPackageName() "+getPackageName());
                // Android P and later do not let two processes of one app share a WebView data
                // directory. Any process whose name differs from the package name, which is the
                // main process name, therefore gets its own suffix. This must run before any
                // WebView is created in that process.
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
        // A crash restarts the app at HomeActivity without showing a recovery screen, restores the
        // activity stack, and reports through RecoveryLogCallback.
        Recovery.getInstance()
                .debug(true)
                .recoverInBackground(true)
                .recoverStack(true)
                .mainPage(HomeActivity.class)
                .recoverEnabled(true)
                .callback(new RecoveryLogCallback())
                .silent(true, Recovery.SilentMode.RESTART)
                .init(this);
        // Set after Recovery.init, so it replaces any default handler installed earlier in this
        // process.
        Thread.setDefaultUncaughtExceptionHandler(new TimeoutTask());

        String logDir = PathUtils.getExternalAppFilesPath() + "/zp";
        FileUtils.createOrExistsDir(logDir);
        ZLog.getConfig().setDir(logDir);
        ZLog.getConfig().setLogSwitch(true);
        // Keeps one day of log files; the cleanup below removes the older ones.
        ZLog.getConfig().setSaveDays(1);

        ZLog.getConfig().setLog2FileSwitch(true);
        ZLog.getConfig().setSingleTagSwitch(true);
        ZLog.getConfig().setBorderSwitch(false);
        ZLog.getConfig().setGlobalTag("GARDPRO");
        ZLog.Config config = ZLog.getConfig();
        Date date = new Date();
        // 每个线程缓存的日期格式
        DateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each launch gets its own file name prefix, in the form LOG-yyyy-MM-dd HH:mm:ss- followed
        // by the rest of the name and the log extension.
        config.setFilePrefix("LOG-"+ format.format(date)+"-");
        ZLog.getConfig().setFileExtension("log");

        // The filter that picks which files in logDir to delete receives the time in seconds, not
        // milliseconds.
        long time = System.currentTimeMillis()/1000;
        //清除相应时间之前的日子日志
        ZLog.d("TSS", "deleteExpireLogs dir:" + logDir + " curTime:" + time);
        FileUtils.deleteFilesInDirWithFilter(logDir, new BleConnectListener(time));

        ZLog.d("TSS", "onCreate log:" + logDir);
        // Registers this object for onForeground and onBackground, which only log the change.
        AppUtils.registerAppStatusChangedListener(this);

        //BaseUrl
        SharedPreferences baseUrlSharedPreferences = AppDataManager.getInstance().context
                .getSharedPreferences("BASEURL", Context.MODE_PRIVATE);
        String baseUrl=null;
        if (baseUrlSharedPreferences == null) {
            ZLog.e(
                    "DataCommonManager",
                    "getBaseUrl sdf == null >> return;"
            );
        } else {
            baseUrl =  baseUrlSharedPreferences.getString("BASEURL", null);
        }
        // A missing or empty saved value, including the case where the preferences object is null,
        // falls back to URL_BASE_US.
        if (StringUtils.isEmpty(baseUrl)) {
            AppConfig.getInstance().setURLBASE(AppConfig.getInstance().URL_BASE_US);
        } else {
            AppConfig.getInstance().setURLBASE(baseUrl);
        }

        //stripe key
        SharedPreferences sharedPreferences = AppDataManager.getInstance().context
                .getSharedPreferences("StripSecretKey", 0);
        String stripSecretKey=null;
        if (sharedPreferences == null) {
            ZLog.e(
                    "DataCommonManager",
                    "getStripSecretKey sdf == null >> return;"
            );
        } else {
            stripSecretKey =  sharedPreferences.getString("StripSecretKey", null);
        }
        // Same fallback rule as the base URL: with no saved key, STRIPE_PK_PRODUCT is used.
        if (StringUtils.isEmpty(stripSecretKey)) {
            AppConfig.getInstance().setSTRIPE_PK(AppConfig.getInstance().STRIPE_PK_PRODUCT);
        } else {
            AppConfig.getInstance().setSTRIPE_PK(stripSecretKey);
        }
    }

    /**
     * Every callback only logs under the MyApplication tag; d writes the throwing class, method
     * and line as three separate entries.
     */
    public final class RecoveryLogCallback implements RecoveryCallback {
        @Override
        public final void a(String logs) {
            ZLog.d("MyApplication",logs);
        }

        @Override
        public final void b(String log) {
            ZLog.d("MyApplication",log);
        }

        @Override
        public final void c(Throwable throwable) {
            ZLog.d("MyApplication"," throwable:"+throwable.getMessage());
        }

        @Override
        public final void d(int lineNumber, String throwClassName, String throwMethodName) {
            ZLog.d("MyApplication"," exception throwClassName:"+throwClassName);
            ZLog.d("MyApplication"," exception throwMethodName:"+throwMethodName);
            ZLog.d("MyApplication"," exception throwLineNumber:"+lineNumber);
        }
    }
}
