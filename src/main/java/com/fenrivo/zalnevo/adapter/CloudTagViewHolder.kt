/*
 * Looks up a tag text view and a line image view once, when the holder is built, so later binding
 * can reuse them.
 */
package com.fenrivo.zalnevo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenrivo.zalnevo.searchlist.R
import com.fenrivo.zalnevo.searchlist.adapter.ViewHolder

class CloudTagViewHolder(view: View):ViewHolder(view) {
    /**
     * Both lookups run in the constructor, so each view id must exist in the item layout passed
     * in.
     */
    var tagBtn:TextView = view.findViewById(R.id.tag_btn)
    var mIvLine:ImageView = view.findViewById(R.id.iv_line)

}
