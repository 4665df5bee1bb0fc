package com.dalreno.sdk.http;

/**
 * Receives the Vqs sign-out.
 */
public interface LogOutListener {
}
