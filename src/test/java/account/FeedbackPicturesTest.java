/*
 * Drives the whole picture path of feedback. The test fills a fake image store with three real PNG
 * files and opens the feedback screen. It follows the intent that screen starts into the picker,
 * ticks two rows there and hands the picker's result back. It then sends the feedback and reads
 * the zip that reached the stub service. PhoneImages and the test share the static files list, so
 * the list must be filled before the provider is registered and the picker queries it.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.teltenex.camera.activity.FeedbackActivity;
import com.teltenex.trailcam.mobile.R;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import dialog.DialogCallbacks;
import feedback.upload.FeedbackUploader;
import server.CloudServer;
import zuo.biao.library.util.AppConfig;

/** Pictures for feedback, ticked on the picker screen the feedback screen opens, go out in the feedback's attachment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackPicturesTest {

    /** Test side: the phone's image store ("media"), which Robolectric lacks; one row per file. */
    public static class PhoneImages extends ContentProvider {
        /**
         * Shared between the test and the provider instance Robolectric creates. An item's id is
         * its index plus one, so file 0 answers to id 1.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Serves two kinds of query: a whole-collection query, whose last path segment is "media",
         * and a single-item query ending in an id. For ".../2" only the second file matches.
         * MatrixCursor's row builder drops values for columns the caller did not ask for, so any
         * projection gets only its own columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < files.size(); i++) {
                if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals(String.valueOf(i + 1))) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    row.add("_id", i + 1).add("_display_name", files.get(i).getName())
                            .add("_data", files.get(i).getAbsolutePath()).add("mime_type", "image/png");
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Maps the id back to a list index, so ".../3" opens the third file read-only. A
            // non-numeric or out-of-range id throws instead of returning a descriptor.
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    @Test
    public void picturesTickedOnThePickerAreSentInTheAttachment() throws Exception {
        Session.start();
        // Points the uploader at the base URL the app is configured with, so the attachment lands
        // in the stub service's uploads.
        FeedbackUploader.endpoint = System.getProperty(AppConfig.URL_BASE_PROPERTY);
        Session.signedIn("pics@example.com", "secret1");
        // Granted before any screen opens, since the picker reads the image store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Cleared so files left by an earlier test in the same JVM do not become extra rows.
        PhoneImages.files.clear();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Native graphics mode makes this write real PNG bytes, which the app can decode
                // and re-encode.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PhoneImages.files.add(file);
        }
        // Registers under the "media" authority used by the platform's image store, so the
        // picker's queries and file opens reach PhoneImages.
        Robolectric.setupContentProvider(PhoneImages.class, "media");

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Session.tap(feedback.findViewById(R.id.ll_addimages));
        // The intent the feedback screen started for a result is checked and then reused to build
        // the picker, so the picker gets the same extras.
        ShadowActivity.IntentForResult open = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), open.intent.getComponent().getClassName());
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, open.intent).setup().get();
        // Child 1 of the picker's root is taken as the picture list and child 2 as its confirm
        // control. A change to that layout breaks these casts and indexes.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        // Ticks the first and third of the three rows, so two pictures are expected in the
        // attachment.
        for (int row : new int[]{0, 2}) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        root.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data back to the feedback screen as its activity
        // result.
        shadowOf(feedback).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With two pictures picked, the second picture view must show and the third stay hidden.
        assertEquals(View.VISIBLE, feedback.secondImageView.getVisibility());
        assertEquals(View.GONE, feedback.thirdImageView.getVisibility());

        feedback.emailEditText.setText("pics@example.com");
        Session.tap(feedback.findViewById(R.id.sendfeedback));
        // Sending first shows a confirmation dialog, and only its positive button starts the
        // upload.
        Session.tap(((DialogCallbacks) ShadowDialog.getLatestDialog()).btnPositive);
        assertTrue("the service got the feedback", Session.waitFor(() -> !CloudServer.feedbackReceived().isEmpty()));
        JSONObject sent = CloudServer.feedbackReceived().get(0);
        // Strips the fixed prefix from the attachment URL to get the upload key. For example,
        // "<prefix>feedback/x.zip" gives "feedback/x.zip".
        String key = sent.getString("feedbackAttachUrl").substring("us-west-2/tc-app-debug/".length());
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(CloudServer.uploads().get(key)))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                // Only .jpg entries count, so other files in the zip, such as logs, are ignored.
                if (e.getName().endsWith(".jpg")) {
                    entries.add(e.getName());
                }
            }
        }
        // Sorted because the test does not rely on the order of entries in the zip.
        java.util.Collections.sort(entries);
        assertEquals("the two ticked pictures are in the attachment", List.of("0.jpg", "1.jpg"), entries);
    }
}
