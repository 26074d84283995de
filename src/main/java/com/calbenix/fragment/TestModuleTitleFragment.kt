/*
 * Carries one exam module and its remark through fragment arguments and gives callers the module's
 * name. newInstance puts both values into the Bundle, and onViewCreated reads them back. The view
 * itself is a bare TextView.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calbenix.interview.databinding.FragmentTestModuleTitleBinding
import com.calbenix.model.PaperMainBean

class TestModuleTitleFragment : Fragment() {

    companion object {
        private const val KEY_MODULE = "KEY_MODULE"
        private const val KEY_REMARK = "KEY_REMARK"

        fun newInstance(
            remark: String,
            module: PaperMainBean.BigQuestionMainListBean
        ): TestModuleTitleFragment {
            val fragment = TestModuleTitleFragment()
            val args = Bundle()
            args.putSerializable(KEY_REMARK, remark)
            args.putSerializable(KEY_MODULE, module)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentTestModuleTitleBinding
    private var mModule: PaperMainBean.BigQuestionMainListBean? = null
    private var mRemark: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return TextView(context)
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        initView(contentView)
    }

    private fun initView(contentView: View) {
        // Arguments are read only after the view exists, so getModuleName returns null before
        // then. The remark is stored with putSerializable and read with getString, which works
        // because the value is a String. The !! throws if the arguments or the remark are missing.
        mModule = arguments?.getSerializable(KEY_MODULE) as PaperMainBean.BigQuestionMainListBean?
        mRemark = arguments?.getString(KEY_REMARK)!!
    }

    fun getModuleName(): String? {
        return mModule?.bigQuestionName
    }
}
