// Stand-in for the uni-app host's native side, written from this app's plug-in: it reads the plug-in
// description (assets/dcloud_uniplugins.json), creates the hook and calls onCreate, creates modules by name
// and calls their @UniJSMethod methods by name, as JS would.
package io.dcloud.feature.uniapp;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

public class UniHost {

    public static final String PLUGINS_FILE = "dcloud_uniplugins.json";

    private final Map<String, String> moduleClasses = new HashMap<>();

    private UniHost() {
    }

    /** Reads the plug-in description, creates each hook class and calls its onCreate(application). */
    public static UniHost start(Application application) throws Exception {
        UniHost host = new UniHost();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = application.getAssets().open(PLUGINS_FILE)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        JSONArray nativePlugins = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))
                .getJSONArray("nativePlugins");
        for (int i = 0; i < nativePlugins.length(); i++) {
            JSONObject entry = nativePlugins.getJSONObject(i);
            JSONArray plugins = entry.optJSONArray("plugins");
            for (int j = 0; plugins != null && j < plugins.length(); j++) {
                JSONObject plugin = plugins.getJSONObject(j);
                if ("module".equals(plugin.optString("type"))) {
                    host.moduleClasses.put(plugin.getString("name"), plugin.getString("class"));
                }
            }
            String hooksClass = entry.optString("hooksClass", "");
            if (!hooksClass.isEmpty()) {
                UniAppHookProxy hook = (UniAppHookProxy) Class.forName(hooksClass).getDeclaredConstructor().newInstance();
                hook.onCreate(application);
            }
        }
        return host;
    }

    /** Creates the module registered under name, running in an instance whose context is the activity. */
    public UniModule createModule(String name, Activity activity) throws Exception {
        String className = moduleClasses.get(name);
        if (className == null) {
            throw new IllegalArgumentException("no module " + name + " in " + PLUGINS_FILE);
        }
        UniModule module = (UniModule) Class.forName(className).getDeclaredConstructor().newInstance();
        module.setUniSDKInstance(new AbsSDKInstance(activity));
        return module;
    }

    /** Calls the module's @UniJSMethod of that name taking as many arguments, and returns its result. */
    public Object call(UniModule module, String methodName, Object... args) throws Exception {
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.isAnnotationPresent(UniJSMethod.class)
                    && m.getParameterTypes().length == args.length) {
                return m.invoke(module, args);
            }
        }
        throw new NoSuchMethodException(methodName + " is not a @UniJSMethod of " + module.getClass().getName());
    }
}
