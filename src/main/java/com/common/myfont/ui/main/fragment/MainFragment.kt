/*
 * Fills one list with a row for each key set from KeyDataManager, pairing the set's base name with
 * its lower-case letters. loadData builds the adapter, then gives the RecyclerView from the
 * binding a LinearLayoutManager and the adapter, then submits the rows. The click callback puts
 * the sample string it receives on the clipboard and shows a toast naming it.
 */
package com.common.myfont.ui.main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.core.listener.ItemActionListener
import app.common.font.keyboard.data.KeyDataManager
import com.common.myfont.R
import com.common.myfont.base.fragment.BaseDataBindVMFragment
import com.common.myfont.base.viewmodel.BaseViewModel
import com.common.myfont.databinding.FragmentMainBinding
import com.common.myfont.ui.adapter.ListAdapter
import com.common.myfont.ui.main.viewmodel.MainViewModel
import com.mvvm.core.util.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the keyboard's letter fonts, each with its lower-case letters; a row's button copies them.
 */
class MainFragment : BaseDataBindVMFragment<FragmentMainBinding>() {

    private val mainViewModel: MainViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_main

    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun loadData() {
        val adapter = ListAdapter()
        adapter.setOnRVItemClickListener(ItemActionListener { _, _, sample ->
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The sample serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(sample, sample))
            ToastUtils.show(getString(R.string.copied, sample))
        })
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // Every table is read under the name "<base>-0". An array table, for example one with
        // entries "a" and "b", is joined with no separator into "ab"; a string table is used as it
        // is.
        adapter.submitData(KeyDataManager.getKeysBeanList().mapTo(ArrayList()) { bean ->
            val name = bean.baseKeyName + "-0"
            bean.baseKeyName to if (bean.isArray) {
                KeyDataManager.getArrayData(name).let { letters -> (0 until letters.length()).joinToString("") { letters.getString(it) } }
            } else {
                KeyDataManager.getStringData(name)
            }
        })
    }
}
