/*
 * Shows the wallet screen, with a balance card and a paged list of wallet items, as directed by
 * WalletViewModel through its Callbacks. The fragment inflates the binding, creates a
 * fragment-scoped view model, registers itself as the callbacks and calls initialize. The view
 * model then calls back to switch the loader, placeholder and main layout, build or extend the
 * adapter and set the balance. Scrolling to the last item asks for the next page.
 */
package com.elneren.gathernClient.huawei.ui.graphFragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elneren.gathernClient.R
import com.elneren.gathernClient.databinding.WalletFragmentBinding
import com.elneren.gathernClient.huawei.dataModel.WalletModel
import com.elneren.gathernClient.huawei.helper.safeNavBack
import com.elneren.gathernClient.huawei.helper.toPriceFormat
import com.elneren.gathernClient.huawei.ui.adapters.WalletAdapter
import com.elneren.gathernClient.huawei.ui.fragments.BaseFragment
import com.elneren.gathernClient.huawei.viewModels.WalletViewModel

/**
 * Implements the view model's callbacks and handles clicks on its own two back buttons.
 */
@SuppressLint("SetTextI18n")
class WalletFragment : BaseFragment(), WalletViewModel.Callbacks, View.OnClickListener {

    /**
     * Set in onCreateView, and every use is a safe call, so a callback that arrives without a view
     * does nothing.
     */
    private var binding: WalletFragmentBinding?=null
    private var viewModel: WalletViewModel ?= null


    companion object{
        fun newInstance()= WalletFragment()
    }

    private var adapter : WalletAdapter?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalletFragmentBinding.inflate(inflater, container, false)
        setupListeners()
      return  binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks must be set before initialize, because initialize immediately calls
        // showMainLoading and starts the first request through them.
        viewModel = ViewModelProvider(this)[WalletViewModel::class.java]
        viewModel?.callbacks = this
        viewModel?.initialize()

    }

    private fun setupListeners() {
        binding?.apply {
            goBack.setOnClickListener(this@WalletFragment)
            backIcon.setOnClickListener(this@WalletFragment)
        }
    }

    override fun showMainLoading() {
        binding?.apply {
            placeHolderLayout.visibility =View.GONE
            mainLayout.visibility = View.GONE
            mainLoading.visibility = View.VISIBLE
        }
    }

    override fun showPlaceHolder() {
        binding?.apply {
            placeHolderLayout.visibility =View.VISIBLE
            mainLayout.visibility = View.GONE
        }
    }

    override fun hideMainLoading() {
        binding?.apply {
            mainLoading.visibility = View.GONE
        }

    }

    /**
     * Builds the adapter from the first page and attaches a scroll listener. Each call adds one
     * more listener to the same RecyclerView.
     */
    override fun initRv(mList: ArrayList<WalletModel.WalletItem>?) {
        binding?.apply {
            mainLayout.visibility = View.VISIBLE
        }
        adapter = (WalletAdapter(mList))
        binding?.walletRv?.adapter = adapter

        binding?.walletRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = (binding?.walletRv?.layoutManager as LinearLayoutManager)
                // Example: with 20 items, reaching position 19 calls onScrolledToEnd. This can
                // fire on every scroll event at the end, and the view model's isLoading flag drops
                // the repeats.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Ask for the next page once the last item becomes visible
                if (lastVisibleItem == (adapter?.getList()?.size ?: 0) - 1) {
                    viewModel?.onScrolledToEnd()
                }

            }
        })
    }

    override fun appendToAdapter(mList: ArrayList<WalletModel.WalletItem>?) {
        // Passes the adapter a copy, so it never shares the list instance that the view model
        // keeps in mList.
        adapter?.appendToAdapter(mList?.let { ArrayList(it) })
    }

    override fun updateBalance(balance: String) {
        binding?.walletTopCard?.walletAmountTv?.text =
            "${balance.toPriceFormat()} ${context?.getString(R.string.SR)}"


    }

    override fun showAdapterLoading() {
        adapter?.showLoading()
    }

    override fun hideAdapterLoading() {
        adapter?.hideLoading()
    }

    fun back(v: View?) {
        // Ignores the clicked view and navigates back from this fragment's root view.
        safeNavBack(activity,view)
    }

    override fun onClick(v: View?) {
        when(true){
            (v == binding?.backIcon || v == binding?.goBack) ->{
                back(v)
            }
            else -> {}
        }

    }


}
