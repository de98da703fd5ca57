/*
 * Builds and shows one module-level AlertDialog that holds a tabbed user panel. showHomeDialog
 * inflates the content through getView, shows the dialog, and then sizes and docks its window by
 * screen orientation. getView wires the header rows and the radio group to toggle four panels
 * (lin_1, lin_2, lin_3, lin_5), and checking a list tab fetches its data through UserRequest and
 * binds a fresh adapter in the callback. getView also starts user-info and QQ/url requests whose
 * callbacks write into KyzhSpDatas. homeDialog is the only shared state: dismissHomeDialog closes
 * and clears it, and several click handlers call it right after opening another dialog.
 */
package com.tellerel.sdk.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tellerel.sdk.data.KyzhSpDatas
import com.tellerel.sdk.http.request.UserRequest
import com.tellerel.sdk.utils.CPResourceUtil
import com.tellerel.sdk.utils.JoinAppUtils
import com.tellerel.sdk.utils.WindowUtil

/**
 * Holds the dialog most recently built by showHomeDialog, which replaces it on each call;
 * dismissHomeDialog sets it back to null.
 */
private var homeDialog: AlertDialog? = null

/**
 * Closes the dialog if it is showing, and lets go of it either way.
 */
fun dismissHomeDialog() {
    homeDialog?.run {
        if (isShowing) {
            dismiss()
        }
    }
    // Clearing the reference even when the dialog is not showing stops this file-level variable
    // from holding the dialog and the views inside it.
    homeDialog = null
}

/**
 * Inflates home_dialog_two with no parent and attaches every listener before returning. The
 * receiver Context supplies the resources for the tab icons, while act is passed on to other
 * dialogs, adapters and Glide.
 */
