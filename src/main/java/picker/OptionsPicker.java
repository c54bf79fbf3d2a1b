package picker;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.teltenex.trailcam.mobile.R;

import java.util.List;

import pickerconfig.PickerOptions;

/**
 * A dialog with up to three wheels (for example hours, minutes and seconds) above OK and cancel.
 * Each time a wheel settles, the options' change listener is told all three positions; OK tells
 * the select listener the first two and closes, cancel only closes.
 */
public class OptionsPicker<T> {

    public final PickerOptions options;
    public Dialog dialog;
    public final WheelView[] wheels = new WheelView[3];
    public final int[] selected = new int[3];
    public List<T> options1Items;
    public List<T> options2Items;
    public List<T> options3Items;

    public OptionsPicker(PickerOptions options) {
        this.options = options;
    }

    /** Positions the wheels show first; a wheel not given stays at 0. */
    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setCurrentItem(selected[i]);
            }
        }
    }

    /** The items of each wheel; a null list means that wheel is not shown. */
    public void setPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        dialog = null;
    }

    /** Builds the dialog now; otherwise the first show builds it. */
    public void prepare() {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(options.context);
        dialog.setContentView(R.layout.dialog_picker);
        LinearLayout wheelsLayout = dialog.findViewById(R.id.ll_picker_wheels);
        List<?>[] items = {options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = null;
            if (items[i] == null) {
                continue;
            }
            WheelView wheel = new WheelView(options.context);
            wheel.setItems(items[i]);
            wheel.setCurrentItem(selected[i]);
            final int index = i;
            wheel.setOnItemSelectedListener(position -> {
                selected[index] = position;
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onTimeSelected(selected[0], selected[1], selected[2]);
                }
            });
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        dialog.findViewById(R.id.btn_picker_ok).setOnClickListener(v -> {
            dialog.dismiss();
            if (options.optionsSelectListener != null) {
                options.optionsSelectListener.onValueChanged(selected[0], selected[1]);
            }
        });
        dialog.findViewById(R.id.btn_picker_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /** Shows the picker; the view is the one that was clicked to open it. */
    public void show(View v) {
        prepare();
        dialog.show();
    }
}
