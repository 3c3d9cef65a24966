package app.settings.group

import base.ActivityStateHolder

/**
 * Makes the views of a section's own row types on [host]'s screen; [type] picks them
 * (2 the account row, 3 the action row, any other the setting row).
 */
class RowViewFactory(@JvmField val host: ActivityStateHolder, @JvmField val type: Int)
