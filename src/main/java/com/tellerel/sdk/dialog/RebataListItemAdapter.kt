/*
 * Lists rebates in a RecyclerView. onCreateViewHolder inflates a row layout found by name,
 * RebataItemHolder looks up its three text views once, and onBindViewHolder fills them from the
 * Rebate at that position. Tapping a row opens the detail dialog for that rebate's id and name,
 * then closes the home dialog.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellerel.sdk.beans.Rebate
import com.tellerel.sdk.utils.CPResourceUtil

/**
 * context must be non-null by the time a row is tapped, because the click handler asserts it.
 */
class RebataListItemAdapter(val context: Activity?, val datas: ArrayList<Rebate>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as RebataItemHolder
        vh.title.text = datas[position].rebateName
        vh.awardContent.text = datas[position].awardContent
        // The detail dialog is shown before the home dialog is dismissed.
        holder.itemView.setOnClickListener {
            context!!.showRebateDetailDialog(context, datas[position].id, datas[position].rebateName)
            dismissHomeDialog()
        }
        // grantType 1 shows 手动申请 and 2 shows 联系客服; any other value, including 0, shows 自动发放.
        when (datas[position].grantType) {
            1 -> {
                vh.reply.text = "手动申请"
            }
            2 -> {
                vh.reply.text = "联系客服"
            }
            else -> {
                vh.reply.text = "自动发放"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RebataItemHolder(
            LayoutInflater.from(
                context
            ).inflate(CPResourceUtil.getLayoutId("item_rebata_item_list"), parent, false)
        )
    }

    /**
     * Finds the views once per inflated row, so rebinding only sets text.
     */
    class RebataItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(CPResourceUtil.getId("title"))
        var awardContent: TextView = itemView.findViewById(CPResourceUtil.getId("awardContent"))
        var reply: TextView = itemView.findViewById(CPResourceUtil.getId("reply"))

    }
}
