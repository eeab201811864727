/*
 * Binds a list of ScreenType names into text rows, shading the row whose name equals the stored
 * selection and passing row taps on to a listener. The owner sets the selection with updateSelect
 * and the listener with setOnAdapterClickListener. Both are read only when a row is bound or
 * tapped, so they can be set in any order.
 */
package com.prinenor.fountain.ui.homepage.adapter;

import android.view.View;

import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdaperFiltrateTypeBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.ScreenType;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.List;

public class FiltrateTypeAdapter extends BaseBindingAdapter<ScreenType, AdaperFiltrateTypeBinding> {
    private List<ScreenType> typeList = new ArrayList<ScreenType>();
    private String selectMsg = "";
    private OnAdapterClickListener clickListener;


    public FiltrateTypeAdapter(List<ScreenType> mDatas, int layoutId) {
        super(mDatas, layoutId);
        // Keeps the list reference the constructor received, and each bind reads the row's name
        // from it by position.
        typeList = mDatas;
    }

    /**
     * Only stores the name. Rows already on screen keep their old shading until they are bound
     * again.
     */
    public void updateSelect(String str) {
        selectMsg = str;
    }


    @Override
    public void onCreateViewHolder(BaseViewHolder<AdaperFiltrateTypeBinding> holder) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdaperFiltrateTypeBinding> holder, final int position) {
        String content = typeList.get(position).getName();
        // If checkString flags selectMsg, every row gets plain white. Otherwise only the row whose
        // name matches exactly, case included, gets white_10.
        if (!MyLibraryUtil.checkString(selectMsg)) {
            if (selectMsg.equals(content)) {
                holder.getBinding().tvItemScreenType.setBackgroundResource(R.color.white_10);
            } else {
                holder.getBinding().tvItemScreenType.setBackgroundResource(R.color.white);
            }
        } else {
            holder.getBinding().tvItemScreenType.setBackgroundResource(R.color.white);
        }
        holder.getBinding().tvItemScreenType.setText(content);
        holder.getBinding().tvItemScreenType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Reports the position captured when this row was bound. With no listener set,
                    // taps do nothing.
                    clickListener.onClick(position);
                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.clickListener = onAdapterClickListener;
    }
}
