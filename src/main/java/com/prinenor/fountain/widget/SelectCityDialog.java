/*
 * Lets the user pick a place from lists read from a local address database, then saves the choice
 * to the server. The constructor copies "area.db" through AddressDbManager, and setUiBeforShow
 * loads the provinces into cityList. The dialog and CityAdapter share cityList as one list object.
 * A tap either uploads the tapped name through updateCity, or stores it in city and refills the
 * list with the cities under it. MyLibraryUtil.checkString on the stored city value decides which
 * branch runs. A reply with res "0" hands the name to the OnSelectListener and closes the dialog.
 */
package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterCityBinding;
import com.prinenor.fountain.databinding.DialogSelectCityBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnSelectListener;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.ly.library.widget.LoadingDialog;
import com.zaaach.citypicker.db.AddressDbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCityDialog extends BaseDialog {
    Context mContext;
    private LayoutInflater layoutInflater;
    DialogSelectCityBinding selectCityBinding;
    /**
     * Rows shown by the adapter; the adapter reads this same list object, so the list is changed
     * in place rather than replaced.
     */
    List<String> cityList = new ArrayList<>();
    /**
     * Name stored by the last drill-down tap; checking it decides whether the next tap drills down
     * further or uploads.
     */
    String city = "";
    private OnSelectListener listener;
    private CityAdapter mCityAdapter;
    LoadingDialog loadingDialog;

    public SelectCityDialog(Context context) {
        super(context);
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        // Done in the constructor, ahead of the AddressDbManager queries that setUiBeforShow and
        // the click handler make.
        AddressDbManager.getInstance(context).copyDbFile("area.db");

        loadingDialog = new LoadingDialog(mContext);
    }

    @Override
    public View onCreateView() {
        selectCityBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_city, null, false);
        return selectCityBinding.getRoot();
    }

    @Override
    public boolean setUiBeforShow() {

        selectCityBinding.tvDialogSelectCityCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final List<String> list = AddressDbManager.getInstance(mContext).getProvince();
        cityList.addAll(list);
        mCityAdapter = new CityAdapter(cityList, R.layout.adapter_city);
        mCityAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(final int position) {
                // The position comes from the row at bind time and is looked up in cityList. That
                // list holds provinces before a drill-down and the chosen province's cities after
                // it.
                final String province = cityList.get(position);
                // The tapped name is shown in the header on both branches.
                selectCityBinding.tvDialogSelectCity.setText(province);
                selectCityBinding.tvDialogSelectCity.setVisibility(View.VISIBLE);

                if (!MyLibraryUtil.checkString(city)) {
                    updateCity(province);
                } else {
                    city = province;
                    final List<String> list = AddressDbManager.getInstance(mContext).getCitis(province);
                    // The list is emptied and refilled in place because the adapter holds this
                    // same object; notifyDataSetChanged makes the RecyclerView redraw from it.
                    cityList.clear();
                    mCityAdapter.notifyDataSetChanged();
                    cityList.addAll(list);
                    mCityAdapter.notifyDataSetChanged();
                    // Jumps back to the top so the new list is seen from its first entry.
                    selectCityBinding.rvDialogCity.smoothScrollToPosition(0);
                }
            }
        });

        selectCityBinding.rvDialogCity.setLayoutManager(new LinearLayoutManager(mContext));
        selectCityBinding.rvDialogCity.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        selectCityBinding.rvDialogCity.setAdapter(mCityAdapter);

        setCanceledOnTouchOutside(true);
        return false;
    }

    /**
     * 修改城市
     *
     * @param city
     */
    private void updateCity(final String city) {
        // The city parameter is the tapped name, and it hides the field of the same name.
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.areaStore", city);
        HttpConnect.postData("/api/md/updateUserAreaStore.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                loadingDialog.dismiss();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                MyLibraryUtil.shortToast(mContext, msg.getMsg());
                // Other res values keep the dialog open after the server's message is shown; a
                // failed request only hides the loading dialog.
                if (msg.getRes().equals("0")) {
                    if (listener != null) {
                        listener.onSelect(city);
                    }
                    dismiss();
                }
            }

            @Override
            public void OnError(Exception e) {
                loadingDialog.dismiss();
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 地址adapter
     */
    private class CityAdapter extends BaseBindingAdapter<String, AdapterCityBinding> {
        private OnAdapterClickListener clickListener;
        List<String> cityList = new ArrayList<>();

        private CityAdapter(List<String> mDatas, int layoutId) {
            super(mDatas, layoutId);
            // The field now points to the dialog's own list, replacing the empty list it started
            // with, so rows show whatever the dialog puts in.
            cityList = mDatas;
        }

        @Override
        public void onCreateViewHolder(BaseViewHolder holder) {

        }

        @Override
        public void onBindViewHolder(BaseViewHolder<AdapterCityBinding> holder, int position) {
            holder.getBinding().tvItemSelectCity.setText(cityList.get(position));

            // The handler captures the row's position at bind time and reports it to the dialog's
            // OnAdapterClickListener, if one is set.
            holder.getBinding().rlItemSelectCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(position);
                    }
                }
            });
            super.onBindViewHolder(holder, position);
        }

        public void setOnAdapterClickListener(OnAdapterClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
