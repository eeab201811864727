/*
 * Loads the registration protocol text from the server and shows it as HTML in the WebView of the
 * about-us layout. onCreate binds the layout, sets the title and calls getContent, which shows a
 * loading dialog and requests the content by its code. A reply whose res is "0" stores the body in
 * protocolContent and posts UPDATE to mHandler, which renders it. Any other reply, or a failed
 * request, only closes the dialog and leaves the page blank.
 */
package com.prinenor.fountain.ui.login;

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

public class RegisterProtocolActivity extends BaseActivity {

    /**
     * Set in onCreate. The handler writes to its WebView, so it must exist before any UPDATE is
     * handled.
     */
    ActivityAboutUsBinding aboutUsBinding;
    
    /**
     * Stays null until a successful reply. UPDATE is only sent after it is set, so the handler can
     * read it without a check.
     */
    ProtocolContent protocolContent;

    /**
     * The code mHandler switches on. OnSuccess must send this same value, or nothing is rendered.
     */
    final int UPDATE = 1;
    /**
     * Built with the no-argument Handler constructor while the activity is created, so it uses the
     * main looper. The WebView is then always updated on the UI thread, whatever thread the
     * network callback runs on.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    // With a null base URL, the HTML is loaded as plain data. It is decoded as
                    // UTF-8 so non-ASCII protocol text shows correctly.
                    aboutUsBinding.wvAboutUs.loadDataWithBaseURL(null, protocolContent.getContent(),
                            "text/html", "utf-8", null);
                    // SINGLE_COLUMN fits the server HTML to the screen width, so it does not
                    // scroll sideways.
                    aboutUsBinding.wvAboutUs.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aboutUsBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        setBaseTitle(getString(R.string.user_protocol));

        getContent();
    }

    private void getContent() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.code", "reg_protocol");
        HttpConnect.getData("/api/md/content.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                // The dialog is dismissed before parsing, so it closes even when res is not "0".
                dismissDialog();
                ResponseMapMsg<ProtocolContent> msg = GsonUtil.fromJson(result, new TypeToken<ResponseMapMsg<ProtocolContent>>(){}.getType());
                if (msg.getRes().equals("0")) {
                    protocolContent = msg.getMap();
                    mHandler.sendEmptyMessage(UPDATE);
                }
            }

            @Override
            public void OnError(Exception err) {
                dismissDialog();
            }
        });
    }
}
