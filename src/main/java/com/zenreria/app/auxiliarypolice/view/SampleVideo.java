/*
 * Extends the standard GSY video player with four additions: a playback-speed popup, a horizontal
 * or vertical flip through the texture view's transform, a selectable display ratio and a URL list
 * with a current index. The popup is built in init once the player layout exists. Mirroring is
 * reapplied whenever the surface appears or changes size. startWindowFullscreen copies the index,
 * ratio, mirror and label state to the fullscreen player, and resolveNormalVideoShow copies it
 * back on return and sets up the current URL again.
 */
package com.zenreria.app.auxiliarypolice.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.app.auxiliarypolice.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 继承StandardGSYVideoPlayer，增加播放速度选择弹窗
 */
public class SampleVideo extends StandardGSYVideoPlayer {
    /**
     * Read by applyShowType: 0 is the default and 1 to 4 map to GSY show types; other values leave
     * the global type unchanged.
     */
    public int showType = 0;
    /**
     * 0 is normal, 1 flips left-right and 2 flips up-down; other values leave the current
     * transform in place.
     */
    public int mirrorMode = 0;

    public TextView switchSizeView;
    public MultiplePop speedPopup;

    public String sizeLabel = "标准";

    //播放列表
    public List<String> playList = new ArrayList<>();
    public int playIndex = 0;

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    private void initViews(Context context) {
        switchSizeView = findViewById(R.id.switchSize);

        speedPopup = new MultiplePop(context);
        //定义监听回调
        speedPopup.setListener(speed -> {
            setSpeed(speed);
            speedPopup.dismiss();
        });

        // Anchors the popup with a 150 px offset on each axis from bottom-right gravity.
        switchSizeView.setOnClickListener(v -> speedPopup.showAtLocation((View) findViewById(R.id.switchSize), Gravity.BOTTOM | Gravity.RIGHT, 150, 150));
    }

    @Override
    public void init(Context context) {
        // super.init runs first so the player layout is in place before initViews looks up
        // switchSize.
        super.init(context);
        initViews(context);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        restoreTransform();
        applyMirror();

    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);
        // The flip pivot is half the view size, so a new size needs a new matrix.
        applyMirror();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //触摸播放器时关闭正在显示的倍速弹窗
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        return super.onTouch(v, event);
    }

    //已播放过时恢复画面旋转
    private void restoreTransform() {
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    //按显示比例设置画面类型并刷新
    private void applyShowType() {
        if (!mHadPlay) {
            return;
        }
        // Value 3 selects GSY type 4, not 3. After the global type is set, the texture view is
        // rebuilt and the button label refreshed.
        if (showType == 1) {
            GSYVideoType.setShowType(1);
        } else if (showType == 2) {
            GSYVideoType.setShowType(2);
        } else if (showType == 3) {
            GSYVideoType.setShowType(4);
        } else if (showType == 4) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (showType == 0) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
        switchSizeView.setText(sizeLabel);
    }

    private void resetSpeed() {
        if (!mHadPlay) {
            return;
        }
        setSpeed(1.0f, true);
    }

    //按镜像模式设置画面变换
    public void applyMirror() {
        switch (mirrorMode) {
            case 0:
                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(scaleMatrix);
                mTextureView.invalidate();
                break;
            case 1:
                Matrix mirror = new Matrix();
                // The pivot is half the width in integer math: at 1080 px it is 540, so x 0 maps
                // to 1080 and x 1080 maps to 0.
                mirror.setScale(-1, 1, mTextureView.getWidth() / 2, 0);
                mTextureView.setTransform(mirror);
                mTextureView.invalidate();
                break;
            case 2:
                Matrix mirrorV = new Matrix();
                mirrorV.setScale(1, -1, 0, mTextureView.getHeight() / 2);
                mTextureView.setTransform(mirrorV);
                mTextureView.invalidate();
                break;
            default:
                break;
        }
    }

    public boolean setUpPlaylist(List<String> url, boolean cacheWithPlay, File cachePath, String title) {
        this.playList = url;
        // playIndex must be a valid index into url, or get throws; the list reference itself is
        // stored as given.
        return this.setUp(url.get(playIndex), cacheWithPlay, cachePath, title);
    }

    public boolean setUpPlaylistCached(List<String> url, boolean cacheWithPlay, String cachePath) {
        this.playList = url;
        return this.setUp(url.get(playIndex), cacheWithPlay, cachePath);
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            // The cast throws unless the returning player is a SampleVideo.
            SampleVideo sampleVideo = (SampleVideo) gsyVideoPlayer;
            playIndex = sampleVideo.playIndex;
            showType = sampleVideo.showType;
            mirrorMode = sampleVideo.mirrorMode;
            sizeLabel = sampleVideo.sizeLabel;
            // playList is this player's own list, which the fullscreen player shares, so only the
            // index comes from the copy.
            setUpPlaylist(playList, mCache, mCachePath, mTitle);
            applyShowType();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        SampleVideo sampleVideo = (SampleVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleVideo.playIndex = playIndex;
        sampleVideo.showType = showType;
        sampleVideo.mirrorMode = mirrorMode;
        // The fullscreen player gets the same list object, not a new list.
        sampleVideo.playList = playList;
        sampleVideo.sizeLabel = sizeLabel;
        // Applies the copied ratio at once, but this does nothing if the new player has not yet
        // played.
        sampleVideo.applyShowType();
        return sampleVideo;
    }
}
