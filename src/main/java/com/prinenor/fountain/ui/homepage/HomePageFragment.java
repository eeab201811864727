/*
 * Builds the home screen of a job listing app: an auto-advancing banner carousel, a grid of job
 * categories, and a paged list of recommended jobs for the current city. Creating the view
 * triggers the banner, category and hot-city requests, and starts location. Recommended jobs load
 * only after a location fix, a pull-to-refresh, load-more or a city pick, because the job request
 * needs InkApplication.locationInfo. Network callbacks write into the shared lists and post
 * message codes to mHandler. The handler then notifies adapters, rebuilds the carousel, or applies
 * the located city.
 */
package com.prinenor.fountain.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.FragmentHomePageBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.BaseEvent;
import com.prinenor.fountain.model.HomeBanner;
import com.prinenor.fountain.model.HotCity;
import com.prinenor.fountain.model.JobClassify;
import com.prinenor.fountain.model.JobRecruit;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.service.LocationService;
import com.prinenor.fountain.ui.base.BaseFragment;
import com.prinenor.fountain.ui.homepage.activity.JobMessageActivity;
import com.prinenor.fountain.ui.homepage.activity.PositionRecruitmentActivity;
import com.prinenor.fountain.ui.homepage.activity.SearchJobActivity;
import com.prinenor.fountain.ui.homepage.adapter.JobAdapter;
import com.prinenor.fountain.ui.homepage.adapter.JobClassifyAdapter;
import com.ly.library.baseadapter.BasePagerAdapter;
import com.ly.library.interfaces.OnDialogClickListener;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.ly.library.utils.SystemInfoUtil;
import com.ly.library.widget.SimpleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the carousel's page-change listener so the indicator dots and the next
 * auto-advance target follow the page that is actually shown.
 */
