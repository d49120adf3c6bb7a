/*
 * Loads wallet pages for the fragment and reports each step through Callbacks. initialize loads
 * page 1 behind the full-screen loader. onScrolledToEnd loads the following pages behind the
 * adapter loader. isLoading allows only one request at a time.
 */
package com.elneren.gathernClient.huawei.viewModels

import androidx.lifecycle.ViewModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.dataModel.WalletModel
import com.elneren.gathernClient.huawei.helper.getGson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class WalletViewModel : ViewModel() {

    /**
     * Holds only the most recent page, not the whole list, so its emptiness shows whether the last
     * page was empty.
     */
    var mList  : ArrayList<WalletModel.WalletItem> ?= ArrayList()
    var pageIndex: Int = 1
    var callbacks: Callbacks? = null
    var isLoading = false
    private fun getDataFromServer(isInit: Boolean = false) {
        if(isLoading) return
        isLoading = true
        if(!isInit){
            callbacks?.showAdapterLoading()
            // Incremented before the request, so initialize loads page 1 and scrolling asks for 2,
            // 3 and so on.
            ++pageIndex
        }
        Repository.getWalletData( pageIndex) { obj, num ->
            if(isInit){
                callbacks?.hideMainLoading()
            }else{
                callbacks?.hideAdapterLoading()
            }
            try {
                // If parsing fails, the page increment is undone and mList keeps the previous
                // page, so the next scroll asks for the same page again.
                val r = getGson().fromJson(obj?.toString(), WalletModel::class.java)
                callbacks?.updateBalance( r?.balance.toString())
                mList  = r?.walletItems
                if(isInit){
                    callbacks?.initRv(mList)
                }else{
                    callbacks?.appendToAdapter(mList)
                }

                // The placeholder appears only for an empty first page. An empty later page just
                // stops further loading.
                if(mList?.isEmpty() == true){
                    if(isInit){
                        callbacks?.showPlaceHolder()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if(!isInit) --pageIndex
            }
            // Reset only after the response is handled, so scroll events during a request are
            // ignored.
            isLoading = false
        }
    }

    interface Callbacks {
        fun showMainLoading()
        fun showPlaceHolder()
        fun initRv(mList: ArrayList<WalletModel.WalletItem>?)
        fun appendToAdapter(mList: ArrayList<WalletModel.WalletItem>?)
        fun updateBalance(balance: String)
        fun hideMainLoading()
        fun showAdapterLoading()
        fun hideAdapterLoading()
    }

    fun initialize() {
        callbacks?.showMainLoading()
        getDataFromServer(true)
    }

    fun onScrolledToEnd() {
        // A page that came back empty was the last one.
        if (mList?.isNotEmpty() == true) getDataFromServer()
    }
}
