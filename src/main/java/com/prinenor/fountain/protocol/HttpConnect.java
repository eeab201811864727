/*
 * Sends requests to the server through the OkGo wrappers and hands each raw response string to a
 * ResponseCallBackInterface. Every method builds the full address as BASE_URL plus a path such as
 * those in ApiPath. For plain GET and POST calls, a successful body first goes through
 * requestError, which toasts the server's message when the response flags it, and only then
 * reaches the caller. A failed call notifies the caller first and then shows a generic
 * network-error toast. File uploads go straight through OkGo and skip both toasts.
 */
package com.prinenor.fountain.protocol;

import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.ly.library.network.MyStringCallback;
import com.ly.library.network.OKGoHttpClient;
import com.ly.library.network.httpinterface.OkHttpCallBackInterface;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HttpConnect {
    /**
     * This static is not final and is read on every call, so assigning a new value redirects all
     * later requests; for example BASE_URL + "/api/login/login.do" gives the login address.
     */
    public static String BASE_URL="http://203.0.113.10";
    public static String imageUrl="http://203.0.113.10/images";//图片

    public static void getData(String url,HashMap<String,String> params,final ResponseCallBackInterface backInterface){
        OKGoHttpClient.getData(BASE_URL+url, new HttpHeaders(), params,  new OkHttpCallBackInterface() {
            @Override
            public void OnThreadSuccess(String result) {
                requestError(result);
                backInterface.OnSuccess(result);

            }

            @Override
            public void OnThreadError(Call call, Exception e) {
                backInterface.OnError(e);
                MyLibraryUtil.shortToast(InkApplication.getAppContext(), InkApplication.getAppContext().getString(R.string.network_error));

            }
        });


    }


    public static void postData(String url,HashMap<String,String> params,final ResponseCallBackInterface backInterface){
        OKGoHttpClient.postData(BASE_URL+url, new HttpHeaders(), params, new OkHttpCallBackInterface() {
            @Override
            public void OnThreadSuccess(String result) {
                requestError(result);
                backInterface.OnSuccess(result);
            }

            @Override
            public void OnThreadError(Call call, Exception e) {
                backInterface.OnError(e);
                MyLibraryUtil.shortToast(InkApplication.getAppContext(), InkApplication.getAppContext().getString(R.string.network_error));

            }
        });

    }

    /**
     * Files are attached only when MyLibraryUtil.checkString(filesKey) is false and the list holds
     * at least one file; otherwise only the text parameters are posted.
     */
    public static void postFiles(String url, HashMap<String,String> params, String filesKey, List<File> filesList, final ResponseCallBackInterface backInterface){
        PostRequest postRequest= OkGo.post(BASE_URL+url);
        postRequest.params(params);
        if(!MyLibraryUtil.checkString(filesKey) && filesList.size()>0){
            postRequest.addFileParams(filesKey,filesList);
        }
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                backInterface.OnSuccess(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                backInterface.OnError(e);
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }
        });
    }
    /**
     * Parses the body as ResponseMapMsg and toasts msg only when res is the string "1" and
     * checkString(msg) is false; any other res leaves the UI silent, and the body still reaches
     * the caller either way.
     */
    public static void requestError(String result){
        ResponseMapMsg responseMsg=GsonUtil.fromJson(result,ResponseMapMsg.class);
        if(responseMsg.getRes().equals("1")){
            if(!MyLibraryUtil.checkString(responseMsg.getMsg())){
                MyLibraryUtil.shortToast(InkApplication.getAppContext(), responseMsg.getMsg());
            }
        }
    }
}
