/*
 * Holds the relative endpoint paths of the server API as string constants, grouped by feature:
 * login and registration, home page and jobs, contacts, posts, the user's own profile, and system
 * messages. Each path starts with a slash and carries no host, because HttpConnect's getData,
 * postData and postFiles put BASE_URL in front of whatever path they are given. The class has no
 * state and no methods; callers pick a constant and pass it along with their parameter map.
 */
package com.prinenor.fountain.protocol;

/**
 * All fields are public static final Strings set from literals, so they are compile-time constants
 * whose values the compiler copies into each class that reads them; changing a path means
 * rebuilding those callers as well.
 */
public class ApiPath {
    /*******
     * 登录模块
     **/
    public static final String register_verification_code = "/util/regMobileValidateCode.do";//注册验证码
    /**
     * The verification-code endpoints live under /util rather than /api, but they are joined to
     * the same BASE_URL as every other path here.
     */
    public static final String find_password_verification_code = "/util/forgotMobileValidateCode.do";//找回密码验证码
    public static final String register = "/api/reg/register.do";//手机号注册
    /**
     * The third-party registration and login paths are separate endpoints from the phone-number
     * ones and are sent to the server exactly as written.
     */
    public static final String third_register = "/api/reg/thridRegister.do";//第三方注册
    public static final String login = "/api/login/login.do";//手机号登录
    public static final String third_login = "/api/login/thridLogin.do";//第三方登录
    public static final String resetPassword = "/api/login/updatePass.do";//找回密码

    /************
     * 首页模块
     ***/
    public static final String banner = "/api/ad/ads.do";//banner
    /**
     * Every path from here to the end of the class shares the /api/md prefix.
     */
    public static final String home_classify = "/api/md/indexFunction.do";//首页分类
    public static final String recommend_Job = "/api/md/indexTjob.do";//首页热招职位
    public static final String job_classify="/api/md/function.do";//职位分类
    public static final String job_list="/api/md/jobList.do";//职位列表
    public static final String job_detail="/api/md/job.do";//职位详情
    public static final String job_application="/api/md/applyJob.do";//申请职位
    public static final String job_fuLi="/api/md/dict.do";//公司福利
    /**
     * collect_job_company and delete_collect work as a pair: one adds a job or company to the
     * favourites and the other removes it again.
     */
    public static final String collect_job_company="/api/md/collections.do";//收藏工作和公司
    public static final String delete_collect="/api/md/delCollections.do";//取消收藏
    public static final String company_introduce="/api/md/companyInfo.do";//公司介绍
    public static final String hot_city="/api/md/hotCity.do";//城市列表

    /*************
     * 联系人模块
     **************/
    public static final String new_friend_list="/api/md/newFriendApplyList.do";//新的好友列表
    /**
     * Friend requests are read through new_friend_list and new_friend_details, sent with
     * apply_friend and accepted with pass_friend_apply.
     */
    public static final String new_friend_details="/api/md/newFriendApplyDetails.do";//新的好友详情
    public static final String search_friend="/api/md/searchFriend.do";//查找好友
    public static final String friend_list="/api/md/friendList.do";//好友列表
    public static final String nearby_friend="/api/md/nearbyUserList.do";//附近的人
    public static final String apply_friend="/api/md/friendApply.do";//申请好友
    public static final String pass_friend_apply="/api/md/friendApplyOk.do";//同意好友申请
    public static final String friend_details="/api/md/friendDetails.do";//好友详情
    public static final String delete_friend="/api/md/delFriend.do";//删除好友
    public static final String set_remark="/api/md/updateFriendName.do";//设置好友备注
    public static final String update_location="/api/md/updateUserLngLat.do";//设置当前地理位置


    /**************
     * 动态模块
     ***********/
    public static final String release_dynamic="/api/md/releaseDynamic.do";//发表动态
    /**
     * dynamic_info returns the list of posts, while dynamic_details, add_comment, delete_dynamic
     * and dynamic_zan each act on one post.
     */
    public static final String dynamic_info="/api/md/userDynamic.do";//动态列表
    public static final String dynamic_details="/api/md/dynamicDetails.do";//动态详情
    public static final String add_comment="/api/md/dynamicPl.do";//发表评论
    public static final String delete_dynamic="/api/md/delDynamic.do";//删除动态
    public static final String dynamic_zan="/api/md/dynamicZan.do";//动态赞一下


    /********************
     * 我的模块
     ****************/
    public static final String my_info="/api/md/userInfo.do";//我的信息
    /**
     * Each modify_ path changes a single profile field, so editing several fields takes several
     * requests.
     */
    public static final String my_photo="/api/md/userPhoto.do";//我的相册
    public static final String modify_head="/api/md/updateUserPhoto.do";//修改头像
    public static final String change_cover="/api/md/updateFmPhoto.do";//修改封面
    public static final String modify_name="/api/md/updateUserName.do";//修改名字
    public static final String modify_gender="/api/md/updateUserSex.do";//修改性别
    public static final String modify_birthday="/api/md/updateUserBirth.do";//修改生日
    public static final String modify_city="/api/md/updateUserAreaStore.do";//修改城市
    public static final String modify_autograph="/api/md/updateUserCusperson.do";//修改签名
    public static final String modify_password="/api/md/updatePwd.do";//修改密码
    public static final String my_collect_company="/api/md/userCollectionCompany.do";//公司收藏
    public static final String my_collect_job="/api/md/userCollectionJob.do";//收藏的职位
    /**
     * add_skill and delete_skill pair up in the same way as the favourite endpoints.
     */
    public static final String add_skill="/api/md/addUserSkill.do";//添加技能
    public static final String delete_skill="/api/md/delUserSkill.do";//删除技能
    public static final String protocol_content="/api/md/content.do";//协议详情
    public static final String my_borrow="/api/md/userBorrow.do";//我的借款
    public static final String request_borrow="/api/md/applyBorrow.do";//申请借款
    public static final String bind_bank_card="/api/md/bindBankCard.do";//绑定银行卡

    /**************
     * 模版消息
     **************/
    public static final String get_system_message = "/api/md/userMessages.do";
    /**
     * This pair serves system messages: get_system_message fetches the user's messages and
     * delete_system_message deletes them.
     */
    public static final String delete_system_message = "/api/md/delUserMessage.do";



}
