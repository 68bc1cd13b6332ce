package app.editor.presenter

import app.feature.ItemsSupplier
import app.ui.BottomBarAction

/** The editor's bottom-bar actions in display order (crop, resize, compress): ItemsSupplier kind 2. */
@Suppress("UNCHECKED_CAST")
internal val bottomBarItems: List<BottomBarAction> by lazy { ItemsSupplier(2).invoke() as List<BottomBarAction> }
