/*
 * Shows a short loading screen whose icon depends on an integer type passed in the launching
 * Intent, animates three dots, then after about half a second opens the matching screen and closes
 * itself. onCreate reads the type (default 7), initView picks the icon and starts the dot
 * animation, and initTimer arms a one-shot countdown whose onFinish cancels the animator and calls
 * skipType to route. The animator and timer are shared fields created in onCreate; onDestroy
 * cancels both with non-null assertions, so they must exist before the activity is destroyed.
 */
package uni.UNIA9C3C07.activity.partyConstructionWeekly

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView

import com.za.lib.ui.kit.BaseActivity

import platform.analytics.core.Analytics

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.attendance.CheckWorkActivity
import uni.UNIA9C3C07.activity.documents.DocumentsActivity
import uni.UNIA9C3C07.activity.home.LiveActivity
import uni.UNIA9C3C07.activity.home.VideoListActivity
import uni.UNIA9C3C07.activity.metting.MeetingListActivity
import uni.UNIA9C3C07.activity.organizationalStructure.OrganizationListActivity
import uni.UNIA9C3C07.activity.residence.ResidenceListActivity
import uni.UNIA9C3C07.adapter.partyConstructionWeekly.WeeklyMagazineAdapter

class WeeklyMagazineLoadingActivity: BaseActivity() {
    companion object{
        //跳转类型
        const val APPLETS_TYPE = "skipType"
    }
    private var pushUrl: String? = null
    private var liveId: String? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Starts at 7, so if the extra is absent the activity routes to WeeklyMagazineListActivity.
     */
    private var skipType:Int =7//类型
    private var timer: CountDownTimer? = null
    var adapter:WeeklyMagazineAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weekly_magazine_loading)
        // The same default of 7 applies when the caller passes no type.
        skipType = intent.getIntExtra(APPLETS_TYPE,7)
        initView()
        initTimer()
    }

    private fun initView() {
        // Type 7 and any unlisted value keep the icon from the layout; each listed type swaps the
        // icon and clears tvTips.
        if (skipType==8){//支部动态
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_branch_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }else if (skipType==10){//视频学习
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_study_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }else if (skipType==12){//会議學習
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_meeting_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }else if(skipType==-1){//直播
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_live_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }else if (skipType==16){//居家管理
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_residence_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }else if (skipType==21){//資料中心
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_zl_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }else if (skipType==22){//考勤打卡
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icon_bb_loading_dk_la)
            findViewById<TextView>(R.id.tvTips).text = ""
        }
        loadAnimation()
    }

    private fun loadAnimation(){
        // Built once and reused, so a repeated call only restarts the existing animator.
        if (valueAnimator == null) {
            // Counts from 0 to 3 each second, repeated forever, moving the highlight across the
            // three dots; the listener reacts only to 0, 1 and 2, so a frame at 3 leaves the
            // previous dot selected.
            valueAnimator = ValueAnimator.ofInt(0,3).setDuration(1000)
            valueAnimator!!.repeatCount = ValueAnimator.INFINITE
            valueAnimator!!.addUpdateListener {
                val animatedValue = it.animatedValue
                if (animatedValue==0){
                    findViewById<ImageView>(R.id.ivLoading1).isSelected = true
                    findViewById<ImageView>(R.id.ivLoading2).isSelected = false
                    findViewById<ImageView>(R.id.ivLoading3).isSelected = false
                }else if (animatedValue==1){
                    findViewById<ImageView>(R.id.ivLoading1).isSelected = false
                    findViewById<ImageView>(R.id.ivLoading2).isSelected = true
                    findViewById<ImageView>(R.id.ivLoading3).isSelected = false
                }else if (animatedValue==2){
                    findViewById<ImageView>(R.id.ivLoading1).isSelected = false
                    findViewById<ImageView>(R.id.ivLoading2).isSelected = false
                    findViewById<ImageView>(R.id.ivLoading3).isSelected = true
                }
            }
        }
        valueAnimator!!.start()
    }

    private fun initTimer() {
        // The interval equals the total length, so onTick has nothing to do and onFinish fires
        // once after about 500 ms.
        timer = object : CountDownTimer(500, 500) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The dots are stopped before navigating; skipType then finishes this activity.
                valueAnimator!!.cancel()
                skipType()
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps a pending onFinish from opening a screen after this activity
        // is destroyed.
        valueAnimator!!.cancel()
        timer!!.cancel()
    }

    private fun skipType(){
        // Maps the type to its target screen; types 7, 8, 21 and 22 also log an analytics event
        // before the Intent is built.
        val intent = when (skipType) {
            7 -> {//党建周刊
                Analytics.onEvent("")
                Intent(mContext, WeeklyMagazineListActivity::class.java)
            }
            8 -> {//支部动态
                Analytics.onEvent("")
                Intent(mContext, OrganizationListActivity::class.java)
            }
            10 -> {//视频学习
                Intent(mContext, VideoListActivity::class.java)
            }
            12 -> {//會議學習
                Intent(mContext, MeetingListActivity::class.java)
            }
            -1 -> {//直播
                Intent(mContext, LiveActivity::class.java)
            }
            16 -> {//居家管理
                Intent(mContext, ResidenceListActivity::class.java)
            }
            21 -> {//資料中心
                //统计
                Analytics.onEvent("")
                Intent(mContext, DocumentsActivity::class.java)
            }
            22 -> {//考勤打卡
                //统计
                Analytics.onEvent("")
                Intent(mContext, CheckWorkActivity::class.java)
            }
            else -> {
                // Any other type gives null, and no screen is opened.
                null
            }
        }
        if (intent != null) startActivity(intent) // an unknown type opens nothing
        // Runs on every path, so the loading screen never stays in the back stack.
        finish()
    }
}
