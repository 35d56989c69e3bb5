/*
 * Lets callers read a row's lot and refresh its favorite state and countdown.
 */
package com.brideto.ui.cells;

import com.brideto.model.interfaces.LotRepresentable;

public interface LotRefreshable {

    LotRepresentable getLot();

    void setFavorite(boolean isFavorite);

    void refreshLotClosing();

}
