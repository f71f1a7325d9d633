/*
 * File-private state: ids, a page counter starting at 1, a scroll distance, a ModelDealerEntity
 * list and its adapter; mList must be assigned before its first read.
 */
@file:JvmName("BbsTagModelDearlerActivityKt")

package bbs.cehome.activity

import bbs.cehome.adapter.BbsTagModelDearlerAdapter

import com.fenrivo.cehomemodel.entity.ModelDealerEntity

private var PageNo = 1

private var isLoadMore = false//是否加载更多
private lateinit var mList: MutableList<ModelDealerEntity>
private var modelId = ""
private var brandId =""
private var categoryId =""
private var modelName =""
private var scrolledDistance = 0 // 滚动条滚动过的距离
private var mAdapter: BbsTagModelDearlerAdapter? = null
