// Plain stand-in for ShareSDK's QZone platform, written for this project's callers: only its name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
