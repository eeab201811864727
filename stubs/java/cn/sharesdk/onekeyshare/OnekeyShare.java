// Plain stand-in for ShareSDK's OnekeyShare (a share service, not rebuilt), written for this
// project's callers: show() hands the title, text and link on to Android's ACTION_SEND chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No image is shared in this stub, unlike ShareSDK's OnekeyShare.
     */
    public void setImageUrl(String imageUrl) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    /**
     * Ignored in this stub, unlike ShareSDK, which shares straight to the set platform.
     */
    public void setPlatform(String platform) {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
        StringBuilder content = new StringBuilder();
        for (String part : new String[]{title, text, url != null ? url : titleUrl}) {
            if (part != null && part.length() > 0) content.append(content.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
