/*
 * Shows a list of string pairs in a RecyclerView, diffing each new list off the main thread
 * through AsyncListDiffer before rows change. Callers pass a list to submitData and the differ
 * publishes it as currentList. Item count and binding both read that same list, so they stay in
 * step.
 */
package com.common.myfont.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.common.myfont.databinding.ItemListBinding
import app.common.core.listener.ItemActionListener

class ListAdapter : RecyclerView.Adapter<DataHolder>(){
    private var onRVItemClickListener: ItemActionListener? =null
    lateinit var context: Context

    /**
     * Items match by their second value. Two pairs with equal second but different first count as
     * one row whose content changed, so the row is rebound instead of removed and inserted.
     */
    val asyncListDiffer by lazy {
        AsyncListDiffer(this@ListAdapter, object:DiffUtil.ItemCallback<Pair<String,String>>(){
            override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
                return oldItem.second == newItem.second
            }

            override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun getCurrentItems(): List<Pair<String, String>> = asyncListDiffer.currentList


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataHolder {
        // The context captured here is handed to every bound holder, so binding depends on a
        // holder having been created first.
        context = parent.context
        val binding = ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataHolder(binding)
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun onBindViewHolder(holder: DataHolder, position: Int) {

        val data = asyncListDiffer.currentList.get(position)
        holder.bindData(data, context, position)
        // The listener is reapplied on each bind, so one set after holders exist reaches them only
        // as they rebind.
        holder.setItemListener(onRVItemClickListener)
    }

    fun setOnRVItemClickListener(onRVItemClickListener: ItemActionListener) {
        this.onRVItemClickListener = onRVItemClickListener
    }

    /**
     * AsyncListDiffer ignores a resubmitted list that is the same instance as its current one, so
     * a changed copy must be passed for rows to update.
     */
    fun submitData(data: ArrayList<Pair<String, String>>) {
        asyncListDiffer.submitList(data)
    }
}
