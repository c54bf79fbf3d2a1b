/*
 * Lays out RadioButtons through AutoNextLineLinearLayout, records the id of the checked one in
 * checkedId, and unchecks the previously recorded button when another becomes checked.
 * HierarchyChangeRelay attaches the shared CheckedChangeListener to each RadioButton added as a
 * direct child and detaches it on removal. addView, onFinishInflate and the listener all look up
 * the old button by checkedId before recording a new id. The checking flag brackets the group's
 * own setChecked calls so the listener ignores the changes those calls trigger.
 */
package com.teltenex.camera.wifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 表示一组RadioButton的容器。
 */
public class RelativeRadioGroup extends AutoNextLineLinearLayout {
    public static interface OnCheckedChangeCallback {
        void onCheckedChanged();
    }

    /**
     * Id of the checked RadioButton; -1 means none is recorded, and every lookup is skipped in
     * that case.
     */
    public int checkedId = -1;
    /**
     * Set to true only around the group's own setChecked calls, so CheckedChangeListener returns
     * early instead of reacting to them.
     */
    public boolean checking = false;

    public CheckedChangeListener checkedChangeListener = new CheckedChangeListener();//用于相应子控件的选中事件
    public HierarchyChangeRelay hierarchyListener;

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered through super so that the relay itself stays the installed listener; outside
        // listeners passed to the override below become its delegate instead.
        super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyChangeRelay());
    }

    public RelativeRadioGroup(Context context) {
        super(context);
        super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyChangeRelay());
    }

    /**
     * A child that arrives already checked unchecks the recorded button and becomes the new
     * checkedId before it is added; e.g. with 5 recorded and a checked button 7 added, 5 is
     * unchecked and checkedId becomes 7.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        //在运行时，父控件动态增加子控件时的处理，用于处理“默认项”的情况。
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                checking = true;
                if (checkedId != -1) {
                    View checkedControl = findViewById(checkedId);
                    if (checkedControl != null && checkedControl instanceof RadioButton) {
                        ((RadioButton) checkedControl).setChecked(false);
                    }
                }
                checking = false;
                setCheckedId(button.getId());
            }
        }

        // Adding the child fires HierarchyChangeRelay.onChildViewAdded, which wires the
        // checked-change listener to it.
        super.addView(child, index, params);
    }

    /**
     * 检查传入的LayoutParams对象是否合法。本方法的作用是保证在运行时动态加入子控件的LayoutParams合法。
     */
    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type fail this check, so the framework converts them before the
        // child is added.
        return p instanceof LinearLayout.LayoutParams;
    }

    /**
     * 生成默认的LayoutParams对象
     */
    @Override
    public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the group in both dimensions.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * 经@Override重写onFinishInflate方法，确保对象的XML定义完全加载。
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // Runs after the XML children exist, so findViewById can reach the button; the guard
            // stops setChecked(true) from re-entering CheckedChangeListener.
            checking = true;
            View checkedControl = findViewById(checkedId);
            if (checkedControl != null && checkedControl instanceof RadioButton) {
                ((RadioButton) checkedControl).setChecked(true);
            }
            checking = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * 生成一组对象的LayoutParams
     */
    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads each XML child's layout attributes into LinearLayout params, the type that
        // checkLayoutParams accepts.
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // Stores the caller's listener as the relay's delegate instead of replacing the relay, so
        // the group's own child wiring still runs first.
        hierarchyListener.delegate = listener;
    }


    public void setOnCheckedChangeListener(final OnCheckedChangeCallback callback) {
    }


    /**
     * 在运行时，缺省项的内部处理。当父控件内部子控件变化时的相应方法。
     */
    public final class HierarchyChangeRelay implements ViewGroup.OnHierarchyChangeListener {
        /**
         * Outside listener that receives every add and remove event after the group's handling; it
         * may be null.
         */
        public ViewGroup.OnHierarchyChangeListener delegate;

        public final void onChildViewAdded(View parent, View child) {
            if (parent == RelativeRadioGroup.this && child instanceof RadioButton) {
                int childId = child.getId();

                // generates an id if it's missing
                if (childId == View.NO_ID) {
                    // Lookup by checkedId needs a real id, so View.NO_ID is replaced with a unique
                    // generated one.
                    childId = View.generateViewId();
                    child.setId(childId);
                }

                ((RadioButton) child).setOnCheckedChangeListener(checkedChangeListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        public final void onChildViewRemoved(View parent, View child) {
            // Detaches the shared listener so a removed button can no longer change this group's
            // checkedId.
            if (parent == RelativeRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * check状态变化处理
     */
    public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores changes caused by the group's own setChecked calls.
            if (checking) {
                return;
            }

            // Unchecks the recorded button under the guard, then records the changed button's id;
            // e.g. checking 9 while 4 is recorded unchecks 4 and sets checkedId to 9.
            checking = true;
            if (checkedId != -1) {
                View checkedControl = findViewById(checkedId);
                if (checkedControl != null && checkedControl instanceof RadioButton) {
                    ((RadioButton) checkedControl).setChecked(false);
                }
            }

            checking = false;

            setCheckedIdFor(RelativeRadioGroup.this, buttonView.getId());
        }
    }

    /**
     * 设置CpecButton的check的id的值。
     * @param group      被设置的对象
     * @param id         被选中条目的id
     */
    public static void setCheckedIdFor(RelativeRadioGroup group, int id) {
        // Only stores the id; no callback is notified here.
        group.setCheckedId(id);
        //TODO 增加RadioGroup的CheckedChange的接口函数
    }

    private void setCheckedId(int id) {
        checkedId = id;
    }

    /**
     * 用于返回当前选中项的id值。
     *
     * @return 选中项的id，如果选项值为-1，则无选中项。
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * 返回本控件使用的类名。
     */
    public CharSequence getAccessibilityClassName() {
        // Reports the platform RadioGroup class name, so accessibility services present this group
        // as a radio group.
        return RadioGroup.class.getName();
    }
}
