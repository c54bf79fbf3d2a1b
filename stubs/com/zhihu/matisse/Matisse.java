// Stands in for the Matisse image-picker library (com.zhihu.matisse), which Maven Central does not serve.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Where a pick starts: the activity (and optionally fragment) that gets the result. The picker
 * screen, MatisseActivity, returns the chosen media in its result intent; obtainResult reads
 * them from there.
 */
public final class Matisse {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    public Matisse(Activity activity) {
        this(activity, null);
    }

    public Matisse(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = fragment == null ? null : new WeakReference<>(fragment);
    }

    /** The chosen media, as content Uris, from the picker's result intent (empty when there are none). */
    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> uris = data == null ? null
                : data.<Uri>getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        return uris == null ? new ArrayList<>() : uris;
    }

    /** The paths of the chosen media from the picker's result intent (empty when there are none). */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data == null ? null
                : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }

    /** The activity the pick was started from, or null once it is gone. */
    public Activity getActivity() {
        return activity.get();
    }

    /** The fragment the pick was started from, or null when there is none. */
    public Fragment getFragment() {
        return fragment == null ? null : fragment.get();
    }
}
