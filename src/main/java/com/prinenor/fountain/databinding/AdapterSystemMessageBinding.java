/*
 * Fills three text views of a message row with the title, content and createTime of one
 * SystemMessage. A caller inflates or binds the layout and hands over a SystemMessage through
 * setSystemMessage or setVariable; the rebind that follows runs executeBindings, which copies all
 * three strings at once. The SystemMessage is stored but never observed, so mDirtyFlags changes
 * only through the setter and invalidateAll.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.model.SystemMessage;

public class AdapterSystemMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here carries a binding expression; none is mapped by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView tvItemSystemMessageContent;
    @NonNull
    public final TextView tvItemSystemMessageTime;
    @NonNull
    public final TextView tvItemSystemMessageTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * May be null; all three texts then receive null.
     */
    @Nullable
    private SystemMessage mSystemMessage;

    /**
     * Bit 0x1 marks a new SystemMessage and 0x2 a full invalidation; the initial -1 is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AdapterSystemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the title, content and time views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemSystemMessageContent = (TextView) bindings[2];
        this.tvItemSystemMessageContent.setTag(null);
        this.tvItemSystemMessageTime = (TextView) bindings[3];
        this.tvItemSystemMessageTime.setTag(null);
        this.tvItemSystemMessageTitle = (TextView) bindings[1];
        this.tvItemSystemMessageTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass that writes null into all three texts until a message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.systemMessage :
                setSystemMessage((SystemMessage) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is stored, with no listener registered: later edits inside the same
     * SystemMessage are not shown until it is set again or invalidateAll runs.
     */
    public void setSystemMessage(@Nullable SystemMessage SystemMessage) {
        this.mSystemMessage = SystemMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.systemMessage);
        super.requestRebind();
    }
    @Nullable
    public SystemMessage getSystemMessage() {
        return mSystemMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String systemMessageTitle = null;
        java.lang.String systemMessageContent = null;
        com.prinenor.fountain.model.SystemMessage systemMessage = mSystemMessage;
        java.lang.String systemMessageCreateTime = null;

        // Either bit triggers the same work: read all three getters, skipped when the message is
        // null, then write all three texts together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (systemMessage != null) {
                    // read systemMessage.title
                    systemMessageTitle = systemMessage.getTitle();
                    // read systemMessage.content
                    systemMessageContent = systemMessage.getContent();
                    // read systemMessage.createTime
                    systemMessageCreateTime = systemMessage.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemSystemMessageContent, systemMessageContent);
            TextViewBindingAdapter.setText(this.tvItemSystemMessageTime, systemMessageCreateTime);
            TextViewBindingAdapter.setText(this.tvItemSystemMessageTitle, systemMessageTitle);
        }
    }
    @NonNull
    public static AdapterSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterSystemMessageBinding>inflate(inflater, com.prinenor.fountain.R.layout.adapter_system_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.adapter_system_message, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterSystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSystemMessageBinding(bindingComponent, view);
    }
}
