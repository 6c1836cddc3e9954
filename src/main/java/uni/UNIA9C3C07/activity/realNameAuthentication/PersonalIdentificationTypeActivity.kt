/*
 * Lets the user pick one of three document regions (mainland, SAR, Taiwan) for manual identity
 * verification, then opens PersonalIdentificationActivity with that choice. initData preselects
 * the mainland row by calling onClick on it directly, and shows an optional review failure reason
 * taken from the "faceRealInfo" extra. One onClick handles all the clickable views: the three
 * region rows keep one row selected and restyle the labels and check icons, the next button reads
 * those selected flags back into the Intent, and the reason text opens a FailDialog. The chosen
 * region lives only in the rows' isSelected state.
 */
package uni.UNIA9C3C07.activity.realNameAuthentication

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import lib.common.ui.core.listener.TitleBarActionListener

import uni.UNIA9C3C07.R

import app.dialog2.FailDialog

class PersonalIdentificationTypeActivity:BaseActivity(),View.OnClickListener {

    /**
     * Full failure text from the launching Intent; when it is null or empty the reason view is
     * left as the layout defines it.
     */
    private var reviewFailReason: String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_identification_type)
        initData()
        initListener()
    }

    private fun initData() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("")
        // Works before initListener has run because it calls onClick directly, so btnNext always
        // finds a selected row.
        onClick(findViewById<RelativeLayout>(R.id.rlMainland))
        reviewFailReason=intent.getStringExtra("faceRealInfo")
        if (!TextUtils.isEmpty(reviewFailReason)){
            findViewById<TextView>(R.id.tvReviewFailReason).visibility=View.VISIBLE
            // Long reasons are cut. A 15-character reason shows its first 10 characters and the
            // view stays enabled. A reason of 12 characters or fewer is shown in full and the view
            // is disabled.
            if (reviewFailReason!!.length>12) {
                findViewById<TextView>(R.id.tvReviewFailReason).text=""+reviewFailReason!!.substring(0,10)+""
                findViewById<TextView>(R.id.tvReviewFailReason).isEnabled=true
            }else{
                findViewById<TextView>(R.id.tvReviewFailReason).text=""+reviewFailReason
                findViewById<TextView>(R.id.tvReviewFailReason).isEnabled=false
            }
        }
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rlMainland).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlSAR).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlTaiwan).setOnClickListener(this)
        findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        // A disabled view does not deliver clicks, so the dialog can only open for a reason that
        // was cut short.
        findViewById<TextView>(R.id.tvReviewFailReason).setOnClickListener(this)
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object :TitleBarActionListener{
            override fun onLeftButtonClick() {
                finish()
            }

            // The right title button has no action.
            override fun onRightButtonClick() {

            }

        })
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id; any other id is ignored.
        when (v!!.id) {
            R.id.btnNext -> {
                val intent = Intent(mContext, PersonalIdentificationActivity::class.java)
                // The verification type is always manual here; the region is added as
                // certificatesType below.
                intent.putExtra("authenticationType", "Artificial")     //人工认证
                val rlMainland = findViewById<RelativeLayout>(R.id.rlMainland)
                val rlSAR = findViewById<RelativeLayout>(R.id.rlSAR)
                val rlTaiwan = findViewById<RelativeLayout>(R.id.rlTaiwan)
                // The first selected row wins. Every region branch selects exactly one row, so
                // exactly one certificatesType value is put.
                when {
                    rlMainland.isSelected -> {
                        intent.putExtra("certificatesType", "Mainland")
                    }
                    rlSAR.isSelected -> {
                        intent.putExtra("certificatesType", "SAR")
                    }
                    rlTaiwan.isSelected -> {
                        intent.putExtra("certificatesType", "Taiwan")
                    }
                }
                startActivity(intent)
            }
            // Each region branch selects its own row, colours its label color_ffffff and shows its
            // check icon, and resets the other two labels to color_0279FF with their icons gone.
            R.id.rlMainland -> {
                findViewById<RelativeLayout>(R.id.rlMainland).isSelected = true
                findViewById<RelativeLayout>(R.id.rlSAR).isSelected = false
                findViewById<RelativeLayout>(R.id.rlTaiwan).isSelected = false
                findViewById<TextView>(R.id.tvMainland).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
                findViewById<ImageView>(R.id.ivMainland).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSAR).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                findViewById<ImageView>(R.id.ivSAR).visibility = View.GONE
                findViewById<TextView>(R.id.tvTaiwan).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                findViewById<ImageView>(R.id.ivTaiwan).visibility = View.GONE

            }
            R.id.rlSAR -> {
                findViewById<RelativeLayout>(R.id.rlMainland).isSelected = false
                findViewById<RelativeLayout>(R.id.rlSAR).isSelected = true
                findViewById<RelativeLayout>(R.id.rlTaiwan).isSelected = false
                findViewById<TextView>(R.id.tvMainland).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                findViewById<ImageView>(R.id.ivMainland).visibility = View.GONE
                findViewById<TextView>(R.id.tvSAR).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
                findViewById<ImageView>(R.id.ivSAR).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTaiwan).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                findViewById<ImageView>(R.id.ivTaiwan).visibility = View.GONE
            }
            R.id.rlTaiwan -> {
                findViewById<RelativeLayout>(R.id.rlMainland).isSelected = false
                findViewById<RelativeLayout>(R.id.rlSAR).isSelected = false
                findViewById<RelativeLayout>(R.id.rlTaiwan).isSelected = true
                findViewById<TextView>(R.id.tvMainland).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                findViewById<ImageView>(R.id.ivMainland).visibility = View.GONE
                findViewById<TextView>(R.id.tvSAR).setTextColor(ContextCompat.getColor(mContext, R.color.color_0279FF))
                findViewById<ImageView>(R.id.ivSAR).visibility = View.GONE
                findViewById<TextView>(R.id.tvTaiwan).setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff))
                findViewById<ImageView>(R.id.ivTaiwan).visibility = View.VISIBLE
            }
            R.id.tvReviewFailReason -> {
                // Shows the full reason stored in initData, not the shortened text.
                FailDialog(mContext, R.style.dialog, reviewFailReason).apply {
                    show()
                }
            }
        }
    }
}
