/*
 * Adapts the IUser calls to BelsatecCenter: constructing it binds the given activity to the shared
 * center, and the custom login, registration and logout calls are forwarded there. channelType
 * returns 0 and the remaining calls do nothing.
 */
package com.belsatec.sdks.center;

import android.app.Activity;

import com.belsatec.sdks.i.IUser;
import com.belsatec.sdks.utils.ShareData;

public class BelsatecUser implements IUser {
    private Activity context;
    public BelsatecUser(Activity activity){
        context=activity;
        // This must run in the constructor because the center's requests use this activity for
        // their wait dialog. A second instance rebinds the shared center to its own activity.
        initCenter();
    }

    private void initCenter(){
        BelsatecCenter.getInstance().initCenter(context);
    }

    //获取渠道类型
    public int channelType(){
        return 0;
    }

    //退出
    public void exit() {

    }

    //登录
    public void login() {
    }

    @Override
    public void loginCustom(String extra) {
        //登录 自定义
        BelsatecCenter.getInstance().loginCustom(extra);
    }

    //注销
    public void logout() {
        //注销
        BelsatecCenter.getInstance().logout();
    }

    //快速注册自定义
    public void quickRegisterCustom(String extra) {
        BelsatecCenter.getInstance().quickRegisterCustom(extra);
    }

    //注册自定义
    public void registerCustom(String extra) {
        BelsatecCenter.getInstance().registerCustom(extra);
    }

    @Override
    public void share(ShareData shareData) {

    }

    //打开账户中心
    public void showAccountCenter() {

    }

    //切换账号
    public void switchAccount() {

    }

}
