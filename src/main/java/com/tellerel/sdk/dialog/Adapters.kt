/*
 * RecyclerView adapters for the library's list dialogs. TextRowAdapter binds any item type by
 * turning it into one text per TextView id, and VoucherAdapter and KaiFuAdapter only supply a
 * layout, ids and a text mapping to it. GiftAdapter has its own holder because each row switches
 * between a claim button and a copy button.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellerel.sdk.beans.Gift
import com.tellerel.sdk.beans.KaiFu
import com.tellerel.sdk.beans.Voucher
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.copyText

fun RecyclerView.Adapter<*>.bindToRecyclerView(recyclerView: RecyclerView) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = this
}

/**
 * Rows of one layout: the TextViews named by [ids] show the texts that [texts] makes of each item.
 */
open class TextRowAdapter<T>(
    val context: Activity?,
    val datas: ArrayList<T>,
    private val layout: String,
    private val ids: Array<String>,
    private val texts: (T) -> Array<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var click: ((T) -> Unit)? = null

    /**
     * Returns the adapter itself, so a click handler can be chained before bindToRecyclerView, as
     * the account list does.
     */
    fun onClick(click: (T) -> Unit) = apply { this.click = click }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object :
        RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(CPResourceUtil.getLayoutId(layout), parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val values = texts(datas[position])
        // values is matched to ids by index and must have at least as many entries. For example,
        // VoucherAdapter fills vouch_name, vouMoney and vouch_time with the name, the money plus
        // 元, and the expiry text.
        ids.forEachIndexed { i, id -> holder.itemView.findViewById<TextView>(CPResourceUtil.getId(id)).text = values[i] }
        // Without a handler set through onClick, tapping a row does nothing.
        holder.itemView.setOnClickListener { click?.invoke(datas[position]) }
    }
}

class VoucherAdapter(act: Activity, list: ArrayList<Voucher>) : TextRowAdapter<Voucher>(
    act, list, "item_vouchers", arrayOf("vouch_name", "vouMoney", "vouch_time"),
    { arrayOf(it.name, it.money + "元", "有效期至" + it.endTime) })

class KaiFuAdapter(act: Activity, list: ArrayList<KaiFu>) : TextRowAdapter<KaiFu>(
    act, list, "item_notice", arrayOf("tvNoticeTitle", "tvTime"), { arrayOf(it.serverName, it.openTime) })

class GiftAdapter(val context: Activity?, val datas: ArrayList<Gift>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GiftHolder(LayoutInflater.from(context).inflate(CPResourceUtil.getLayoutId("item_gift"), parent, false))

    // A claimed gift shows its code with copy_code; an unclaimed one offers get_gift.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gift = datas[position]
        // An empty giftbagCode means unclaimed; a code of any length counts as claimed.
        val claimed = gift.giftbagCode.isNotEmpty()
        with(holder as GiftHolder) {
            giftName.text = gift.giftName
            // A claimed row shows the code in place of the content, e.g. code "AB12" shows
            // 礼包码:AB12.
            giftNum.text = if (claimed) "礼包码:" + gift.giftbagCode else gift.giftContent
            get_gift.visibility = if (claimed) View.GONE else View.VISIBLE
            copy_code.visibility = if (claimed) View.VISIBLE else View.GONE
            get_gift.setOnClickListener {
                // context must not be null here. The GiftBindHandler carries this row's adapter,
                // holder and position into GiftCodeHandler.
                UserRequest.getGiftCode(context!!, gift.id, GiftCodeHandler(GiftBindHandler(this@GiftAdapter, holder, position)))
            }
            copy_code.setOnClickListener {
                // Copies the code and then shows a confirmation toast, both through String
                // extension functions.
                gift.giftbagCode.copyText()
                "礼包码复制成功,请进入游戏使用".toast()
            }
        }
    }

    class GiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val giftName: TextView = itemView.findViewById(CPResourceUtil.getId("giftName"))
        val giftNum: TextView = itemView.findViewById(CPResourceUtil.getId("giftNum"))
        val get_gift: TextView = itemView.findViewById(CPResourceUtil.getId("get_gift"))
        val copy_code: TextView = itemView.findViewById(CPResourceUtil.getId("copy_code"))
    }
}

/**
 * Bundles the adapter, a row's holder and its position, which the get_gift click passes on to
 * GiftCodeHandler.
 */
class GiftBindHandler(val adapter: GiftAdapter, val holder: RecyclerView.ViewHolder, val position: Int)
