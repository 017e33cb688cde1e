// Stand-in for the video player library, which no registry serves: the picture show type shared by
// all players.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    //默认比例
    public static final int SCREEN_TYPE_DEFAULT = 0;
    //拉伸铺满
    public static final int SCREEN_MATCH_FULL = -4;

    public static int TYPE = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return TYPE;
    }

    public static void setShowType(int type) {
        TYPE = type;
    }
}
