/*
 * Shows JobRecruit entries as rows through data binding and writes a distance label for each in
 * meters or kilometers. Row taps go by position to a listener set through setOnAdapterListener.
 */
package com.prinenor.fountain.ui.homepage.adapter;

import android.view.View;

import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterPositionBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.JobRecruit;
import com.ly.library.BR;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends BaseBindingAdapter<JobRecruit, AdapterPositionBinding> {
    List<JobRecruit> jobRecruitList = new ArrayList<>();

    OnAdapterClickListener onAdapterListener;

    public JobAdapter(List<JobRecruit> mDatas) {
        super(mDatas, R.layout.adapter_position);
        jobRecruitList = mDatas;
    }

    @Override
    public void onCreateViewHolder(BaseViewHolder<AdapterPositionBinding> holder) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterPositionBinding> holder, final int position) {
        holder.getBinding().rlItemJobRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterListener != null) {
                    // The position is the one captured at bind time, and taps are dropped while no
                    // listener is set.
                    onAdapterListener.onClick(position);
                }
            }
        });
        // The whole JobRecruit goes into the layout's jobRecruit variable. Only the distance text
        // is set by hand below.
        holder.getBinding().setVariable(BR.jobRecruit, jobRecruitList.get(position));
        // The cast to long drops any fraction before the unit is chosen.
        long distanceNum = (long) jobRecruitList.get(position).getDistance();
        // Exactly 1000 stays in meters. Above that the value is rounded to whole kilometers: 1499
        // becomes 1.499 and shows 1 km, while 1500 shows 2 km.
        if (distanceNum > 1000) {
            //如果距离大于1公里
            distanceNum = Math.round((double) distanceNum / 1000);
            holder.getBinding().tvItemPositionDistance.setText(InkApplication.getAppContext().getString(R.string.kilometer, distanceNum));
        } else {
            //距离小于1公里
            holder.getBinding().tvItemPositionDistance.setText(InkApplication.getAppContext().getString(R.string.meter, distanceNum));
        }

        // Applies the jobRecruit binding now rather than at the next frame, so the row is complete
        // as soon as this method returns.
        holder.getBinding().executePendingBindings();
    }

    public void setOnAdapterListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterListener = onAdapterClickListener;
    }
}
