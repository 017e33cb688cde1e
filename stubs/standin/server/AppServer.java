package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (every ApiUrls endpoint), kept in memory: settings, picture code,
 * accounts, courses, feedback, VIP state, WeChat orders, and WeChat's OAuth and sign-in. Billing is
 * a plain stand-in: users are unpaid unless a test calls markPaid; an order is made but never paid.
 */
public class AppServer {

    private static final Gson GSON = new Gson();
    private static final String AES_KEY = "YOUR_PRIVATE_KEY";
    // 3x5 点阵数字，验证码图片用
    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private final HttpServer http;
    private final String base;
    private final Random random = new Random();
    private final Map<String, Integer> settings = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();              // uid → 验证码
    private final Map<String, Map<String, Object>> users = new HashMap<>(); // phone → 用户
    private final Map<String, String> wxTokens = new HashMap<>();           // access_token → openid
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> orders = new ArrayList<>();

    private AppServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        setSettings(1, 20, 1, 0, 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Binds 127.0.0.1:port; waits up to 2 min while another run holds the port.
     */
    public static AppServer start(int port) throws IOException {
        for (int i = 0; ; i++) {
            try {
                return new AppServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            } catch (BindException e) {
                if (i >= 1200) throw e;
                try { Thread.sleep(100); } catch (InterruptedException ie) { throw e; }
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** 后台设置 */
    public synchronized void setSettings(int isLimit, int times, int isOpenShare, int isOpenAd, int isCheck) {
        settings.put("isLimit", isLimit);
        settings.put("times", times);
        settings.put("isOpenShare", isOpenShare);
        settings.put("isOpenAd", isOpenAd);
        settings.put("isCheck", isCheck);
    }

    /** Test only: the user has paid for the full VIP for a year. */
    public synchronized void markPaid(String phone) {
        Map<String, Object> user = users.get(phone);
        user.put("isPay", 1);
        user.put("outOfDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000L)));
    }

    /** Test only: what the picture for uid shows. */
    public synchronized String code(String uid) {
        return codes.get(uid);
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Object out;
        int error = 404;
        try {
            out = route(path, p);
        } catch (Exception e) {
            out = null;
            error = 500;
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof byte[]) {
            body = (byte[]) out;
            type = "image/png";
        } else if (out != null) {
            body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        } else {
            ex.sendResponseHeaders(error, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object route(String path, Map<String, String> p) throws Exception {
        String phone = p.get("phone");
        Map<String, Object> user = phone == null ? null : users.get(phone);
        switch (path) {
            case "/api/setting/get":
                Map<String, Object> s = new LinkedHashMap<String, Object>(settings);
                s.put("id", Integer.parseInt(p.get("id")));
                s.put("type", Integer.parseInt(p.get("type")));
                return ok("", s);
            case "/api/course/list":
                List<Map<String, Object>> list = new ArrayList<>();
                String[][] c = {{"公共基础知识精讲", "基础", "高频考点", "12", "98", "1260", "¥99.00"},
                        {"公安专业知识精讲", "专业", "真题解析", "10", "96", "980", "¥99.00"},
                        {"行测技巧提升", "行测", "速解技巧", "8", "95", "760", "¥69.00"}};
                for (int i = 0; i < c.length; i++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", i + 1);
                    m.put("imgUrl", base + "img/course" + (i + 1) + ".png");
                    String[] keys = {"courseName", "lab1", "lab2", "courseNum", "commentNum", "buyNum", "money"};
                    for (int k = 0; k < keys.length; k++) m.put(keys[k], c[i][k]);
                    m.put("indexUrl", base + "video/course" + (i + 1) + ".mp4");
                    list.add(m);
                }
                return ok("", list);
            case "/api/user/code":
                String uid = id();
                codes.put(uid, String.format("%04d", random.nextInt(10000)));
                return ok("", Map.of("uid", uid, "path", "code/" + uid + ".png"));
            case "/api/user/register":
            case "/api/user/findPassword":
                String code = codes.get(p.get("uid"));
                if (code == null || !code.equals(p.get("code"))) return fail(0, "验证码错误");
                boolean register = path.endsWith("register");
                if (register && user != null) return fail(0, "该手机号已注册");
                if (!register && user == null) return fail(0, "该手机号未注册");
                if (!register && !Objects.equals(user.get("habit"), p.get("habit"))) return fail(0, "喜欢的运动不正确");
                codes.remove(p.get("uid"));
                if (register) user = newUser(phone, p.get("habit"));
                user.put("password", p.get("password"));
                return ok(register ? "注册成功" : "密码修改成功", null);
            case "/api/user/login":
                if (user == null) return fail(2, "该手机号未注册");
                if (!Objects.equals(user.get("password"), p.get("password"))) return fail(0, "密码错误");
                return ok("登录成功", session(user));
            case "/api/user/wxLogin":
                if (phone == null || phone.isEmpty()) return fail(0, "登录失败");
                if (user == null) {
                    user = newUser(phone, p.get("habit"));
                    user.put("password", p.get("password"));
                    user.put("userImg", p.get("userImg"));
                }
                if (!Objects.equals(user.get("password"), p.get("password"))) return fail(0, "登录失败");
                return ok("登录成功", session(user));
            case "/api/user/checkVip":
                if (user == null) return fail(0, "用户不存在");
                Map<String, Object> v = new LinkedHashMap<>();
                for (String k : new String[]{"isPay", "isPayGj", "isPayGz", "outOfDate"}) v.put(k, user.get(k));
                return ok("", v);
            case "/api/feedback/add":
            case "/api/feedback/addExam":
                if (p.get("feedback") == null || p.get("feedback").trim().isEmpty()) return fail(0, "反馈内容不能为空");
                p.put("kind", path.endsWith("addExam") ? "exam" : "app");
                feedback.add(p);
                return ok("提交成功，感谢您的反馈", null);
            case "/api/pay/createWxOrder":
                if (!users.containsKey(p.get("userId")) || !Arrays.asList("1", "2", "3").contains(p.get("buyType"))) {
                    return fail(0, "下单失败");
                }
                orders.add(p);
                Map<String, String> o = new TreeMap<>();
                o.put("appid", "YOUR_WX_APP_ID");
                o.put("partnerid", "YOUR_MCH_ID");
                o.put("prepayid", "wx" + id());
                o.put("package", "Sign=WXPay");
                o.put("noncestr", id());
                o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder sign = new StringBuilder();
                for (Map.Entry<String, String> e : o.entrySet()) sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
                o.put("sign", md5(sign + "key=" + AES_KEY).toUpperCase());
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(), "AES"));
                StringBuilder bytes = new StringBuilder();
                for (byte b : cipher.doFinal(GSON.toJson(o).getBytes(StandardCharsets.UTF_8))) {
                    bytes.append(bytes.length() == 0 ? "" : ",").append(b);
                }
                return ok("下单成功", bytes.toString());
            case "/sns/oauth2/access_token":
                Map<String, Object> t = new LinkedHashMap<>();
                if (p.get("code") == null || p.get("code").isEmpty()) {
                    t.put("errcode", 40029);
                    t.put("errmsg", "invalid code");
                    return t;
                }
                String token = id();
                // Repeating a code gives a fresh token but the same openid, because the openid is
                // "o" plus the first 16 hex digits of the code's MD5; WeChat rejects a code that
                // is used a second time.
                wxTokens.put(token, "o" + md5(p.get("code")).substring(0, 16));
                // WeChat's reply here also carries expires_in, refresh_token and scope; this stub
                // returns only access_token and openid, and its tokens never expire.
                t.put("access_token", token);
                t.put("openid", wxTokens.get(token));
                return t;
            case "/sns/userinfo":
                Map<String, Object> u = new LinkedHashMap<>();
                String openid = wxTokens.get(p.get("access_token"));
                if (openid == null || !openid.equals(p.get("openid"))) {
                    u.put("errcode", 40001);
                    u.put("errmsg", "invalid access_token");
                    return u;
                }
                // WeChat's userinfo also carries fields such as sex, province, city, country and
                // privilege; this stub returns only openid, nickname, headimgurl and unionid.
                u.put("openid", openid);
                u.put("nickname", "微信用户" + openid.substring(1, 5));
                u.put("headimgurl", base + "img/" + openid + ".png");
                u.put("unionid", "u" + openid.substring(1));
                return u;
        }
        if (path.startsWith("/code/") && codes.containsKey(path.substring(6).replace(".png", ""))) {
            return png(codes.get(path.substring(6).replace(".png", "")));
        }
        return path.startsWith("/img/") ? png("") : null;
    }

    private Map<String, Object> newUser(String phone, String habit) {
        Map<String, Object> user = new HashMap<>();
        user.put("phone", phone);
        user.put("habit", habit);
        user.put("isPay", 0);
        user.put("isPayGj", 0);
        user.put("isPayGz", 0);
        user.put("outOfDate", "");
        users.put(phone, user);
        return user;
    }

    private Map<String, Object> session(Map<String, Object> user) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("token", id());
        s.put("phone", user.get("phone"));
        s.put("isPay", user.get("isPay"));
        return s;
    }

    private static Map<String, Object> ok(String info, Object data) {
        Map<String, Object> m = fail(1, info);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int status, String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("info", info);
        return m;
    }

    /** The digits drawn dark on light, 4 px a dot; without digits a plain tile. */
    private static byte[] png(String digits) throws IOException {
        BufferedImage img = new BufferedImage(Math.max(32, 8 + digits.length() * 16), 28, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0xE8F0FE);
        for (int i = 0; i < digits.length(); i++) {
            String dots = FONT[digits.charAt(i) - '0'];
            for (int k = 0; k < 15; k++) {
                if (dots.charAt(k) != '1') continue;
                for (int dx = 0; dx < 4; dx++) for (int dy = 0; dy < 4; dy++) {
                    img.setRGB(4 + i * 16 + k % 3 * 4 + dx, 4 + k / 3 * 4 + dy, 0x1A3C8C);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
