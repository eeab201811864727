/*
 * Shows and edits the user's skill tags in a flow layout. skillList starts from the "skill" extra
 * and is the only data the tag adapter reads. Every change (toggling edit mode, adding, deleting)
 * posts UPDATE to mHandler, which builds a fresh TagAdapter over the current list. Add and delete
 * go to the server first, and the list changes locally only after a reply with res "0". In edit
 * mode each tag shows a delete icon that starts deleteSkill for that tag.
 */
package com.prinenor.fountain.ui.my.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenor.fountain.InkApplication;
import com.prinenor.fountain.R;
import com.prinenor.fountain.databinding.ActivityJobSkillBinding;
import com.prinenor.fountain.db.SPUserInfo;
import com.prinenor.fountain.model.ResponseJobSkill;
import com.prinenor.fountain.model.ResponseMapMsg;
import com.prinenor.fountain.model.Skill;
import com.prinenor.fountain.protocol.HttpConnect;
import com.prinenor.fountain.ui.base.BaseActivity;
import com.ly.library.network.httpinterface.ResponseCallBackInterface;
import com.ly.library.utils.GsonUtil;
import com.ly.library.utils.MyLibraryUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工作技能
 */
public class JobSkillActivity extends BaseActivity {

    ActivityJobSkillBinding jobSkillBinding;

    Context mContext;

    /**
     * Changed only in the add and delete success callbacks, each followed by an UPDATE post.
     */
    List<Skill> skillList = new ArrayList<>();
    LayoutInflater layoutInflater;

    /**
     * Read each time a tag view is built. Toggling it has no visible effect until UPDATE rebuilds
     * the adapter.
     */
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        layoutInflater = LayoutInflater.from(mContext);
        // Without the extra the screen starts from an empty list.
        skillList = (List<Skill>) getIntent().getSerializableExtra("skill");
        if (skillList == null) skillList = new ArrayList<>();
        jobSkillBinding = DataBindingUtil.setContentView(this, R.layout.activity_job_skill);
        initView();
        // The first render uses the same UPDATE path as later changes.
        mHandler.sendEmptyMessage(UPDATE);
    }

    private void initView(){
        setBaseTitle(getString(R.string.job_skills));
        getBaseTvTopRight().setText(getString(R.string.edit));
        getBaseTvTopRight().setVisibility(View.VISIBLE);
        getBaseTvTopRight().setOnClickListener(this);
        jobSkillBinding.tvSkillAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            //编辑
            case R.id.tv_top_right:
                // The button label decides the mode. Switching to edit sets its text to cancel,
                // and the next tap reads that back to switch out again.
                if (getBaseTvTopRight().getText().equals(getString(R.string.edit))){
                    isEdit = true;
                    getBaseTvTopRight().setText(getString(R.string.cancel));
                }else {
                    isEdit = false;
                    getBaseTvTopRight().setText(getString(R.string.edit));
                }
                mHandler.sendEmptyMessage(UPDATE);
                break;
            //添加
            case R.id.tv_skill_add:
                String content = jobSkillBinding.etSkillAdd.getText().toString();
                // Requires at least 2 chars and at most 16 bytes in the default charset. With
                // UTF-8, "Java" (4 bytes) and four CJK chars (12 bytes) pass, while six CJK chars
                // (18 bytes) are rejected.
                if (content.length() < 2 || content.getBytes().length > 16){
                    MyLibraryUtil.shortToast(mContext, getString(R.string.word_restriction_8));
                }else {
                    addSkill(content);
                }
                break;
        }
    }

    final int UPDATE = 0;
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPDATE:
                    if (skillList != null){
                        // A new adapter is set instead of refreshing the old one, so every tag
                        // view is rebuilt with the current list and isEdit value.
                        jobSkillBinding.tflJobSkill.setAdapter(new TagAdapter<Skill>(skillList) {
                            @Override
                            public View getView(FlowLayout parent, int position, Skill skill) {
                                View view = layoutInflater.inflate(R.layout.item_skill, jobSkillBinding.tflJobSkill, false);
                                TextView textView = (TextView) view.findViewById(R.id.tv_item_skill);
                                TextView textView1 = (TextView) view.findViewById(R.id.tv_item_skill1);
                                ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_skill_delete);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteSkill(skill);
                                    }
                                });
                                // A right padding of 10 × density pixels, which is 10dp between
                                // tags.
                                view.setPadding(0, 0, (int)(InkApplication.getDensity() * 10), 0);
                                textView.setText(skill.getName());
                                textView1.setText(skill.getName());
                                if (isEdit)imageView.setVisibility(View.VISIBLE);
                                else imageView.setVisibility(View.GONE);
                                return view;
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * 删除技能
     */
    private void deleteSkill(Skill skill){
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.skillId", skill.getId());
        HttpConnect.postData("/api/md/delUserSkill.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseMapMsg msg = GsonUtil.fromJson(result, ResponseMapMsg.class);
                MyLibraryUtil.shortToast(mContext, msg.getMsg());
                if (msg.getRes().equals("0")){
                    // skill is the instance the adapter took from skillList, so remove finds that
                    // element.
                    skillList.remove(skill);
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
     * 添加技能
     */
    public void addSkill(String content){
        showLoadingDialog();
        // The input is cleared before the request; a failed request brings the text back.
        jobSkillBinding.etSkillAdd.setText("");

        HashMap<String, String> params = new HashMap<>();
        params.put("param.userId", SPUserInfo.getUserInfo().getUserId());
        params.put("param.skill", content);
        HttpConnect.postData("/api/md/addUserSkill.do", params, new ResponseCallBackInterface() {
            @Override
            public void OnSuccess(String result) {
                dismissDialog();
                ResponseJobSkill msg = GsonUtil.fromJson(result, ResponseJobSkill.class);
                // This reply nests its fields under getParam. The new tag uses the id and skill
                // name the server returns, not the local input.
                if (msg.getParam().getRes().equals("0")){
                    Skill skill = new Skill();
                    skill.setId(msg.getParam().getId());
                    skill.setName(msg.getParam().getSkill());
                    skillList.add(skill);
                    mHandler.sendEmptyMessage(UPDATE);
                }
                // Toasted for every parsed reply, after the list has been updated on success.
                MyLibraryUtil.shortToast(mContext, msg.getParam().getMsg());
            }

            @Override
            public void OnError(Exception e) {
                dismissDialog();
                // Puts the text back so the user can retry. A reply with res other than "0" does
                // not restore it.
                jobSkillBinding.etSkillAdd.setText(content);
            }
        });
    }
}
