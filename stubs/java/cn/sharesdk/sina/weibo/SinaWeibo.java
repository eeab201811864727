// Plain stand-in for ShareSDK's SinaWeibo platform, written for this project's callers: only its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
