/*
 * Keeps one payment widget per plugin name, created by init through WidgetFactory, and routes pay
 * requests to the widget registered under the given name. A pay call for a name that was never
 * registered does nothing.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IPay;
import com.belsatec.sdks.impl.PayParams;
import com.belsatec.sdks.impl.WidgetFactory;

import java.util.HashMap;
import java.util.Map;

public class BelsatecPay {
    // 创建单一实例
    private static BelsatecPay instance = null;
    // 载体列表
    private Map<String, IPay> payWidgets;
    // 私有化构造函数，不允许外部初始化
    private BelsatecPay(){
        payWidgets = new HashMap<String, IPay>();
    }

    public static BelsatecPay getInstance(){
        if(instance == null){
            instance = new BelsatecPay();
        }
        return instance;
    }

    // 2 为支付载体类型
    public void init(String pluginName){
        // Calling init again with the same name replaces the earlier widget in the map.
        IPay tempWidget = (IPay)WidgetFactory.getInstance().initWidget(pluginName, BelsatecSdkDef.TYPE_PAY);
        payWidgets.put(pluginName, tempWidget);
    }

    //例：角色充值
    public void pay(String pluginName, PayParams payParams){
        if(payWidgets.containsKey(pluginName)){
            payWidgets.get(pluginName).pay(payParams);
        }
    }
}
