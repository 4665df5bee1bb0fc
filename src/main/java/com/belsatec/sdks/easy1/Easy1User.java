/*
 * Implements IUser by delegating to the shared Easy1SDK. Constructing it runs initSdk, which
 * registers the lifecycle callbacks, so it must exist before BelsatecSDK forwards onCreate.
 * Account switching, account center, custom login and registration, and sharing do nothing.
 */
package com.belsatec.sdks.easy1;

import android.app.Activity;

import com.belsatec.sdks.i.IUser;
import com.belsatec.sdks.utils.ShareData;

public class Easy1User implements IUser {
	
	public Easy1User(Activity activity) {
		Easy1SDK.getInstance().initSdk(activity);
	}

	@Override
	public int channelType() {
		return Easy1SDK.getInstance().channelType();
	}

	@Override
	public void exit() {
		Easy1SDK.getInstance().exit();
	}

	@Override
	public void login() {
		Easy1SDK.getInstance().login();
	}

	@Override
	public void logout() {
		Easy1SDK.getInstance().logout();
	}

	@Override
	public void switchAccount() {
	}

	@Override
	public void showAccountCenter() {
	}

	@Override
	public void loginCustom(String customStr) {
	}

	@Override
	public void registerCustom(String customStr) {
	}

	@Override
	public void quickRegisterCustom(String customStr) {
	}

	@Override
	public void share(ShareData shareData) {
	}
	
}
