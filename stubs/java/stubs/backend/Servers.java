// Starts this machine's stand-ins of the app's servers: the mingyueshan back end, WeChat's sign-in and the dazhu
// back end, on the ports of the system properties mys.port, wechat.port and dazhu.port.
package stubs.backend;

public class Servers {

    public static void main(String[] args) throws Exception {
        MysBackEnd mys = MysBackEnd.start(Integer.getInteger("mys.port", 8088));
        WeChatSignIn wechat = WeChatSignIn.start(Integer.getInteger("wechat.port", 8089));
        DazhuBackEnd dazhu = DazhuBackEnd.start(Integer.getInteger("dazhu.port", 8090));
        System.out.println("明月山后端: http://127.0.0.1:" + mys.port() + "/");
        System.out.println("微信登录: http://127.0.0.1:" + wechat.port() + "/");
        System.out.println("大竹后端: http://127.0.0.1:" + dazhu.port() + "/");
    }
}
