package kotlinx.android.synthetic.main.activity_general_settings

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.setting.view.ContainerView
import androidx.constraintlayout.widget.ConstraintLayout
import brirora.waterreminder.watertrackerapp.drinkwater.R

// The views of activity_general_settings, reached by their ids from the activity that shows it.

val Activity.cl_root: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.cl_root)!!

val Activity.iv_back: ImageView
    get() = findViewById<ImageView>(R.id.iv_back)!!

val Activity.mContainerView: ContainerView
    get() = findViewById<ContainerView>(R.id.mContainerView)!!
