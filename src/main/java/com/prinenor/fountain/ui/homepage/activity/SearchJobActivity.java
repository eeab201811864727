/*
 * Searches job postings by the keyword in the screen's text field, which starts with the intent's
 * "content" extra, and shows the results in pages. Next pages are requested both by a scroll
 * listener on the list and by the refresh layout's load-more gesture. The loading flag lets only
 * one next-page request be pending at a time. Each request also needs the application's location
 * and the intent's "city" extra, and every reply updates curPage and totalPage.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivitySearchJobBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.JobRecruit;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.homepage.adapter.JobAdapter;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.recyclerview.RecyclerOnScrollListener;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchJobActivity extends BaseActivity {

    ActivitySearchJobBinding searchJobBinding;

    JobAdapter mJobAdapter;
    /**
     * Backing list handed to mJobAdapter; a page-1 reply replaces its contents and later pages
     * append to it.
     */
    List<JobRecruit> jobRecruitList = new ArrayList<>();

    Context mContext;

    /**
     * Page size, sent as param.limit.
     */
    private String LIST_ITEM = "20";
    /**
     * Both are overwritten from each successful reply; totalPage starts at 1 so the first search
     * is allowed.
     */
    private int curPage = 1;
    private int totalPage = 1;
    /**
     * True from a request until its reply, so a next page asked for by both the scroll listener and
     * the load-more gesture is requested once.
     */
    private boolean loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        searchJobBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_job);
        // Passes the activity into the layout's data-binding variable.
        searchJobBinding.setSearchJob(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchJobBinding.rvSearchJob.setLayoutManager(layoutManager);
        mJobAdapter = new JobAdapter(jobRecruitList);
        searchJobBinding.rvSearchJob.setAdapter(mJobAdapter);
        // Requests the page after curPage when the scroll listener calls onLoadMore; the loading
        // flag stops a duplicate if the load-more gesture fires at the same time.
        searchJobBinding.rvSearchJob.addOnScrollListener(new RecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                getSearchData(curPage + 1);
            }
        });
        mJobAdapter.setOnAdapterListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, JobMessageActivity.class);
                intent.putExtra("jobId", jobRecruitList.get(position).getId());
                startActivity(new Intent(intent));
            }
        });
        initView();
        // Runs the first search with the prefilled keyword; an empty keyword requests nothing.
        getSearchData(1);
    }

    private void initView() {
        String content = getIntent().getStringExtra("content");
        searchJobBinding.etSearchInput.setText(content);
        searchJobBinding.ivSearchBack.setOnClickListener(this);
        searchJobBinding.ivSearchDelete.setOnClickListener(this);
        searchJobBinding.tvSearchSearch.setOnClickListener(this);
        searchJobBinding.slSearchJob.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSearchData(1);
            }
        });

        searchJobBinding.slSearchJob.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getSearchData(curPage + 1);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.iv_search_delete:
                // Only clears the text; the results stay until the next search.
                searchJobBinding.etSearchInput.setText("");
                break;
            case R.id.tv_search_search:
                getSearchData(1);
                break;
        }
    }

    private void getSearchData(int page) {
        // The guard covers only later pages, so a refresh or a new search still runs while a page
        // request is pending.
        if (page > 1 && loading) {
            return;
        }
        String content = searchJobBinding.etSearchInput.getText().toString();
        // When checkString returns true for the keyword, nothing is requested; the overridden
        // dismissDialog still stops both spinners.
        if (MyLibraryUtil.checkString(content)) {
            dismissDialog();
            return;
        }
        if (totalPage < 1) {
            totalPage = 1;
        }
        // A missing location is handled like running past the last page: nothing is requested and
        // load-more is marked finished; a pull-down refresh is ended too.
        if (page <= totalPage && null != InkApplication.locationInfo) {
            searchJobBinding.slSearchJob.setLoadmoreFinished(false);
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.limit", LIST_ITEM);
            params.put("param.page", page + "");
            // The city is read from the intent on every request.
            params.put("param.city", getIntent().getStringExtra("city"));
            params.put("param.lat", InkApplication.locationInfo.getLatitude() + "");
            params.put("param.lng", InkApplication.locationInfo.getLongitude() + "");
            params.put("param.query", content);

            loading = true;
            HttpConnect.getData("/api/md/jobList.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    loading = false;
                    dismissDialog();
                    ResponseListMsg<List<JobRecruit>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<JobRecruit>>>() {
                    }.getType());
                    if (msg.getRes().equals("0")) {
                        // curPage is taken from the reply rather than from the page argument; a
                        // res other than "0" leaves the list and the counters unchanged.
                        curPage = Integer.valueOf(msg.getParam().getPage());
                        totalPage = Integer.valueOf(msg.getParam().getTotalPage());
                        List<JobRecruit> list = msg.getList();
                        // For page 1 the old rows are cleared and the adapter is notified before
                        // the new rows are appended.
                        if (page == 1) {
                            jobRecruitList.clear();
                            mHandler.sendEmptyMessage(UPDATE);
                        }
                        jobRecruitList.addAll(list);
                        mHandler.sendEmptyMessage(UPDATE);
                    }
                }

                @Override
                public void OnError(Exception e) {
                    // An error clears the flag and stops the spinners; curPage is unchanged, so
                    // the next load-more retries the same page.
                    loading = false;
                    dismissDialog();
                }
            });
        } else {
            searchJobBinding.slSearchJob.setLoadmoreFinished(true);
            searchJobBinding.slSearchJob.finishLoadmore();
            searchJobBinding.slSearchJob.finishRefresh();
        }
    }

    /**
     * Extends the base dismissDialog to also stop the refresh and load-more animations, so every
     * path that closes the dialog ends both.
     */
    @Override
    protected void dismissDialog() {
        super.dismissDialog();
        searchJobBinding.slSearchJob.finishRefresh();
        searchJobBinding.slSearchJob.finishLoadmore();
    }

    private final int UPDATE = 1;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE:
                    mJobAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
