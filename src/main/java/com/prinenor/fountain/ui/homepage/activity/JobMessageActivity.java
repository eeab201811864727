/*
 * Shows one job's details, fetched by the intent extra "jobId". It offers collecting, applying,
 * calling the contact, chatting, opening the company profile or a full map, and sharing. onCreate
 * binds the layout, wires each clickable view to onClick and calls getJobDetails. Its callback
 * stores the parsed JobDetails and posts UPDATE, and the handler fills the text, two HTML views,
 * the map marker and the benefit tags. The click handlers read the shared jobDetails and
 * latitude/longitude fields, so an action taken before the load completes uses the initial empty
 * object and the default coordinates.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityJobMessageBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnShareListener;
import com.prinenor.fountain.model.JobDetails;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.ui.chat.ChatActivity;
import com.prinenor.fountain.widget.ShareDialog;
import com.prinenor.sharesdk.ShareUtil;
import com.ly.library.common.permissions.PermissionsManager;
import com.ly.library.common.permissions.PermissionsResultAction;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashMap;

/**
 * 职位详情
 */
public class JobMessageActivity extends BaseActivity {

    private Context mContext;
    ActivityJobMessageBinding jobMessageBinding;
    private TagAdapter<String> mAdapter;
    BaiduMap baiduMap;
    /**
     * Tags only the settings-screen launch from onDenied, so onActivityResult can recognise the
     * return.
     */
    private int NECESSARY_PERMISSIONS_REQUEST_CODE = 2;

    /**
     * Defaults used by the map button until UPDATE overwrites both from the loaded job.
     */
    double latitude = 39.963175;
    double longitude = 116.400244;
    JobDetails jobDetails = new JobDetails();
    String jobId;

    final int UPDATE = 1;
    /**
     * Bound to the main thread at construction; network callbacks post UPDATE and the delayed
     * dialog dismissal here, so all view work runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE:
                    jobMessageBinding.setJobDetails(jobDetails);
                    // The company coordinates arrive as strings and must parse as doubles, since
                    // Double.valueOf throws on null or non-numeric text. They are set before
                    // initMap, which reads these fields.
                    latitude =Double.valueOf(jobDetails.getCompanyLat());
                    longitude = Double.valueOf(jobDetails.getCompanyLng());

                    // setCollect also writes the flag back into jobDetails, which the collect
                    // button sends next.
                    setCollect(jobDetails.getIsCollect());

                    jobMessageBinding.tvJobMsgAddress.setText(getString(R.string.company_address) + jobDetails.getCompanyAddress());

                    jobMessageBinding.tvJobMsgRelease.setText(getString(R.string.release_time, jobDetails.getReleaseDate()));

                    jobMessageBinding.tvJobMsgNum.setText(getString(R.string.page_view_num, jobDetails.getNum()));

                    jobMessageBinding.tvJobMsgContacts.setText(getString(R.string.contact, jobDetails.getName()));

                    // Both the job description and the company profile are HTML and are loaded
                    // with no base URL.
                    initWebView(jobMessageBinding.wvJobMsgDescription, jobDetails.getDescription());

                    initWebView(jobMessageBinding.wvJobMsgCompanyProfile, jobDetails.getCompanyDesc());

                    // Each UPDATE adds another marker; the map is not cleared first.
                    initMap();

                    // Benefits come as one ';'-separated string: "a;b;c" gives three tags, while
                    // String.split drops trailing empties, so "a;b;" gives two and "" gives a
                    // single empty tag.
                    String[] fulis = (jobDetails.getFuli()).split(";");
                    final LayoutInflater inflater = LayoutInflater.from(mContext);
                    // A new adapter is built on each update; each tag is inflated from
                    // adapter_job_msg_fuli against the flow layout without attaching it, and the
                    // view is returned for the layout to place.
                    mAdapter = new TagAdapter<String>(fulis) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) inflater.inflate(R.layout.adapter_job_msg_fuli,
                                    jobMessageBinding.tfJobMsgFuli, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    jobMessageBinding.tfJobMsgFuli.setAdapter(mAdapter);


                    // When the job has a contact account, that account is stored in SPUserInfo
                    // with the contact's name and an avatar URL made of imageUrl plus the job's
                    // url. The consultant button opens a chat with the same account.
                    if (!MyLibraryUtil.checkString(jobDetails.getAccount())) {
                        SPUserInfo.getUserInfo().setHXUserInfo(jobDetails.getAccount(), jobDetails.getName(), HttpConnect.imageUrl + jobDetails.getUrl());
                    }


                    break;

            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        jobMessageBinding = DataBindingUtil.setContentView(this, R.layout.activity_job_message);
        // jobId is both the fetch key and the suffix of every share link.
        jobId = getIntent().getStringExtra("jobId");
        initView();
        getJobDetails();
    }

    public void initView() {
        setBaseTitle(getString(R.string.job_message));
        getBaseIvTopRight().setVisibility(View.VISIBLE);
        getBaseIvTopRight().setImageResource(R.mipmap.share);
        // All clicks, including the top-right share icon, go to onClick below, which dispatches
        // them by view id.
        getBaseIvTopRight().setOnClickListener(this);

        jobMessageBinding.ivJobMsgCollect.setOnClickListener(this);
        jobMessageBinding.tvJobMsgCall.setOnClickListener(this);
        jobMessageBinding.tvJobMsgCompanyName.setOnClickListener(this);
        jobMessageBinding.rlJobMsgApplication.setOnClickListener(this);
        jobMessageBinding.tvJobMsgConsultant.setOnClickListener(this);

        jobMessageBinding.mapJobMsg.setFocusable(false);
        jobMessageBinding.ivJobMsgMap.setOnClickListener(this);
    }

    /**
     * The string is loaded as an inline HTML page; SINGLE_COLUMN fits its content to the view's
     * width.
     */
    public void initWebView(WebView webView, String content) {
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }


    /**
     * Centres the camera on the current latitude/longitude at zoom 18 and adds a fixed,
     * non-draggable dingwei marker there, so callers must set the coordinates first.
     */
    private void initMap() {
        baiduMap = jobMessageBinding.mapJobMsg.getMap();
        LatLng point = new LatLng(latitude, longitude);
        //定义Maker坐标点

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.dingwei);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(false);

        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(18)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);

        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

    }


    /**
     * The loading dialog shows before the request. On success it is dismissed a second later
     * through mHandler whatever res is, and on error it is dismissed at once. Only res "0"
     * replaces jobDetails and triggers UPDATE.
     */
    private void getJobDetails() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.id", jobId);
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/job.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1000);
                ResponseMapMsg<JobDetails> msg = GsonUtil.fromJson(result,
                        new TypeToken<ResponseMapMsg<JobDetails>>() {
                        }.getType());
                if (msg.getRes().equals("0")) {
                    jobDetails = msg.getMap();
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    /**
     * Keeps the model flag and the collect icon in step: "1" shows shoupre, anything else shows
     * shoucang.
     */
    public void setCollect(String isCollect) {
        jobDetails.setIsCollect(isCollect);
        if (isCollect.equals("1")) {
            jobMessageBinding.ivJobMsgCollect.setImageResource(R.mipmap.shoupre);
        } else {
            jobMessageBinding.ivJobMsgCollect.setImageResource(R.mipmap.shoucang);
        }
    }

    /**
     * isCollect is the state at tap time, sent as param.type with collectType "1". On res "0" the
     * message is toasted and the state flips: sending "0" yields "1", and sending "1" yields "0".
     * Other results change nothing and show no toast.
     */
    private void collect(final String isCollect) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.id", jobDetails.getId());
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.type", isCollect);
        params.put("param.collectType", "1");
        HttpConnect.getData("/api/md/collections.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (msg.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                    if (isCollect.equals("0")) {
                        setCollect("1");
                    } else {
                        setCollect("0");
                    }
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives the activity's resume, pause and destroy calls through these three
        // forwards.
        jobMessageBinding.mapJobMsg.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jobMessageBinding.mapJobMsg.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jobMessageBinding.mapJobMsg.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity handles the click first, then the view id picks the action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_jobMsg_collect:
                // Sends the current flag; the icon changes only after the server accepts.
                collect(jobDetails.getIsCollect());
                break;

            case R.id.tv_jobMsg_company_name:
                Intent intent = new Intent(mContext, CompanyProfileActivity.class);
                // CompanyProfileActivity reads this extra as its company id.
                intent.putExtra("id", jobDetails.getCompanyId());
                startActivity(intent);
                break;

            case R.id.tv_jobMsg_call:
                // Dialing waits on the CALL_PHONE check.
                checkNecessaryPermissions();
                break;

            case R.id.iv_jobMsg_map:
                Intent mapIntent = new Intent(mContext, MapActivity.class);
                // Until the job loads, these are the default coordinates.
                mapIntent.putExtra("latitude", latitude);
                mapIntent.putExtra("longitude", longitude);
                mapIntent.putExtra("companyName", jobDetails.getCompanyName());
                startActivity(mapIntent);
                break;

            case R.id.tv_jobMsg_consultant:
                // The chat is opened with the job's contact account as userId.
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", jobDetails.getAccount()));
                break;

            case R.id.rl_jobMsg_application:
                jobApplication();
                break;

            case R.id.iv_top_right:
                // The share title and text are taken from the loaded job at tap time; every
                // platform callback then appends jobId to shareUrl to build the link.
                shareTitle = jobDetails.getJobName();
                shareContent = jobDetails.getCompanyName();
                ShareDialog shareDialog = new ShareDialog(mContext);
                shareDialog.setOnShareListener(new OnShareListener() {
                    @Override
                    public void OnShareWeChat() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareWeChatFriend(shareTitle, shareContent, shareImageUrl, shareUrl + jobId);
                    }

                    @Override
                    public void OnShareMoment() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareWeChatMoments(shareTitle, shareContent, shareImageUrl, shareUrl + jobId);
                    }

                    @Override
                    public void OnShareQQ() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareQQ(shareTitle, shareContent, shareImageUrl, shareUrl + jobId);
                    }

                    @Override
                    public void OnShareQZone() {
                        ShareUtil shareUtil = new ShareUtil(mContext);
                        shareUtil.shareQZone(shareTitle, shareContent, shareImageUrl, shareUrl + jobId);
                    }
                });
                shareDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * The share title and text are filled in by onClick, while the image and the link base stay
     * fixed.
     */
    String shareTitle = "";
    String shareContent = "";
    String shareImageUrl = "http://www.jobshare.example/img/logo.png";
    String shareUrl = "http://www.jobshare.example/wx/job.html?param.id=";

    /**
     * Builds a one-key share for the given platform name with the fixed image, shareUrl without a
     * job id as the title link, shareContent as the text and a fixed title, then shows it.
     */
    public void showShare(String name) {
        OnekeyShare oks = new OnekeyShare();
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setImageUrl(shareImageUrl);
        oks.setTitleUrl(shareUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareContent);

        oks.setTitle("分享标题");
        oks.setPlatform(name);
        oks.show(mContext);

    }

    /**
     * ACTION_CALL dials directly, which is why the only caller first passes the CALL_PHONE check.
     * Nothing is started when checkString is true for the mobile number.
     */
    private void call() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + jobDetails.getMobile());
        intent.setData(data);
        if (!MyLibraryUtil.checkString(jobDetails.getMobile())) {
            startActivity(intent);
        }

    }

    /**
     * Sends the current user's id and the loaded job's id. Only a res "0" reply is toasted, and
     * the dialog closes on either outcome.
     */
    private void jobApplication() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.id", jobDetails.getId());
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        HttpConnect.getData("/api/md/applyJob.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                if (msg.getRes().equals("0")) {
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }


    /**
     * CALL_PHONE is the only permission needed, and only for call().
     */
    private static final String[] permissions = {Manifest.permission.CALL_PHONE};

    /**
     * If the permission is already granted it dials at once. Otherwise the manager requests it:
     * the action dials on grant, and on denial it opens this app's settings page and explains with
     * a long toast.
     */
    private void checkNecessaryPermissions() {
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            MyLibraryUtil.logI("hasAllPermissions----");

            call();


        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    MyLibraryUtil.logI("onGranted----");
                    call();
                }

                @Override
                public void onDenied(String permission) {
                    MyLibraryUtil.logI("onPermissionDenied---" + permission);
                    Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName()); // package:应用包名
                    i.setData(uri);
                    startActivityForResult(i, NECESSARY_PERMISSIONS_REQUEST_CODE); // 此为设置完成后返回到获取界面
                    Toast.makeText(JobMessageActivity.this, R.string.permission_needed_call, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MyLibraryUtil.logI("onRequestPermissionsResult---");
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NECESSARY_PERMISSIONS_REQUEST_CODE) {
            MyLibraryUtil.logI("onActivityResult---");
        }
    }


}
