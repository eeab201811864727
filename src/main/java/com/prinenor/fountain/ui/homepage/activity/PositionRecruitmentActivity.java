/*
 * Shows a paged list of job postings for one city and lets the user narrow it with four filter
 * tabs: district, job type, job classification and benefit. onCreate reads the starting
 * classification and city from the intent, builds the district options from a local address
 * database, requests page 1, and starts three dictionary requests that fill the other option lists
 * in the background. Tapping a tab stores it in selectType, copies that tab's options into the
 * single shared filter panel and highlights the tab. Picking an option writes the matching filter
 * field, clears the list and reloads page 1. curPage and totalPage come from each server reply and
 * decide whether load-more sends another request.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityPositionRecruitmentBinding;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.JobRecruit;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.model.ScreenType;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.homepage.adapter.FiltrateTypeAdapter;
import com.prinenor.fountain.ui.homepage.adapter.JobAdapter;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaaach.citypicker.db.AddressDbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 职位招聘
 */

public class PositionRecruitmentActivity extends BaseActivity implements OnAdapterClickListener {
    ActivityPositionRecruitmentBinding classifyBinding;

    JobAdapter mJobAdapter;
    /**
     * Backing list handed to mJobAdapter; a page-1 reply replaces its contents and later pages
     * append to it.
     */
    List<JobRecruit> jobRecruitList = new ArrayList<>();
    /**
     * Shared by the one filter panel; refilled from districtList, categoryList, classifyList or
     * welfareList each time the panel opens, so a panel position indexes the list chosen by
     * selectType.
     */
    List<ScreenType> screenTypeList = new ArrayList<>();
    FiltrateTypeAdapter mFiltrateTypeAdapter;

    Context mContext;

    /**
     * Its first entry is the city itself, followed by that city's districts.
     */
    List<ScreenType> districtList = new ArrayList<>();
    List<ScreenType> categoryList = new ArrayList<>();
    List<ScreenType> classifyList = new ArrayList<>();
    List<ScreenType> welfareList = new ArrayList<>();
    String city;            //城市
    String categoryId;      //岗位类型
    String classifyId = "";      //岗位分类
    String welfare;         //岗位福利

