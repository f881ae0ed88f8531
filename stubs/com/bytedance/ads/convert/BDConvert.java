// Stand-in for ByteDance's conversion SDK, an ad-attribution service: it only logs what it gets.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public enum BDConvert {
    INSTANCE;

    public void init(Context context, Activity activity) {
        Log.i("BDConvert", "init " + activity.getClass().getSimpleName());
    }
}
