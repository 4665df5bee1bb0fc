/*
 * Facade over user-account widgets keyed by plugin name: init asks WidgetFactory for a login-type
 * widget and stores it, and every other method looks up that name and forwards the call unchanged.
 * Callers must run init for a name before using it, because unregistered names are skipped
 * silently. The lazily created single instance shares one map across all callers.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IUser;
import com.belsatec.sdks.impl.WidgetFactory;
import com.belsatec.sdks.utils.ShareData;

import java.util.HashMap;
import java.util.Map;

// 用户载体管理类
public class BelsatecUser {
    //创建单一实例
    private static BelsatecUser instance = null;
    // 用户载体列表
    private Map<String, IUser> userWidgets;
    // 私有化构造函数，不允许外部初始化
    private BelsatecUser(){
        userWidgets = new HashMap<String, IUser>();
    }
    // 获取单一实例，不存在的话就创建一个
    public static BelsatecUser getInstance(){
        if(instance == null){
            instance = new BelsatecUser();
        }
        return instance;
    }

    // 初始化用户载体，1 为用户载体类型
    public void init(String pluginName){
        // The cast to IUser relies on the factory returning a user widget for the login type; any
        // other object throws ClassCastException.
        IUser tempWidget = (IUser)WidgetFactory.getInstance().initWidget(pluginName, BelsatecSdkDef.TYPE_LOGIN);
        userWidgets.put(pluginName, tempWidget); // 存储载体到Map中
    }
    //例 获取渠道类型
    public int channelType(String pluginName){
        // An unregistered name yields 0, which cannot be told apart from a widget that itself
        // reports 0.
        if(userWidgets.containsKey(pluginName)){
            return userWidgets.get(pluginName).channelType();
        }
        return 0;
    }

    //例 退出
    public void exit(String pluginName){
        // Like the other forwarders, this returns without effect when the name has no widget.
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).exit();;
        }
    }

    //例 登录
    public void login(String pluginName){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).login();;
        }
    }

    //例 登录——自定义
    public void loginCustom(String pluginName,String jsonString){
        // The JSON string is not parsed here; the widget interprets it.
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).loginCustom(jsonString);
        }
    }

    //例 注销
    public void logout(String pluginName){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).logout();;
        }
    }

    //例  快速注册——自定义
    public void quickRegisterCustom(String pluginName,String jsonString){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).quickRegisterCustom(jsonString);
        }
    }

    //例 注册——自定义
    public void registerCustom(String pluginName,String jsonString){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).registerCustom(jsonString);
        }
    }

    //例 分享    ShareData 分享信息
    public void share(String pluginName, ShareData shareData){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).share(shareData);
        }
    }

    //例 打开账户中心
    public void showAccountCenter(String pluginName){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).showAccountCenter();;
        }
    }

    //例 切换账号
    public void switchAccount(String pluginName){
        if(userWidgets.containsKey(pluginName)){
            userWidgets.get(pluginName).switchAccount();;
        }
    }
}
