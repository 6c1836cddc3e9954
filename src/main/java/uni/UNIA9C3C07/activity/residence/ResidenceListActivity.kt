/*
 * Screen that lists residences for one hall. It fetches the halls for the signed-in user's pid. On
 * the first load it takes the first hall, shows and stores its name, and builds a two-tab pager of
 * ResidenceListFragment for that hall's id. Tapping the selector fetches the halls again but hands
 * them to a picker, and choosing a hall other than the current one rebuilds the pager. The
 * isSelect flag tells the shared success callback which of these two paths to take.
 */
package uni.UNIA9C3C07.activity.residence

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ui.picker.ProvincePicker
import app.session.UserSession
import app.settings.AppSettingsKt.setAppSetting
import app.dialog2.SkipDialog
import app.util2.ClickThrottle
import app.util2.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.pojo.mine.SelectOneBean
import com.pojo.residence.WorkBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.residence.ResidenceListTabAdapter
import uni.UNIA9C3C07.iface.CallBackListener

class ResidenceListActivity : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_residence_temp)
        initView()
        initListener()

        // isSelect is still false here, so the first hall is chosen automatically.
        loadWorkData()
    }

    private fun initListener() {
        findViewById<View>(R.id.rl_select).setOnClickListener(this)
        findViewById<View>(R.id.ivMore).setOnClickListener(this)
        findViewById<View>(R.id.ivClose).setOnClickListener(this)
    }

    private fun initView() {

    }

    private lateinit var fragmentList:ArrayList<Fragment>
    private lateinit var titleList:ArrayList<String>
    /**
     * Runs on each hall change and builds fresh lists, adapter and tabs, so earlier fragments are
     * not reused.
     */
    private fun initData(id: String) {
        intent
        titleList= ArrayList()
        titleList.add("待完善")
        titleList.add("全部")

        fragmentList= ArrayList()
        // The adapter pairs titles and fragments by position, so both lists must keep the same
        // order and length.
        fragmentList.add(ResidenceListFragment.newInstance("1",id))
        fragmentList.add(ResidenceListFragment.newInstance("0",id))

        val infoVPAdapter = ResidenceListTabAdapter(titleList, fragmentList, supportFragmentManager)
        findViewById<ViewPager>(R.id.mViewPager).adapter = infoVPAdapter
        // setupWithViewPager recreates the tabs from the adapter titles, so the manual bold
        // styling has to come after this call.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))

        val tab = findViewById<TabLayout>(R.id.mTabLayout).getTabAt(0)
        // The !! holds because two titles were just added.
        val tabText = tab!!.text.toString()

        // Show the first tab in bold from the start
        val trim = tabText.trim().toString()
        val spannableStringBuilder = SpannableString(trim)
        val styleSpanBold = StyleSpan(Typeface.BOLD)
        spannableStringBuilder.setSpan(styleSpanBold, 0, trim.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = spannableStringBuilder

        // The listener is registered after tab 0 is styled, so it never sees the initial selection
        // and only handles later changes.
        findViewById<TabLayout>(R.id.mTabLayout).setOnTabSelectedListener(BoldTabListener())

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rl_select ->{
                // Rapid repeat taps are ignored, which avoids duplicate hall requests.
                if (ClickThrottle.isFastClick())return
                // Tells the next onSuccess to show the picker instead of choosing the first hall.
                isSelect=true
                loadWorkData()
            }
            R.id.ivMore ->{
                if (ClickThrottle.isFastClick())return
                reload()
            }
            R.id.ivClose ->{
                HomeActivity.start(this)
            }
        }
    }

    private fun reload() {
        // Opens a dialog with a title, a drawable and the value 16.
        val dialog = SkipDialog(mContext, R.style.transfer_normal_announcement)
        dialog.setDialogData("住宅收录", R.drawable.pic_lswlc, 16)
        dialog.show()
    }

    lateinit var dataLIst:ArrayList<SelectOneBean>
    /**
     * Stays -1 until a hall is chosen, and is compared in the picker callback so that re-picking
     * the current hall does nothing.
     */
    var currentId=-1

    // Set when the hall selector was tapped: the loaded halls go to the picker instead of selecting the first one
    private var isSelect = false
    private fun loadWorkData() {
        ApiWrapper.selectHalls(this,  UserSession.global().userModel.pid.toString()).subscribe(object : BaseSubscriber<List<WorkBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<WorkBean>>?) {
                if (isSelect){
                    // Cleared before the list is handled, so a later load that does not come from
                    // a tap takes the automatic path.
                    isSelect = false
                    dataLIst = ArrayList()
                    val data = baseModel!!.data ?: emptyList<WorkBean>()
                    // Empty or null data gives the range 0..-1, so no entries are added and the
                    // picker gets an empty list.
                    for(i in 0..(data.size-1)){
                        dataLIst.add(SelectOneBean(data[i].id,data[i].name))
                    }
                    ProvincePicker.getInstance().showPicker(this@ResidenceListActivity, dataLIst, object : CallBackListener<Int?> {
                        override fun onSuccess(Data: Int?) {
                            // Data is the picked index. For example, with halls of ids 5 and 8 and
                            // currentId 5, picking index 1 sets currentId to 8, updates the label
                            // and setting, and calls initData("8"), while picking index 0 changes
                            // nothing.
                            if (currentId!=dataLIst[Data as Int].id){
                                currentId=dataLIst[Data as Int].id
                                findViewById<MediumBoldTextView>(R.id.tvContent).text = dataLIst[Data as Int].title
                                setAppSetting(dataLIst[Data as Int].title)
                                initData(dataLIst[Data as Int].id.toString())
                            }

                        }
                    })
                }else{
                    // A non-empty list shows the selector and uses element 0 as the current hall.
                    if (baseModel!!.data != null && (baseModel.data as List<WorkBean>).size > 0) {
                        findViewById<View>(R.id.rl_select).visibility = View.VISIBLE
                        findViewById<View>(R.id.ll_nodata).visibility = View.GONE
                        findViewById<MediumBoldTextView>(R.id.tvContent).text = (baseModel.data as List<WorkBean>).get(0).name
                        setAppSetting((baseModel.data as List<WorkBean>).get(0).name)
                        currentId=(baseModel.data as List<WorkBean>).get(0).id
                        initData((baseModel.data as List<WorkBean>).get(0).id.toString())
                    } else {
                        // With no halls the no-data view replaces the selector and no pager is
                        // built.
                        findViewById<View>(R.id.rl_select).visibility = View.GONE
                        findViewById<View>(R.id.ll_nodata).visibility = View.VISIBLE
                    }
                }

            }

            override fun onFailure(e:Throwable?, code: Int, msg: String?, cache: BaseModel<List<WorkBean>>?) {
                // On failure only the message is shown and the views keep their last state.
                ToastUtils.showToast(msg)

            }
        })
    }


}
