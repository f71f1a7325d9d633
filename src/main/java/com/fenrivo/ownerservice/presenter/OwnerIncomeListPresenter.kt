/*
 * Presenter for the other-income screen. It sends list, save and delete requests for common income
 * to OwnerIncomListDataModel, and the income-type dictionary request to
 * StatisticsAccountListDataModel. Each outcome is passed back to the attached view. Every request
 * method first calls checkViewAttached, then gives the model mRootView plus an anonymous callback,
 * and results reach the view only through those callbacks. The list and dictionary requests take a
 * loadCacheMode string that is passed unchanged to the model, and their cached results are handled
 * in separate callbacks.
 */
package com.fenrivo.ownerservice.presenter

import com.fenrivo.fw.BaseEmptyBean
import com.fenrivo.fw.BasePresenter
import com.fenrivo.ownerservice.contract.OwnerIncomeListContract
import com.fenrivo.ownerservice.model.EquipmentsBean
import com.fenrivo.ownerservice.model.OwnerDictBean
import com.fenrivo.ownerservice.model.OwnerIncomListDataModel
import com.fenrivo.ownerservice.model.OwnerIncomeDataBean
import com.fenrivo.ownerservice.model.OwnerSaveCommonIncomeBean
import com.fenrivo.ownerservice.model.StatisticsAccountListDataModel
import com.sellevia.gcg.annotations.java.UiClassDesc

class OwnerIncomeListPresenter : BasePresenter<OwnerIncomeListContract.View>(),OwnerIncomeListContract.Presenter{
    /**
     * Created lazily on first access and then reused by the list, save and delete requests.
     */
    private val model by lazy { OwnerIncomListDataModel() }

    /**
     * A separate model that this presenter uses only for the income-type dictionary request.
     */
    private val mode2 by lazy { StatisticsAccountListDataModel() }

    /**
     * 获取其他收入列表
     */
    @UiClassDesc("CONTRACT_P")
    override fun requestInComeList(loadCacheMode:String) {
        checkViewAttached()
        // Fresh results go to loadIncomeData and cached results go to loadIncomeCacheData, so the
        // view can tell the two apart.
        model.getCommonIncomeList(mRootView,object : OwnerIncomListDataModel.GetCommonIncomeListCallback {
            override fun success(result: OwnerIncomeDataBean) {
                super.success(result)
                mRootView.loadIncomeData(result)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadIncomeFail(msg)
            }

            // A cache failure only calls super and tells the view nothing; only the non-cache
            // failure reaches loadIncomeFail.
            override fun failureCache() {
                super.failureCache()
            }

            override fun successCache(result: OwnerIncomeDataBean) {
                super.successCache(result)
                mRootView.loadIncomeCacheData(result)
            }
        },loadCacheMode)
    }

    /**
     * 保存其他收入
     */
    @UiClassDesc("CONTRACT_P")
    override fun saveInComeList(
        id:String,
        removeIt:String,
        alias:String,
        amount:String,
        hours:String,
        workPrice:String,
        workType: String,
        workContent:String,
        remarks:String,
        notPayment: String
    ) {
        checkViewAttached()
        // All ten fields are forwarded in order as strings, with no checks or conversion here.
        model.saveCommonIncome(id,removeIt,alias,amount,hours,workPrice,workType,workContent,remarks,notPayment,mRootView,object : OwnerIncomListDataModel.SaveCommonIncomeCallback{
            override fun success(result: OwnerSaveCommonIncomeBean) {
                super.success(result)
                mRootView.loadSaveIncomeData(result)
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadSaveIncomeFail(msg)
            }
        })
    }

    /**
     * 删除其他收入
     */
    @UiClassDesc("CONTRACT_P")
    override fun delCommonList(id:String,removeIt:String) {
        checkViewAttached()
        model.delCommonIncome(id,removeIt,mRootView,object : OwnerIncomListDataModel.DelCommonIncomeCallback {
            override fun success(result: BaseEmptyBean) {
                super.success(result)
                // Deletion success carries no data to the view, because the BaseEmptyBean result
                // is not passed on.
                mRootView.loadDelIncomeData()
            }

            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
                mRootView.loadDelIncomeFail(msg)
            }
        })
    }
    /**
     * 获取收入类型
     */
    @UiClassDesc("CONTRACT_P")
    override fun requestOwnerDic(loadCacheMode:String) {
        checkViewAttached()
        mode2.getDictionaries(mRootView,object : StatisticsAccountListDataModel.GetDictionariesCallback{
            // Neither kind of dictionary failure is reported to the view, so the screen keeps
            // whatever income types it already had.
            override fun failure(msg: String, t: Throwable) {
                super.failure(msg, t)
            }

            override fun failureCache() {
                super.failureCache()
            }

            override fun success(result: OwnerDictBean) {
                super.success(result)
                // Each income type object gets type set to "2" in place, so items inside result
                // are changed rather than copied. For example, three incomeTypes produce a
                // three-item list, all tagged "2". An empty incomeTypes list still sends an empty
                // list to the view.
                var incomtypes = ArrayList<EquipmentsBean>()
                if(!result.incomeTypes.isEmpty()){
                    for(u in result.incomeTypes){
                        u.type = "2";
                        incomtypes.add(u);
                    }
                }
                mRootView.incomeTypyes(incomtypes);
            }

            override fun successCache(result: OwnerDictBean) {
                super.successCache(result)
                // The cached result is tagged the same way, so cached and fresh income types look
                // identical to the view.
                var incomtypes = ArrayList<EquipmentsBean>()
                if(!result.incomeTypes.isEmpty()){
                    for(u in result.incomeTypes){
                        u.type = "2";
                        incomtypes.add(u);
                    }
                }
                mRootView.incomeTypyes(incomtypes);
            }


        },loadCacheMode)
    }

}
