package com.prinenor.sharesdk;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * ShareSDK 分享-工具类
 */

public class ShareUtil {
    /**
     * Fallback image for the four-argument WeChat, QQ and QZone methods when imageUrl is null or
     * empty.
     */
    private String imgUrl = "http://www.sharelogo.example/img/logo.png";
    private Context mContext;

    /**
     * Leaves mContext null, and every share method passes mContext to show(); use the Context
     * constructor before sharing.
     */
    public ShareUtil() {
    }

    public ShareUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 新浪微博分享
     *
     * @param text     微博内容
     * @param imageUrl 分享图片地址
     * @param url      图片分享链接
     */
    public void shareSina(String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();

        oks.setText(text);
        // Sina sets no image at all when imageUrl is null or empty, unlike the other link shares,
        // which fall back to imgUrl.
        if (!checkString(imageUrl)) {
            oks.setImageUrl(imageUrl);
        }

        oks.setUrl(url);

        // Every method builds a fresh OnekeyShare and fixes a single platform with setPlatform, so
        // no settings carry over between calls.
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(SinaWeibo.NAME);
        oks.show(mContext);
    }

    /**
     * 微信分享-好友
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param imageUrl 分享图片地址
     *                 网络图片，不能少于http:
     * @param url      分享链接
     */
    public void shareWeChatFriend(String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        oks.setText(text);

        if (checkString(imageUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(url);
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);
    }


    /**
     * 微信分享-好友
     *
     * @param title 分享标题
     * @param text  分享内容
     */
    public void shareWeChatFriend(String title, String text) {
        // This overload sends only title and text, with no image and no link.
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        oks.setText(text);

        oks.disableSSOWhenAuthorize();
        oks.setPlatform(Wechat.NAME);
        oks.show(mContext);
    }

    /**
     * 微信分享-朋友圈
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param imageUrl 分享图片地址
     *                 网络图片，不能少于http:
     * @param url      分享链接
     */
    public void shareWeChatMoments(String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        oks.setText(text);

        if (checkString(imageUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(url);
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(WechatMoments.NAME);
        oks.show(mContext);
    }


    /**
     * 微信分享-朋友圈
     *
     * @param title 分享标题
     * @param text  分享内容
     */
    public void shareWeChatMoments(String title, String text) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        oks.setText(text);

        oks.disableSSOWhenAuthorize();
        oks.setPlatform(WechatMoments.NAME);
        oks.show(mContext);
    }

    /**
     * QQ分享
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param imageUrl 分享图片地址
     *                 网络图片，不能少于http:
     * @param url      分享链接
     */
    public void shareQQ(String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        oks.setText(text);

        // QQ uses the same url for both titleUrl and url.
        oks.setTitleUrl(url);
        if (checkString(imageUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(url);
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(QQ.NAME);
        oks.show(mContext);

    }

    /**
     * QQ空间
     *
     * @param title    分享标题
     * @param text     分享内容
     * @param imageUrl 分享图片地址
     *                 网络图片，不能少于http:
     * @param url      分享链接
     */
    public void shareQZone(String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);

        // In this overload url is set only as titleUrl; setUrl is never called for QZone.
        oks.setText(text);

        if (checkString(imageUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageUrl(imageUrl);
        }

        // site是分享此内容的网站名称，仅在QZone使用
        oks.setSite(title);

        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("");

        // site reuses the title, and siteUrl is left empty here, while the three-argument overload
        // passes downloadUrl for both links.
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(QZone.NAME);
        oks.show(mContext);

    }

    /**
     * QZone
     *
     * @param title       分享标题
     * @param text        分享内容
     * @param downloadUrl 下载链接
     */
    public void shareQZone(String title, String text, String downloadUrl) {
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);

        // titleUrl是标题的网络链接
        oks.setTitleUrl(downloadUrl);

        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);

        // site是分享此内容的网站名称，仅在QZone使用
        oks.setSite(title);

        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(downloadUrl);

        oks.disableSSOWhenAuthorize();
        oks.setPlatform(QZone.NAME);
        oks.show(mContext);

    }

    /**
     * 判断 字符串
     *
     * @param content 内容
     * @return 判断
     */
    private boolean checkString(String content) {
        // True for null or exactly "", so callers negate it to mean "has a value"; whitespace-only
        // strings count as present, unlike MyLibraryUtil.checkString.
        return content == null || content.equals("");
    }

}
