/*
 * Shows the "about" page as HTML in a web view. onCreate binds the layout, sets the title and
 * calls getContent, which shows a loading dialog and requests the content stored under code
 * "about". When the reply's res is "0" the callback saves the returned ProtocolContent in a field
 * and posts UPDATE to mHandler, and the handler renders that field's HTML. The field has to be set
 * before the message is sent, because the handler reads it. Any other reply, or a network error,
 * only closes the dialog.
 */
package com.prinenor.fountain.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;

import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityAboutUsBinding;
import com.prinenor.fountain.model.ProtocolContent;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;

import java.util.HashMap;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Set in onCreate before any request starts, so the handler always finds the web view bound.
     */
    ActivityAboutUsBinding aboutUsBinding;

    /**
     * Stays null until a successful reply. UPDATE is only posted after this is assigned.
     */
    ProtocolContent protocolContent;

    final int UPDATE = 1;

    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity's fields.
     * UPDATE is then handled there, whatever thread the network callback uses.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE:
                    // The base and history URLs are null, so the HTML string is rendered as
                    // standalone UTF-8 text/html.
                    aboutUsBinding.wvAboutUs.loadDataWithBaseURL(null, protocolContent.getContent(), "text/html", "utf-8", null);
                    aboutUsBinding.wvAboutUs.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aboutUsBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        setBaseTitle(getString(R.string.about_us));
        getContent();
    }

    private void getContent(){
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.code", "about");

        HttpConnect.getData("/api/md/content.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg<ProtocolContent> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<ProtocolContent>>(){}.getType());
                // Only a res of "0" counts as success. Any other value leaves protocolContent null
                // and posts nothing.
                if (msg.getRes().equals("0")){
                    protocolContent = msg.getMap();
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }
}
