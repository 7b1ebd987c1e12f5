// Stand-in for the uni-app host's callback into JS, handed to module methods.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {

    /** Hands data to JS; the callback is then done. */
    void invoke(Object data);

    /** Hands data to JS and keeps the callback for further calls. */
    void invokeAndKeepAlive(Object data);
}
