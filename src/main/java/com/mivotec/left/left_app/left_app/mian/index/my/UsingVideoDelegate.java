package com.mivotec.left.left_app.left_app.mian.index.my;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;

/**
 * Plays the app's usage video from the API host.
 */
public class UsingVideoDelegate extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_using_video);
        final VideoView videoView = findViewById(R.id.video_using);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(Left.getConfiguration(ConfigKeys.API_HOST) + "static/using_video.mp4"));
        videoView.start();
    }
}
