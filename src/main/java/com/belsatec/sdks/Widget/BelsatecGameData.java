/*
 * Registers game-data widgets by plugin name through WidgetFactory and forwards submitGameData to
 * the widget stored under that name. init must come first for a name, since submissions for a name
 * that was never registered are dropped without error.
 */
package com.belsatec.sdks.Widget;

import com.belsatec.sdks.def.BelsatecSdkDef;
import com.belsatec.sdks.i.IGameData;
import com.belsatec.sdks.impl.GameData;
import com.belsatec.sdks.impl.WidgetFactory;

import java.util.HashMap;
import java.util.Map;

public class BelsatecGameData {
    // 创建单一实例
    private static BelsatecGameData instance = null;
    // 载体列表
    private Map<String, IGameData> gameDataWidgets;

    public BelsatecGameData(){
        gameDataWidgets = new HashMap<String, IGameData>();
    }

    public static BelsatecGameData getInstance(){
        if(instance == null){
            instance = new BelsatecGameData();
        }
        return instance;
    }

    // 3 为游戏数据载体类型
    public void init(String pluginName){
        // The factory result is cast to IGameData, so an object of any other type would throw
        // ClassCastException here.
        IGameData tempWidget = (IGameData)WidgetFactory.getInstance().initWidget(pluginName, BelsatecSdkDef.TYPE_GAME_DATA);
        gameDataWidgets.put(pluginName, tempWidget);
    }

    //例：提交角色数据   GameData gameData，角色数据信息
    public void submitGameData(String pluginName, GameData gameData){
        if(gameDataWidgets.containsKey(pluginName)){
            gameDataWidgets.get(pluginName).submitGameData(gameData);
        }
    }
}
