/*
 * Keeps only one RadioButton checked across nested layouts. A hierarchy listener hooks every
 * RadioButton added under the group, going down into child ViewGroups. When one button becomes
 * checked, a single shared check listener unchecks every other button in the whole subtree and
 * then reports the id of the checked button.
 */
package htcx.hds.com.htcxapplication.utils.customradiogoup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that keeps one RadioButton checked among all those inside it, at any depth.
 */
public class MutilRadioGroup extends LinearLayout {
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private boolean mProtectFromCheckedChange = false;

    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The unchecks made by uncheckOthers arrive here with isChecked false, or while the
            // flag is set. They return at once, so they neither recurse nor get reported.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            uncheckOthers(MutilRadioGroup.this, buttonView);
            mProtectFromCheckedChange = false;
            if (mOnCheckedChangeListener != null) {
                // The listener hears only of checks, never of unchecks. For example, tapping B
                // while A is checked unchecks A silently and reports B's id once.
                mOnCheckedChangeListener.onCheckedChanged(MutilRadioGroup.this, buttonView.getId());
            }
        }
    };

    private final OnHierarchyChangeListener mHierarchyChangeListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            hook(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    public MutilRadioGroup(Context context) {
        super(context);
        setOnHierarchyChangeListener(mHierarchyChangeListener);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(mHierarchyChangeListener);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Nested groups get the same hierarchy listener, so RadioButtons added to them later,
            // at any depth, are hooked too. The loop below hooks the children that are already
            // there.
            group.setOnHierarchyChangeListener(mHierarchyChangeListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(ViewGroup group, View checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // The checked button itself is skipped; every other RadioButton in the subtree is
                // unchecked, whatever its depth.
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }
}
