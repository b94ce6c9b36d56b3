// Stand-in for Umeng share (not served): open() shows a board with the listed platforms and the
// added buttons, and the tapped entry goes to the board listener; share() sends nothing and
// reports success for its platform to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;

/**
 * Shows its board as a dialog of plain text rows and drops addButton's icon arguments, and share()
 * calls the callback's onStart then onResult before it returns, never onError or onCancel; Umeng's
 * board shows platform icons, and its share() reports back only once the platform app returns.
 */
public class ShareAction {

    private final Activity mActivity;
    private final ArrayList<SnsPlatform> mPlatforms = new ArrayList<>();
    private final ArrayList<SHARE_MEDIA> mMedias = new ArrayList<>();
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        this.mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA media : list) {
            mPlatforms.add(new SnsPlatform(media.name(), media.name()));
            mMedias.add(media);
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        mPlatforms.add(new SnsPlatform(showWord, keyword));
        mMedias.add(null);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.mBoardListener = listener;
        return this;
    }

    public void open() {
        final Dialog board = new Dialog(mActivity);
        board.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mPlatforms.size(); i++) {
            final SnsPlatform platform = mPlatforms.get(i);
            final SHARE_MEDIA media = mMedias.get(i);
            final TextView item = new TextView(mActivity);
            item.setText(platform.mShowWord);
            item.setTextSize(16);
            item.setPadding(48, 32, 48, 32);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    if (mBoardListener != null) {
                        mBoardListener.onclick(platform, media);
                    } else if (media != null) {
                        setPlatform(media).share();
                    }
                }
            });
            list.addView(item);
        }
        board.setContentView(list);
        board.show();
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.mCallback = callback;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + mPlatform + ": " + mWeb);
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
            mCallback.onResult(mPlatform);
        }
    }
}
