/*
 * A serializable record of two ints, a title and a pic int.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import java.io.Serializable

data class InsightBean(val cId:Int,val id: Int, val title: String, val pic: Int) :
    Serializable
