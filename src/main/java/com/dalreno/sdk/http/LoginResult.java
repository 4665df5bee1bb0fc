/*
 * Immutable sign-in outcome: the constructor takes seven values but stores only the code, message,
 * token and user id, which the four getters return.
 */
package com.dalreno.sdk.http;

/**
 * Outcome of the Vqs sign-in: code 0 with flag 1 when an account signed in, else -1 and a message.
 * The flag, user name and extra are not kept: nothing reads them.
 */
public class LoginResult {
	private final int code;
	private final String message;
	private final String token;
	private final String userId;

	/**
	 * Argument order matters: token comes before userId, so swapping them at a call site silently
	 * swaps the stored values.
	 */
	public LoginResult(int code, String message, int flag, String userName, String token, String userId,
			String extra) {
		this.code = code;
		this.message = message;
		this.token = token;
		this.userId = userId;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}
}
