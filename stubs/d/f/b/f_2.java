// Stand-in for the video player library's manager (the library is not served by any registry),
// under the name the app calls: it knows the player that plays now.
package d.f.b;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class f_2 {

    //当前播放的播放器
    public static GSYVideoPlayer current;

    //释放全部播放
    public static void I() {
        if (current != null) {
            current.release();
        }
    }
}
