/*
 * Plug-in contract that receives game progress such as role, level and server data.
 */
package com.belsatec.sdks.i;

import com.belsatec.sdks.impl.GameData;

/**
 * Game data plug-in of a platform (widget type 3).
 */
public interface IGameData {
    void submitGameData(GameData gameData);
}
