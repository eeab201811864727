/*
 * Edits the user's bank card binding and its four supporting photos. onCreate reads an optional
 * "bankInfo" card to prefill the form and starts loading the list of bank names for the picker
 * dialog. Tapping a photo slot records the slot in photoType and opens the image picker.
 * onActivityResult passes the picked path to mHandler, which uses photoType to decide which path
 * field and preview to fill, so selectPhoto must run before each result. updateBank reads the form
 * and restores a masked card number. It sends the text fields plus any newly picked files as one
 * multipart POST and closes the screen when res is "0".
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityBankInfoBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.interfaces.OnAdapterClickListener;
import com.prinenor.fountain.model.BankCard;
import com.prinenor.fountain.model.BankName;
import com.prinenor.fountain.model.ResponseListMsg;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.prinenor.fountain.widget.SelectBankDialog;
import com.ly.library.network.MyStringCallback;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的银行信息
 */
public class BankInfoActivity extends BaseActivity {

    ActivityBankInfoBinding bankInfoBinding;

    /**
     * Same object as this. Used for toasts, Glide loads and the bank dialog.
     */
    Context mContext;

    /**
     * Starts empty. It is replaced by the server list only when the reply's res is "0".
     */
    List<BankName> bankNameList = new ArrayList<>();

    /**
     * Null when the screen opens without a "bankInfo" extra. The form then starts blank and no
     * param.id is sent, while a non-null card sends its id with the update.
     */
    BankCard bankInfo;

