/*
 * Endpoint constants built by appending a path to BASE_URL, so changing BASE_URL moves every
 * endpoint, including the WeChat OAuth pair that UserActions calls. All of them are constant
 * String expressions, so javac inlines them into the calling classes; callers must be recompiled
 * after a change.
 */
package app.constants;

/**
 * Server addresses. Every URL hangs off BASE_URL, which points at this machine, where the
 * server stand-in answers.
 */
public class ApiUrls {
    public static final String BASE_URL = "http://127.0.0.1:8080/";

    // 设置、课程
    public static final String GET_SETTINGS_URL = BASE_URL + "api/setting/get";
    public static final String COURSE_LIST_URL = BASE_URL + "api/course/list";
    // 账号
    public static final String LOGIN_URL = BASE_URL + "api/user/login";
    public static final String REGISTER_URL = BASE_URL + "api/user/register";
    public static final String FIND_PASSWORD_URL = BASE_URL + "api/user/findPassword";
    public static final String GET_CODE_URL = BASE_URL + "api/user/code";
    public static final String CHECK_VIP_URL = BASE_URL + "api/user/checkVip";
    // 反馈
    public static final String ADD_FEEDBACK_URL = BASE_URL + "api/feedback/add";
    public static final String ADD_EXAM_FEEDBACK_URL = BASE_URL + "api/feedback/addExam";
    // 微信下单、微信登录
    public static final String CREATE_WEIXIN_ORDER_URL = BASE_URL + "api/pay/createWxOrder";
    public static final String WX_LOGIN_URL = BASE_URL + "api/user/wxLogin";
    // 微信 OAuth（code 换 access_token，再取用户信息），同样走 BASE_URL
    public static final String WX_ACCESS_TOKEN_URL = BASE_URL + "sns/oauth2/access_token";
    public static final String WX_USER_INFO_URL = BASE_URL + "sns/userinfo";
}
