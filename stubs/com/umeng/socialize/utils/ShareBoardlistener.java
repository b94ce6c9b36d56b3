// Stand-in for Umeng share (not served): told which entry of the share board was tapped.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    /**
     * media is null for a custom button added with ShareAction.addButton.
     */
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