    /**
     * Page size, sent as param.limit.
     */
    private String LIST_ITEM = "20";
    /**
     * Both are overwritten from each successful reply; totalPage starts at 1 so the first request
     * is always allowed.
     */
    private int curPage = 1;
    private int totalPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        classifyBinding = DataBindingUtil.setContentView(this, R.layout.activity_position_recruitment);
        // Replaces the "" default with the intent extra, which is null when the extra is absent.
        classifyId = getIntent().getStringExtra("classifyId");
        // city must be set before initDistrict, which looks up districts for it and uses it as the
        // first option.
        city = getIntent().getStringExtra("city");
        initView();
        initDistrict();
        // getJobList uses the refresh layout bound in initView, so initView has to run first.
        getJobList(1);
        getJobCategory();
        getJobClassify();
        getJobFuLi();
    }

    private void initView() {
        setBaseTitle(getIntent().getStringExtra("classify"));
        getBaseIvTopRight().setVisibility(View.VISIBLE);
        // The top-right icon is routed through onClick(View), which opens SearchJobActivity.
        getBaseIvTopRight().setOnClickListener(this);
        classifyBinding.rlRecruitRegion.setOnClickListener(this);
        classifyBinding.rlRecruitAll.setOnClickListener(this);
        classifyBinding.rlRecruitType.setOnClickListener(this);
        classifyBinding.rlRecruitWelfare.setOnClickListener(this);
        // The overlay view and the close icon both dismiss the filter panel.
        classifyBinding.viewClassifyGone.setFocusable(true);
        classifyBinding.viewClassifyGone.setOnClickListener(this);
        classifyBinding.ivClassifyGone.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        classifyBinding.rvClassifyJob.setLayoutManager(layoutManager);
        mJobAdapter = new JobAdapter(jobRecruitList);
        mJobAdapter.setOnAdapterListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, JobMessageActivity.class);
                // position indexes jobRecruitList, the same list the adapter shows.
                intent.putExtra("jobId", jobRecruitList.get(position).getId());
                startActivity(new Intent(intent));
            }
        });
        classifyBinding.rvClassifyJob.setAdapter(mJobAdapter);

        classifyBinding.rvClassifyType.setLayoutManager(new LinearLayoutManager(mContext));
        classifyBinding.rvClassifyType.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mFiltrateTypeAdapter = new FiltrateTypeAdapter(screenTypeList, R.layout.adaper_filtrate_type);
        // Picks in the filter panel arrive at onClick(int), which applies the choice for the
        // current selectType.
        mFiltrateTypeAdapter.setOnAdapterClickListener(this);
        classifyBinding.rvClassifyType.setAdapter(mFiltrateTypeAdapter);

        classifyBinding.slRecruitment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down reloads page 1, which replaces the whole list.
                getJobList(1);
            }
        });

        classifyBinding.slRecruitment.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after curPage; getJobList ends the gesture instead when that
                // page is past totalPage.
                getJobList(curPage + 1);
            }
        });
    }

    /**
     * 拷贝Db文件并加载当前城市的区县列表
     */
    public void initDistrict() {
        // The database file is copied before it is queried.
        AddressDbManager.getInstance(mContext).copyDbFile("area.db");
        List<String> list = AddressDbManager.getInstance(mContext).getDistrict(city);
        ScreenType screenType = new ScreenType();
        // The city itself is offered as the first district option, so the user can go back from a
        // district to the whole city.
        screenType.setName(city);
        districtList.add(screenType);
        for (String district : list) {
            ScreenType districtType = new ScreenType();
            districtType.setName(district);
            districtList.add(districtType);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_recruit_region:
                // Each tab sets selectType before showSelectDialog, because that method picks the
                // option list from selectType.
                selectType = REGION;
                showSelectDialog();
                setSelected(REGION);
                break;
            case R.id.rl_recruit_all:
                selectType = CATEGORY;
                showSelectDialog();
                setSelected(CATEGORY);
                break;
            case R.id.rl_recruit_type:
                selectType = TYPE;
                showSelectDialog();
                setSelected(TYPE);
                break;
            case R.id.rl_recruit_welfare:
                selectType = WELFARE;
                showSelectDialog();
                setSelected(WELFARE);
                break;
            case R.id.iv_classify_gone:
                dismissSelectDialog();
                break;
            case R.id.view_classify_gone:
                dismissSelectDialog();
                break;
            case R.id.iv_top_right:
                startActivity(new Intent(this, SearchJobActivity.class));
                break;
        }
    }


    /**
     * Holds one of the four constants below; it defaults to REGION, and setSelected,
     * showSelectDialog and onClick(int) all switch on it.
     */
    private int selectType = 0;

    private final int REGION = 0;
    private final int CATEGORY = 1;
    private final int TYPE = 2;
    private final int WELFARE = 3;

    /**
     * First resets all four tabs to gray text, the plain arrow and a hidden underline, then marks
     * only the given tab. Any value other than the four constants leaves every tab reset.
     */
    public void setSelected(int type) {
        classifyBinding.tvRecruitRegion.setTextColor(getResources().getColor(R.color.gray_66));
        classifyBinding.tvRecruitAll.setTextColor(getResources().getColor(R.color.gray_66));
        classifyBinding.tvRecruitType.setTextColor(getResources().getColor(R.color.gray_66));
        classifyBinding.tvRecruitWelfare.setTextColor(getResources().getColor(R.color.gray_66));

        classifyBinding.ivRecruitRegion.setImageResource(R.mipmap.arr);
        classifyBinding.ivRecruitAll.setImageResource(R.mipmap.arr);
        classifyBinding.ivRecruitType.setImageResource(R.mipmap.arr);
        classifyBinding.ivRecruitWelfare.setImageResource(R.mipmap.arr);

        classifyBinding.viewRecruitRegion.setVisibility(View.GONE);
        classifyBinding.viewRecruitAll.setVisibility(View.GONE);
        classifyBinding.viewRecruitType.setVisibility(View.GONE);
        classifyBinding.viewRecruitWelfare.setVisibility(View.GONE);

        switch (type) {
            case REGION:
                classifyBinding.tvRecruitRegion.setTextColor(getResources().getColor(R.color.orange));
                classifyBinding.ivRecruitRegion.setImageResource(R.mipmap.arr1);
                classifyBinding.viewRecruitRegion.setVisibility(View.VISIBLE);
                break;
            case CATEGORY:
                classifyBinding.tvRecruitAll.setTextColor(getResources().getColor(R.color.orange));
                classifyBinding.ivRecruitAll.setImageResource(R.mipmap.arr1);
                classifyBinding.viewRecruitAll.setVisibility(View.VISIBLE);
                break;
            case TYPE:
                classifyBinding.tvRecruitType.setTextColor(getResources().getColor(R.color.orange));
                classifyBinding.ivRecruitType.setImageResource(R.mipmap.arr1);
                classifyBinding.viewRecruitType.setVisibility(View.VISIBLE);
                break;
            case WELFARE:
                classifyBinding.tvRecruitWelfare.setTextColor(getResources().getColor(R.color.orange));
                classifyBinding.ivRecruitWelfare.setImageResource(R.mipmap.arr1);
                classifyBinding.viewRecruitWelfare.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getJobList(int page) {
        // Without a location nothing is requested; dismissLoading still ends any running refresh
        // or load-more spinner.
        if (null == InkApplication.locationInfo) {
            dismissLoading();
            MyLibraryUtil.shortToast(mContext, "未获取到位置信息，请开启定位权限");
            return;
        }
        // Keeps page 1 requestable when a reply reported totalPage as 0.
        if (totalPage < 1) {
            totalPage = 1;
        }
        // For example, with totalPage 3 and curPage 3, load-more asks for page 4 and takes the
        // else branch, which marks load-more finished.
        if (page <= totalPage) {
            // Re-enables load-more, which an earlier run past the last page may have turned off.
            classifyBinding.slRecruitment.setLoadmoreFinished(false);
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.limit", LIST_ITEM);
            params.put("param.page", page + "");
            params.put("param.city", city);
            params.put("param.lat", InkApplication.locationInfo.getLatitude() + "");
            params.put("param.lng", InkApplication.locationInfo.getLongitude() + "");
            // functionId is put unconditionally, so choosing the "全部" option sends it with an
            // empty value.
            params.put("param.functionId", classifyId);
            // jobTypeId and fuli are added only when checkString returns false for them.
            if (!MyLibraryUtil.checkString(categoryId))
                params.put("param.jobTypeId", categoryId);
            if (!MyLibraryUtil.checkString(welfare))
                params.put("param.fuli", welfare);
            HttpConnect.getData("/api/md/jobList.do", params, new ResponseCallBackInterface() {
                @Override
                public void OnSuccess(String result) {
                    dismissLoading();
                    ResponseListMsg<List<JobRecruit>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<JobRecruit>>>() {
                    }.getType());
                    // Any res other than "0" leaves the list and the page counters unchanged.
                    if (msg.getRes().equals("0")) {
                        // curPage is taken from the reply rather than from the page argument.
                        curPage = Integer.valueOf(msg.getParam().getPage());
                        totalPage = Integer.valueOf(msg.getParam().getTotalPage());
                        List<JobRecruit> list = msg.getList();
                        // For page 1 the old rows are cleared first, and the adapter is notified
                        // of the cleared list before the new rows are appended.
                        if (page == 1) {
                            jobRecruitList.clear();
                            // Updates go through mHandler so that notifyDataSetChanged runs on the
                            // thread that created the handler.
                            mHandler.sendEmptyMessage(UPDATE);
                        }
                        jobRecruitList.addAll(list);
                        mHandler.sendEmptyMessage(UPDATE);
                    }
                }

                @Override
                public void OnError(Exception e) {
                    // An error only stops the spinners; curPage is unchanged, so the next
                    // load-more asks for the same page again.
                    dismissLoading();
                }
            });
        } else {
            classifyBinding.slRecruitment.setLoadmoreFinished(true);
            classifyBinding.slRecruitment.finishLoadmore();
        }
    }

    /**
     * Closes the loading dialog and stops both the refresh and the load-more animations; it runs
     * on every request outcome.
     */
    private void dismissLoading() {
        dismissDialog();
        classifyBinding.slRecruitment.finishRefresh();
        classifyBinding.slRecruitment.finishLoadmore();
    }

    /**
     * Appends the "job_type" dictionary to categoryList without clearing it. On error the list
     * stays as it was, so the job type tab shows no options.
     */
    public void getJobCategory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("param.type", "job_type");
        HttpConnect.getData("/api/md/dict.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<ScreenType>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<ScreenType>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<ScreenType> list = msg.getList();
                    categoryList.addAll(list);
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }

    /**
     * Appends the "fuli" dictionary to welfareList, the options for the benefit tab.
     */
    public void getJobFuLi() {
        HashMap<String, String> params = new HashMap<>();
        params.put("param.type", "fuli");
        HttpConnect.getData("/api/md/dict.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<ScreenType>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<ScreenType>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<ScreenType> list = msg.getList();
                    welfareList.addAll(list);
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }

    /**
     * Appends the classification list plus a trailing "全部" entry whose empty id clears the
     * classification filter.
     */
    public void getJobClassify() {
        HashMap<String, String> params = new HashMap<>();
        HttpConnect.getData("/api/md/function.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<ScreenType>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<ScreenType>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<ScreenType> list = msg.getList();
                    ScreenType screenType = new ScreenType();
                    screenType.setId("");
                    screenType.setName("全部");
                    // add puts "全部" at the end of the list, after the server's entries.
                    list.add(screenType);
                    classifyList.addAll(list);
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }


    /**
     * True while the filter panel is visible; onKeyDown uses it to decide whether back closes the
     * panel or the screen.
     */
    boolean isShowType = false;

    private void showSelectDialog() {
        isShowType = true;
        // The panel is emptied and notified before it is refilled.
        screenTypeList.clear();
        mFiltrateTypeAdapter.notifyDataSetChanged();
        switch (selectType) {
            case REGION:
                mFiltrateTypeAdapter.updateSelect(city);
                screenTypeList.addAll(districtList);
                break;
            case CATEGORY:
                String category = "";
                // Translates the stored id back to a name for highlighting; if several entries
                // match, the last one wins, and with no match (categoryId is null until one is
                // picked) it stays "".
                for (ScreenType screenType : categoryList) {
                    if (screenType.getId().equals(categoryId))
                        category = screenType.getName();
                }
                mFiltrateTypeAdapter.updateSelect(category);
                screenTypeList.addAll(categoryList);
                break;
            case TYPE:
                String type = "";
                for (ScreenType screenType : classifyList) {
                    if (screenType.getId().equals(classifyId))
                        type = screenType.getName();
                }
                mFiltrateTypeAdapter.updateSelect(type);
                screenTypeList.addAll(classifyList);
                break;
            case WELFARE:
                // welfare already holds an option name, so it is passed as is.
                mFiltrateTypeAdapter.updateSelect(welfare);
                screenTypeList.addAll(welfareList);
                break;
        }
        mFiltrateTypeAdapter.notifyDataSetChanged();
        LinearLayout.LayoutParams linearParams;
        // With more than 5 options the list is fixed at 500 pixels high and scrolls; for example,
        // 12 districts get 500 pixels, while 4 options wrap to their content.
        if (screenTypeList.size() > 5)
            linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
        else
            linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        classifyBinding.rvClassifyType.setLayoutParams(linearParams);
        classifyBinding.llClassifyType.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭筛选dialog
     */
    private void dismissSelectDialog() {
        isShowType = false;
        classifyBinding.llClassifyType.setVisibility(View.GONE);
    }

    /**
     * position indexes the same option list that showSelectDialog copied into the panel for the
     * current selectType.
     */
    @Override
    public void onClick(int position) {
        dismissSelectDialog();
        switch (selectType) {
            case REGION:
                // Choosing a district replaces city, so the next request sends the district name
                // as param.city.
                city = districtList.get(position).getName();
                MyLibraryUtil.logE("城市：" + city);
                break;
            case CATEGORY:
                categoryId = categoryList.get(position).getId();
                break;
            case TYPE:
                classifyId = classifyList.get(position).getId();
                break;
            case WELFARE:
                // Benefits are stored by name, the value getJobList sends as param.fuli, while job
                // type and classification are stored by id.
                welfare = welfareList.get(position).getName();
                break;
        }
        // The old results are cleared at once, so they don't stay visible while the filtered page
        // loads.
        jobRecruitList.clear();
        mJobAdapter.notifyDataSetChanged();
        getJobList(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter panel first; only a back press with the panel closed finishes
        // the activity. Either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowType) {
                dismissSelectDialog();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Message code for refreshing the job list; it is handled only by mHandler below.
     */
    private final int UPDATE = 4;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    mJobAdapter.notifyDataSetChanged();
                    classifyBinding.rvClassifyType.scrollBy(0, 0);
                    break;
            }
        }
    };
}
