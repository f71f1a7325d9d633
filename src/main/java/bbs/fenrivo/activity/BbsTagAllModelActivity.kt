/*
 * Declares top-level mutable state visible across the package; the nullable holders start as null
 * and must be assigned or null-checked before use.
 */
package bbs.fenrivo.activity

import bbs.cehome.adapter.BbsTagAllModelAdapter
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersDecoration
import com.fenrivo.cehomemodel.entity.ModelBean

var mList: List<ModelBean>? = null

var mSelectedLetter: MutableMap<String, Int>? = null

var mBbsTagAllModelAdapter: BbsTagAllModelAdapter? = null

var mStickyRecyclerHeadersDecoration: StickyRecyclerHeadersDecoration? = null

var modelId: String = ""

var modelName: String = ""
