/*
 * Receives Firebase Cloud Messaging messages and token refreshes for the app. onMessageReceived
 * turns the numeric pushType in a data payload into a localised title and body, or falls back to
 * the notification payload's text. showNotification then posts a notification that opens
 * HomeActivity with the type and productCode as extras. onNewToken stores the new token in shared
 * preferences and broadcasts it. When the current user's id is not the default id, it also posts
 * the token to the server with a vendor and build tag.
 */
package com.teltenex.camera.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.trailcam.mobile.R;

import java.util.HashMap;


import androidx.core.app.NotificationCompat;

import http.HttpResponseListener;

import app.city.AppDataManager;
import app.city.DeviceApi;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.util.AppConfig;
import zuo.biao.library.util.ZLog;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements HttpResponseListener {
    /* 类型说明
    2000	snapshot 存储上传成功
    2001	snapshot 存储上传失败
    2002	录像缩略图存储上传成功
    2003	录像缩略图存储上传失败
    2101	SD卡内存满提醒
    2100	电池告警
    2102	SD卡未插入告警
    2103   限时订阅套餐已到期
    2104   限时订阅套餐已失效
    2200   限时促销活动
    2300   普通广告
    2400   用户收费続期错误
    2401   用户收费完成

    */
    public static final int TYPE_CONNECTED = 1000;
    /**
     * These chained codes are 1000 and 1001, and the switch below has no case for them.
     */
    public static final int TYPE_DISCONNECTED = TYPE_CONNECTED + 1;

    public static final int TYPE_UPLOAD_GALLERY_ORIGINAL_SUCCESS = 2000;
    public static final int TYPE_UPLOAD_GALLERY_ORIGINAL_FAIL = TYPE_UPLOAD_GALLERY_ORIGINAL_SUCCESS + 1;
    public static final int TYPE_UPLOAD_GALLERY_THUMBNAIL_SUCCESS = TYPE_UPLOAD_GALLERY_ORIGINAL_FAIL + 1;
    public static final int TYPE_UPLOAD_GALLERY_THUMBNAIL_FAIL = TYPE_UPLOAD_GALLERY_THUMBNAIL_SUCCESS + 1;
    /**
     * The three part codes work out to 2004, 2005 and 2006 and have no switch case, so such a
     * message is shown only if it also carries a notification payload.
     */
    public static final int TYPE_UPLOAD_GALLERY_ORIGINAL_PART_SUCCESS = TYPE_UPLOAD_GALLERY_THUMBNAIL_FAIL + 1;
    public static final int TYPE_UPLOAD_GALLERY_THUMBNAIL_PART_SUCCESS = TYPE_UPLOAD_GALLERY_ORIGINAL_PART_SUCCESS + 1;
    public static final int TYPE_UPLOAD_GALLERY_ORIGINAL_PART_FAIL = TYPE_UPLOAD_GALLERY_THUMBNAIL_PART_SUCCESS + 1;
    /**
     * The device upgrade codes continue the chain as 2007, 2008 and 2009.
     */
    public static final int TYPE_DEVICE_UPRADE_SUCCESSFULLY = TYPE_UPLOAD_GALLERY_ORIGINAL_PART_FAIL + 1;
    public static final int TYPE_DEVICE_UPRADE_FAILED = TYPE_DEVICE_UPRADE_SUCCESSFULLY + 1;
    public static final int TYPE_DEVICE_UPRADE_TIPS = TYPE_DEVICE_UPRADE_FAILED + 1;

    public static final int TYPE_WARN_BATTERY_LOW = 2100;
    public static final int TYPE_WARN_SDCARD_FULL = TYPE_WARN_BATTERY_LOW + 1;
    public static final int TYPE_WARN_NO_SDCARD = TYPE_WARN_SDCARD_FULL + 1;
    public static final int TYPE_WARN_CURRENT_PLAN_EXPIRED = TYPE_WARN_NO_SDCARD + 1;
    public static final int TYPE_WARN_CURRENT_PLAN_WILL_EXHAUSTED = TYPE_WARN_CURRENT_PLAN_EXPIRED + 1;
    /**
     * These work out to 2200, 2300, 2400 and 2401.
     */
    public static final int TYPE_AD_PROMOTION = 2200;
    public static final int TYPE_NORMAL_WEB = TYPE_AD_PROMOTION + 100;
    public static final int TYPE_SUBSCRIPTION_PAYMENT_ERROR = TYPE_NORMAL_WEB + 100;
    public static final int TYPE_SUBSCRIPTION_PAYMENT_OK = TYPE_SUBSCRIPTION_PAYMENT_ERROR + 1;

    /* Handles a received FCM message. */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ZLog.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        String title = null;
        String body = null;

        // Check if message contains a data payload.
        Long pushType = 0L;
        if (remoteMessage.getData().size() > 0) {
            ZLog.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            // A data payload without a numeric pushType is treated as type 0.
            try {
                // Long.valueOf throws NumberFormatException for a missing key (null) as well as
                // for non-numeric text, so both become type 0, which no case matches.
                pushType = Long.valueOf(remoteMessage.getData().get("pushType"));
            } catch (NumberFormatException e) {
                pushType = 0L;
            }
            String productCode = remoteMessage.getData().get("productCode");

            // Narrowing to int for the switch keeps only the low 32 bits; the Long value itself
            // goes into the notification extras.
            int type = (int) (long) pushType;
            // 2000 ok
            // 2001 fail
            switch (type) {
                // The upload-result cases use the same string for both title and body.
                case TYPE_UPLOAD_GALLERY_ORIGINAL_SUCCESS:
                    title = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_original_success);
                    body = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_original_success);
                    break;
                case TYPE_UPLOAD_GALLERY_ORIGINAL_FAIL:
                    title = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_original_fail);
                    body = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_original_fail);
                    break;
                case TYPE_UPLOAD_GALLERY_THUMBNAIL_SUCCESS:
                    title = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_thumbnail_success);
                    body = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_thumbnail_success);
                    break;
                case TYPE_UPLOAD_GALLERY_THUMBNAIL_FAIL:
                    title = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_thumbnail_fail);
                    body = getApplicationContext().getResources().getString(R.string.push_body_upload_gallery_thumbnail_fail);
                    break;
                case TYPE_DEVICE_UPRADE_SUCCESSFULLY:
                    title = getApplicationContext().getResources().getString(R.string.push_title_device_upgrade_successfully_t0r1a2c3a4m);
                    // productCode is the format argument; it is null when the data payload has no
                    // productCode key.
                    body = String.format(getString(R.string.push_body_device_upgrade_successfully_t0r1a2c3a4m), productCode);
                    break;
                case TYPE_DEVICE_UPRADE_FAILED:
                    title = getApplicationContext().getResources().getString(R.string.push_title_device_upgrade_failed_t0r1a2c3a4m);
                    body = String.format(getString(R.string.push_body_device_upgrade_failed_t0r1a2c3a4m), productCode);
                    break;

                case TYPE_DEVICE_UPRADE_TIPS:
                    title = getApplicationContext().getResources().getString(R.string.push_title_upgrade_title_tips);
                    body = String.format(getString(R.string.push_title_upgrade_text_tips), productCode);
                    break;
                case TYPE_WARN_BATTERY_LOW:
                    title = getApplicationContext().getResources().getString(R.string.push_title_battery_low_title_tips);
                    body = String.format(getString(R.string.push_title_battery_low_text_tips), productCode);
                    break;
                case TYPE_WARN_SDCARD_FULL:
                    title = getApplicationContext().getResources().getString(R.string.push_title_full_sdcard_title_tips);
                    body = String.format(getString(R.string.push_title_full_sdcard_text_tips), productCode);
                    break;
                case TYPE_WARN_NO_SDCARD:
                    title = getApplicationContext().getResources().getString(R.string.push_title_no_sdcard_title_tips);
                    body = String.format(getString(R.string.push_title_no_sdcard_text_tips), productCode);
                    break;
                case TYPE_WARN_CURRENT_PLAN_EXPIRED:
                    title = getApplicationContext().getResources().getString(R.string.push_title_current_plan_will_expired_title_tips);
                    body = String.format(getString(R.string.push_title_current_plan_will_expired_text_tips), productCode);
                    break;
                case TYPE_WARN_CURRENT_PLAN_WILL_EXHAUSTED:
                    title = getApplicationContext().getResources().getString(R.string.push_title_current_plan_will_exhausted_title_tips);
                    body = String.format(getString(R.string.push_title_current_plan_will_exhausted_text_tips), productCode);
                    break;
                // The promotion, web advert and payment cases use fixed texts without productCode.
                case TYPE_AD_PROMOTION:
                    title = getApplicationContext().getResources().getString(R.string.push_title_promotion_title_tips);
                    body = getString(R.string.push_title_promotion_text_tips);
                    break;
                case TYPE_NORMAL_WEB:
                    title = getApplicationContext().getResources().getString(R.string.push_title_normal_ad_title_tips);
                    body = getString(R.string.push_title_normal_ad_text_tips);
                    break;
                case TYPE_SUBSCRIPTION_PAYMENT_ERROR:
                    title = getApplicationContext().getResources().getString(R.string.push_title_normal_subscription_payment_err_title_tips);
                    body = getString(R.string.push_title_normal_subscription_payment_err_text_tips);
                    break;
                case TYPE_SUBSCRIPTION_PAYMENT_OK:
                    title = getApplicationContext().getResources().getString(R.string.push_title_normal_subscription_payment_ok_title_tips);
                    body = getString(R.string.push_title_normal_subscription_payment_ok_text_tips);
                    break;
            }

            // A notification comes from the data payload only when the type matched a case. An
            // unmatched type leaves title and body null, so the branch below can supply them.
            if ((body != null) && (title != null)) {
                showNotification(title, body, pushType, productCode);
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null && (title == null || body == null)) {
            ZLog.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            // Read again because the earlier productCode is scoped to the data branch; with no
            // data, get returns null.
            String productCode = remoteMessage.getData().get("productCode");

            showNotification(title, body, pushType, productCode);
        }
    }

    /* Called when the FCM registration token is refreshed. */
    @Override
    public void onNewToken(String token) {
        ZLog.d("MyFirebaseMsgService", "Refreshed token: " + token);

        //保存Token
        SharedPreferences.Editor share = AppDataManager.getInstance().context.getSharedPreferences("NOTIFICATION_PUSH_TOKEN", MODE_PRIVATE).edit();
        share.remove("NOTIFICATION_PUSH_TOKEN").putString("NOTIFICATION_PUSH_TOKEN", token);
        share.commit();

        ifCurrentDeviceConnected(token);
    }

    private void ifCurrentDeviceConnected(String token) {
        // Sends the new token under a custom action to any registered receivers, then uploads it.
        Intent intent = new Intent();
        intent.setAction("com.zopudt.action.DISCONNECT_CURRENT_WIFI_DEVICE");
        intent.putExtra("DEVICE_TOKEN", token);
        sendBroadcast(intent);

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        ZLog.d("sendRegistrationToServer: DEVICE_TOKEN - " + token);
        //提交TOKEN到Server端
        BaseModel model = AppDataManager.getInstance().getCurrentUser();
        // Skips the upload while the current user still has the default id, since the request is
        // keyed by that id.
        if (model.getId() != AppDataManager.defaultUserId) {
            HashMap<String, Object> request = new HashMap<>();
            request.put("id", model.getId());
            request.put("deviceToken", token);

            // The addon value is the vendor name plus _development for debug builds or packages
            // whose name contains .test, and plus _production otherwise. Example: vendor V in a
            // debug build sends V_development.
            String str = AppConfig.getInstance().DEVICE_VENDERS;
            if (AppConfig.getInstance().DEBUG || getPackageName().contains(".test")) {
                str = str + "_development";
            } else {
                str = str + "_production";
            }
            request.put("addon", str);

            // 601 is the request code passed back to onHttpResponse on this service.
            DeviceApi.postRequest(request, DeviceApi.getBaseUrl() + "/user/devicetoken", 601, this);
        }
    }

    @Override
    public void onHttpResponse(int requestCode, String message, Exception exception) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody FCM message body received.
     */
    public void showNotification(String messageTitle, String messageBody, Long pushType, String productCode) {
        // The same channel id is used to create the channel below, which devices running Oreo or
        // later need before the notification can appear.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setSmallIcon(R.drawable.logo_t0r1a2c3a4m);
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);

        Intent intent = new Intent(this, HomeActivity.class);
        ZLog.i("MyFirebaseMsgService", "PendingIntent MessagesActivity ");

        intent.putExtra("NOTIFICATION_FROM", "notify");
        intent.putExtra("NOTIFICATION_PUSH_TYPE", pushType);
        intent.putExtra("NOTIFICATION_PUSH_PRODUCTCODE", productCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The current time cast to int is used as both the PendingIntent request code and the
        // notification id. Each notification therefore gets its own entry and intent instead of
        // replacing an earlier one. The cast can produce a negative value.
        int code = (int) System.currentTimeMillis();
        ZLog.i("MyFirebaseMsgService", "code=" + code);

        // On S and later every PendingIntent must state its mutability, so FLAG_MUTABLE is used
        // there. Earlier versions use FLAG_ONE_SHOT, which lets the intent be sent only once.
        notificationBuilder.setContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getActivity(this, code, intent, PendingIntent.FLAG_MUTABLE) :
                PendingIntent.getActivity(this, code, intent, PendingIntent.FLAG_ONE_SHOT));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this can run on every notification. "Messages" is the name shown in system
            // settings.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(code, notificationBuilder.build());
    }
}
