/*
 * Shows the user's borrowing status and past borrow records, and routes to the borrow-request and
 * bank-card screens. Each onResume fetches the summary and record list from the server. The
 * success callback stores the summary in a field, refills the shared record list in place and
 * posts UPDATE to mHandler, which repaints the header and tells the adapter to redraw. Click
 * handling reads the same stored summary, so both buttons stay inert until the first successful
 * load, and the bound card and the "Y" flag decide where a tap goes.
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityMyBorrowBinding;
import com.prinenor.fountain.databinding.AdapterBorrowRecordBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.BorrowInfo;
import com.prinenor.fountain.model.BorrowRecord;
import com.prinenor.fountain.model.ResponseMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.mvvm.recyclerview.BaseBindingAdapter;
import com.ly.library.mvvm.recyclerview.BaseViewHolder;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBorrowActivity extends BaseActivity {
    ActivityMyBorrowBinding borrowBinding;
    /**
     * Stays null until the first response with result "0"; the handler and onClick both test for
     * null before using it.
     */
    BorrowInfo borrowInfo;
    /**
     * This single list instance is handed to the adapter. It is cleared and refilled but never
     * replaced, so the adapter always reads the current data.
     */
    List<BorrowRecord> borrowRecordList = new ArrayList<>();
    BorrowRecordAdapter mBorrowRecordAdapter;
    Context mContext;
    /**
     * The message code that the load callback sends and handleMessage switches on.
     */
    final int UPDATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        borrowBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_borrow);

        initView();
    }

    private void initView() {
        setBaseTitle(getString(R.string.my_borrow));

        // The activity itself is the click listener for both views; onClick below tells them apart
        // by view id after BaseActivity's onClick runs.
        borrowBinding.tvBorrowRequest.setOnClickListener(this);
        borrowBinding.rlBorrowBindBank.setOnClickListener(this);

        borrowBinding.rvBorrowRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mBorrowRecordAdapter = new BorrowRecordAdapter(borrowRecordList, R.layout.adapter_borrow_record);
        borrowBinding.rvBorrowRecord.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        borrowBinding.rvBorrowRecord.setAdapter(mBorrowRecordAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the data each time the screen returns to
        // the front, such as after the borrow-request or bank-card screen closes. A newly bound
        // card or a new record therefore shows up without a restart.
        getBorrowDate();
    }

    private void getBorrowDate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/userBorrow.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseMsg<BorrowInfo, List<BorrowRecord>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMsg<BorrowInfo, List<BorrowRecord>>>() {
                }.getType());
                // Any result code other than "0" leaves the previous summary and list untouched,
                // and nothing is redrawn.
                if (msg.getRes().equals("0")) {
                    borrowInfo = msg.getMap();
                    borrowRecordList.clear();
                    borrowRecordList.addAll(msg.getList());
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });

    }

    // Refreshes the header and record list on the main thread after data is loaded
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    if (borrowInfo != null) {
                        // "Y" gets the green background, matching the case where onClick opens the
                        // request screen; any other value gets the gray one.
                        if (borrowInfo.getIsBorrow().equals("Y")) {
                            borrowBinding.tvBorrowRequest.setBackgroundResource(R.drawable.bg_solid_green_10);
                        } else {
                            borrowBinding.tvBorrowRequest.setBackgroundResource(R.drawable.bg_solid_gray_8);
                        }
                        // The views are only changed here when a card is present: the bind icon is
                        // hidden and the change-bank text is shown.
                        if (borrowInfo.getBankCard() != null) {
                            borrowBinding.ivBorrowBindBank.setVisibility(View.GONE);
                            borrowBinding.tvBorrowChangeBank.setVisibility(View.VISIBLE);
                        }
                        // The avatar path is appended to HttpConnect.imageUrl, and the placeholder
                        // image shows until it loads.
                        Glide.with(mContext).load(HttpConnect.imageUrl + borrowInfo.getUrl()).placeholder(R.mipmap.touxiang).into(borrowBinding.ivBorrowHead);
                        borrowBinding.tvBorrowName.setText(borrowInfo.getName());
                        mBorrowRecordAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_borrow_request) {
            // A loaded summary without a card stops the request with a hint to bind one first.
            // Because of this return, getBankCard() below is non-null when the request screen
            // opens.
            if (borrowInfo != null && borrowInfo.getBankCard() == null) {
                MyLibraryUtil.shortToast(mContext, getString(R.string.please_bind_bank_card));
                return;
            }
            // The "account" extra carries the bound card's number. When the flag is not "Y" the
            // tap does nothing, matching the gray background set in handleMessage.
            if (borrowInfo != null && borrowInfo.getIsBorrow().equals("Y")) {
                startActivity(new Intent(mContext, BorrowRequestActivity.class).putExtra("account", borrowInfo.getBankCard().getCardNo()));
            }

        }
        if (v.getId() == R.id.rl_borrow_bind_bank && borrowInfo != null) {
            // The current card goes to BankInfoActivity as "bankInfo"; with no card bound, that
            // extra is null. Like the request button, a tap before the first load does nothing.
            startActivity(new Intent(mContext, BankInfoActivity.class).putExtra("bankInfo", borrowInfo.getBankCard()));
        }
    }

    private class BorrowRecordAdapter extends BaseBindingAdapter<BorrowRecord, AdapterBorrowRecordBinding> {

        /**
         * Same list object as the activity's borrowRecordList, so positions here follow its
         * clear-and-refill.
         */
        List<BorrowRecord> borrowRecords;

        private BorrowRecordAdapter(List<BorrowRecord> mDatas, int layoutId) {
            super(mDatas, layoutId);
            borrowRecords = mDatas;
        }

        @Override
        public void onCreateViewHolder(BaseViewHolder holder) {

        }

        @Override
        public void onBindViewHolder(BaseViewHolder<AdapterBorrowRecordBinding> holder, int position) {
            BorrowRecord borrowRecord = borrowRecords.get(position);
            // The record amount is the argument to the borrow_price format string.
            holder.getBinding().tvItemBorrowPrice.setText(getString(R.string.borrow_price, borrowRecord.getJine()));
            holder.getBinding().tvItemBorrowTime.setText(borrowRecord.getCreateTime());

            // States "1" and "2" both show the in-review text and differ only in background,
            // orange versus green. A state outside "1" to "4" matches no case, so the label keeps
            // the text and colors from the view's previous bind.
            switch (borrowRecord.getState()) {
                case "1":
                    holder.getBinding().tvItemBorrowState.setTextColor(getResources().getColor(R.color.white));
                    holder.getBinding().tvItemBorrowState.setText(getString(R.string.in_review));
                    holder.getBinding().tvItemBorrowState.setBackgroundResource(R.drawable.bg_solid_orange_8);
                    break;
                case "2":
                    holder.getBinding().tvItemBorrowState.setTextColor(getResources().getColor(R.color.white));
                    holder.getBinding().tvItemBorrowState.setText(getString(R.string.in_review));
                    holder.getBinding().tvItemBorrowState.setBackgroundResource(R.drawable.bg_solid_green_10);
                    break;
                case "3":
                    holder.getBinding().tvItemBorrowState.setTextColor(getResources().getColor(R.color.title_33));
                    holder.getBinding().tvItemBorrowState.setText(getString(R.string.has_payment));
                    holder.getBinding().tvItemBorrowState.setBackgroundResource(R.drawable.bg_solid_gray_8);
                    break;
                case "4":
                    holder.getBinding().tvItemBorrowState.setTextColor(getResources().getColor(R.color.white));
                    holder.getBinding().tvItemBorrowState.setText(getString(R.string.no_pass));
                    holder.getBinding().tvItemBorrowState.setBackgroundResource(R.drawable.bg_solid_gray99_8);
                    break;
            }

            super.onBindViewHolder(holder, position);
        }
    }
}
