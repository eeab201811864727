// Plain stand-in for ShareSDK's WechatMoments platform, written for this project's callers: only its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
