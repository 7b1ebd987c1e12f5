// Small working replacement for the dazhu back end, for runs and tests: the endpoints of dazhu's ApiInterface
// on the JDK's HttpServer (127.0.0.1), answering {"code","msg","data"}. Users and their tokens are kept in memory
// (made by the sync logins from mingyueshan); goods, notices and the newest version come from dazhu.json beside
// this class.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DazhuBackEnd {

    /** A user as the app reads it (UserProfileResBean). */
    static class User {
        int id;
        String mobile;
        String nickname;
        String avatar;
        transient String openid;
    }

    static class Goods {
        int id;
        String name;
        int sale_num;
        String price;
        String cover;
    }

    static class Notice {
        int id;
        String publisher;
        String title;
        String tag;
        String content;
        String publish_at;
        String created_at;
    }

    static class Version {
        String version;
        String note;
        int is_force;
        String download_url;
    }

    /** What dazhu.json holds. */
    static class Data {
        Version version;
        List<Goods> goods;
        List<Notice> notices;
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
    private final HttpServer server;
    private final Data data;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();

    private DazhuBackEnd(int port) throws IOException {
        try (Reader in = new InputStreamReader(DazhuBackEnd.class.getResourceAsStream("dazhu.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0: any free port). */
    public static DazhuBackEnd start(int port) throws IOException {
        return new DazhuBackEnd(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on offers this version in place of dazhu.json's (the link relative to this server). */
    public synchronized void offerVersion(String version, int isForce, String downloadUrl) {
        data.version.version = version;
        data.version.is_force = isForce;
        data.version.download_url = downloadUrl;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String msg = "操作成功";
        Object answerData;
        try {
            answerData = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(1), params(ex), ex);
        } catch (Refusal r) {
            status = r.status;
            msg = r.getMessage();
            answerData = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            msg = "服务器错误";
            answerData = null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", status);
        answer.put("msg", msg);
        answer.put("data", answerData);
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String call, Map<String, String> p, HttpExchange ex) {
        switch (call) {
            case "POST api/auth/mys": {
                if (!"mys".equals(p.get("referer"))) {
                    throw new Refusal(400, "不支持的登录来源");
                }
                String mobile = need(p, "mobile", "缺少手机号");
                for (User u : users) {
                    if (mobile.equals(u.mobile)) {
                        return login(u);
                    }
                }
                User u = newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                u.mobile = mobile;
                return login(u);
            }
            case "POST api/auth/third-platform": {
                if (!"wechat".equals(p.get("provider"))) {
                    throw new Refusal(400, "不支持的登录方式");
                }
                String openid = need(p, "openid", "缺少openid");
                for (User u : users) {
                    if (openid.equals(u.openid)) {
                        return login(u);
                    }
                }
                User u = newUser("微信用户");
                u.openid = openid;
                return login(u);
            }
            case "GET api/user/profile": {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                User u = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", "").trim());
                if (u == null) {
                    throw new Refusal(401, "请先登录");
                }
                return u;
            }
            case "GET api/mall/goods":
                return data.goods;
            case "GET api/gov/notices":
                return data.notices;
            case "GET api/gov/notice": {
                String id = need(p, "id", "缺少公告id");
                for (Notice n : data.notices) {
                    if (id.equals(String.valueOf(n.id))) {
                        return n;
                    }
                }
                throw new Refusal(404, "公告不存在");
            }
            case "GET api/app/version": {
                // dazhu.json gives the link relative to this server; it is made whole from the address the app called
                Version v = gson.fromJson(gson.toJson(data.version), Version.class);
                v.download_url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + v.download_url;
                return v;
            }
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = users.size() + 1;
        u.nickname = nickname;
        users.add(u);
        return u;
    }

    private Map<String, String> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Map<String, String> t = new HashMap<>();
        t.put("access_token", token);
        return t;
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Refusal(400, msg);
        }
        return v.trim();
    }

    /** Query parameters, plus the fields of a url-encoded form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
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
