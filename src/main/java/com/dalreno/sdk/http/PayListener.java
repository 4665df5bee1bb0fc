package com.dalreno.sdk.http;

/**
 * Receives the outcome of a Vqs payment.
 */
public interface PayListener {
}