private fun Context.getView(act: Activity): View {
    val view: View = View.inflate(this, CPResourceUtil.getLayoutId("home_dialog_two"), null)
    //首页
    val home = view.findViewById<RadioButton>(CPResourceUtil.getId("radio_one"))
    //代金券
    val djq = view.findViewById<RadioButton>(CPResourceUtil.getId("radio_two"))
    //礼包
    val gift = view.findViewById<RadioButton>(CPResourceUtil.getId("radio_three"))
    //返利
    val fanli = view.findViewById<RadioButton>(CPResourceUtil.getId("radio_four"))
    //导航
    val group = view.findViewById<RadioGroup>(CPResourceUtil.getId("pop_group_todo_done"))
    //游戏列表
    val lin_1 = view.findViewById<LinearLayout>(CPResourceUtil.getId("lin_1"))
    //优惠券
    val lin_2 = view.findViewById<LinearLayout>(CPResourceUtil.getId("lin_2"))
    //礼包
    val lin_3 = view.findViewById<LinearLayout>(CPResourceUtil.getId("lin_3"))
    //返利
    val lin_5 = view.findViewById<LinearLayout>(CPResourceUtil.getId("lin_5"))
    //返利列表
    val reListRv = view.findViewById<RecyclerView>(CPResourceUtil.getId("reListRv"))
    //优惠券列表
    val voucherRv = view.findViewById<RecyclerView>(CPResourceUtil.getId("voucherRv"))
    val ll2 = view.findViewById<RelativeLayout>(CPResourceUtil.getId("ll2"))
    val ll1 = view.findViewById<RelativeLayout>(CPResourceUtil.getId("ll1"))
    //头像
    val user_icon = view.findViewById<ImageView>(CPResourceUtil.getId("user_icon"))
    val userName = view.findViewById<TextView>(CPResourceUtil.getId("userName"))
    val nickName = view.findViewById<TextView>(CPResourceUtil.getId("nickName"))
    val pingtaibi = view.findViewById<TextView>(CPResourceUtil.getId("pingtaibi"))
    val jifen = view.findViewById<TextView>(CPResourceUtil.getId("jifen"))
    //礼包
    val ll3 = view.findViewById<RelativeLayout>(CPResourceUtil.getId("ll3"))
    //代金券
    val ll5 = view.findViewById<RelativeLayout>(CPResourceUtil.getId("ll5"))
    //礼包列表
    val giftRv = view.findViewById<RecyclerView>(CPResourceUtil.getId("giftRv"))
    val ll6 = view.findViewById<RelativeLayout>(CPResourceUtil.getId("ll6"))
    val editNickName = view.findViewById<ImageView>(CPResourceUtil.getId("edit_nickname"))
    //开服列表
    val kaifuRv = view.findViewById<RecyclerView>(CPResourceUtil.getId("kaifu_list"))
    //返回按钮
    val go_back = view.findViewById<TextView>(CPResourceUtil.getId("go_back"))

    val ll4 = view.findViewById<RelativeLayout>(CPResourceUtil.getId("ll4"))
    // Opens the about-me dialog first and only then dismisses this one, so homeDialog is null once
    // the tap is handled.
    ll4.setOnClickListener {
        act.showaboutMeDialog(act)
        dismissHomeDialog()
    }

    go_back.setOnClickListener {
        dismissHomeDialog()
    }

    ll1.setOnClickListener {
        act.shownoticeDialog(act)
        dismissHomeDialog()
    }

    // Fire-and-forget request: isCanGoQuiz becomes true for any qqhuodong value other than 1, so 0
    // gives true and 1 gives false.
    UserRequest.getQQandUrl {
        KyzhSpDatas.isCanGoQuiz = it.qqhuodong != 1
    }

    editNickName.setOnClickListener {
        KyzhDialog(act).show {
            title(text = "修改昵称")
            // The field is prefilled with the name shown now. On success only the label is
            // changed, with no fresh user-info request, and 5.toast() or it.toast() reports the
            // outcome.
            input(hint = "请输入昵称", prefill = userName.text.toString()) { edt, text ->
                UserRequest.editUserInfo(text.toString(), success = {
                    userName.text = text.toString()
                    5.toast()
                }, error = {
                    it.toast()
                })
            }
        }
    }

    // Hides all four panels and checks the rebate tab. If fanli was not already checked, the group
    // listener below runs its radio_four branch, which shows lin_5 again and loads the rebate
    // list. If fanli was already checked, no change event fires and every panel stays hidden.
    ll6.setOnClickListener {
        lin_1.visibility = View.GONE
        lin_2.visibility = View.GONE
        lin_3.visibility = View.GONE
        lin_5.visibility = View.GONE
        fanli.isChecked = true
    }
    //礼包
    ll3.setOnClickListener {
        // Checking gift afterwards runs the radio_three branch, which repeats these visibilities
        // and loads the gift list, but only if gift was not already checked.
        lin_1.visibility = View.GONE
        lin_2.visibility = View.GONE
        lin_3.visibility = View.VISIBLE
        lin_5.visibility = View.GONE
        gift.isChecked = true
    }
    //代金券
    ll5.setOnClickListener {
        // Works the same way for the voucher tab, so the voucher list is fetched only when djq
        // changes state.
        lin_1.visibility = View.GONE
        lin_2.visibility = View.VISIBLE
        lin_3.visibility = View.GONE
        lin_5.visibility = View.GONE
        djq.isChecked = true
    }

    // Fills the header when the user info arrives and caches it. identityVerify == 1 sets verified
    // to false; any other value sets it to true and stores realName and idCard.
    UserRequest.getUserInfo {
        userName.text = it.nickName
        nickName.text = "账号：" + it.account
        // A Glide failure is only printed, so the balance, count and cached fields below are still
        // filled.
        try {
            Glide.with(act)
                .load(it.avatar)
                .into(user_icon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Values are shown with unit suffixes, so a voucherNumber of 3 is shown as "3张".
        pingtaibi.text = it.userBanlance.toString() + "元"
        jifen.text = it.voucherNumber.toString() + "张"

        KyzhSpDatas.userNickName = it.nickName
        if (it.identityVerify == 1) {
            KyzhSpDatas.verified = false
        } else {
            KyzhSpDatas.verified = true
            KyzhSpDatas.realname = it.realName
            KyzhSpDatas.idcard = it.idCard
        }
    }

    run {
        // Each tab icon gets 50x50 pixel bounds before it is attached, because
        // setCompoundDrawables uses the bounds already set on the drawable. The same drawable
        // variable is reused for all four icons.
        var drawable = this.resources.getDrawable(CPResourceUtil.getDrawableId("home_page_home"))
        drawable.run {
            setBounds(0, 0, 50, 50)
            home.setCompoundDrawables(null, drawable, null, null)
        }

        drawable = this.resources.getDrawable(CPResourceUtil.getDrawableId("home_djq_home"))
        drawable.run {
            setBounds(0, 0, 50, 50)
            djq.setCompoundDrawables(null, drawable, null, null)
        }

        drawable = this.resources.getDrawable(CPResourceUtil.getDrawableId("home_gift_home"))
        drawable.run {
            setBounds(0, 0, 50, 50)
            gift.setCompoundDrawables(null, drawable, null, null)
        }

        drawable = this.resources.getDrawable(CPResourceUtil.getDrawableId("home_fanli_home"))
        drawable.run {
            setBounds(0, 0, 50, 50)
            fanli.setCompoundDrawables(null, drawable, null, null)
        }
    }

    // Each branch shows only its own panel, and list tabs request data every time they become
    // checked. An empty result shows act.tv_empty in place of the list, and a non-empty one binds
    // a new adapter that replaces the previous one.
    group.setOnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            CPResourceUtil.getId("radio_one") -> {
                lin_1.visibility = View.VISIBLE
                lin_2.visibility = View.GONE
                lin_3.visibility = View.GONE
                lin_5.visibility = View.GONE
            }
            CPResourceUtil.getId("radio_two") -> {
                lin_1.visibility = View.GONE
                lin_2.visibility = View.VISIBLE
                lin_3.visibility = View.GONE
                lin_5.visibility = View.GONE
                // Paging comes from the Activity's page and pagesize, while the gift and server
                // lists below ask for fixed page 1 with sizes 20 and 10.
                UserRequest.getVoucherList(act.page, act.pagesize) {
                    if (it.isEmpty()) {
                        act.tv_empty?.visibility = View.VISIBLE
                        voucherRv.visibility = View.GONE
                    } else {
                        act.tv_empty?.visibility = View.GONE
                        voucherRv.visibility = View.VISIBLE
                        VoucherAdapter(act, it).bindToRecyclerView(voucherRv)
                    }
                }
            }
            CPResourceUtil.getId("radio_three") -> {
                //礼包
                lin_1.visibility = View.GONE
                lin_2.visibility = View.GONE
                lin_3.visibility = View.VISIBLE
                lin_5.visibility = View.GONE
                UserRequest.getGift(page = 1, size = 20) {
                    if (it.isEmpty()) {
                        act.tv_empty?.visibility = View.VISIBLE
                        giftRv.visibility = View.GONE
                    } else {
                        act.tv_empty?.visibility = View.GONE
                        giftRv.visibility = View.VISIBLE
                        GiftAdapter(act, it).bindToRecyclerView(giftRv)
                    }
                }
            }
            CPResourceUtil.getId("radio_four") -> {
                lin_1.visibility = View.GONE
                lin_2.visibility = View.GONE
                lin_3.visibility = View.GONE
                lin_5.visibility = View.VISIBLE
                UserRequest.getRebateList {
                    if (it.isEmpty()) {
                        act.tv_empty?.visibility = View.VISIBLE
                        reListRv.visibility = View.GONE
                    } else {
                        act.tv_empty?.visibility = View.GONE
                        reListRv.visibility = View.VISIBLE
                        RebataListItemAdapter(act, it).bindToRecyclerView(reListRv)
                    }
                }
            }
            // This branch hides all four panels and fills only kaifuRv.
            CPResourceUtil.getId("radio_five") -> {
                lin_1.visibility = View.GONE
                lin_2.visibility = View.GONE
                lin_3.visibility = View.GONE
                lin_5.visibility = View.GONE
                UserRequest.getKaiFuList(page = 1, size = 10) {
                    if (it.isEmpty()) {
                        act.tv_empty?.visibility = View.VISIBLE
                        kaifuRv.visibility = View.GONE
                    } else {
                        act.tv_empty?.visibility = View.GONE
                        kaifuRv.visibility = View.VISIBLE
                        KaiFuAdapter(act, it).bindToRecyclerView(kaifuRv)
                    }
                }
            }
            else -> {

            }
        }
    }

    // Hands off to JoinAppUtils.goToByApp without dismissing the dialog, unlike the ll1 and ll4
    // handlers.
    ll2.setOnClickListener {
        JoinAppUtils.goToByApp(act)
    }

    return view
}

