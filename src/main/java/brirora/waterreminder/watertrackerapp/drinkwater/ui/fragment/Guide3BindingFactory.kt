/*
 * Builds a Guide3Binding from a fragment's already created view by looking up each child id in a
 * fixed order through ViewFinder.findChildViewById. Each lookup is nested in the previous one's
 * let, so the binding is built only when every lookup returns a view. The mutable id always holds
 * the id tried last, so when the chain stops early control falls out of the nesting with id naming
 * the first missing view. That name is then put into the thrown exception. A view that is found
 * but has another class fails at its cast instead, with a ClassCastException rather than the named
 * exception.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment

import app.views.ViewFinder
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import oj.Guide3Binding
import brirora.waterreminder.watertrackerapp.drinkwater.R
import strings.StringDecoder

// Binds the views of the third guide page; a missing view fails with its resource name.
class Guide3BindingFactory : (Fragment) -> Guide3Binding {
    /**
     * Called with the fragment by the viewBindingFragment delegate in the page fragment; it either
     * returns a binding holding all nineteen views, counting the root, or throws.
     */
    override fun invoke(fragment: Fragment): Guide3Binding {
        // requireView throws IllegalStateException when the fragment has no view yet, so this may
        // run only between view creation and destruction.
        val view = fragment.requireView()
        // id is reassigned before every lookup and never after a successful one; if con_exercise
        // and guide_tip are found but iv_tip is not, id is left at R.id.iv_tip when the chain
        // ends.
        var id = R.id.con_exercise
        (ViewFinder.findChildViewById(view, id) as ConstraintLayout?)?.let { conExercise ->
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
                                id = R.id.space_5
                                (ViewFinder.findChildViewById(view, id) as Space?)?.let { space5 ->
                                    id = R.id.tv_part_of_life_subtitle
                                    (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvPartOfLifeSubtitle ->
                                        id = R.id.tv_part_of_life_title
                                        (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvPartOfLifeTitle ->
                                            id = R.id.tv_rarely_subtitle
                                            (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvRarelySubtitle ->
                                                id = R.id.tv_rarely_title
                                                (ViewFinder.findChildViewById(view, id) as AppCompatTextView?)?.let { tvRarelyTitle ->
                                                    id = R.id.tv_some_times_subtitle
                                                    (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvSomeTimesSubtitle ->
                                                        id = R.id.tv_some_times_title
                                                        (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvSomeTimesTitle ->
                                                            id = R.id.tv_tip
                                                            (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvTip ->
                                                                id = R.id.tv_title
                                                                (ViewFinder.findChildViewById(view, id) as TextView?)?.let { tvTitle ->
                                                                    id = R.id.view_part_of_life
                                                                    // The last three lookups have no cast, so these
                                                                    // three views reach the binding as plain View with
                                                                    // no type requirement.
                                                                    ViewFinder.findChildViewById(view, id)?.let { viewPartOfLife ->
                                                                        id = R.id.view_rarely
                                                                        ViewFinder.findChildViewById(view, id)?.let { viewRarely ->
                                                                            id = R.id.view_some_times
                                                                            // The return sits inside the innermost let, so it
                                                                            // runs only when all lookups succeed; the root is
                                                                            // cast to ConstraintLayout, so a layout with another
                                                                            // root class throws ClassCastException here.
                                                                            ViewFinder.findChildViewById(view, id)?.let { viewSomeTimes ->
                                                                                return Guide3Binding(
                                                                                    view as ConstraintLayout,
                                                                                    conExercise,
                                                                                    guideTip,
                                                                                    ivTip,
                                                                                    space0,
                                                                                    space1,
                                                                                    space2,
                                                                                    space5,
                                                                                    tvPartOfLifeSubtitle,
                                                                                    tvPartOfLifeTitle,
                                                                                    tvRarelySubtitle,
                                                                                    tvRarelyTitle,
                                                                                    tvSomeTimesSubtitle,
                                                                                    tvSomeTimesTitle,
                                                                                    tvTip,
                                                                                    tvTitle,
                                                                                    viewPartOfLife,
                                                                                    viewRarely,
                                                                                    viewSomeTimes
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
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // "package:type/entry" name of the id that failed, for example ending in "id/tv_tip".
        val resourceName = view.resources.getResourceName(id)
        // The message is the decoded prefix with the missing view's resource name appended, so the
        // failure names the exact view to look for in the layout.
        throw NullPointerException(
            StringDecoder.decode("", "").plus(resourceName)
        )
    }
}
