// Stand-in for the video player library, which no registry serves: switches the screen between
// portrait and landscape on a click.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    public Activity activity;
    public GSYBaseVideoPlayer videoPlayer;
    public int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * The library's OrientationUtils also follows the device's rotation sensor; this stub changes
     * orientation only through resolveByClick.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    //点击切换横竖屏，全屏按钮随之改字
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            videoPlayer.getFullscreenButton().setText("退出全屏");
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            videoPlayer.getFullscreenButton().setText("全屏");
        }
        activity.setRequestedOrientation(screenType);
    }

    public int getScreenType() {
        return screenType;
    }

    //释放后不再切换
    public void releaseListener() {
        activity = null;
        videoPlayer = null;
    }
}
