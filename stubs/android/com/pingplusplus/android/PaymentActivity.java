/*
 * Stand-in for the Ping++ payment SDK's PaymentActivity (billing; not served by any registry): it
 * takes the charge, pays nothing and at once answers the caller with RESULT_OK and the extras the
 * real one sends. The answer is "cancel" (unpaid) unless a test's own call to answer(...) sets
 * another, e.g. "success" or "fail".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static String answer = "cancel";

    /** For tests only: what the next payments answer ("success", "fail", "cancel"). */
    public static void answer(String payResult) {
        answer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", getIntent().getStringExtra(EXTRA_CHARGE) == null ? "invalid" : answer);
        result.putExtra("error_msg", "success".equals(answer) ? "" : "not paid: payment stand-in");
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }
}
