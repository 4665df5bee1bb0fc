/*
 * Single callback receiving each Vqs sign-in outcome as a LoginResult.
 */
package com.dalreno.sdk.http;

/**
 * Receives the outcome of the Vqs sign-in.
 */
public interface LoginListener {
	void onLogin(LoginResult result);
}
