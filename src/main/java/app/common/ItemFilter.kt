package app.common

import brirora.waterreminder.watertrackerapp.drinkwater.ui.viewmodel.ImageItem

/**
 * Picks list entries to drop; [kind] 10: the entries of a feedback image list that are not a
 * picture (the "add" tile), dropped once the pictures reach their limit.
 */
class ItemFilter(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as ImageItem).type != 0
}
