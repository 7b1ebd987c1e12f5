// Plain stand-in for WeChat's sign-in service (not rebuilt): on 127.0.0.1 it answers oauth2/access_token,
// oauth2/refresh_token and userinfo in WeChat's form, with tokens, openid and a user derived from the auth code,
// so that the app's WeChat login can run on this machine.
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class WeChatSignIn {

    private final HttpServer server;

    private WeChatSignIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0: any free port). */
    public static WeChatSignIn start(int port) throws IOException {
        return new WeChatSignIn(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = MysBackEnd.params(ex, MysBackEnd.readAll(ex));
        Map<String, Object> answer;
        switch (ex.getRequestURI().getPath()) {
            case "/oauth2/access_token":
                // appid and secret are never read here, unlike WeChat, which rejects a call
                // without a valid pair; and a code gives the same tokens each time it is sent,
                // where WeChat accepts a code only once.
                answer = "authorization_code".equals(p.get("grant_type")) ? tokens(p.get("code"))
                        : error(40002, "invalid grant_type");
                break;
            case "/oauth2/refresh_token": {
                String refresh = p.getOrDefault("refresh_token", "");
                answer = !"refresh_token".equals(p.get("grant_type")) ? error(40002, "invalid grant_type")
                        : refresh.startsWith("rt_") ? tokens(refresh.substring(3)) : error(40030, "invalid refresh_token");
                break;
            }
            case "/userinfo": {
                String access = p.getOrDefault("access_token", "");
                // Tokens here are the code with a prefix and never expire, so any at_ token whose
                // rest matches the openid passes, unlike WeChat, where tokens are opaque and time
                // out.
                String code = access.startsWith("at_") ? access.substring(3) : "";
                answer = code.isEmpty() || !("wx_" + code).equals(p.get("openid")) ? error(40003, "invalid openid")
                        : user(code);
                break;
            }
            default:
                answer = error(40001, "invalid request");
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, Object> tokens(String code) {
        if (code == null || code.isEmpty()) {
            return error(40029, "invalid code");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", "at_" + code);
        m.put("expires_in", 7200);
        m.put("refresh_token", "rt_" + code);
        m.put("openid", "wx_" + code);
        m.put("scope", "snsapi_userinfo");
        return m;
    }

    private static Map<String, Object> user(String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", "wx_" + code);
        m.put("nickname", "微信用户" + code.substring(Math.max(0, code.length() - 4)));
        m.put("sex", 1);
        m.put("headimgurl", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPI7lPGihiGlgQA0F1HAfRT8tcAAAAASUVORK5CYII=");
        m.put("province", "江西");
        m.put("city", "宜春");
        m.put("country", "中国");
        return m;
    }

    private static Map<String, Object> error(int errcode, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", errcode);
        m.put("errmsg", errmsg);
        return m;
    }
}
