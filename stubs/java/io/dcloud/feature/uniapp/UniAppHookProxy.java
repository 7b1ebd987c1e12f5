// Stand-in for the uni-app host's hook interface: the host calls it when the application (or a sub-process) starts.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {

    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
