/*
 * Plays one video full screen, with its address and title taken from the "url" and "title" extras.
 * onCreate hides the status bar and binds the layout. It runs init() only when extras exist, so
 * videoPlayer and orientationUtils stay null otherwise, and every lifecycle method checks for
 * that. init() configures the player, wires its fullscreen and back buttons to OrientationUtils
 * and onBackPressed, and starts playback at once. Pause and resume follow the activity lifecycle,
 * and onDestroy releases the orientation listener.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.view.SampleVideo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import d.f.b.f_2;
import d.f.b.n.i_2;

public class PlayActivity extends FragmentActivity {

    public SampleVideo videoPlayer;
    public String tag = "PlayActivityaa";
    public String title;
    public OrientationUtils orientationUtils;
    public String url;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This call runs on every destroy, whether or not init() ever ran, and before the
        // orientation listener is released.
        f_2.I();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            init();
        }
    }

    private void init() {
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(url, true, title);

        // A blank, center-cropped ImageView is set as the thumbnail, so an empty view shows until
        // playback draws.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Called once during setup, so the screen switches as if the fullscreen button had been
        // tapped. The fullscreen listener below calls the same method again to switch back.
        orientationUtils.resolveByClick();
        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Speed 1 and start-after-prepared are set before startPlayLogic, so playback begins as
        // soon as the source is ready, with no further tap.
        videoPlayer.setSpeed(1);
        videoPlayer.setStartAfterPrepared(true);
        videoPlayer.startPlayLogic();

        // Every method in this callback has an empty body, so registering it adds no behaviour.
        // onBackPressed later replaces it with null.
        videoPlayer.setVideoAllCallBack(new i_2() {
            @Override
            public void w(String url, Object... objects) {

            }

            @Override
            public void q(String url, Object... objects) {

            }

            @Override
            public void x(String url, Object... objects) {

            }

            @Override
            public void B(String url, Object... objects) {

            }

            @Override
            public void s(String url, Object... objects) {

            }

            @Override
            public void v(String s, Object... objects) {

            }

            @Override
            public void u(String s, Object... objects) {

            }

            @Override
            public void y(String s, Object... objects) {

            }

            @Override
            public void z(String s, Object... objects) {

            }

            @Override
            public void A(String s, Object... objects) {

            }

            @Override
            public void c(String s, Object... objects) {

            }

            @Override
            public void d(String s, Object... objects) {

            }

            @Override
            public void t(String s, Object... objects) {

            }

            @Override
            public void h(String s, Object... objects) {

            }

            @Override
            public void n(String s, Object... objects) {

            }

            @Override
            public void b(String s, Object... objects) {

            }

            @Override
            public void r(String s, Object... objects) {

            }

            @Override
            public void p(String s, Object... objects) {

            }

            @Override
            public void l(String s, Object... objects) {

            }

            @Override
            public void g(String s, Object... objects) {

            }

            @Override
            public void i(String s, Object... objects) {

            }

            @Override
            public void j(String s, Object... objects) {

            }

            @Override
            public void k(String s, Object... objects) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the helper reports landscape, Back only clicks the fullscreen button and returns
        // without finishing. That button's listener calls resolveByClick to turn the screen back,
        // and a second Back then leaves the activity.
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
            return;
        }
        if (videoPlayer != null) {
            // The callback is cleared before the activity finishes, so the player makes no further
            // calls into the anonymous object.
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Playback is paused when the activity pauses, and onResume asks the player to
            // continue.
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }
}
