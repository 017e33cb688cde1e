// Stand-in for the video player library, which no registry serves: a plain view that shows its
// layout over an empty picture and decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * 播放器视图：画面（TextureView）在下，子类给出的布局在上
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnTouchListener, TextureView.SurfaceTextureListener {

    //画面，不解码，只占位置
    protected TextureView mTextureView;
    protected Surface mSurface;
    //画面旋转角度，不解码所以没有旋转信息，为0
    protected int mRotate;
    //是否全屏播放器
    protected boolean mIfCurrentIsFullscreen;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract TextView getFullscreenButton();

    public void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        inflate(context, getLayoutId(), this);
        setOnTouchListener(this);
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        //不解码，画面尺寸变化无需处理
    }

    //按 GSYVideoType 的显示类型设置画面大小
    protected void changeTextureViewShowType() {
        LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
        int type = GSYVideoType.getShowType();
        int width = getWidth();
        int height = getHeight();
        // 1 为 16:9，2 为 4:3：在播放器内取最大的该比例区域
        if ((type == 1 || type == 2) && width > 0 && height > 0) {
            float ratio = type == 1 ? 16f / 9f : 4f / 3f;
            if (width > height * ratio) {
                params.width = (int) (height * ratio);
                params.height = height;
            } else {
                params.width = width;
                params.height = (int) (width / ratio);
            }
        } else {
            //没有视频尺寸：默认、裁剪全屏、拉伸全屏都铺满播放器
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.MATCH_PARENT;
        }
        mTextureView.setLayoutParams(params);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        onSurfaceAvailable(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        onSurfaceSizeChanged(mSurface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        //不解码，没有新画面
    }
}
