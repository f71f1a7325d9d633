/*
 * Reads brand.json through getJsonUtil on a worker thread, parses it with Gson and refills the
 * file-level producelist. It then builds the RecyclerView on the UI thread, but only if the host
 * activity is still alive. The search bar does not navigate directly: it records an analytics
 * click and posts an intent on the bus for a subscriber to open the search screen.
 */
package com.fenrivo.products.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import fenrivo.sdk.rxbus.FenrivoBus
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.products.R
import com.fenrivo.products.adapter.ProductsNewListAdapter
import com.fenrivo.products.entity.ProductsNewEntity
import com.fenrivo.products.util.getJsonUtil
import com.fenrivo.widget.BaseFragment
import com.google.gson.Gson
import kotlinx.android.synthetic.main.p_fragment_home_new.*

class ProductsHomeNewFragment : BaseFragment(){
    override fun layoutId(): Int = R.layout.p_fragment_home_new


    override fun initData() {
        Thread{
            val josnStr = getJsonUtil.getJson("brand.json",activity)
            val brantEntity = Gson().fromJson(josnStr,ProductsNewEntity::class.java)
            // Clearing before addAll keeps repeated initData calls from stacking duplicate brands
            // in the shared list.
            if(producelist.isNotEmpty()){
                producelist.clear()
            }
            producelist.addAll(brantEntity.brandlist)
            // The activity is read once into act because the fragment may have detached while
            // parsing ran; a finishing activity gets no UI work.
            val act = activity
            if(act != null){
                if(!act.isFinishing){
                    act.runOnUiThread {
                        // Checked again inside the runnable because the fragment can detach
                        // between posting and running, and the synthetic rlv_p_home lookup needs a
                        // view.
                        if(activity == null || view == null) return@runOnUiThread
                        val adapter = ProductsNewListAdapter(activity, producelist)
                        rlv_p_home.layoutManager = LinearLayoutManager(activity)
                        rlv_p_home.isNestedScrollingEnabled = false//关闭嵌套滑动
                        rlv_p_home.setHasFixedSize(false)
                        rlv_p_home.adapter = adapter
                    }
                }
            }

        }.start()
    }

    override fun initView() {

        llSearch.setOnClickListener {
            SensorsEvent.FenrivoSearchEntryOnClick(activity,"找设备")
            val intent = Intent()
            intent.putExtra("activity_name","FenrivoSearchActivity")
            intent.putExtra("Source","找设备")
            intent.putExtra("toNewTab",true)
            FenrivoBus.getDefault().post("Start_Activity",intent)
        }

    }

    override fun initListener() {

    }

    companion object{
        fun newInstacne():ProductsHomeNewFragment{
            return ProductsHomeNewFragment()
        }
    }
}
