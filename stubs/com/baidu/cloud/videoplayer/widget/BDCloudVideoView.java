package com.baidu.cloud.videoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Baidu Cloud's video player view (com.baidu.cloud.videoplayer.widget.BDCloudVideoView),
 * which no registry serves. It plays nothing and opens no stream: it keeps whether it was started
 * (isPlaying) or stopped.
 */
public class BDCloudVideoView extends FrameLayout {

    private boolean mPlaying;

    public BDCloudVideoView(Context context) {
        super(context);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String videoPath) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setVolume(float left, float right) {
    }

    public void setLooping(boolean looping) {
    }

    public void start() {
        mPlaying = true;
    }

    public void stopPlayback() {
        mPlaying = false;
    }

    public void reSetRender() {
    }

    /**
     * Follows start and stopPlayback alone; Baidu's view needs a playing stream.
     */
    public boolean isPlaying() {
        return mPlaying;
    }
}
