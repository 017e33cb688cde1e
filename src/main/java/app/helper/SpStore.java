/*
 * Wraps one private SharedPreferences file. Every getter reads one key with a hard-coded default,
 * and every setter writes one key with apply, which updates the in-memory value at once and saves
 * to disk in the background. Key names are string literals repeated in each getter and setter, so
 * renaming a key means changing both. Some keys, such as userInfo, token, openAd, check,
 * firstWxLogin and otherLogin, have a setter but no getter in this class.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings and session kept in SharedPreferences. Defaults are those of a fresh install:
 * level 561, font size 13, day mode, logged out, not VIP, privacy policy not yet accepted.
 */
public class SpStore {

    /**
     * Changing NAME points every accessor at a new, empty file, so all stored settings and the
     * session would read as defaults.
     */
    private static final String NAME = "auxiliary_police";

    private static SharedPreferences sp(Context context) {
        // Android caches one SharedPreferences instance per name, so fetching it on every access
        // does not reload the file.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // apply returns before the disk write, but a read right after already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    // 题库级别 561/562/563/564
    public static int getLevel(Context context) {
        // 561 is returned when no level has been stored yet.
        return sp(context).getInt("level", 561);
    }

    public static void setLevel(int level, Context context) {
        putInt(context, "level", level);
    }

    // 夜间模式、字号（12 小 / 13 中 / 14 大）
    public static boolean isNight(Context context) {
        return sp(context).getBoolean("night", false);
    }

    public static void setNight(boolean night, Context context) {
        putBoolean(context, "night", night);
    }

    public static int getFontSize(Context context) {
        // Defaults to 13, the medium size, on a fresh install.
        return sp(context).getInt("fontSize", 13);
    }

    public static void setFontSize(int size, Context context) {
        putInt(context, "fontSize", size);
    }

    // 登录信息
    public static boolean isLoginState(Context context) {
        // False until a login stores true.
        return sp(context).getBoolean("loginState", false);
    }

    public static void setLoginState(boolean login, Context context) {
        putBoolean(context, "loginState", login);
    }

    public static String getPhone(Context context) {
        // Phone, user name and image all default to "" when logged out.
        return sp(context).getString("phone", "");
    }

    public static void setPhone(String phone, Context context) {
        putString(context, "phone", phone);
    }

    public static String getUserName(Context context) {
        return sp(context).getString("userName", "");
    }

    public static void setUserName(String name, Context context) {
        putString(context, "userName", name);
    }

    public static String getUserImg(Context context) {
        return sp(context).getString("userImg", "");
    }

    public static void setUserImg(String img, Context context) {
        putString(context, "userImg", img);
    }

    public static void setUserInfo(String info, Context context) {
        // Holds the raw data JSON of the login response.
        putString(context, "userInfo", info);
    }

    public static void setToken(String token, Context context) {
        putString(context, "token", token);
    }

    public static void setFirstWxLogin(boolean first, Context context) {
        putBoolean(context, "firstWxLogin", first);
    }

    public static void setOtherLogin(boolean other, Context context) {
        putBoolean(context, "otherLogin", other);
    }

    // 会员：setVip 与 setIsVip 写同一个键
    public static boolean isVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    public static void setVip(boolean vip, Context context) {
        putBoolean(context, "vip", vip);
    }

    public static void setIsVip(boolean vip, Context context) {
        // Delegates to setVip, so both names write the same vip key.
        setVip(vip, context);
    }

    public static boolean isVipGj(Context context) {
        // The Gj and Gz flags are stored apart from the main vip flag and each defaults to false.
        return sp(context).getBoolean("vipGj", false);
    }

    public static void setVipGj(boolean vip, Context context) {
        putBoolean(context, "vipGj", vip);
    }

    public static boolean isVipGz(Context context) {
        return sp(context).getBoolean("vipGz", false);
    }

    public static void setVipGz(boolean vip, Context context) {
        putBoolean(context, "vipGz", vip);
    }

    public static String getOutOfDate(Context context) {
        // "" until checkVip stores the server's outOfDate text.
        return sp(context).getString("outOfDate", "");
    }

    public static void setOutOfDate(String date, Context context) {
        putString(context, "outOfDate", date);
    }

    // 服务器设置：试用限制及免费题数、分享、广告、审核
    public static boolean isLimit(Context context) {
        // Until the server's setting arrives the limit counts as on.
        return sp(context).getBoolean("limit", true);
    }

    public static void setLimit(boolean limit, Context context) {
        // Overwrites the true default once the server value is stored.
        putBoolean(context, "limit", limit);
    }

    public static int getLimitTimes(Context context) {
        // 0 free questions until the server sends a count.
        return sp(context).getInt("limitTimes", 0);
    }

    public static void setLimitTimes(int times, Context context) {
        putInt(context, "limitTimes", times);
    }

    // 试用已看的题数（VipChecker 计数）
    public static int getUsedTimes(Context context) {
        return sp(context).getInt("usedTimes", 0);
    }

    public static void setUsedTimes(int times, Context context) {
        putInt(context, "usedTimes", times);
    }

    public static boolean isOpenShare(Context context) {
        return sp(context).getBoolean("openShare", false);
    }

    public static void setOpenShare(boolean open, Context context) {
        putBoolean(context, "openShare", open);
    }

    public static void setOpenAd(boolean open, Context context) {
        putBoolean(context, "openAd", open);
    }

    public static void setCheck(boolean check, Context context) {
        putBoolean(context, "check", check);
    }

    // 自动保存错题
    public static boolean isSaveError(Context context) {
        // Defaults to true, so wrong answers are saved until the user turns this off.
        return sp(context).getBoolean("saveError", true);
    }

    public static void setSaveError(boolean save, Context context) {
        putBoolean(context, "saveError", save);
    }

    // 首次启动：隐私政策同意前一直为 true
    public static boolean isFirst(Context context) {
        return sp(context).getBoolean("first", true);
    }

    public static void setFirst(boolean first, Context context) {
        putBoolean(context, "first", first);
    }

    // 一次性的练习次数清零
    public static boolean isSecond(Context context) {
        return sp(context).getBoolean("second", true);
    }

    public static void setSecond(boolean second, Context context) {
        putBoolean(context, "second", second);
    }

    // 考试日期 yyyy-MM-dd 与剩余天数
    public static String getExamDate(Context context) {
        // "" when no exam date is set, so callers should check for empty before parsing.
        return sp(context).getString("examDate", "");
    }

    public static void setExamDate(Context context, String date) {
        putString(context, "examDate", date);
    }

    public static int getDay(Context context) {
        // 0 until a remaining-day count is stored.
        return sp(context).getInt("day", 0);
    }

    public static void setDay(int day, Context context) {
        putInt(context, "day", day);
    }

    // 答题卡用的题目 JSON
    public static String getQuestionData(Context context) {
        return sp(context).getString("questionData", "");
    }

    public static void setQuestionData(Context context, String data) {
        putString(context, "questionData", data);
    }

    // 每日一练：轮转的周数、保存状态
    public static int getToNum(Context context) {
        // Starts at week 1; this class has no setter for toNum.
        return sp(context).getInt("toNum", 1);
    }

    public static boolean isSave(Context context) {
        return sp(context).getBoolean("save", false);
    }

    public static void setSaveState(boolean save, int pos, Context context) {
        // One editor writes both keys, so save and savePos land together in a single apply.
        sp(context).edit().putBoolean("save", save).putInt("savePos", pos).apply();
    }
}
