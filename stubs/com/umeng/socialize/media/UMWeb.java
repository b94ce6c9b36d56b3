// Stand-in for Umeng share (not served): a web link with its title, thumbnail and description.
package com.umeng.socialize.media;

public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        this.mUrl = url;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        this.mThumb = thumb;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public String toString() {
        return mTitle + " " + mUrl + " (" + mDescription + ", " + (mThumb == null ? null : mThumb.getUrl()) + ")";
    }
}
