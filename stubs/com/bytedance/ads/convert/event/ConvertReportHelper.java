// Stand-in for ByteDance's conversion SDK, an ad-attribution service: it only logs what it gets.
package com.bytedance.ads.convert.event;

import android.util.Log;

public class ConvertReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.i("BDConvert", "register " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId,
            int contentNumber, String paymentChannel, String currency, boolean isSuccess, int amount) {
        Log.i("BDConvert", "purchase " + contentType + " " + contentName + " " + contentId + " "
                + contentNumber + " " + paymentChannel + " " + currency + " " + isSuccess + " " + amount);
    }
}
