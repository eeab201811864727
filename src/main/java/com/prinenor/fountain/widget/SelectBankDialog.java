package com.prinenor.fountain.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.AdapterBankNameBinding;
import com.prinenor.fountain.databinding.DialogSelectBankBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.BankName;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a bank from a list in a dialog. The list is built in setUiBeforShow: a
 * RecyclerView with dividers and the inner BankNameAdapter. A row tap goes from the adapter's
 * listener to the dialog, which closes itself and passes the row position to the caller's
 * listener. Above five banks, the list height is fixed so it scrolls inside the dialog.
 */
public class SelectBankDialog extends BaseDialog {
    /**
     * Replaced by the constructor's list; the position sent to listeners indexes that list.
     */
    private List<BankName> bankList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private BankNameAdapter mBankNameAdapter;
    private DialogSelectBankBinding selectBankBinding;
    private Context mContext;
    /**
     * The caller's listener; the inner adapter has its own field of the same name.
     */
    private OnAdapterClickListener listener;

    public SelectBankDialog(Context context, List<BankName> mData) {
        super(context);
        this.mContext = context;
        this.bankList = mData;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView() {
        selectBankBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_bank, null, false);
        return selectBankBinding.getRoot();
    }

    @Override
    public boolean setUiBeforShow() {
        setCanceledOnTouchOutside(true);
        selectBankBinding.tvDialogSelectBankCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        selectBankBinding.rvDialogSelectBank.setLayoutManager(new LinearLayoutManager(mContext));
        selectBankBinding.rvDialogSelectBank.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // A new adapter is built each time setUiBeforShow runs, so it always shows the current
        // bankList.
        mBankNameAdapter = new BankNameAdapter(bankList, R.layout.adapter_bank_name);
        mBankNameAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                // Closes before reporting, so the caller gets the position after the dialog starts
                // dismissing.
                dismiss();
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        selectBankBinding.rvDialogSelectBank.setAdapter(mBankNameAdapter);
        if (bankList.size() > 5) {
            // 200 is in density units: at density 3.0 the list is 600 px tall. With five or fewer
            // banks, the layout's height is kept.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * InkApplication.getDensity()));
            selectBankBinding.rvDialogSelectBank.setLayoutParams(params);
        }
        return false;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    private class BankNameAdapter extends BaseBindingAdapter<BankName, AdapterBankNameBinding> {
        List<BankName> mDatas;
        /**
         * Set by the dialog, not by callers; it forwards row taps to the dialog's own handler.
         */
        OnAdapterClickListener listener;

        private BankNameAdapter(List<BankName> mDatas, int layoutId) {
            super(mDatas, layoutId);
            this.mDatas = mDatas;
        }


        @Override
        public void onCreateViewHolder(BaseViewHolder holder) {

        }

        @Override
        public void onBindViewHolder(BaseViewHolder<AdapterBankNameBinding> holder, final int position) {
            holder.getBinding().setBankName(mDatas.get(position));
            // Only the name text is clickable, not the whole row; position is fixed when the row
            // is bound.
            holder.getBinding().tvItemSelectBankName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            super.onBindViewHolder(holder, position);
        }

        public void setOnAdapterClickListener(OnAdapterClickListener listener) {
            this.listener = listener;
        }
    }
}
