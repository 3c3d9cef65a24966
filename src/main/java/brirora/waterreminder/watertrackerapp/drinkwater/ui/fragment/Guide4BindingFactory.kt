/*
 * Builds a Guide4Binding for the fourth guide page by looking up each child id of the fragment's
 * view in order. Every lookup is nested in the previous let, and the constructor is reached only
 * when all of them return a view. The shared id variable tracks the id being tried, so after an
 * early stop it names the missing view for the exception that follows. Typed lookups are cast on
 * the spot, and a view of the wrong class throws ClassCastException there.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import app.views.ViewFinder
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import oj.Guide4Binding
import brirora.waterreminder.watertrackerapp.drinkwater.R
import strings.StringDecoder

// Binds the views of the fourth guide page; a missing view fails with its resource name.
class Guide4BindingFactory : (Fragment) -> Guide4Binding {
    /**
     * Runs each time the delegate asks for a binding; it returns sixteen views in total, counting
     * the root, or throws.
     */
    override fun invoke(fragment: Fragment): Guide4Binding {
        // requireView throws while the fragment has no view, so the lookups need a created view.
        val view = fragment.requireView()
        // Starts the chain at con_weather; if con_weather is missing, id stays R.id.con_weather
        // and that name is reported.
        var id = R.id.con_weather
        (ViewFinder.findChildViewById(view, id) as ConstraintLayout?)?.let { conWeather ->
            id = R.id.guide_tip
            (ViewFinder.findChildViewById(view, id) as ConstraintLayout?)?.let { guideTip ->
                id = R.id.iv_tip
                (ViewFinder.findChildViewById(view, id) as ImageView?)?.let { ivTip ->
                    id = R.id.space_0
                    (ViewFinder.findChildViewById(view, id) as Space?)?.let { space0 ->
                        id = R.id.space_1
                        (ViewFinder.findChildViewById(view, id) as Space?)?.let { space1 ->
                            id = R.id.space_2
                            (ViewFinder.findChildViewById(view, id) as Space?)?.let { space2 ->
                                id = R.id.space_3
                                (ViewFinder.findChildViewById(view, id) as Space?)?.let { space3 ->
                                    id = R.id.tv_cold_title
                                    (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvColdTitle ->
                                        id = R.id.tv_hot_title
                                        (ViewFinder.findChildViewById(view, id) as AppCompatTextView?)?.let { tvHotTitle ->
                                            id = R.id.tv_temperate_title
                                            (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvTemperateTitle ->
                                                id = R.id.tv_tip
                                                (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvTip ->
                                                    id = R.id.tv_title
                                                    (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvTitle ->
                                                        id = R.id.view_cold
                                                        // view_cold, view_hot and view_temperate are taken
                                                        // uncast, which is why Guide4Fragment treats them
                                                        // only as View when styling and sizing them.
                                                        ViewFinder.findChildViewById(view, id)?.let { viewCold ->
                                                            id = R.id.view_hot
                                                            ViewFinder.findChildViewById(view, id)?.let { viewHot ->
                                                                id = R.id.view_temperate
                                                                // Only this innermost block returns; the root view
                                                                // must be a ConstraintLayout or the cast throws.
                                                                ViewFinder.findChildViewById(view, id)?.let { viewTemperate ->
                                                                    return Guide4Binding(
                                                                        view as ConstraintLayout,
                                                                        conWeather,
                                                                        guideTip,
                                                                        ivTip,
                                                                        space0,
                                                                        space1,
                                                                        space2,
                                                                        space3,
                                                                        tvColdTitle,
                                                                        tvHotTitle,
                                                                        tvTemperateTitle,
                                                                        tvTip,
                                                                        tvTitle,
                                                                        viewCold,
                                                                        viewHot,
                                                                        viewTemperate
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through to here only after a null lookup, with id still holding the failed
        // lookup's id.
        val resourceName = view.resources.getResourceName(id)
        // The decoded prefix is followed by the resource name of the missing view.
        throw NullPointerException(
            StringDecoder.decode("", "").plus(resourceName)
        )
    }
}
