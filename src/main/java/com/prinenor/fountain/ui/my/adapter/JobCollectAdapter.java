/*
 * Binds the rows of a saved-job list, holding each row's check state in its MyJobCollect item so
 * recycled rows show the right mark. setEdit shows or hides the edit area of every row and
 * unchecks all items. Unchecking a box notifies the OnDialogClickListener; tapping a row reports
 * its position to the OnAdapterClickListener.
 */
package com.prinenor.fountain.ui.my.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.prinenor.fountain.databinding.AdapterJobCollectBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.prinenor.fountain.model.MyJobCollect;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.List;

public class JobCollectAdapter extends BaseBindingAdapter<MyJobCollect, AdapterJobCollectBinding> {
    private List<MyJobCollect> jobCollectList;
    /**
     * Read on every bind to show or hide the edit area; changed only through setEdit.
     */
    private boolean isEdit = false;
    private OnAdapterClickListener adapterClickListener;
    private OnDialogClickListener listener;

    public JobCollectAdapter(List<MyJobCollect> mDatas, int layoutId) {
        super(mDatas, layoutId);
        jobCollectList = mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterJobCollectBinding> holder, final int position) {
        // Position indexes the same list that was passed to the constructor and super.
        final MyJobCollect jobCollect = jobCollectList.get(position);
        holder.getBinding().setJobCollect(jobCollect);
        if (isEdit) {
            holder.getBinding().rlItemJobCollectEdit.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().rlItemJobCollectEdit.setVisibility(View.GONE);
        }
        // A recycled row still holds the listener of the item it showed before.
        holder.getBinding().cbItemJobCollect.setOnCheckedChangeListener(null);
        // Applied with the listener removed, so restoring the saved mark does not trigger the
        // callback.
        holder.getBinding().cbItemJobCollect.setChecked(jobCollect.isCheck());
        holder.getBinding().cbItemJobCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A check does not notify; an uncheck calls the listener first, then updates the
                // item.
                if (!isChecked) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
                jobCollect.setCheck(isChecked);
            }
        });
        holder.getBinding().rlItemJobCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check, so a row click listener must be set before rows can be tapped.
                adapterClickListener.onClick(position);
            }
        });
        super.onBindViewHolder(holder, position);
    }


    /**
     * Gives back the constructor's list, whose items carry the current check marks.
     */
    public List<MyJobCollect> getJobCollectList() {
        return jobCollectList;
    }


    public void setEdit(boolean edit) {
        isEdit = edit;
        // Marks are reset both when entering and when leaving edit mode, and every row is then
        // rebound.
        for (MyJobCollect jobCollect : jobCollectList) {
            jobCollect.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void setOnCheckListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
}
