/*
 * Connects the Flutter Dart side to the BDConvert ad-conversion SDK through one method channel.
 * configureFlutterEngine installs a handler that switches on the call name. Activation initialises
 * the SDK, register forwards a sign-up event, and payment checks its arguments before forwarding a
 * purchase event. Each handled branch answers the Dart caller through result once, and unknown
 * names get notImplemented.
 */
package com.solnelor.xiezuo;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.event.ConvertReportHelper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    /**
     * The Dart side must use this exact channel name, or its calls never reach the handler below.
     */
    private static final String CHANNEL = "com.solnelor.xiezuo/bda_signal";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // The super call comes first so the default engine setup still runs before the extra
        // channel is attached.
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler(
                        (call, result) -> {
                            switch (call.method) {

                                case "reportActivation":
                                    // Inside the lambda, this still means the MainActivity, so the
                                    // activity is passed as both arguments.
                                    BDConvert.INSTANCE.init(this, this);
                                    result.success(null);
                                    break;

                                case "reportRegister":
                                    // The argument comes back null both when the key is missing
                                    // and when Dart sent null, and the fallback below covers both
                                    // cases.
                                    String registerMethod = call.argument("registerMethod");
                                    // 如果没有传入注册方式，可以默认为其他
                                    if (registerMethod == null) {
                                        registerMethod = "other";
                                    }
                                    // 使用 BDConvert SDK 发送注册事件
                                    ConvertReportHelper.onEventRegister(registerMethod, true);
                                    result.success(null);
                                    break;

                                case "reportPayment":
                                    try {
                                        String contentType = call.argument("contentType");
                                        String contentName = call.argument("contentName");
                                        String contentId = call.argument("contentId");
                                        // The standard codec delivers Dart ints as Integer when
                                        // they fit in 32 bits and as Long otherwise. A large value
                                        // therefore fails this assignment with a
                                        // ClassCastException, which the catch turns into
                                        // PAYMENT_ERROR.
                                        Integer contentNumber = call.argument("contentNumber");
                                        String paymentChannel = call.argument("paymentChannel");
                                        String currency = call.argument("currency");
                                        String orderId = call.argument("orderId");
                                        Integer amount = call.argument("amount");
                                        Boolean success = call.argument("success");

                                        // A single missing or null value rejects the whole call,
                                        // before any range check runs.
                                        if (contentType == null || contentName == null ||
                                            contentId == null || contentNumber == null ||
                                            paymentChannel == null || currency == null ||
                                            orderId == null || amount == null || success == null) {
                                            result.error("INVALID_ARGUMENTS", "Missing required parameters", null);
                                            // This return only leaves the lambda after the error
                                            // reply, so the later success call is never reached
                                            // and the caller is not answered twice.
                                            return;
                                        }

                                        // 数据验证
                                        if (amount <= 0) {
                                            result.error("INVALID_ARGUMENTS", "Amount must be greater than 0", null);
                                            return;
                                        }
                                        // Zero items is allowed while a zero amount is not. For
                                        // example, amount 0 is rejected, but contentNumber 0 with
                                        // amount 1 goes through.
                                        if (contentNumber < 0) {
                                            result.error("INVALID_ARGUMENTS", "Content number must be non-negative", null);
                                            return;
                                        }

                                        // 使用 BDConvert SDK 发送购买事件
                                        ConvertReportHelper.onEventPurchase(
                                            contentType,      // content_type
                                            contentName,      // content_name
                                            contentId,        // content_id
                                            contentNumber,    // content_number
                                            paymentChannel,   // payment_channel
                                            currency,         // currency
                                            success,          // success
                                            amount            // amount
                                        );
                                        // The reply is sent only after the SDK call returns
                                        // without throwing.
                                        result.success(null);
                                    } catch (Exception e) {
                                        // Any exception in this branch becomes an error reply, so
                                        // the Dart future fails with PAYMENT_ERROR instead of
                                        // never completing.
                                        result.error("PAYMENT_ERROR", "Failed to report payment: " + e.getMessage(), null);
                                    }
                                    break;

                                default:
                                    // The Dart side sees an unrecognised method name as a
                                    // MissingPluginException.
                                    result.notImplemented();
                            }
                        }
                );
    }
}
