/*
 * Turns each like entry into a tag view for a flow layout that shows the liker's name. The first
 * tag uses a different text view of the item layout from the later ones.
 */
package com.prinenor.fountain.ui.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.prinenor.fountain.model.DynamicZan;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ZanTagAdapter extends TagAdapter<DynamicZan> {

    LayoutInflater layoutInflater;
    public ZanTagAdapter(Context context, List<DynamicZan> datas) {
        super(datas);
        layoutInflater=LayoutInflater.from(context);
    }


    @Override
    public View getView(FlowLayout parent, int position, DynamicZan dynamicZan) {
        // A new view is inflated for each tag with no parent passed, so every tag is built fresh
        // whenever the flow layout asks for it.
        RelativeLayout rlTag = (RelativeLayout) layoutInflater
                .inflate(R.layout.item_zan,
                        null);
        // Position 0 fills and shows tv_item_zan_0 and leaves tv_item_zan as the layout sets it.
        // Other positions hide tv_item_zan_0 and fill tv_item_zan.
        if (position==0){
            TextView tv = (TextView) rlTag.findViewById(R.id.tv_item_zan_0);
            tv.setText(dynamicZan.getName());
            tv.setVisibility(View.VISIBLE);
        }else {
            rlTag.findViewById(R.id.tv_item_zan_0).setVisibility(View.GONE);

            TextView tv = (TextView) rlTag.findViewById(R.id.tv_item_zan);
            tv.setText(dynamicZan.getName());
            tv.setVisibility(View.VISIBLE);
        }

        return rlTag;
    }
}
