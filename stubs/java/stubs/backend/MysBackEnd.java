// Small working replacement for the mingyueshan back end: the endpoints of MysApiInterface that the app's jobs
// call, on the JDK's HttpServer (127.0.0.1), answering {"code","msg","data"}. Users, sent codes, login tokens,
// read counts, uploads and feedback are kept in memory; articles come from articles.json beside this class.
// The SMS gateway is played by printing "短信验证码 <phone>: <code>"; lastCode(phone) reads it back.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MysBackEnd {

    private static final int PAGE_SIZE = 10;

    /** A user as the app reads it (MysMineBean); the password is never sent back. */
    static class User {
        int member_id;
        String member_name;
        transient String member_passwd;
        String member_mobile;
        String member_avatar;
        String nickname;
        String openid;
        String token;
    }

    /** An article as the app reads it (NewsBean). */
    static class Article {
        int article_id;
        String article_title;
        String cover;
        String time;
        int article_read;
        String address;
        String article_url;
    }

    /** A refusal, answered with its status as HTTP status and code. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private final List<Article> articles;
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();

    private MysBackEnd(int port) throws IOException {
        try (Reader in = new InputStreamReader(MysBackEnd.class.getResourceAsStream("articles.json"), StandardCharsets.UTF_8)) {
            articles = gson.fromJson(in, new TypeToken<List<Article>>() { }.getType());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0: any free port). */
    public static MysBackEnd start(int port) throws IOException {
        return new MysBackEnd(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code sent last to that phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The bytes of an upload by the name api/upload-images answered, or null. */
    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The feedback received so far, each as its request parameters. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        answer(ex, gson, () -> {
            byte[] body = readAll(ex);
            return route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(1), params(ex, body), ex, body);
        });
    }

    /** What a request answers with as data; a Refusal for the app's error form. */
    interface Route {
        Object data() throws IOException;
    }

    /** Answers {"code","msg","data"}: the route's data, or its refusal with its status. */
    static void answer(HttpExchange ex, Gson gson, Route route) throws IOException {
        int status = 200;
        String msg = "操作成功";
        Object data;
        try {
            data = route.data();
        } catch (Refusal r) {
            status = r.status;
            msg = r.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            msg = "服务器错误";
            data = null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", status);
        answer.put("msg", msg);
        answer.put("data", data);
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String call, Map<String, String> p, HttpExchange ex, byte[] body) {
        switch (call) {
            case "POST api/send-code":
            case "POST user/change_mobile/new_send":
                sendCode(need(p, "mobile", "请输入手机号"));
                return null;
            case "POST api/phone-code-login":
                return login(userByPhone(checkCode(p, "mobile", "code")));
            case "POST api/app-login-phone":
                return login(userByPhone(checkCode(p, "phone", "verify")));
            case "POST api/login": {
                String name = need(p, "username", "请输入账号");
                String password = need(p, "password", "请输入密码");
                for (User u : users) {
                    if ((name.equals(u.member_name) || name.equals(u.member_mobile)) && password.equals(u.member_passwd)) {
                        return login(u);
                    }
                }
                throw new Refusal(400, "用户名或密码错误");
            }
            case "POST api/register":
                return register(p);
            case "POST api/wx-login": {
                String openid = need(p, "openid", "缺少openid");
                for (User u : users) {
                    if (openid.equals(u.openid)) {
                        return login(u);
                    }
                }
                User u = newUser();
                u.openid = openid;
                u.nickname = p.get("nikename");
                return login(u);
            }
            case "GET api/article":
                return articles(p);
            case "GET api/read-num": {
                Article a = article(need(p, "id", "缺少文章id"));
                a.article_read++;
                return a;
            }
            case "POST api/upload-images":
                return upload(ex, body);
            case "POST api/create-feedback": {
                need(p, "content", "请输入反馈内容");
                feedbacks.add(p);
                return p;
            }
            case "PUT user/password": {
                String mobile = checkCode(p, "mobile", "captcha");
                String password = need(p, "password", "请输入密码");
                User u = userWithMobile(mobile);
                if (u == null) {
                    throw new Refusal(404, "该手机号未注册");
                }
                u.member_passwd = password;
                return null;
            }
            case "POST user/change_mobile/new_bind": {
                User u = tokens.get(bearer(ex));
                if (u == null) {
                    throw new Refusal(401, "请先登录");
                }
                String mobile = checkCode(p, "mobile", "captcha");
                User other = userWithMobile(mobile);
                if (other != null && other != u) {
                    throw new Refusal(400, "该手机号已被绑定");
                }
                u.member_mobile = mobile;
                return u;
            }
            case "DELETE auth/token/logout":
                tokens.remove(bearer(ex));
                return null;
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("短信验证码 " + phone + ": " + code);
    }

    /** Checks the code against the one sent last to the phone and uses it up; returns the phone. */
    private String checkCode(Map<String, String> p, String phoneKey, String codeKey) {
        String phone = need(p, phoneKey, "请输入手机号");
        String code = need(p, codeKey, "请输入验证码");
        if (!code.equals(codes.get(phone))) {
            throw new Refusal(400, "验证码错误");
        }
        codes.remove(phone);
        return phone;
    }

    private User userWithMobile(String mobile) {
        for (User u : users) {
            if (mobile.equals(u.member_mobile)) {
                return u;
            }
        }
        return null;
    }

    /** The user with that mobile; a phone seen first becomes a new user. */
    private User userByPhone(String phone) {
        User u = userWithMobile(phone);
        if (u == null) {
            u = newUser();
            u.member_mobile = phone;
        }
        return u;
    }

    private User newUser() {
        User u = new User();
        u.member_id = users.size() + 1;
        users.add(u);
        return u;
    }

    private User login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u;
    }

    private User register(Map<String, String> p) {
        String name = need(p, "member_name", "请输入用户名");
        String password = need(p, "member_passwd", "请输入密码");
        String mobile = need(p, "member_mobile", "请输入手机号");
        if (p.containsKey("repassword") && !password.equals(p.get("repassword"))) {
            throw new Refusal(400, "两次输入的密码不一致");
        }
        for (User u : users) {
            if (name.equals(u.member_name)) {
                throw new Refusal(400, "该用户名已注册");
            }
        }
        if (userWithMobile(mobile) != null) {
            throw new Refusal(400, "该手机号已注册");
        }
        User u = newUser();
        u.member_name = name;
        u.member_passwd = password;
        u.member_mobile = mobile;
        return u;
    }

    private List<Article> articles(Map<String, String> p) {
        int page = Math.max(1, number(p.getOrDefault("page", "1")));
        String keyword = p.getOrDefault("keyword", "").trim();
        List<Article> found = new ArrayList<>();
        for (Article a : articles) {
            if (a.article_title.contains(keyword)) {
                found.add(a);
            }
        }
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        return found.subList(from, Math.min(found.size(), from + PAGE_SIZE));
    }

    private Article article(String id) {
        int n = number(id);
        for (Article a : articles) {
            if (a.article_id == n) {
                return a;
            }
        }
        throw new Refusal(404, "文章不存在");
    }

    /** Keeps the multipart part "file" under a new name and answers that name. */
    private Map<String, String> upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) {
                    continue;
                }
                Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
                String original = m.find() ? m.group(1) : "";
                String name = UUID.randomUUID().toString().replace("-", "")
                        + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                // the part's content ends with the CRLF before the next boundary
                uploads.put(name, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return Collections.singletonMap("file", name);
            }
        }
        throw new Refusal(400, "请选择文件");
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(400, msg);
        }
        return v.trim();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数错误");
        }
    }

    static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth == null ? "" : auth.replaceFirst("^Bearer ", "").trim();
    }

    static byte[] readAll(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    /** Query parameters, plus the form fields of a url-encoded body. */
    static Map<String, String> params(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
