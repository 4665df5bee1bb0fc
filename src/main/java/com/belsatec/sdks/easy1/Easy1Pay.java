/*
 * Hands each payment request straight to the shared Easy1SDK instance; the activity passed to the
 * constructor is not used.
 */
package com.belsatec.sdks.easy1;

import android.app.Activity;

import com.belsatec.sdks.i.IPay;
import com.belsatec.sdks.impl.PayParams;

public class Easy1Pay implements IPay {

    public Easy1Pay(Activity activity) {
    }

    @Override
    public void pay(PayParams payParams) {
        Easy1SDK.getInstance().pay(payParams);
    }

}
