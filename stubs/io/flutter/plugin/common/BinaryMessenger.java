// Stand-in for Flutter's BinaryMessenger: it carries method calls as objects, not encoded bytes.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** The Dart side's call; the reply is "success VALUE", "error CODE MESSAGE" or "notImplemented". */
    public String send(String channel, MethodCall call) {
        String[] reply = new String[1];
        handlers.get(channel).onMethodCall(call, new MethodChannel.Result() {
            public void success(Object result) {
                reply[0] = "success " + result;
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error " + errorCode + " " + errorMessage;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }
}
