/*
 * Shows the signed-in user's saved jobs and saved companies as two lists, one visible at a time,
 * with an edit mode for checking entries and deleting them. onCreate binds the layout and initView
 * wires the title-bar toggle, the tab, select-all and delete clicks and both adapters, then loads
 * job data; company data is fetched only when the company tab is opened with an empty list.
 * Request callbacks refill jobList or companyCollectList in place and post UPDATE_JOB or
 * UPDATE_COMPANY to mHandler, which refreshes the matching adapter. selectType decides which list
 * the select-all box and delete act on, and isSelectJobAll and isSelectCompanyAll keep a separate
 * select-all state per tab.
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

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityMyCollectBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.interfaces.OnDialogClickListener;
import com.prinenor.fountain.model.MyCompanyCollect;
import com.prinenor.fountain.model.MyJobCollect;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.homepage.activity.CompanyProfileActivity;
import com.prinenor.fountain.ui.homepage.activity.JobMessageActivity;
import com.prinenor.fountain.ui.my.adapter.CompanyCollectAdapter;
import com.prinenor.fountain.ui.my.adapter.JobCollectAdapter;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity {

    Context mContext;
    ActivityMyCollectBinding collectBinding;
    JobCollectAdapter mJobCollectAdapter;
    CompanyCollectAdapter mCompanyCollectAdapter;
    /**
     * JOB and COMPANY are the only values selectType takes; they are separate from the UPDATE_*
     * message codes even though COMPANY and UPDATE_JOB share the value 1.
     */
    final int JOB = 0;
    final int COMPANY = 1;
    /**
     * The adapters are handed these same list objects at construction, and the code only changes
     * them with clear, addAll and iterator removal, never by reassigning the fields.
     */
    List<MyJobCollect> jobList = new ArrayList<>();
    List<MyCompanyCollect> companyCollectList = new ArrayList<>();
    int selectType = JOB;
    /**
     * Set to true only by selectAll; any single checkbox change in the job list resets it through
     * the adapter's check listener.
     */
    boolean isSelectJobAll = false;
    boolean isSelectCompanyAll = false;

    final int UPDATE_JOB = 1;
    final int UPDATE_COMPANY = 2;
    /**
     * A no-argument Handler attaches to the Looper of the thread that creates it, here the
     * activity's own thread, so every adapter refresh requested below runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_JOB:
                    mJobCollectAdapter.notifyDataSetChanged();
                    break;
                case UPDATE_COMPANY:
                    mCompanyCollectAdapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // 用 databind 方式，不需要再各空间再找id进行初始化
        collectBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        // Must run after setContentView, since initView reads views from collectBinding.
        initView();
    }

    /**
     * 找到右边的按钮，并设置相应的点击事件
     */
    private void initView() {
        setBaseTitle(getString(R.string.my_collect));
        getBaseTvTopRight().setVisibility(View.VISIBLE);
        getBaseTvTopRight().setText(getString(R.string.edit));
        getBaseTvTopRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The select-all box and its flags are cleared each time edit mode is entered or
                // left.
                collectBinding.cbCollectSelectAll.setChecked(false);
                isSelectJobAll = false;
                isSelectCompanyAll = false;
                // The button's label is the only record of edit mode: showing the edit text means
                // not editing, so a click enters edit mode, otherwise it leaves it.
                if (getBaseTvTopRight().getText().toString().equals(getString(R.string.edit))) {
                    getBaseTvTopRight().setText(getString(R.string.cancel));
                    collectBinding.llCollectEdit.setVisibility(View.VISIBLE);
                    // Both adapters switch together, so changing tabs while editing keeps the
                    // checkboxes shown in either list.
                    mJobCollectAdapter.setEdit(true);
                    mCompanyCollectAdapter.setEdit(true);

                } else {
                    getBaseTvTopRight().setText(getString(R.string.edit));
                    collectBinding.llCollectEdit.setVisibility(View.GONE);
                    mJobCollectAdapter.setEdit(false);
                    mCompanyCollectAdapter.setEdit(false);
                }
            }
        });
        // 设置相应点击监听器
        collectBinding.cbCollectSelectAll.setOnClickListener(this);
        collectBinding.tvCollectSelectAll.setOnClickListener(this);
        collectBinding.tvCollectDelete.setOnClickListener(this);
        // The two tab rows also go through onClick below, which switches selectType.
        collectBinding.rlCollectCompany.setOnClickListener(this);
        collectBinding.rlCollectJob.setOnClickListener(this);

        collectBinding.rvCollectJob.setLayoutManager(new LinearLayoutManager(mContext));
        mJobCollectAdapter = new JobCollectAdapter(jobList, R.layout.adapter_job_collect);
        mJobCollectAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes jobList directly, so it relies on the adapter showing items
                // in list order.
                startActivity(new Intent(mContext, JobMessageActivity.class).putExtra("jobId", jobList.get(position).getJobId()));
            }
        });
        // Any single check change means the list may no longer be fully selected, so the job
        // select-all flag and the shared box are cleared.
        mJobCollectAdapter.setOnCheckListener(new OnDialogClickListener() {
            @Override
            public void onClick() {
                isSelectJobAll = false;
                collectBinding.cbCollectSelectAll.setChecked(isSelectJobAll);
            }
        });
        collectBinding.rvCollectJob.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        collectBinding.rvCollectJob.setAdapter(mJobCollectAdapter);

        collectBinding.rvCollectCompany.setLayoutManager(new LinearLayoutManager(mContext));
        mCompanyCollectAdapter = new CompanyCollectAdapter(companyCollectList, R.layout.adapter_company_collect);
        mCompanyCollectAdapter.setOnAdapterClickListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                // The company id is passed under the key "id", unlike the "jobId" key used for
                // jobs.
                startActivity(new Intent(mContext, CompanyProfileActivity.class).putExtra("id", companyCollectList.get(position).getCompanyId()));
            }
        });
        mCompanyCollectAdapter.setOnCheckListener(new OnDialogClickListener() {
            @Override
            public void onClick() {
                isSelectCompanyAll = false;
                collectBinding.cbCollectSelectAll.setChecked(isSelectCompanyAll);
            }
        });
        collectBinding.rvCollectCompany.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        collectBinding.rvCollectCompany.setAdapter(mCompanyCollectAdapter);

        // Only job data is loaded at start, matching the default selectType of JOB; companies load
        // later on demand.
        getJobDate();
    }

    /**
     * 获取职位收藏数据
     */
    public void getJobDate() {
        // The loading dialog is dismissed in both OnSuccess and OnError.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/userCollectionJob.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String s) {
                dismissDialog();
                ResponseListMsg<List<MyJobCollect>> msg = GsonUtil.fromJson(s, new TypeToken<ResponseListMsg<List<MyJobCollect>>>() {
                }.getType());
                // Only a res of "0" updates the list; any other code leaves the old data and shows
                // nothing.
                if (msg.getRes().equals("0")) {
                    List<MyJobCollect> list = msg.getList();
                    // Clearing and refilling keeps the same list object the adapter was built
                    // with.
                    jobList.clear();
                    jobList.addAll(list);
                    mHandler.sendEmptyMessage(UPDATE_JOB);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });

    }

    /**
     * 获取企业收藏数据
     */
    public void getCompanyDate() {
        // Same flow as getJobDate, for company collections and UPDATE_COMPANY.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/userCollectionCompany.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String s) {
                dismissDialog();
                ResponseListMsg<List<MyCompanyCollect>> msg = GsonUtil.fromJson(s, new TypeToken<ResponseListMsg<List<MyCompanyCollect>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<MyCompanyCollect> list = msg.getList();
                    companyCollectList.clear();
                    companyCollectList.addAll(list);
                    mHandler.sendEmptyMessage(UPDATE_COMPANY);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });

    }

    /**
     * 设置选择显示的数据
     */
    public void setSelectCollect() {
        // Every tab is first reset to the grey, hidden state, then only the selected one is
        // highlighted and shown.
        collectBinding.tvCollectJob.setTextColor(getResources().getColor(R.color.gray_66));
        collectBinding.tvCollectCompany.setTextColor(getResources().getColor(R.color.gray_66));
        collectBinding.viewCollectCompany.setVisibility(View.GONE);
        collectBinding.viewCollectJob.setVisibility(View.GONE);
        collectBinding.rvCollectJob.setVisibility(View.GONE);
        collectBinding.rvCollectCompany.setVisibility(View.GONE);

        if (selectType == JOB) {
            collectBinding.tvCollectJob.setTextColor(getResources().getColor(R.color.colorAccent));
            collectBinding.viewCollectJob.setVisibility(View.VISIBLE);
            collectBinding.rvCollectJob.setVisibility(View.VISIBLE);
            // The shared box is restored from the per-tab flag, so each tab remembers its own
            // select-all state across switches.
            collectBinding.cbCollectSelectAll.setChecked(isSelectJobAll);
        } else {
            collectBinding.rvCollectCompany.setVisibility(View.VISIBLE);
            collectBinding.tvCollectCompany.setTextColor(getResources().getColor(R.color.colorAccent));
            collectBinding.viewCollectCompany.setVisibility(View.VISIBLE);
            collectBinding.cbCollectSelectAll.setChecked(isSelectCompanyAll);
        }
    }

    /**
     * 添加相应的点击监听,判断切换显示职位还是企业
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_collect_job:
                selectType = JOB;
                setSelectCollect();
                break;
            case R.id.rl_collect_company:
                selectType = COMPANY;
                setSelectCollect();
                // An empty list triggers a fetch; a user with no saved companies therefore sends a
                // new request each time this tab is opened.
                if (companyCollectList.size() < 1) {
                    getCompanyDate();
                }
                break;
            // The box and its text label both run the same toggle.
            case R.id.cb_collect_select_all:
                selectAll();
                break;
            case R.id.tv_collect_select_all:
                selectAll();
                break;
            case R.id.tv_collect_delete:
                deleteCollect();
                break;
        }
    }

    /**
     * 全选或取消全选当前显示的收藏
     */
    private void selectAll() {
        // isCheck stays false on the "turn off" path, so every item is then unchecked.
        boolean isCheck = false;
        if (selectType == JOB) {
            // Example: with the flag false, a click sets it and checks all jobs; a second click
            // clears it and unchecks them all.
            if (!isSelectJobAll) {
                isCheck = true;
                isSelectJobAll = true;
            } else {
                isSelectJobAll = false;
            }
            collectBinding.cbCollectSelectAll.setChecked(isSelectJobAll);
            // 后端返回的数据遍历所有，并设置相同的ise_check状态值
            for (MyJobCollect jobCollect : jobList) {
                jobCollect.setCheck(isCheck);
            }
            mHandler.sendEmptyMessage(UPDATE_JOB);
        } else {
            if (!isSelectCompanyAll) {
                isCheck = true;
                isSelectCompanyAll = true;
            } else {
                isSelectCompanyAll = false;
            }
            collectBinding.cbCollectSelectAll.setChecked(isSelectCompanyAll);
            for (MyCompanyCollect companyCollect : companyCollectList) {
                companyCollect.setCheck(isCheck);
            }
            mHandler.sendEmptyMessage(UPDATE_COMPANY);
        }
    }

    /**
     * 删除收藏
     */
    private void deleteCollect() {
        // Builds a comma-separated id string from the checked items of the visible list only.
        String collectIds = "";
        if (selectType == JOB) {
            // 把选中项的id拼成逗号分隔的字符串
            for (MyJobCollect jobCollect : jobList) {
                if (jobCollect.isCheck()) {
                    // checkString is used as the "no id added yet" test, so a comma precedes every
                    // id but the first: ids 5 and 9 checked give "5,9".
                    if (!MyLibraryUtil.checkString(collectIds)) {
                        collectIds += ",";
                    }
                    collectIds += jobCollect.getId();
                }
            }
        } else {
            for (MyCompanyCollect companyCollect : companyCollectList) {
                if (companyCollect.isCheck()) {
                    if (!MyLibraryUtil.checkString(collectIds)) {
                        collectIds += ",";
                    }
                    collectIds += companyCollect.getId();
                }
            }
        }
        // An id string still passing checkString means nothing was checked, so a toast is shown
        // and no request is sent.
        if (MyLibraryUtil.checkString(collectIds)) {
            MyLibraryUtil.shortToast(mContext, getString(R.string.not_check_content));
        } else {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            // All selected ids go in one request under param.ids.
            params.put("param.ids", collectIds);
            HttpConnect.postData("/api/md/delCollections.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String s) {
                    dismissDialog();
                    ResponseMapMsg msg = GsonUtil.fromJson(s, ResponseMapMsg.class);
                    if (msg.getRes().equals("0")) {
                        // Which list is pruned depends on selectType at the moment the response
                        // arrives.
                        if (selectType == JOB) {
                            Iterator<MyJobCollect> jobIterator = jobList.iterator();
                            while (jobIterator.hasNext()) {
                                // Removing through the iterator lets items be dropped during the
                                // walk; the checked items are removed locally to match the server
                                // instead of reloading the list.
                                if (jobIterator.next().isCheck()) {
                                    jobIterator.remove();
                                }
                            }
                            mHandler.sendEmptyMessage(UPDATE_JOB);
                        } else {
                            Iterator<MyCompanyCollect> companyIterator = companyCollectList.iterator();
                            while (companyIterator.hasNext()) {
                                if (companyIterator.next().isCheck()) {
                                    companyIterator.remove();
                                }
                            }
                            mHandler.sendEmptyMessage(UPDATE_COMPANY);
                        }

                    }
                    // The server's message is shown whether or not the delete succeeded.
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                }

                @Override
                public void OnError(Exception e) {
                    // On error nothing is removed and the items stay checked, so the user can
                    // retry.
                    dismissDialog();
                }
            });
        }

    }

}
