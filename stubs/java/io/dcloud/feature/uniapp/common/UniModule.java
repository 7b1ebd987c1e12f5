// Stand-in for the uni-app host's module base class: the instance the module runs in, and its lifecycle hook.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

public abstract class UniModule {

    protected AbsSDKInstance mUniSDKInstance;

    public void setUniSDKInstance(AbsSDKInstance instance) {
        mUniSDKInstance = instance;
    }

    /** Called when the instance's activity starts. */
    public void onActivityStart() {
    }
}
