/*
 * Checks the feedback screen end to end against the stub service in two cases: a successful send
 * with a picture and a log file, and a send refused for a malformed email. The picture is handed
 * in as an activity result rather than through the picker. Afterwards the service's received list
 * and uploads map are read to see what arrived. Each test starts a fresh session and points the
 * uploader at the configured base URL before any screen opens.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.teltenex.camera.activity.FeedbackActivity;
import com.teltenex.trailcam.mobile.R;
import dialog.DialogCallbacks;
import feedback.upload.FeedbackUploader;
import feedback.upload2.FeedbackPaths;
import zuo.biao.library.model.User;
import zuo.biao.library.util.AppConfig;

/** Feedback text, picked pictures and the zipped logs go to the service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
        FeedbackUploader.endpoint = System.getProperty(AppConfig.URL_BASE_PROPERTY);
    }

    /**
     * Reads what the stub service has been sent as feedback so far; the list stays empty until a
     * send completes.
     */
    static List<JSONObject> received() {
        return server.CloudServer.feedbackReceived();
    }

    @Test
    public void sendTextPictureAndLogs() throws Exception {
        User user = Session.signedIn("hal@example.com", "secret1");
        File logDir = new File(FeedbackPaths.basePath);
        logDir.mkdirs();
        // A log file in the feedback base path, so the upload has logs to zip.
        Files.write(new File(logDir, "LOG-today.log").toPath(), "started\n".getBytes());
        // Kept beside the log directory rather than inside it.
        File picture = new File(logDir.getParentFile(), "picked.png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(picture.toPath(), png.toByteArray());

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(picture));
        // Feeds the picked URI straight into onActivityResult with request code 1 and RESULT_OK,
        // skipping the picker. The images area must then become visible.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        assertEquals(View.VISIBLE, activity.imagesLayout.getVisibility());

        activity.emailEditText.setText("hal@example.com");
        activity.descriptionEditText.setContentText("The camera list is empty");
        Session.tap(activity.findViewById(R.id.sendfeedback));
        // The tap only raises a confirmation dialog; its positive button starts the send.
        DialogCallbacks confirm = (DialogCallbacks) ShadowDialog.getLatestDialog();
        Session.tap(confirm.btnPositive);

        // Polls because the send is not finished when the tap returns.
        assertTrue("the service got the feedback", Session.waitFor(() -> {
            try { return !received().isEmpty(); } catch (Exception e) { return false; }
        }));
        JSONObject sent = received().get(0);
        assertEquals("The camera list is empty", sent.getString("content"));
        assertEquals("hal@example.com", sent.getString("email"));
        assertEquals(user.getId(), sent.getLongValue("userId"));
        // The attachment URL must be the fixed prefix followed by feedback/<name>.zip. On failure
        // the message shows the actual value.
        assertTrue(sent.getString("feedbackAttachUrl"), sent.getString("feedbackAttachUrl").matches("us-west-2/tc-app-debug/feedback/.+\\.zip"));
        String key = sent.getString("feedbackAttachUrl").substring("us-west-2/tc-app-debug/".length());
        // The part after the prefix must name a non-empty upload.
        assertTrue("the zipped logs were put under the key the feedback names", server.CloudServer.uploads().get(key).length > 0);
        assertTrue("the screen closes", Session.waitFor(activity::isFinishing));
    }

    @Test
    public void aBadEmailIsNotSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.emailEditText.setText("not-an-email");
        activity.descriptionEditText.setContentText("text");
        Session.tap(activity.findViewById(R.id.sendfeedback));
        // No confirmation dialog means the email check stops the send before the confirm step.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // the toast of ToastUtils shows its text in its own view
        assertTrue(Session.waitFor(() -> ShadowToast.getLatestToast() != null));
        android.widget.TextView shown = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("the screen asks for a correct email", activity.getString(R.string.correctemail), shown.getText().toString());
        // Gives any send that slipped through time to reach the service before the emptiness
        // checks.
        Thread.sleep(300);
        assertTrue("the service got nothing", received().isEmpty() && server.CloudServer.uploads().isEmpty());
    }
}
