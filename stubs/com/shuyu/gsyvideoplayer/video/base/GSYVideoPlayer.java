// Stand-in for the video player library, which no registry serves: keeps the play state
// (url, title, playing/paused, speed) and the fullscreen copy; it decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import d.f.b.f_2;
import d.f.b.n.i_2;

import java.io.File;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    //播放状态
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    //是否播放过
    protected boolean mHadPlay;
    protected float mSpeed = 1;
    protected boolean mSoundTouch;
    //准备好后是否直接播放
    protected boolean mStartAfterPrepared = true;
    protected i_2 mVideoAllCallBack;
    //全屏播放器对应的原播放器
    protected GSYVideoPlayer mNormalPlayer;
    //进入全屏时隐藏了的标题栏、状态栏，退出时恢复
    protected boolean mActionBar;
    protected boolean mStatusBar;

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    //记下地址和标题；同一地址正在播放或暂停时只更新标题，返回false
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mCurrentState != CURRENT_STATE_NORMAL && TextUtils.equals(url, mUrl)) {
            setStateAndUi(mCurrentState);
            return false;
        }
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    //开始播放：不解码，准备即完成
    public void startPlayLogic() {
        f_2.current = this;
        // Unlike the library, which passes through a preparing state and calls its all-events
        // callback while the media loads, this stub goes straight to playing, or to paused when
        // mStartAfterPrepared is false, and it never calls mVideoAllCallBack.
        if (mStartAfterPrepared) {
            mHadPlay = true;
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mHadPlay = true;
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    //释放：回到未播放
    public void release() {
        if (f_2.current == this) {
            f_2.current = null;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setSpeed(float speed) {
        setSpeed(speed, false);
    }

    public void setSpeed(float speed, boolean soundTouch) {
        // The speed is only stored and carried across fullscreen by cloneParams; no media plays,
        // so the library's change of playback speed never takes place.
        mSpeed = speed;
        mSoundTouch = soundTouch;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setVideoAllCallBack(i_2 videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    protected void setStateAndUi(int state) {
        // This only records the state; the library's version also switches the controls' UI for
        // each state, and none of that happens here.
        mCurrentState = state;
    }

    //全屏：在界面内容上盖一个同类播放器，带上当前状态
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        ActionBar bar = activity.getActionBar();
        mActionBar = actionBar && bar != null && bar.isShowing();
        mStatusBar = statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
        if (mActionBar) {
            bar.hide();
        }
        if (mStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.mNormalPlayer = this;
        cloneParams(this, full);
        if (f_2.current == this) {
            f_2.current = full;
        }
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        vp.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return full;
    }

    //退出全屏（在全屏播放器上调用）
    protected void quitFullscreen() {
        mNormalPlayer.resolveNormalVideoShow(this, (ViewGroup) getParent(), this);
    }

    //回到原播放器：移除全屏播放器，取回它的状态
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            if (f_2.current == gsyVideoPlayer) {
                f_2.current = this;
            }
        }
        Activity activity = scanForActivity(getContext());
        if (mActionBar) {
            activity.getActionBar().show();
        }
        if (mStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mActionBar = false;
        mStatusBar = false;
    }

    protected static void cloneParams(GSYVideoPlayer from, GSYVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mHadPlay = from.mHadPlay;
        to.mSpeed = from.mSpeed;
        to.mSoundTouch = from.mSoundTouch;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mRotate = from.mRotate;
        to.setStateAndUi(from.mCurrentState);
    }

    private static Activity scanForActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
