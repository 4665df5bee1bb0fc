/*
 * Account plug-in contract covering sign-in, registration, logout, sharing and account screens;
 * the Custom variants take a JSON string from the game.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.utils.ShareData;

/**
 * User plug-in of a platform (widget type 1).
 */
public interface IUser {
    int channelType();

    void exit();

    void login();

    void loginCustom(String customStr);

    void logout();

    void quickRegisterCustom(String customStr);

    void registerCustom(String customStr);

    void share(ShareData shareData);

    void showAccountCenter();

    void switchAccount();
}
