/*
 * Contract for reading and saving the lot list view mode.
 */
package com.brideto.ui

interface ViewModeStorage {
    var viewMode: LotListRenderManager.ViewMode
}
