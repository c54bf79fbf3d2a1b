// Stands in for the Matisse image-picker library (com.zhihu.matisse), which Maven Central does not serve.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen: lists the device's images (from MediaStore, of the kinds the SelectionSpec
 * asks for), lets the user tick up to maxSelectable of them, and on "Apply" finishes with
 * RESULT_OK and the chosen content Uris in EXTRA_RESULT_SELECTION (their paths in
 * EXTRA_RESULT_SELECTION_PATH). Back finishes with RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private ListView listView;
    private Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);

        List<String> names = new ArrayList<>();
        loadImages(spec, names);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Items show only their display names in a plain list; the imageEngine and
        // gridExpectedSize of the SelectionSpec go unused, whereas Matisse draws a thumbnail grid
        // through the imageEngine.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > Math.max(1, spec.maxSelectable)) {
                // Going past the limit silently unticks the item in this stub; Matisse refuses the
                // tick and shows a message.
                listView.setItemChecked(position, false);
            }
            updateApply();
        });
        TextView empty = new TextView(this);
        empty.setText("No images");
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        applyButton = new Button(this);
        applyButton.setOnClickListener(v -> apply());
        root.addView(applyButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateApply();
    }

    private void loadImages(SelectionSpec spec, List<String> names) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        // Only MediaStore images are queried, so an MP4 in mimeTypeSet offers nothing here, unlike
        // Matisse, which also lists videos and groups media by album.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String mime = cursor.getString(3);
                if (!offered(spec, mime)) {
                    continue;
                }
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                names.add(cursor.getString(1));
                paths.add(cursor.getString(2));
            }
        }
    }

    private static boolean offered(SelectionSpec spec, String mime) {
        if (spec.mimeTypeSet == null || spec.mimeTypeSet.isEmpty()) {
            return true;
        }
        for (MimeType type : spec.mimeTypeSet) {
            if (type.getMimeTypeName().equals(mime)) {
                return true;
            }
        }
        return false;
    }

    private void updateApply() {
        int count = listView.getCheckedItemCount();
        applyButton.setText("Apply (" + count + ")");
        applyButton.setEnabled(count > 0);
    }

    private void apply() {
        ArrayList<Uri> chosenUris = new ArrayList<>();
        ArrayList<String> chosenPaths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            if (listView.isItemChecked(i)) {
                chosenUris.add(uris.get(i));
                chosenPaths.add(paths.get(i));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, chosenUris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, chosenPaths);
        setResult(RESULT_OK, result);
        finish();
    }
}
