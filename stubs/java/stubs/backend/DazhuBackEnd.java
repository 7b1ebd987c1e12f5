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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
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
        MysBackEnd.answer(ex, gson, () -> route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(1),
                MysBackEnd.params(ex, MysBackEnd.readAll(ex)), ex));
    }

    private Object route(String call, Map<String, String> p, HttpExchange ex) {
        switch (call) {
            case "POST api/auth/mys": {
                if (!"mys".equals(p.get("referer"))) {
                    throw new MysBackEnd.Refusal(400, "不支持的登录来源");
                }
                String mobile = MysBackEnd.need(p, "mobile", "缺少手机号");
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
                    throw new MysBackEnd.Refusal(400, "不支持的登录方式");
                }
                String openid = MysBackEnd.need(p, "openid", "缺少openid");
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
                User u = tokens.get(MysBackEnd.bearer(ex));
                if (u == null) {
                    throw new MysBackEnd.Refusal(401, "请先登录");
                }
                return u;
            }
            case "GET api/mall/goods":
                return data.goods;
            case "GET api/gov/notices":
                return data.notices;
            case "GET api/gov/notice": {
                String id = MysBackEnd.need(p, "id", "缺少公告id");
                for (Notice n : data.notices) {
                    if (id.equals(String.valueOf(n.id))) {
                        return n;
                    }
                }
                throw new MysBackEnd.Refusal(404, "公告不存在");
            }
            case "GET api/app/version": {
                // dazhu.json gives the link relative to this server; it is made whole from the address the app called
                Version v = gson.fromJson(gson.toJson(data.version), Version.class);
                v.download_url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + v.download_url;
                return v;
            }
            default:
                throw new MysBackEnd.Refusal(404, "接口不存在");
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
}
