/*
 * Binds the rows of a saved-company list and keeps each row's check mark in its MyCompanyCollect
 * item, so the state survives row recycling. In edit mode every row shows its check area; setEdit
 * switches the mode and clears all marks. Unchecking a box calls the OnDialogClickListener, and
 * tapping a row passes its position to the OnAdapterClickListener.
 */
package com.prinenor.fountain.ui.my.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.prinenor.fountain.databinding.AdapterCompanyCollectBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.prinenor.fountain.model.MyCompanyCollect;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.List;

public class CompanyCollectAdapter extends BaseBindingAdapter<MyCompanyCollect, AdapterCompanyCollectBinding> {
    private List<MyCompanyCollect> mDatas;
    /**
     * When true, each bound row shows its edit area with the check box; setEdit changes it.
     */
    private boolean isEdit = false;
    private OnAdapterClickListener adapterClickListener;
    private OnDialogClickListener listener;

    public CompanyCollectAdapter(List<MyCompanyCollect> mDatas, int layoutId) {
        super(mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterCompanyCollectBinding> holder, final int position) {
        super.onBindViewHolder(holder, position);
        final MyCompanyCollect companyCollect = mDatas.get(position);
        holder.getBinding().setComanyCollect(companyCollect);
        if (isEdit) {
            holder.getBinding().rlItemCompanyCollectEdit.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().rlItemCompanyCollectEdit.setVisibility(View.GONE);
        }
        // A recycled row still holds the listener of the item it showed before.
        holder.getBinding().cbItemCompanyCollect.setOnCheckedChangeListener(null);
        // Set while no listener is attached, so restoring the item's saved mark neither calls the
        // listener nor writes back to the item.
        holder.getBinding().cbItemCompanyCollect.setChecked(companyCollect.isCheck());
        holder.getBinding().cbItemCompanyCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only unchecking notifies, and it runs before setCheck, so the item still reads
                // checked during that call.
                if (!isChecked) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
                companyCollect.setCheck(isChecked);
            }
        });
        holder.getBinding().rlItemCompanyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; there is no null check, so
                // setOnAdapterClickListener must have been called before a row can be tapped.
                adapterClickListener.onClick(position);
            }
        });
        super.onBindViewHolder(holder, position);
    }

    /**
     * Returns the list given to the constructor, so callers can read the check marks from its
     * items.
     */
    public List<MyCompanyCollect> getCompanyCollect() {
        return mDatas;
    }

    public void setEdit(boolean edit) {
        // Every item is unchecked whether edit mode turns on or off; notifyDataSetChanged then
        // rebinds all rows so the edit areas and boxes match.
        isEdit = edit;
        for (MyCompanyCollect companyCollect : mDatas) {
            companyCollect.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void setOnAdapterClickListener(OnAdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public void setOnCheckListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

}
