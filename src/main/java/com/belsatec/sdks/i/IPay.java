/*
 * Plug-in contract that takes one order and starts its payment.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.impl.PayParams;

/**
 * Pay plug-in of a platform (widget type 2).
 */
public interface IPay {
    void pay(PayParams payParams);
}