public class HomePageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    FragmentHomePageBinding homePageBinding;
    LinearLayout llImageGroup;
    Context mContext;
    SimpleDialog dialog;

    private int NECESSARY_PERMISSIONS_REQUEST_CODE = 2;//权限申请 二
    /**
     * Holds one indicator dot per banner, in banner order; onPageSelected maps any pager position
     * onto this list by modulo.
     */
    List<ImageView> imageList = new ArrayList<ImageView>();        //图片ImageView集合
    /**
     * Holds the pager position the next VIEW_PAGER tick moves to; it is kept one ahead of the
     * selected page so each tick advances by exactly one.
     */
    int conutImage = 0;                                             //图片的第几张

    final private int LOCATION_ENABLE = 20;

    /**
     * Page size for the recommended-job request, kept as a string because it goes straight into
     * the request parameters.
     */
    private String LIST_ITEM = "20";
    /**
     * curPage and totalPage are overwritten from the server's paging info after every successful
     * job response; load-more asks for curPage + 1.
     */
    private int curPage = 1;
    private int totalPage = 1;


    //viewpager适配器
    BasePagerAdapter mPager;
    /**
     * Pages handed to the pager adapter, one ImageView per banner, rebuilt from bannerList on
     * every UPDATE_BANNER.
     */
    ImageView[] mImageViews;

    List<HomeBanner> bannerList = new ArrayList<>();

    List<JobClassify> jobClassifyList = new ArrayList<>();
    JobClassifyAdapter classifyAdapter;

    List<JobRecruit> jobRecruitList = new ArrayList<>();
    JobAdapter mJobAdapter;

    List<String> hotCityList = new ArrayList<>();

    /**
     * Label shown before any location fix or city pick; once set, this value is also sent as
     * param.city and passed to the picker, search and category screens.
     */
    String city = "选城市";

    /**
     * Message codes handled by mHandler; each network or location result posts one of these
     * instead of touching views directly.
     */
    private final int UPDATE = 1;
    private final int VIEW_PAGER = 2;
    private final int UPDATE_CITY = 3;
    private final int UPDATE_BANNER = 4;
    private final int UPDATE_CLASSIFY = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initView and the requests below, since their callbacks and
        // handler cases all reach views through homePageBinding.
        homePageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        llImageGroup = homePageBinding.llHomeViewpager;
        mContext = getActivity();
        initView();
        // Location starts before the data requests; if a fix already exists, this posts
        // UPDATE_CITY, which loads the first job page.
        initLocation();
        getBanner();
        getHomeClassify();
        getHotCity();
        return homePageBinding.getRoot();
    }

    private void initView() {
        homePageBinding.tvHomeCity.setText(city);

        homePageBinding.tvHomeCity.setOnClickListener(this);
        homePageBinding.tvHomeSearch.setOnClickListener(this);

        // Category grid uses four columns; nested scrolling is off so the grid and job list scroll
        // with the outer refresh layout instead of on their own.
        homePageBinding.rvHomeClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        homePageBinding.rvHomeClassify.setNestedScrollingEnabled(false);
        classifyAdapter = new JobClassifyAdapter(mContext, jobClassifyList, R.layout.adapter_job_classify);
        classifyAdapter.setOnItemClickLister(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, PositionRecruitmentActivity.class);
                // Opens the job list for the tapped category in the current city; the appended
                // "全部" entry passes an empty id.
                intent.putExtra("classifyId", jobClassifyList.get(position).getId());
                intent.putExtra("city", city);
                intent.putExtra("classify", jobClassifyList.get(position).getName());
                startActivity(intent);
            }
        });
        homePageBinding.rvHomeClassify.setAdapter(classifyAdapter);

        homePageBinding.rvHomePosition.setNestedScrollingEnabled(false);
        homePageBinding.rvHomePosition.setLayoutManager(new LinearLayoutManager(mContext));
        homePageBinding.rvHomePosition.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mJobAdapter = new JobAdapter(jobRecruitList);
        mJobAdapter.setOnAdapterListener(new OnAdapterClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(mContext, JobMessageActivity.class);
                intent.putExtra("jobId", jobRecruitList.get(position).getId());


                startActivity(new Intent(intent));
            }
        });
        homePageBinding.rvHomePosition.setAdapter(mJobAdapter);

        homePageBinding.slHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHomeClassify();
                getRecommendJob(1);
            }
        });

        homePageBinding.slHomePage.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the page after the last one the server reported;
                // getRecommendJob stops here once that exceeds totalPage.
                getRecommendJob(curPage + 1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running check uses the service's fully qualified class name, so it must be kept in
        // step if LocationService is moved or renamed.
        if (SystemInfoUtil.isServiceRunning(mContext, "com.prinenor.fountain.service.LocationService")) {
            mContext.stopService(new Intent(mContext, LocationService.class));
        }
        // Also removes the carousel's queued tick, which would otherwise keep rescheduling itself
        // after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_home_city) {
            Intent in = new Intent(mContext, CityPickerActivity.class);
            in.putExtra("LocationCity", city);
            // hotCityList is an ArrayList, so the cast holds; the picker gets the names from the
            // latest successful hot-city response, or an empty list if none has arrived yet.
            in.putExtra("hotCity", (Serializable) hotCityList);
            startActivityForResult(in, 101);
        } else if (v.getId() == R.id.tv_home_search) {
            Intent intent = new Intent(mContext, SearchJobActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("content", homePageBinding.etHomeSearch.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * 获取热门城市
     */
    private void getHotCity() {
        HashMap<String, String> params = new HashMap<>();
        HttpConnect.getData("/api/md/hotCity.do", params, new ResponseCallBackInterface() {

            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<HotCity>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<HotCity>>>() {
                }.getType());
                // On a non-"0" result or a request error, the previous hot-city names stay in
                // place.
                if (msg.getRes().equals("0")) {
                    List<HotCity> list = msg.getList();
                    // Names replace those in the list handed to CityPickerActivity as "hotCity".
                    hotCityList.clear();
                    for(HotCity hotCity: list){
                        hotCityList.add(hotCity.getName());
                    }
                }
            }

            @Override
            public void OnError(Exception e) {

            }

        });
    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        HashMap<String, String> map = new HashMap<>();
        map.put("param.code", "m_001");
        HttpConnect.getData("/api/ad/ads.do", map, new ResponseCallBackInterface() {

            @Override
            public void OnSuccess(String result) {
                ResponseListMsg<List<HomeBanner>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<HomeBanner>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<HomeBanner> list = msg.getList();
                    // Replaces the banners only on success, but UPDATE_BANNER is posted either
                    // way, so a failed result rebuilds the carousel from whatever bannerList
                    // already held.
                    bannerList.clear();
                    bannerList.addAll(list);
                }
                mHandler.sendEmptyMessage(UPDATE_BANNER);
                MyLibraryUtil.logE("Banner 返回：" + result);
            }

            @Override
            public void OnError(Exception e) {
                MyLibraryUtil.logE("Banner 返回：" + e.toString());
            }

        });
    }

    /**
     * 获取首页类型
     */
    private void getHomeClassify() {
        HashMap<String, String> map = new HashMap<>();
        HttpConnect.getData("/api/md/indexFunction.do", map, new ResponseCallBackInterface() {

            @Override
            public void OnSuccess(String result) {
                MyLibraryUtil.logE("getHomeClassify 返回：" + result);
                ResponseListMsg<List<JobClassify>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<JobClassify>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<JobClassify> list = msg.getList();
                    // Appends a fixed "全部" (all) category with an empty id and a local icon after
                    // the server's categories, so it always sits in the last grid cell.
                    JobClassify jobClassify = new JobClassify();
                    jobClassify.setId("");
                    jobClassify.setName("全部");
                    jobClassify.setImageUrl(R.mipmap.sjouye_8);
                    list.add(jobClassify);
                    jobClassifyList.clear();
                    jobClassifyList.addAll(list);
                    // The adapter was built over jobClassifyList itself, so refilling that list in
                    // place and notifying is enough; replacing the list object would leave the
                    // adapter on the old one.
                    mHandler.sendEmptyMessage(UPDATE_CLASSIFY);
                }
            }

            @Override
            public void OnError(Exception e) {
                MyLibraryUtil.logE("getHomeClassify 返回：" + e.toString());
            }

        });
    }

    /**
     * 获取职位
     */
    private void getRecommendJob(final int page) {
        MyLibraryUtil.logE("定位：" + InkApplication.locationInfo);
        // Without a location fix there are no coordinates to send, so the request is skipped and
        // any running refresh or load-more spinner is stopped.
        if (InkApplication.locationInfo == null) {
            dismissLoading();
            return;
        }
        // Clamps totalPage to at least 1 so page 1 can always be requested. For example, after a
        // response with curPage 3 and totalPage 3, load-more asks for page 4; since 4 > 3, no
        // request is sent and load-more is marked finished.
        if (totalPage < 1) totalPage = 1;
        if (page > totalPage) {
            homePageBinding.slHomePage.finishLoadmore();
            homePageBinding.slHomePage.setLoadmoreFinished(true);
            return;
        }
        // Re-enables load-more, because an earlier end-of-list or a new city would otherwise leave
        // it marked finished.
        homePageBinding.slHomePage.setLoadmoreFinished(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("param.limit", LIST_ITEM);
        params.put("param.page", "" + page);
        params.put("param.city", city);
        params.put("param.lat", "" + InkApplication.locationInfo.getLatitude());
        params.put("param.lng", "" + InkApplication.locationInfo.getLongitude());

        HttpConnect.getData("/api/md/indexTjob.do", params, new ResponseCallBackInterface() {

            @Override
            public void OnSuccess(String result) {
                dismissLoading();
                ResponseListMsg<List<JobRecruit>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<JobRecruit>>>() {
                }.getType());
                if (msg.getRes().equals("0")) {
                    List<JobRecruit> list = msg.getList();
                    // Page 1 replaces the list (refresh, new city, or first fix); later pages
                    // append to it.
                    if (page == 1) {
                        jobRecruitList.clear();
                        mHandler.sendEmptyMessage(UPDATE);
                    }
                    jobRecruitList.addAll(list);
                    mHandler.sendEmptyMessage(UPDATE);
                    // Paging state comes from the server's echoed page and total, not from the
                    // requested page number.
                    curPage = Integer.valueOf(msg.getParam().getPage());
                    totalPage = Integer.valueOf(msg.getParam().getTotalPage());
                }
                MyLibraryUtil.logE("getRecommendJob 返回：" + result);
            }

            @Override
            public void OnError(Exception e) {
                dismissLoading();
                MyLibraryUtil.logE("getRecommendJob 返回：" + e.toString());
            }

        });
    }

    /**
     * Ends both refresh and load-more animations, whichever one started the request.
     */
    private void dismissLoading() {
        homePageBinding.slHomePage.finishLoadmore();
        homePageBinding.slHomePage.finishRefresh();
    }

    /**
     * 更新位置
     */
    private void updateLocation() {
        // Runs only when MyLibraryUtil.checkString returns false for the stored user id. It reads
        // InkApplication.locationInfo without a null check, so it relies on its caller,
        // UPDATE_CITY, being posted only after a fix exists.
        if (!MyLibraryUtil.checkString(SPUserInfo.getUserInfo().getUserId())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            map.put("param.lat", "" + InkApplication.locationInfo.getLatitude());
            map.put("param.lng", "" + InkApplication.locationInfo.getLongitude());
            HttpConnect.getData("/api/md/updateUserLngLat.do", map, new ResponseCallBackInterface() {

                @Override
                public void OnSuccess(String result) {
                    MyLibraryUtil.logE("updateLocation 返回：" + result);
                }

                @Override
                public void OnError(Exception e) {
                    MyLibraryUtil.logE("updateLocation 返回：" + e.toString());
                }

            });
        }
    }

    /**
     * 处理轮换图
     */
    private void initViewPager() {

        // Clears the previous pages, dots and page array first, since this runs again on every
        // banner response.
        homePageBinding.vpHomeAdv.removeAllViews();
        imageList.clear();
        llImageGroup.removeAllViews();
        mImageViews = null;

        int size = bannerList.size();

        // The carousel is full screen width and half as tall, with a 2:1 frame, pager and image
        // size; for example, a width of 1080 gives 1080×540.
        int width = InkApplication.getWidth();
        int height = InkApplication.getWidth() / 2;
        LinearLayout.LayoutParams frame_params = new LinearLayout.LayoutParams(width, height);
        homePageBinding.flHomeViewpager.setLayoutParams(frame_params);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        homePageBinding.vpHomeAdv.setLayoutParams(params);
        mImageViews = new ImageView[size];
        for (int i = 0; i < size; i++) {

            String imgUrl = bannerList.get(i).getPicUrl();
            ImageView image = new ImageView(mContext);
            Glide.with(InkApplication.getAppContext()).load(HttpConnect.imageUrl + imgUrl).placeholder(R.mipmap.shouye_bg).into(image);
            image.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setTag(i);
            mImageViews[i] = image;
            ImageView imageCircle = new ImageView(mContext);
            // The first dot starts highlighted because the carousel starts on banner 0.
            if (i == 0) {
                imageCircle.setImageResource(R.mipmap.shouye_circle2);
            } else {
                imageCircle.setImageResource(R.mipmap.shouye_circle1);
            }
            imageCircle.setPadding(5, 0, 5, 0);
            imageList.add(imageCircle);
            llImageGroup.addView(imageCircle);
        }
        // The page count given to the adapter is Integer.MAX_VALUE, not the banner count, so the
        // pager can keep advancing; positions past the banner count are mapped back by modulo in
        // onPageSelected.
        mPager = new BasePagerAdapter(mImageViews, Integer.MAX_VALUE);

        homePageBinding.vpHomeAdv.setAdapter(mPager);
        homePageBinding.vpHomeAdv.addOnPageChangeListener(this);
        // The first tick moves to position 1. Any tick already queued from an earlier build is
        // removed, so only one three-second loop runs.
        conutImage = 1;
        if (mHandler.hasMessages(VIEW_PAGER)) {
            mHandler.removeMessages(VIEW_PAGER);
        }
        mHandler.sendEmptyMessage(VIEW_PAGER);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the next auto-advance one page ahead of whatever was selected, including pages the
        // user swiped to.
        conutImage = position + 1;
        for (int i = 0; i < imageList.size(); i++) {
            // Maps the pager position onto a dot. For example, with 3 banners, position 7 gives 7
            // % 3 = 1, so the second dot is highlighted. With no banners the loop body never runs,
            // so the modulo by zero is never evaluated.
            if ((position % imageList.size()) == i) {
                imageList.get(i).setImageResource(R.mipmap.shouye_circle2);
            } else {
                imageList.get(i).setImageResource(R.mipmap.shouye_circle1);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void initLocation() {
        // A fix left by an earlier run is applied at once through UPDATE_CITY.
        if (InkApplication.locationInfo != null) {
            mHandler.sendEmptyMessage(UPDATE_CITY);
        }
        // Location is started only on API 23 and above; on older devices the city updates only
        // from an existing fix or a later "location_success" event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startLocation();
        }
    }

    private void startLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，未开启则提示前往设置
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Only one GPS prompt is shown at a time; a new dialog is built only if none exists or
            // the last one was dismissed.
            if (dialog == null || !dialog.isShowing()) {
                dialog = new SimpleDialog(mContext, "未开启GPS定位开关,请前往手动开启");
                dialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // On return from the settings screen, onActivityResult calls startLocation
                        // again, which re-checks GPS and either prompts again or starts the
                        // service.
                        startActivityForResult(intent, LOCATION_ENABLE); // 设置完成后返回到原来的界面
                    }
                });
                dialog.show();
            }
        } else {
            mContext.startService(new Intent(mContext, LocationService.class));
        }
    }

    /**
     * The Handler is created without a looper argument, so its messages run on the looper of the
     * thread that builds the fragment; the view and adapter updates are all done here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE:
                    mJobAdapter.notifyDataSetChanged();
                    break;
                case VIEW_PAGER:
                    // Queues the next tick before moving the page, so the carousel keeps advancing
                    // every 3000 ms until the messages are removed.
                    mHandler.sendEmptyMessageDelayed(VIEW_PAGER, 3000);
                    homePageBinding.vpHomeAdv.setCurrentItem(conutImage);
                    break;
                case UPDATE_CITY:
                    // Applies the located city, loads job page 1, and sends the coordinates to the
                    // server. The location service is then stopped, since one fix is all this
                    // screen uses.
                    city = InkApplication.locationInfo.getCity();
                    getRecommendJob(1);
                    updateLocation();
                    homePageBinding.tvHomeCity.setText(city);
                    if (SystemInfoUtil.isServiceRunning(mContext, "com.prinenor.fountain.service.LocationService")) {
                        mContext.stopService(new Intent(mContext, LocationService.class));
                    }
                    break;
                case UPDATE_BANNER:
                    initViewPager();
                    break;
                case UPDATE_CLASSIFY:
                    classifyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city picker is recognised by result code 101 carrying "picked_city", not by request
        // code; a picked city replaces the current one and reloads job page 1.
        if (data != null && resultCode == 101) {
            String city = data.getStringExtra("picked_city");
            // A city that MyLibraryUtil.checkString flags is ignored, leaving the current city and
            // job list unchanged.
            if (!MyLibraryUtil.checkString(city)) {
                this.city = city;
                homePageBinding.tvHomeCity.setText(city);
                getRecommendJob(1);
            }
        } else if (requestCode == LOCATION_ENABLE) {
            MyLibraryUtil.logI("开启GPS定位返回：");
            startLocation();
        } else if (requestCode == NECESSARY_PERMISSIONS_REQUEST_CODE) {
            startLocation();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent msg) {
        super.onEventMainThread(msg);
        // "update_location" means permission was granted, so location is tried again.
        // "location_success" means a fix is stored in InkApplication.locationInfo, and UPDATE_CITY
        // reads it.
        if (msg.getMsg().equals("update_location")) {
            MyLibraryUtil.logI("申请权限成功返回");
            startLocation();
        }
        if (msg.getMsg().equals("location_success")) {
            MyLibraryUtil.logI("定位成功");
            mHandler.sendEmptyMessage(UPDATE_CITY);
        }
    }

}
