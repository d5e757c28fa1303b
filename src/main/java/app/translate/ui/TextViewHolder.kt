/*
 * Holds one RecyclerView row and finds its title TextView once, when the holder is created.
 */
package app.translate.ui

import all.language.translator.hub.hungariantotatartranslator.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class TextViewHolder(itemView: View) : ViewHolder(itemView) {
    @JvmField
    val title: TextView = itemView.findViewById(R.id.title)


}
