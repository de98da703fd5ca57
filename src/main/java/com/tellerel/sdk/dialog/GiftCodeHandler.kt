/*
 * Runs as a callback with a Code<String> answer. It writes code.data into the giftbagCode of the
 * row at handler.position and passes that value to showGiftDialog. It then swaps the row's claim
 * button for the copy button and prints the code in light blue.
 */
package com.tellerel.sdk.dialog

import android.view.View
import com.tellerel.sdk.beans.Code
import com.tellerel.sdk.utils.CPResourceUtil

/**
 * Keeps the claimed code from the answer in the tapped row of adapter.datas, then fills the row from it.
 */
class GiftCodeHandler(val handler: GiftBindHandler) : Function1<Code<String>, Unit> {
    override operator fun invoke(code: Code<String>) {
        handler.adapter.datas[handler.position].giftbagCode = code.data
        handler.adapter.context!!.showGiftDialog(
            handler.adapter.context,
            handler.adapter.datas[handler.position].giftbagCode
        )
        // The cast requires handler.holder to be a GiftAdapter.GiftHolder, or a ClassCastException
        // is thrown.
        with(handler.holder as GiftAdapter.GiftHolder) {
            copy_code.visibility = View.VISIBLE
            get_gift.visibility = View.GONE
            giftNum.text = "礼包码:" + handler.adapter.datas[handler.position].giftbagCode
            // If the context or its resources is null, the text colour is left as it was.
            handler.adapter.context?.resources?.getColor(
                CPResourceUtil.getColorId("light_blue1")
            )?.let {
                giftNum.setTextColor(
                    it
                )
            }
        }
    }
}
