/*
 * Holder base whose bind fills views without receiving a position.
 */
package app.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind()
}
