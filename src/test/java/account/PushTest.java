/*
 * Feeds push messages and tokens straight into the messaging service that Robolectric builds. The
 * results are read from the shadow notification manager and from AppDataManager. A known push type
 * must post one notification whose tap intent opens home with the push data. An unknown type must
 * post none, and a new token must be stored locally and reach the stub service for the signed-in
 * user.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.google.firebase.messaging.RemoteMessage;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.city.AppDataManager;
import com.teltenex.camera.service.MyFirebaseMessagingService;
import com.teltenex.trailcam.mobile.R;

/** A push message becomes its notification; a new push token is kept and sent to the service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void batteryWarningBecomesANotificationThatOpensHome() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle bundle = new Bundle();
        // The push type travels as a string in the message data.
        bundle.putString("pushType", "2100");
        bundle.putString("productCode", "CAM-7");
        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the message was not posted twice.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getString(R.string.push_title_battery_low_title_tips),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(service.getString(R.string.push_title_battery_low_text_tips, "CAM-7"),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent's saved intent carries the push data to home. The type string "2100"
        // must arrive as the long 2100.
        Intent open = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.teltenex.camera.activity.HomeActivity", open.getComponent().getClassName());
        assertEquals(2100L, open.getLongExtra("NOTIFICATION_PUSH_TYPE", 0));
        assertEquals("CAM-7", open.getStringExtra("NOTIFICATION_PUSH_PRODUCTCODE"));
    }

    @Test
    public void anUnknownTypeShowsNothing() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle bundle = new Bundle();
        bundle.putString("pushType", "2005");
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // An unknown type is dropped without any notification.
        assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aNewTokenIsKeptAndSentForTheSignedInUser() throws Exception {
        long userId = Session.signedIn("ned@example.com", "secret1").getId();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("push-token-1");
        // The token is stored locally by the time onNewToken returns.
        assertEquals("push-token-1", AppDataManager.getInstance().getNotificationPushToken());
        // the service now holds the token for the user
        assertTrue(Session.waitFor(() -> {
            try {
                return Session.call("GET", "/_stub/devicetokens/" + userId, null, null).getJSONArray("data").contains("push-token-1");
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
