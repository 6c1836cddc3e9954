/*
 * Hosts a three-tab screen that swaps one fragment into R.id.content and restyles the tab headers
 * to match the tapped tab. lastClick records the current tab so tabSwitch ignores repeat taps, and
 * onClick calls tabSwitch before it updates lastClick. The activity stays registered on the
 * default EventBus from onCreate to onDestroy, and two specific string events posted there open a
 * one-button notice dialog through showDialog. The close icon finishes the activity and the more
 * icon opens a SkipDialog.
 */
package uni.UNIA9C3C07.activity.metting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.fragment.documents.DocmentsFragment
import uni.UNIA9C3C07.fragment.metting.MettingFragment
import app.dialog2.SkipDialog
import app.dialog2.MessageDialog

/**
 * 会议列表页面
 */
class MeetingListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Index of the tab now shown: 0 meeting, 1 playback, 2 documents. It starts at 0 because
     * requestData already loads the meeting list, so tapping that tab first does nothing.
     */
    var lastClick = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_list)
        initListener()
        requestData()
        // The registration lasts until onDestroy. Without the matching unregister there, the bus
        // would keep a reference to this activity after it is destroyed.
        EventBus.getDefault().register(this)
    }

    private fun initListener() {
        findViewById<View>(R.id.rl_playback).setOnClickListener(this)
        findViewById<View>(R.id.rl_meeting).setOnClickListener(this)
        findViewById<View>(R.id.rl_documents).setOnClickListener(this)
        findViewById<View>(R.id.ivClose).setOnClickListener(this)
        findViewById<View>(R.id.ivMore).setOnClickListener(this)
    }

    private fun requestData() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, MettingFragment().newInstance(false)).commit()
    }

    /**
     * Restyles the three headers and replaces the fragment, but only when position differs from
     * lastClick; a repeat tap or any position outside 0–2 changes nothing. The chosen header gets
     * text width 1f, color #0279ff and a visible underline, and the others get 0f, black text and
     * a hidden line. Example: with lastClick 0, position 1 loads MettingFragment with
     * newInstance(true), position 0 loads it with false, and position 2 loads DocmentsFragment
     * with 2.
     */
    private fun tabSwitch(position: Int) {
        if (position == 0 && position != lastClick) {
            findViewById<MediumBoldTextView>(R.id.tv_meeting).setTextWidth(1f)
            findViewById<MediumBoldTextView>(R.id.tv_playback).setTextWidth(0f)
            findViewById<MediumBoldTextView>(R.id.tv_documents).setTextWidth(0f)
            findViewById<ImageView>(R.id.line_meeting).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.line_playback).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.line_documents).visibility = View.INVISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_meeting)
                .setTextColor(Color.parseColor("#0279ff"))
            findViewById<MediumBoldTextView>(R.id.tv_playback)
                .setTextColor(Color.parseColor("#000000"))
            findViewById<MediumBoldTextView>(R.id.tv_documents)
                .setTextColor(Color.parseColor("#000000"))
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, MettingFragment().newInstance(false))
                .commit()
        } else if (position == 1 && position != lastClick) {
            findViewById<MediumBoldTextView>(R.id.tv_meeting).setTextWidth(0f)
            findViewById<MediumBoldTextView>(R.id.tv_playback).setTextWidth(1f)
            findViewById<MediumBoldTextView>(R.id.tv_documents).setTextWidth(0f)
            findViewById<MediumBoldTextView>(R.id.tv_meeting)
                .setTextColor(Color.parseColor("#000000"))
            findViewById<MediumBoldTextView>(R.id.tv_playback)
                .setTextColor(Color.parseColor("#0279ff"))
            findViewById<MediumBoldTextView>(R.id.tv_documents)
                .setTextColor(Color.parseColor("#000000"))
            findViewById<ImageView>(R.id.line_meeting).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.line_playback).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.line_documents).visibility = View.INVISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, MettingFragment().newInstance(true))
                .commit()
        } else if (position == 2 && position != lastClick) {
            findViewById<MediumBoldTextView>(R.id.tv_meeting).setTextWidth(0f)
            findViewById<MediumBoldTextView>(R.id.tv_playback).setTextWidth(0f)
            findViewById<MediumBoldTextView>(R.id.tv_documents).setTextWidth(1f)
            findViewById<MediumBoldTextView>(R.id.tv_meeting)
                .setTextColor(Color.parseColor("#000000"))
            findViewById<MediumBoldTextView>(R.id.tv_playback)
                .setTextColor(Color.parseColor("#000000"))
            findViewById<MediumBoldTextView>(R.id.tv_documents)
                .setTextColor(Color.parseColor("#0279ff"))
            findViewById<ImageView>(R.id.line_meeting).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.line_playback).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.line_documents).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, DocmentsFragment().newInstance(2))
                .commit()
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view. lastClick is set after tabSwitch on
        // purpose, because setting it first would make the guard inside tabSwitch reject every
        // switch.
        when (v!!.id) {
            R.id.ivClose -> finish()
            R.id.ivMore -> reload()
            R.id.rl_meeting -> {
                tabSwitch(0)
                lastClick = 0
            }
            R.id.rl_playback -> {
                tabSwitch(1)
                lastClick = 1
            }
            R.id.rl_documents -> {
                tabSwitch(2)
                lastClick = 2
            }
        }
    }

    private fun reload() {
        // The label, the audioimg icon and the value 12 are fixed here, so every tap shows the
        // same dialog.
        val customSkipDialog = SkipDialog(mContext, R.style.CustomDialog)
        customSkipDialog.setDialogData("培训", R.mipmap.audioimg, 12)
        customSkipDialog.show()
    }


    /**
     * Builds a dialog with a fixed bold black title and grey content. Touching outside does not
     * cancel it, and the left button is hidden, so the right button is left, and its
     * DialogClickListener dismisses the dialog.
     */
    fun showDialog(content: String) {
        val messageBuilder =
            MessageDialog.MessageBuilder(this)
        messageBuilder.setCancelOnTouchOutside(false)
        messageBuilder.setTitleText("温馨提示")
        messageBuilder.setTitleBold(true)
        messageBuilder.setTitleColor(Color.parseColor("#000000"))
        messageBuilder.setContentText(content)
        messageBuilder.setContentColor(Color.parseColor("#666666"))
        messageBuilder.setLeftHidden(true)
        messageBuilder.setListener(DialogClickListener())
        val myMessageDia = messageBuilder.create()
        myMessageDia.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every String posted to the default bus while registered. Only the two listed values
     * open a dialog; any other value, or null, is ignored. No thread mode is given, so EventBus
     * calls this on the posting thread, and posters must be on the main thread for showDialog to
     * touch the UI.
     */
    @Subscribe
    fun Event(event: String?) {
        if (event != null) {
            when (event) {

                "REMOVELIVEROOM" -> {
                    showDialog("尊敬的用户，您已被管理员移出房间，如有问题，请及时与我们联系。");
                }
                "REMOVELREMOVELIVEROOMCLOSEIVEROOM" -> {
                    showDialog("尊敬的用户，直播间已关闭，如有问题，请及时与我们联系。");
                }
            }
        }

    }


}
