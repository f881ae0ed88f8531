/*
 * Sends one call of each handled kind, plus an unhandled one, and prints each as "method ->
 * reply".
 */
package com.solnelor.xiezuo;

import io.flutter.plugin.common.MethodCall;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: MainActivity runs, the Dart side calls and each reply is printed. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private MainActivity activity;

    @Test
    public void run() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Streaming ShadowLog to System.out interleaves the SDK log lines with the printed
        // replies.
        ShadowLog.stream = System.out;
        send("reportActivation", null);
        send("reportRegister", Map.of("registerMethod", "wechat"));
        // Reuses the test's valid payment with only orderId changed.
        send("reportPayment", MainActivityTest.payment("orderId", "o1001"));
        // Prints "reportLogin -> notImplemented", as in the first test.
        send("reportLogin", null);
    }

    private void send(String method, Map<String, Object> arguments) {
        System.out.println(method + " -> " + activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .send("com.solnelor.xiezuo/bda_signal", new MethodCall(method, arguments)));
    }
}
