/*
 * Radio group built on the wrapping flow layout, so radio buttons can run over several rows. A
 * single choice is kept by checkedId plus the ignoreCheckChange flag, which silences
 * ButtonCheckListener while the group unchecks the previous button. HierarchyChangeDelegate stays
 * installed as the real hierarchy listener, wiring up each RadioButton as it is added and
 * forwarding to any listener set from outside. Each recorded choice goes to setCheckedId, which
 * turns a duration button id into a duration on the order-plan activity and refreshes that
 * activity.
 */
package com.teltenex.camera.cellular.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltenex.trailcam.mobile.R;
import com.teltenex.camera.cellular.activity.OrderPlanActivity;

import app.cellular.listener.OrderPlanRadioListener;

public class RelativeRadioGroup extends AutoNextLineLinearLayout {
    /**
     * -1 means no button is checked, and getCheckedRadioButtonId returns it in that case.
     */
    public int checkedId = -1;
    public OnCheckedListener checkedListener;
    public boolean ignoreCheckChange = false;
    public ButtonCheckListener buttonCheckListener = new ButtonCheckListener();
    /**
     * Marker interface with no methods; setCheckedId casts any listener set here to
     * OrderPlanRadioListener, so that is the only type it can handle.
     */
    public interface OnCheckedListener{
    }


    public final class ButtonCheckListener implements
            CompoundButton.OnCheckedChangeListener {

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Without this guard, unchecking the old button below would re-enter this method for
            // that button and run setCheckedId for it as well.
            if (ignoreCheckChange) {
                return;
            }
            ignoreCheckChange = true;
            if (checkedId != -1) {
                View radioButton = findViewById(checkedId);
                if (radioButton != null && radioButton instanceof RadioButton) {
                    ((RadioButton) radioButton).setChecked(false);
                }
            }
            ignoreCheckChange = false;
            int id = buttonView.getId();
            applyCheckedId(RelativeRadioGroup.this, id);
        }
    }

    public final class HierarchyChangeDelegate implements
            OnHierarchyChangeListener {
        public OnHierarchyChangeListener delegateListener;

        @Override
        public final void onChildViewAdded(View parent, View child) {
            if (parent == RelativeRadioGroup.this && child instanceof RadioButton) {
                // Buttons without an id get a generated one, because checkedId and findViewById
                // track buttons by id.
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }

                ((RadioButton) child).setOnCheckedChangeListener(buttonCheckListener);
            }
            if (delegateListener != null) {
                delegateListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public final void onChildViewRemoved(View parent, View child) {
            // Removed buttons lose the listener, so they no longer change the group's choice.
            if (parent == RelativeRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
            if (delegateListener != null) {
                delegateListener.onChildViewRemoved(parent, child);
            }
        }
    }

    public HierarchyChangeDelegate hierarchyDelegate = new HierarchyChangeDelegate();

    public RelativeRadioGroup(Context context) {
        super(context);
        // The delegate is set on the superclass directly, because the public setter below only
        // stores an outer listener inside the delegate.
        super.setOnHierarchyChangeListener(hierarchyDelegate);
    }

    public RelativeRadioGroup(Context context, AttributeSet set){
        super(context,set);
        super.setOnHierarchyChangeListener(hierarchyDelegate);
    }
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            // A button that arrives already checked becomes the choice: the earlier one is
            // unchecked under the guard, then the new id is recorded before super.addView attaches
            // the button.
            if (button.isChecked()) {
                ignoreCheckChange = true;
                if (checkedId != -1) {
                    final View radioButton = findViewById(checkedId);
                    if (radioButton != null && radioButton instanceof RadioButton) {
                        ((RadioButton) radioButton).setChecked(false);
                    }
                }
                ignoreCheckChange = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child,index,params);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only LinearLayout params pass, which matches the cast in
        // AutoNextLineLinearLayout.onMeasure.
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }
    @Override
    public CharSequence getAccessibilityClassName() {
        // Reported as RadioGroup so accessibility services present it as one.
        return RadioGroup.class.getName();
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();


        // re-checks the radio button recorded as checked
        if (checkedId != -1) {
            ignoreCheckChange = true;
            View radioButton = findViewById(checkedId);
            if (radioButton != null && radioButton instanceof RadioButton) {
                ((RadioButton) radioButton).setChecked(true);
            }
            ignoreCheckChange = false;
            // setCheckedId runs again so that a listener that is already set also receives the
            // inflated choice.
            setCheckedId(checkedId);
        }
    }

    public static void applyCheckedId(RelativeRadioGroup radioGroup, int id) {
        radioGroup.setCheckedId(id);
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (checkedListener != null) {
            // Ids rb_duration_1 through rb_duration_12 map to durations 1 through 12; any other id
            // leaves duration unchanged but still refreshes the plan view, and without a listener
            // only checkedId changes.
            if(id == R.id.rb_duration_1){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 1;
            }else if(id == R.id.rb_duration_2){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 2;
            }else if(id == R.id.rb_duration_3){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 3;
            }else if(id == R.id.rb_duration_4){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 4;
            }else if(id == R.id.rb_duration_5){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 5;
            }else if(id == R.id.rb_duration_6){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 6;
            }else if(id == R.id.rb_duration_7){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 7;
            }else if(id == R.id.rb_duration_8){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 8;
            }else if(id == R.id.rb_duration_9){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 9;
            }else if(id == R.id.rb_duration_10){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 10;
            }else if(id == R.id.rb_duration_11){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 11;
            }else if(id == R.id.rb_duration_12){
                ((OrderPlanRadioListener)checkedListener).activity.duration = 12;
            }

            OrderPlanActivity.refreshPlanView(((OrderPlanRadioListener)checkedListener).activity);
        }
    }


    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Views added without params fill the group on both axes, replacing the parent's 0 by 0
        // default, though the flow layout still sizes them by their unconstrained measure.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }


    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The listener is kept in the delegate, which forwards each add and remove after wiring
        // radio buttons, so the group's own hierarchy handling stays in place.
        hierarchyDelegate.delegateListener = listener;
    }
}
