/*
 * Holds one ad widget per plugin name, created through WidgetFactory with the ad type and kept in
 * a map. Only registration is offered here, and calling init again with the same name replaces the
 * stored widget.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IAds;
import com.belsatec.sdks.impl.WidgetFactory;

import java.util.HashMap;
import java.util.Map;

public class BelsatecAds {
    // 创建单一实例
    private static BelsatecAds instance = null;
    // 载体列表
    private Map<String, IAds> adsWidgets;

    public BelsatecAds(){
        adsWidgets = new HashMap<String, IAds>();
    }

    public static BelsatecAds getInstance(){
        if(instance == null){
            instance = new BelsatecAds();
        }
        return instance;
    }

    // 4 为广告载体类型
    public void init(String pluginName){
        IAds tempWidget = (IAds)WidgetFactory.getInstance().initWidget(pluginName, BelsatecSdkDef.TYPE_ADS);
        adsWidgets.put(pluginName, tempWidget);
    }
}
