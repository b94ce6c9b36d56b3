// Stand-in for Umeng share (not served): an image given by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mUrl;

    public UMImage(Context context, String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
