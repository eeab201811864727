/*
 * Binds the job-skill layout: the skill text input, the add text view and the TagFlowLayout of
 * skills are found once by mapBindings and kept in final fields. No variables or observed fields
 * exist, so rebinds only clear the dirty flag set by invalidateAll. Callers create it through the
 * static inflate overloads or bind, the latter checking that the view came from
 * activity_job_skill.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the skill input and the skill tags of the job-skill screen. No variables.
 */
public class ActivityJobSkillBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_skill_add, 1);
        sViewsWithIds.put(R.id.tv_skill_add, 2);
        // The tag layout gets slot 3; with the root in slot 0 and the two other ids, mapBindings
        // needs 4 slots.
        sViewsWithIds.put(R.id.tfl_job_skill, 3);
    }

    public final EditText etSkillAdd;
    private final LinearLayout mboundView0;
    public final TagFlowLayout tflJobSkill;
    public final TextView tvSkillAdd;
    private long mDirtyFlags = -1L;

    public ActivityJobSkillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSkillAdd = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The library view is cast like the platform views; a different view type at that id would
        // throw ClassCastException here.
        this.tflJobSkill = (TagFlowLayout) bindings[3];
        this.tvSkillAdd = (TextView) bindings[2];
        setRootTag(root);
        // Invalidating last, after every field is set, schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is pending; the read takes the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    public static ActivityJobSkillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJobSkillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityJobSkillBinding>inflate(inflater, R.layout.activity_job_skill, root, attachToRoot, bindingComponent);
    }

    public static ActivityJobSkillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJobSkillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_job_skill, null, false), bindingComponent);
    }

    public static ActivityJobSkillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJobSkillBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag means the view is not this layout's unbound root, so binding
        // stops with an exception.
        if (!"layout/activity_job_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobSkillBinding(bindingComponent, view);
    }
}
