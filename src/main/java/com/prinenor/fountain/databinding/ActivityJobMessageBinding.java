/*
 * Binds the job message layout to one JobDetails model and keeps three of its TextViews in step
 * with it. The constructor maps 18 views from the inflated tree into public fields. setJobDetails
 * stores the model, observes it as local field 0 and marks it dirty. Property changes on the model
 * come back through onFieldChange to onChangeJobDetails, which OR bits into mDirtyFlags.
 * executeBindings then takes and clears those bits and writes the job name, company name and
 * gongzi text only to the views whose bits are set. Each update of mDirtyFlags after construction
 * happens under synchronized(this), and callers obtain instances through the static inflate and
 * bind methods.
 */
package com.prinenor.fountain.databinding;

import android.view.View;

import com.ly.library.BR;
import com.prinenor.fountain.R;

public class ActivityJobMessageBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 0 to 3 are absent here
     * because the constructor reads them as the root and the three bound TextViews.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_jobMsg_collect, 4);
        sViewsWithIds.put(R.id.tf_jobMsg_fuli, 5);
        sViewsWithIds.put(R.id.view_jobMsg, 6);
        sViewsWithIds.put(R.id.tv_jobMsg_release, 7);
        sViewsWithIds.put(R.id.tv_jobMsg_num, 8);
        sViewsWithIds.put(R.id.tv_jobMsg_contacts, 9);
        sViewsWithIds.put(R.id.tv_jobMsg_call, 10);
        sViewsWithIds.put(R.id.tv_jobMsg_address, 11);
        sViewsWithIds.put(R.id.map_jobMsg, 12);
        sViewsWithIds.put(R.id.iv_jobMsg_map, 13);
        sViewsWithIds.put(R.id.wv_jobMsg_description, 14);
        sViewsWithIds.put(R.id.wv_jobMsg_company_profile, 15);
        sViewsWithIds.put(R.id.tv_jobMsg_consultant, 16);
        sViewsWithIds.put(R.id.rl_jobMsg_application, 17);
    }
    // views
    public final android.widget.ImageView ivJobMsgCollect;
    public final android.widget.ImageView ivJobMsgMap;
    /**
     * Slot 0, the layout root.
     */
    public final android.widget.RelativeLayout llJobMsgMain;
    public final com.baidu.mapapi.map.MapView mapJobMsg;
    public final android.widget.RelativeLayout rlJobMsgApplication;
    public final com.zhy.view.flowlayout.TagFlowLayout tfJobMsgFuli;
    public final android.widget.TextView tvJobMsgAddress;
    public final android.widget.TextView tvJobMsgCall;
    public final android.widget.TextView tvJobMsgCompanyName;
    public final android.widget.TextView tvJobMsgConsultant;
    public final android.widget.TextView tvJobMsgContacts;
    public final android.widget.TextView tvJobMsgJobName;
    public final android.widget.TextView tvJobMsgNum;
    public final android.widget.TextView tvJobMsgRelease;
    public final android.widget.TextView tvJobMsgSalary;
    public final android.view.View viewJobMsg;
    public final android.webkit.WebView wvJobMsgCompanyProfile;
    public final android.webkit.WebView wvJobMsgDescription;
    // variables
    private com.prinenor.fountain.model.JobDetails mJobDetails;

    /**
     * The 1 passed to super is the number of observed objects, matching the single JobDetails slot
     * used by updateRegistration and onFieldChange.
     */
    public ActivityJobMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array holds 18 entries, slots 0 to 17, matching the highest index 17 in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivJobMsgCollect = (android.widget.ImageView) bindings[4];
        this.ivJobMsgMap = (android.widget.ImageView) bindings[13];
        this.llJobMsgMain = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this bound view, as also done for slots
        // 1, 2 and 3 below.
        this.llJobMsgMain.setTag(null);
        this.mapJobMsg = (com.baidu.mapapi.map.MapView) bindings[12];
        this.rlJobMsgApplication = (android.widget.RelativeLayout) bindings[17];
        this.tfJobMsgFuli = (com.zhy.view.flowlayout.TagFlowLayout) bindings[5];
        this.tvJobMsgAddress = (android.widget.TextView) bindings[11];
        this.tvJobMsgCall = (android.widget.TextView) bindings[10];
        this.tvJobMsgCompanyName = (android.widget.TextView) bindings[3];
        this.tvJobMsgCompanyName.setTag(null);
        this.tvJobMsgConsultant = (android.widget.TextView) bindings[16];
        this.tvJobMsgContacts = (android.widget.TextView) bindings[9];
        this.tvJobMsgJobName = (android.widget.TextView) bindings[1];
        this.tvJobMsgJobName.setTag(null);
        this.tvJobMsgNum = (android.widget.TextView) bindings[8];
        this.tvJobMsgRelease = (android.widget.TextView) bindings[7];
        this.tvJobMsgSalary = (android.widget.TextView) bindings[2];
        this.tvJobMsgSalary.setTag(null);
        this.viewJobMsg = (android.view.View) bindings[6];
        this.wvJobMsgCompanyProfile = (android.webkit.WebView) bindings[15];
        this.wvJobMsgDescription = (android.webkit.WebView) bindings[14];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first pass that writes all three bound texts even if setJobDetails is never
        // called; with no model they are written as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is part of the masks 0xb, 0xd and 0x9, so a full
                // invalidation re-reads and rewrites all three texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.jobDetails is accepted. Any other id changes nothing and returns false, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.jobDetails == variableId) {
            setJobDetails((com.prinenor.fountain.model.JobDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setJobDetails(com.prinenor.fountain.model.JobDetails JobDetails) {
        // Moves the change listener at local field 0 to the new model, so later changes on the
        // previous model no longer reach onFieldChange.
        updateRegistration(0, JobDetails);
        this.mJobDetails = JobDetails;
        synchronized(this) {
            // Flag 0 is in all three masks, so replacing the model refreshes job name, company
            // name and gongzi together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its jobDetails property changed.
        notifyPropertyChanged(BR.jobDetails);
        // Schedules executeBindings instead of running it now, so several updates before the next
        // pass are handled in one pass.
        super.requestRebind();
    }
    public com.prinenor.fountain.model.JobDetails getJobDetails() {
        return mJobDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeJobDetails((com.prinenor.fountain.model.JobDetails) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole object changed and marks flag 0. BR.companyName and BR.jobName mark
     * only the company-name and job-name flags. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeJobDetails(com.prinenor.fountain.model.JobDetails JobDetails, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.companyName: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.jobName: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobDetailsJobName = null;
        java.lang.String jobDetailsCompanyName = null;
        java.lang.String jobDetailsGongzi = null;
        // A local copy, so a concurrent setJobDetails cannot swap the model partway through this
        // pass.
        com.prinenor.fountain.model.JobDetails jobDetails = mJobDetails;

        // 0xf covers all four flags; with none set, no getter is called.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is flags 0, 1 and 3. Example: a change on BR.jobName sets only 0x2, so this
                // read and the job-name write run while the other two are skipped.
                if ((dirtyFlags & 0xbL) != 0 && jobDetails != null) {
                    // read jobDetails.jobName
                    jobDetailsJobName = jobDetails.getJobName();
                }
                // 0xd is flags 0, 2 and 3. Example: a BR.companyName change sets only 0x4, so only
                // the company name is read and written.
                if ((dirtyFlags & 0xdL) != 0 && jobDetails != null) {
                    // read jobDetails.companyName
                    jobDetailsCompanyName = jobDetails.getCompanyName();
                }
                // 0x9 is flags 0 and 3 only: gongzi has no property flag of its own, so it is
                // re-read only for a new model or a full invalidation.
                if ((dirtyFlags & 0x9L) != 0 && jobDetails != null) {
                    // read jobDetails.gongzi
                    jobDetailsGongzi = jobDetails.getGongzi();
                }
        }
        // When jobDetails is null the value stays null and the text is still written with it.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobMsgCompanyName, jobDetailsCompanyName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobMsgJobName, jobDetailsJobName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobMsgSalary, jobDetailsGongzi);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobDetails
        flag 1 (0x2L): jobDetails.jobName
        flag 2 (0x4L): jobDetails.companyName
        flag 3 (0x8L): null
    flag mapping end*/

    public static ActivityJobMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the same applies to the other overloads without a
        // component argument.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJobMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and builds the
        // binding from the result.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_job_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityJobMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJobMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from a parent are not applied,
        // then binds through the tag check below.
        return bind(inflater.inflate(R.layout.activity_job_message, null, false), bindingComponent);
    }
    public static ActivityJobMessageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJobMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with a
        // null or changed tag, throws a RuntimeException here.
        if (!"layout/activity_job_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJobMessageBinding(bindingComponent, view);
    }
}
