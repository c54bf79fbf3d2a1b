/*
 * Drives the operation-hours setting end to end. The settings tab of a bound cellular camera opens
 * the hours screen, and each time row is set through its picker by dragging the hour and minute
 * wheels. Save then hands the result back to the tab. drag turns an item count into touch events,
 * and pick uses it only once the picker's wheels have laid out. The test then polls the service
 * and the settings row until both show the new hours.
 */
package cellular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.teltenex.camera.cellular.activity.CellularTabActivity;
import com.teltenex.camera.cellular.activity.SettingOperationHoursActivity;
import com.teltenex.trailcam.mobile.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.city.AppDataManager;
import app.city.NetworkManager;
import app.gallery.CellularSettingsFragment;
import cache.RemainingCache;
import support.StandIns;

/** The operation hours of a cellular camera, set on their wheel pickers and saved from the top bar. */
@RunWith(RobolectricTestRunner.class)
public class OperationHoursTest {

    /**
     * The camera bound to this test's fresh account; its long id addresses the camera's settings
     * on the service.
     */
    JSONObject device;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // The singletons and the remaining-plan cache are cleared before signing up, so no session
        // or plan from an earlier test reaches this one.
        AppDataManager.instance = null;
        NetworkManager.instance = null;
        RemainingCache.getInstance().remainingVo = null;
        Cloud4G.signUpAndLogIn("hours@example.com");
        device = Cloud4G.bindCellular("864000000000024");
    }

    /** Drags a wheel of the open picker up by the given number of items (five items fill its height). */
    static void drag(WheelView wheel, int items) {
        // The step is one item's height, taken from the laid-out wheel. With a wheel 250 px high
        // the step is 50, the touch starts at y 125, and dragging 5 items ends the finger at 125 -
        // 250 = -125.
        float step = wheel.getHeight() / 5f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time and are 50 ms apart, so the wheel reads them as a
        // single drag rather than a tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - items * step, 0));
    }

    /** Taps a row, turns the picker's hour and minute wheels and presses OK. */
    static void pick(View row, int hours, int minutes) throws Exception {
        Cloud4G.pause();
        row.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels must have a height before drag runs, because with height 0 the step is 0 and
        // the drag would not move them.
        Cloud4G.waitFor(() -> picker.isShowing() && picker.findViewById(R.id.ll_picker_wheels).getHeight() > 0);
        ViewGroup wheels = picker.findViewById(R.id.ll_picker_wheels);
        // Child 0 of the wheel row is the hour wheel and child 1 the minute wheel; both start at
        // 0, so dragging 5 and 10 items yields 05:10.
        drag((WheelView) wheels.getChildAt(0), hours);
        drag((WheelView) wheels.getChildAt(1), minutes);
        picker.findViewById(R.id.btn_picker_ok).performClick();
        Cloud4G.pause();
    }

    @Test
    public void hoursPickedOnTheWheelsReachTheCloudAndTheRow() throws Exception {
        CellularTabActivity tabs = Robolectric.buildActivity(CellularTabActivity.class, Cloud4G.tabIntent(device, 1)).setup().get();
        CellularSettingsFragment settings = (CellularSettingsFragment) tabs.getFragment(3);
        // The settings must be loaded and the fragment resumed before the click, so the row opens
        // the hours screen with real values.
        Cloud4G.waitFor(() -> settings.isResumed() && settings.settings != null);
        Cloud4G.pause();
        settings.getView().findViewById(R.id.ll_operation_hours).performClick();
        // Taking the intent together with its request code lets receiveResult route the hours
        // screen's answer back to the tab later.
        ShadowActivity.IntentForResult open = shadowOf(tabs).getNextStartedActivityForResult();
        SettingOperationHoursActivity screen = Robolectric.buildActivity(SettingOperationHoursActivity.class, open.intent).setup().get();

        pick(screen.findViewById(R.id.ll_start_time), 5, 10);
        pick(screen.findViewById(R.id.ll_end_time), 20, 0);
        assertEquals("05:10", screen.startTimeText.getText().toString());
        ArrayList<View> save = new ArrayList<>();
        // Save has no id to look up here, so the button is found by its text anywhere in the
        // screen's window.
        screen.getWindow().getDecorView().findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        assertTrue(screen.isFinishing());
        // Feeding the hours screen's result intent back to the tab is what lets the settings row
        // refresh.
        shadowOf(tabs).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        Cloud4G.waitFor(() -> {
            try {
                JSONObject s = Cloud4G.call("GET", "/device/settings/" + device.getLongValue("id"), null).getJSONObject("data");
                // The service keeps both times as minutes after midnight: 05:10 is 5 × 60 + 10 =
                // 310, and 20:00 is 20 × 60 = 1200.
                return s.getIntValue("onduty_time") == 5 * 60 + 10 && s.getIntValue("offduty_time") == 20 * 60;
            } catch (Exception e) {
                // A failed request counts as not yet saved, so polling goes on instead of failing
                // on the first error.
                return false;
            }
        });
        // The row joins start and end with a dash, so it shows the text only after the result has
        // reached the fragment.
        Cloud4G.waitFor(() -> "05:10-20:00".contentEquals(settings.operationHoursText.getText()));
    }
}
