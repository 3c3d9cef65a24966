package app.setting

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/** The settings state of one water setting screen. */
class WaterSettingHelper(val activity: WaterSettingActivity)