    /**
     * Local file paths of images picked on this screen, one per slot. An empty value means the
     * slot was not changed and that photo is left out of the upload.
     */
    String bankFront = "";
    String idCardFront = "";
    String idCardBack = "";
    String workFront = "";
    /**
     * Slot the next picker result fills: 0 bank card, 1 ID front, 2 ID back, 3 work badge. It
     * stays -1 until a slot is tapped, and -1 matches no case in the handler.
     */
    int photoType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bankInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_bank_info);
        bankInfo = (BankCard) getIntent().getSerializableExtra("bankInfo");
        initView();
        getBankList();
        // Applied to the shared ImagePicker instance, so the picker returns one uncropped image
        // per pick.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setCrop(false);
    }

    private void initView(){
        setBaseTitle(getString(R.string.bank_info));

        if (bankInfo != null){
            bankInfoBinding.etBankAccountName.setText(bankInfo.getHuming());
            bankInfoBinding.tvBankName.setText(bankInfo.getBankName());
            bankInfoBinding.etBankAddress.setText(bankInfo.getAddress());
            String cardNo = bankInfo.getCardNo();
            //卡号超过18位时用*号遮盖中间部分
            if (cardNo.length() > 18){
                // Seven stars replace indices 10–16, so the length is kept. For example,
                // "6222021234567890123" (19 chars) becomes "6222021234" + "*******" + "23".
                // updateBank recognises this masked text by its "*".
                cardNo = cardNo.substring(0, 10) + "*******" + cardNo.substring(17, cardNo.length());
            }
            bankInfoBinding.etBankNumber.setText(cardNo);

            // Stored image paths are relative and are prefixed with HttpConnect.imageUrl. Each
            // view shows its placeholder until the load finishes, or when the path yields nothing.
            Glide.with(mContext).load(HttpConnect.imageUrl + bankInfo.getCardUrl()).placeholder(R.mipmap.bank_bg).into(bankInfoBinding.ivBankFront);
            Glide.with(mContext).load(HttpConnect.imageUrl + bankInfo.getSfzzmUrl()).placeholder(R.mipmap.id_card_front).into(bankInfoBinding.ivBankIdCardFront);
            Glide.with(mContext).load(HttpConnect.imageUrl + bankInfo.getSfzfmUrl()).placeholder(R.mipmap.id_card_back).into(bankInfoBinding.ivBankIdCardBack);
            Glide.with(mContext).load(HttpConnect.imageUrl + bankInfo.getGongpaiUrl()).placeholder(R.mipmap.work_front).into(bankInfoBinding.ivBankWorkFront);
        }

        // The activity is the listener for all six views, and onClick dispatches on the view id.
        bankInfoBinding.tvBankFront.setOnClickListener(this);
        bankInfoBinding.tvBankIdCardFront.setOnClickListener(this);
        bankInfoBinding.tvBankIdCardBack.setOnClickListener(this);
        bankInfoBinding.tvBankWorkFront.setOnClickListener(this);
        bankInfoBinding.tvBankName.setOnClickListener(this);
        bankInfoBinding.btnBankConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            //选择银行
            case R.id.tv_bank_name:
                selectBank();
                break;
            //银行卡正面
            case R.id.tv_bank_front:
                selectPhoto(0);
                break;
            //身份证正面
            case R.id.tv_bank_id_card_front:
                selectPhoto(1);
                break;
            //身份证反面
            case R.id.tv_bank_id_card_back:
                selectPhoto(2);
                break;
            //工牌正面
            case R.id.tv_bank_work_front:
                selectPhoto(3);
                break;
            //确认修改
            case R.id.btn_bank_confirm:
                updateBank();
                break;
        }
    }

    /**
     * 选择照片
     */
    public void selectPhoto(int type){
        // Recorded before the picker opens, because the picker's result does not say which slot
        // was tapped.
        photoType = type;
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        // onActivityResult only accepts results carrying this same request code (101).
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择银行
     */
    public void selectBank(){
        // Null only if a successful reply carried no list. An empty list still opens the dialog.
        // The retry path shows a loading dialog that getBankList's callbacks dismiss.
        if (bankNameList == null){
            MyLibraryUtil.shortToast(mContext, "网络异常，继续加载所属银行");
            showLoadingDialog();
            getBankList();
        }else {
            SelectBankDialog dialog = new SelectBankDialog(mContext, bankNameList);
            dialog.setOnAdapterClickListener(new OnAdapterClickListener() {
                @Override
                public void onClick(int position) {
                    // Only the label changes. updateBank reads the chosen bank name back from this
                    // text view.
                    bankInfoBinding.tvBankName.setText(bankNameList.get(position).getName());
                }
            });
            dialog.show();
        }
    }

    /**
     * 获取银行名字列表
     */
    public void getBankList(){
        HashMap<String, String> params = new HashMap<>();
        params.put("param.type", "bank");

        // Called from onCreate with no dialog shown. Its dismissDialog calls close the dialog that
        // selectBank's retry opens.
        HttpConnect.getData("/api/md/dict.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseListMsg<List<BankName>> msg = GsonUtil.fromJson(result, new TypeToken<ResponseListMsg<List<BankName>>>(){}.getType());
                if (msg.getRes().equals("0")){
                    bankNameList = msg.getList();
                }
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
            }
        });
    }

    private final int REQUEST_CODE = 101;
    private final int UPDATE = 0;

    protected Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE:
                    // The path built in onActivityResult, which is empty when the picker returned
                    // no items.
                    String photoPath = (String) msg.obj;
                    MyLibraryUtil.shortToast(mContext, photoPath);
                    // checkString returning true is treated as "missing" throughout. An empty path
                    // therefore changes no slot.
                    if (!MyLibraryUtil.checkString(photoPath)){
                        //更新UI
                        switch (photoType){
                            case 0:
                                bankFront = photoPath;
                                Glide.with(mContext).load(photoPath).into(bankInfoBinding.ivBankFront);
                                break;
                            case 1:
                                idCardFront = photoPath;
                                Glide.with(mContext).load(photoPath).into(bankInfoBinding.ivBankIdCardFront);
                                break;
                            case 2:
                                idCardBack = photoPath;
                                Glide.with(mContext).load(photoPath).into(bankInfoBinding.ivBankIdCardBack);
                                break;
                            case 3:
                                workFront = photoPath;
                                Glide.with(mContext).load(photoPath).into(bankInfoBinding.ivBankWorkFront);
                                break;
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE) {
                // With multi-mode off there is one item. If there were several, the loop would
                // keep the last path.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String photoPath = "";
                for (ImageItem imageItem : images){
                    photoPath = imageItem.path;
                    MyLibraryUtil.logE("选择图片：" + imageItem.path);
                }
                // The path goes through mHandler rather than updating views directly, so the slot
                // dispatch lives in one place.
                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE;
                msg.obj = photoPath;
                mHandler.sendMessage(msg);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateBank(){
        String accountName = bankInfoBinding.etBankAccountName.getText().toString();
        String bankName = bankInfoBinding.tvBankName.getText().toString();
        String bankAddress = bankInfoBinding.etBankAddress.getText().toString();
        String bankNumber = bankInfoBinding.etBankNumber.getText().toString();
        //卡号仍是遮盖后的显示时，提交原卡号
        if (bankInfo != null && bankNumber.contains("*")) bankNumber = bankInfo.getCardNo();

        // If any of the four text fields is empty, nothing is sent and the not_empty toast is
        // shown.
        if (MyLibraryUtil.checkString(accountName) || MyLibraryUtil.checkString(bankName) || MyLibraryUtil.checkString(bankAddress)
                || MyLibraryUtil.checkString(bankNumber)){
            MyLibraryUtil.shortToast(mContext, getString(R.string.not_empty));
        }else {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
            if (bankInfo != null)params.put("param.id", bankInfo.getId());
            params.put("param.bankName", bankName);
            params.put("param.cardNo", bankNumber);
            params.put("param.address", bankAddress);
            params.put("param.huming", accountName);

            // Sent with OkGo instead of HttpConnect so that files can be attached to the same
            // POST.
            PostRequest postRequest = OkGo.post(HttpConnect.BASE_URL + "/api/md/bindBankCard.do");
            postRequest.params(params);
            // Only slots picked on this screen are attached, as photo, photo1, photo2 and photo3.
            // Images already on the server are not sent again.
            if (!MyLibraryUtil.checkString(bankFront)) postRequest.params("photo", new File(bankFront));
            if (!MyLibraryUtil.checkString(idCardFront))postRequest.params("photo1", new File(idCardFront));
            if (!MyLibraryUtil.checkString(idCardBack))postRequest.params("photo2", new File(idCardBack));
            if (!MyLibraryUtil.checkString(workFront))postRequest.params("photo3", new File(workFront));
            postRequest.execute(new MyStringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    dismissDialog();
                    // The server message is toasted for every parsed reply. Only res "0" closes
                    // the screen.
                    ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                    MyLibraryUtil.shortToast(mContext, msg.getMsg());
                    if (msg.getRes().equals("0")){
                        finish();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    dismissDialog();
                }
            });
        }
    }
}
