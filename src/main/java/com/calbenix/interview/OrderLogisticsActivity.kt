/*
 * Shows the logistics trace for a bill code passed in the "code" extra. It is hosted by
 * BaseNetActivity, whose onCreateSuccessView supplies the binding used by initView and initData.
 * initData posts the code as billCode to QUERY_LOGISTICS, and the callback fills the status line,
 * the code and the list. It then reports the result to the base class with
 * onNetNext(result).setNetComplete(). onReload repeats the same request, and startAction is the
 * way to open the screen with a code.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calbenix.adapter.LogisticsAdapter
import com.calbenix.base.BaseNetActivity
import com.calbenix.interview.databinding.ActivityOrderLogisticsBinding
import com.calbenix.model.LogisticsBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address

class OrderLogisticsActivity : BaseNetActivity() {
    private lateinit var binding: ActivityOrderLogisticsBinding

    override fun onCreateSuccessView(): View {
        binding = ActivityOrderLogisticsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rvLogistics.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // This is null when the extra is missing, and it is passed to the request and the label
        // unchanged.
        val code = intent.getStringExtra("code")
        getSimplePostRequest<List<LogisticsBean>>(Address.QUERY_LOGISTICS, "billCode", code)
            .execute(object :
                SimpleJsonCallback<List<LogisticsBean>, OrderLogisticsActivity?>(this) {
                override fun onResult(result: List<LogisticsBean>) {
                    if (result.isEmpty()) {
                        binding.tvLogisticsStatus.text = ("暂无物流")
                    } else {
                        // The first entry's scanType is shown as the current status. For three
                        // entries that is result[0].scanType, and for an empty list it is the
                        // fixed no-logistics text instead.
                        binding.tvLogisticsStatus.text = (result[0].scanType)
                    }
                    binding.tvLogisticsCode.text = code
                    // A new adapter is built on every response, so a reload replaces the list
                    // instead of adding to it.
                    val logisticsAdapter = LogisticsAdapter(this@OrderLogisticsActivity)
                    logisticsAdapter.setData(result)
                    binding.rvLogistics.adapter = logisticsAdapter
                    // Passes the result to the base class and marks the network step as finished.
                    onNetNext(result).setNetComplete()
                }
            })
    }

    override fun onReload(v: View) {
        initData()
    }

    companion object {
        fun startAction(context: Context?, logisticCode: String) {
            // With a null context the method returns without starting anything.
            if (context == null) return
            val intent = Intent(context, OrderLogisticsActivity::class.java)
            intent.putExtra("code", logisticCode)
            context?.startActivity(intent)
        }
    }
}