/**
 * The receiver supplies the builder context and the orientation check, while context is passed to
 * getView and to dip2px. The kyzhExceptionDialog style is looked up by name through
 * CPResourceUtil.
 */
fun Activity.showHomeDialog(context: Activity) {
    homeDialog = AlertDialog.Builder(this, CPResourceUtil.getStyleId("kyzhExceptionDialog"))
        .setView(getView(context))
        .create()
    homeDialog?.show()

    // In landscape the window is docked on the right, 380dp wide and full height. In any other
    // orientation it is docked at the bottom, full width and wrapping its content.
    when (resources.configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> {//横屏
            homeDialog?.window?.run {
                setGravity(Gravity.RIGHT)
                //设置全屏
                decorView?.setPadding(0, 0, 0, 0)
                val lp = attributes
                lp?.width = WindowUtil.dip2px(context, 380F)
                lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the attributes back is what applies the changed width and height to
                // the window.
                attributes = lp
            }
        }
        else -> {//竖屏
            homeDialog?.window?.run {
                setGravity(Gravity.BOTTOM)
                //设置全屏
                decorView?.setPadding(0, 0, 0, 0)
                val lp = attributes
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Without this assignment the portrait width and height changes would not take
                // effect.
                attributes = lp
            }
        }
    }
}
