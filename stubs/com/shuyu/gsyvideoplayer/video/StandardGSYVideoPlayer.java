// Stand-in for the video player library, which no registry serves: the standard player with its
// own top bar (back, title, fullscreen) and a cover; it decodes nothing and needs no ids from the
// layout that a subclass gives in getLayoutId() (so the class is abstract: it has no layout of its own).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Abstract here, unlike the library's StandardGSYVideoPlayer, which is a concrete class that
 * inflates its own standard layout; this stub builds its top bar and cover in code.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer {

    //顶部栏：返回、标题、全屏
    protected LinearLayout mTopContainer;
    protected TextView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mFullscreenButton;
    //封面，未播放时显示
    protected FrameLayout mThumbImageViewLayout;
    //触摸画面时是否处理（点按显示/隐藏顶部栏）
    protected boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        //封面在画面之上、布局之下
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTopContainer.setBackgroundColor(0x66000000);
        mBackButton = barText(context, "返回");
        mTitleTextView = barText(context, null);
        mFullscreenButton = barText(context, "全屏");
        mTopContainer.addView(mBackButton);
        mTopContainer.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTopContainer.addView(mFullscreenButton);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        //返回和标题只在全屏时默认显示
        int visibility = mIfCurrentIsFullscreen ? VISIBLE : GONE;
        mBackButton.setVisibility(visibility);
        mTitleTextView.setVisibility(visibility);
        mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) {
                quitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
    }

    private static TextView barText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine(true);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getBackButton() {
        return mBackButton;
    }

    @Override
    public TextView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    //不解码，没有进度可拖：点按画面显示/隐藏顶部栏
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mIsTouchWiget) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mTopContainer.setVisibility(mTopContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        return true;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mTitleTextView.setText(mTitle);
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
    }
}
