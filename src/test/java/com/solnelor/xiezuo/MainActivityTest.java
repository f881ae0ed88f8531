/*
 * Tests MainActivity by sending method calls on the com.solnelor.xiezuo/bda_signal channel through
 * the activity's engine messenger. Each test checks the string reply ("success VALUE", "error CODE
 * MESSAGE" or "notImplemented") and the lines logged under the BDConvert tag. JUnit makes a new
 * instance per test method, so each test gets a fresh activity.
 */
package com.solnelor.xiezuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the activity through create, start and resume, so the channel handler is in
     * place before any send.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String send(String method, Map<String, Object> arguments) {
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .send("com.solnelor.xiezuo/bda_signal", new MethodCall(method, arguments));
    }

    private static List<String> sentToSdk() {
        // Only the message text is kept, in log order, so assertions compare plain strings.
        return ShadowLog.getLogsForTag("BDConvert").stream().map(log -> log.msg).toList();
    }

    static Map<String, Object> payment(String key, Object value) {
        // The defaults form one valid payment. They are copied into a HashMap because Map.of is
        // immutable and rejects nulls, and tests must be able to set a key such as orderId to
        // null.
        Map<String, Object> arguments = new HashMap<>(Map.of("contentType", "vip", "contentName", "year",
                "contentId", "p1", "contentNumber", 1, "paymentChannel", "alipay", "currency", "CNY",
                "orderId", "o1", "amount", 1800, "success", true));
        arguments.put(key, value);
        return arguments;
    }

    @Test
    public void launchesWithManifestThemeIconAndChannel() throws Exception {
        PackageManager manager = activity.getPackageManager();
        assertEquals(MainActivity.class.getName(),
                manager.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        ActivityInfo info = manager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        assertEquals(R.style.LaunchTheme, info.getThemeResource());
        assertEquals(R.style.NormalTheme, info.metaData.getInt("io.flutter.embedding.android.NormalTheme"));
        assertEquals(R.mipmap.ic_launcher, info.applicationInfo.icon);
        assertEquals(R.xml.network_security_config, info.applicationInfo.networkSecurityConfigRes);
        // A method the handler does not handle, such as reportLogin, is answered with
        // notImplemented.
        assertEquals("notImplemented", send("reportLogin", null));
    }

    @Test
    public void reportsActivationAndRegister() {
        assertEquals("success null", send("reportActivation", null));
        assertEquals("success null", send("reportRegister", Map.of("registerMethod", "phone")));
        // With no arguments, registerMethod is missing, and the expected log shows it reported as
        // "other".
        assertEquals("success null", send("reportRegister", null));
        // The init entry comes first, after reportActivation. The payment test sends no activation
        // and expects no log entries.
        assertEquals(List.of("init MainActivity", "register phone true", "register other true"), sentToSdk());
    }

    @Test
    public void reportPaymentSendsAllValuesOrRejectsBadOnes() {
        assertEquals("error INVALID_ARGUMENTS Missing required parameters", send("reportPayment", payment("orderId", null)));
        assertEquals("error INVALID_ARGUMENTS Amount must be greater than 0", send("reportPayment", payment("amount", 0)));
        assertEquals("error INVALID_ARGUMENTS Content number must be non-negative",
                send("reportPayment", payment("contentNumber", -1)));
        // 5,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647); only the error code prefix is
        // checked.
        assertTrue(send("reportPayment", payment("amount", 5_000_000_000L)).startsWith("error PAYMENT_ERROR "));
        // None of the rejected payments reached the log.
        assertEquals(List.of(), sentToSdk());
        assertEquals("success null", send("reportPayment", payment("orderId", "o1")));
        // Fields appear in onEventPurchase's parameter order, with success before amount.
        assertEquals(List.of("purchase vip year p1 1 alipay CNY true 1800"), sentToSdk());
    }
}
