/*
 * Checks that the string and drawable ids in the per-module R$string and R$drawable classes equal
 * the app's merged R ids, and that the string ids resolve to their English text.
 */
package com.teltenex.camera;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.teltenex.trailcam.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first commit's R$string and R$drawable ids reach the resources that aapt builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void firstCommitIdsResolveToGeneratedResources() {
        // With the plain Application set in @Config, none of the app's own startup runs, so only
        // resource lookup is exercised.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.saving, com.teltenex.camera.cellular.R$string.saving);
        assertEquals("Saving", context.getString(com.teltenex.camera.wifi.R$string.saving));
        assertEquals(R.drawable.player_pause, com.teltenex.camera.cellular.R$drawable.player_pause);
        assertEquals("Snapshot", context.getString(com.teltenex.camera.wifi.R$string.snapshot));
    }
}
