/*
 * Shows a company's profile for the id passed in the launching intent under "id", and lets the
 * user toggle whether the company is collected. onCreate inflates the bound layout, sets up the
 * top-right icon as the collect button and requests the profile. The response callback stores the
 * parsed CompanyInfo and posts UPDATE to mHandler, whose handler fills the labels, the HTML
 * description and the icon. collectCompany reads and then flips the shared companyInfo's collect
 * flag, so whatever the latest load or toggle left there is what the next tap sends.
 */
package com.prinenor.fountain.ui.homepage.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityCompanyProfileBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.CompanyInfo;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;

import java.util.HashMap;

public class CompanyProfileActivity extends BaseActivity {

    ActivityCompanyProfileBinding companyProfileBinding;
    /**
     * Replaced wholesale by each successful load; until then it is an empty CompanyInfo.
     */
    CompanyInfo companyInfo = new CompanyInfo();
    final int UPDATE = 0;
    /**
     * Created along with the activity, so its messages are handled on the main thread where views
     * may be touched; the network callback only stores data and posts UPDATE here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE:
                    // Binding the model fills the layout's bound fields; the three labels below
                    // are formatted separately from string resources with the type, scale and
                    // industry names.
                    companyProfileBinding.setCompanyInfo(companyInfo);
                    companyProfileBinding.tvCompanyProperty.setText(getString(R.string.company_property, companyInfo.getCompanyTypeName()));

                    companyProfileBinding.tvCompanyScale.setText(getString(R.string.company_scale, companyInfo.getCompanyScaleName()));

                    companyProfileBinding.tvCompanyIndustry.setText(getString(R.string.industry_involved, companyInfo.getCompanyIndustryName()));

                    // The description is HTML and is loaded with no base URL only when checkString
                    // is false for it; SINGLE_COLUMN fits its content to the view's width.
                    if (!MyLibraryUtil.checkString(companyInfo.getCompanyDesc())) {
                        companyProfileBinding.wvCompanyProfile.loadDataWithBaseURL(null, companyInfo.getCompanyDesc(), "text/html", "utf-8", null);
                        companyProfileBinding.wvCompanyProfile.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    }
                    // "1" means collected and selects the shoupre icon; any other value shows
                    // shoucang.
                    if (companyInfo.getIsCollect().equals("1")) {
                        getBaseIvTopRight().setImageResource(R.mipmap.shoupre);
                    } else {
                        getBaseIvTopRight().setImageResource(R.mipmap.shoucang);
                    }
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        companyProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_profile);
        setBaseTitle(getString(R.string.company_profile1));

        getBaseIvTopRight().setVisibility(View.VISIBLE);
        getBaseIvTopRight().setImageResource(R.mipmap.shoucang);
        getBaseIvTopRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectCompany();
            }
        });

        getCompanyData();
    }

    /**
     * Sends the current user's id and the intent's company id. Only a response whose res is "0"
     * and whose map passes the checkString test replaces companyInfo; errors are ignored, leaving
     * the page as first drawn.
     */
    public void getCompanyData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.companyId", getIntent().getStringExtra("id"));
        HttpConnect.getData("/api/md/companyInfo.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseMapMsg<CompanyInfo> msg = GsonUtil.fromJson(result,
                        new TypeToken<ResponseMapMsg<CompanyInfo>>() {
                        }.getType());
                if (msg.getRes().equals("0") && !MyLibraryUtil.checkString(msg.getMap())) {
                    companyInfo = msg.getMap();
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }


    /**
     * param.type carries the current state, not the wanted one: a collected company ("1") sends
     * "1", anything else sends "0". This page sends collectType "2", while the job page sends "1"
     * for jobs.
     */
    public void collectCompany() {
        String collectState = "0";
        if (companyInfo.getIsCollect().equals("1")) {
            collectState = "1";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("param.id", getIntent().getStringExtra("id"));
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.type", collectState);
        final String sentState = collectState;
        params.put("param.collectType", "2");
        HttpConnect.getData("/api/md/collections.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                // The server's message is toasted whatever res is, before the result is checked.
                MyLibraryUtil.shortToast(CompanyProfileActivity.this, msg.getMsg());
                if (msg.getRes().equals("0")) {
                    // On res "0" the local flag and icon take the state opposite to the one sent,
                    // so two taps that sent the same state agree. No refetch is made.
                    if (sentState.equals("0")) {
                        companyInfo.setIsCollect("1");
                        getBaseIvTopRight().setImageResource(R.mipmap.shoupre);
                    } else {
                        companyInfo.setIsCollect("0");
                        getBaseIvTopRight().setImageResource(R.mipmap.shoucang);
                    }
                }
            }

            @Override
            public void OnError(Exception e) {

            }
        });
    }
}
