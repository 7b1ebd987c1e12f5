// Stand-in for the share SDK's MobSDK, written from this app's caller: it records the user's privacy-policy grant.
package com.mob;

public final class MobSDK {

    private static Boolean policyGranted;

    private MobSDK() {
    }

    /** Records the grant, then runs the callback when one is given. */
    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.run();
        }
    }

    /** The grant submitted last, or null before any. */
    public static Boolean isPolicyGranted() {
        return policyGranted;
    }
}
