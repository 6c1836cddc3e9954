/*
 * Shows one company's details, fetched by the company id passed in the launching intent, and lets
 * the user dial the company's phone. onCreate wires the click and scroll listeners first, then
 * requestData posts pid and companyId to the detail endpoint. On success initData copies each
 * non-empty field into its view and keeps the phone number in phone for the call prompt. A scroll
 * listener fades the header in as the page scrolls, and the toolbar buttons finish the screen,
 * open a navigation dialog or return home.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import app.dialog2.PromptDialog
import app.dialog2.SkipDialog
import app.session.UserSession
import app.util2.ToastUtils

import com.pojo.organizationalStructure.CompanyDetail
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.iface.CallBackListener

class CompanyDetailActivity:BaseActivity(), View.OnClickListener {
    /**
     * Request body for the detail call; requestData clears it before refilling, so no key from an
     * earlier request carries over.
     */
    private val	params = HashMap<String, Any?>()
    /**
     * Built on the first tap of the phone number and reused on later taps.
     */
    private var	callPhoneDialog:	PromptDialog? =	null
    /**
     * Stays empty until a response carries a non-empty phone; both the prompt text and the dial
     * URI read it.
     */
    private	 var	phone =	""
    override fun	onCreate(savedInstanceState: Bundle?)	{
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_company_detail)
    initListener()
    requestData()
}
    private fun	requestData()	{
        _uiObject.showLoading()
        // If the extra is absent the id is null, and the nullable map still sends the companyId
        // key with a null value.
        val id =	this.intent.getStringExtra("companyId")
        val flag =	this.intent.getStringExtra("flag")
        // Any non-null flag extra, whatever its value, hides the rlApplets row.
        if (flag != null) {
            val re = findViewById<RelativeLayout>(R.id.rlApplets)
            re.visibility = View.GONE
        }
        params.clear()
        params["pid"]	= UserSession.getInstance().user.pid.toString()
        params["companyId"] = id
        ApiWrapper.getCompanyDetail(mContext,params).subscribe(object :
            BaseSubscriber<CompanyDetail>() {
            override fun	onSuccess(baseModel:	BaseModel<CompanyDetail>?)	{
                _uiObject.hideLoading()
                initData(baseModel!!.data)
            }

            override fun	onFailure(e:	Throwable?,	code:	Int,	msg:	String?,	cache:	BaseModel<CompanyDetail>?)	{
                _uiObject.hideLoading()
                ToastUtils.show(msg)
                // Only failure code 2005 closes the screen; other failures leave it open and only
                // show the server message in a toast.
                if (code == 2005)	{
                    finish()
                }
            }
        })
    }

    /**
     * A field overwrites its view only when it is non-empty, so null or empty fields leave the
     * layout's default text in place.
     */
    private fun	initData(bean:	CompanyDetail)	{
        if (!TextUtils.isEmpty(bean.name))	{

            findViewById<MediumBoldTextView>(R.id.tvCompanyNme).text =	bean.name
        }
        if (!TextUtils.isEmpty(bean.phone))	{
            phone =	bean.phone
            findViewById<TextView>(R.id.tvCompanyTel).text =	bean.phone
        }
        if (!TextUtils.isEmpty(bean.introduce))	{
            findViewById<TextView>(R.id.tvCompanyIntroduce).text =	bean.introduce
        }
        if (!TextUtils.isEmpty(bean.address))	{
            findViewById<TextView>(R.id.tvCompanyAddress).text =	bean.address
            }
        if (!TextUtils.isEmpty(bean.juridicalPerson))	{
            findViewById<TextView>(R.id.tvCorporation).text =	bean.juridicalPerson
            }
        }

    private fun	initListener()	{
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCompanyTel).setOnClickListener(this)
        val	height:Float=200f
        val	bgHeader = findViewById<FrameLayout>(R.id.flHeader)
        // mutate gives this view its own drawable state, so changing alpha does not affect other
        // views that share the background resource. Starting at 0 keeps the header transparent
        // until the user scrolls.
        val	bgHeaderDrawable = bgHeader.background.mutate()
        bgHeaderDrawable.alpha = 0
        // The header background fades in over the first `height` pixels of scrolling; the title shows once past it
        findViewById<ScrollView>(R.id.scrollView).setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY	<	height)	{
                    // For example, scrollY 50 gives ratio 0.25 and alpha 63 (63.75 truncated); at
                    // 200 or more the else branch pins alpha at 255.
                    val ratio =	scrollY	/	height
                    val alpha =	(ratio	*	255).toInt()
                    findViewById<FrameLayout>(R.id.flHeader).background.mutate().alpha	= alpha
                    findViewById<TextView>(R.id.tvTitle).visibility =	View.GONE
                }	else	{
                    findViewById<FrameLayout>(R.id.flHeader).background.mutate().alpha	= 255
                    findViewById<TextView>(R.id.tvTitle).visibility =	View.VISIBLE
                }
            }

        })
    }
    override fun	onClick(v:	View?)	{
        when (v!!.id)	{
            R.id.ivFinish	->	{
                finish()
            }
            R.id.ivMore	->	{
        reload()
    }
            R.id.tvCompanyTel	->	{
            callPhoneDialogShow()
        }
            R.id.ivClose	->	{
        HomeActivity.start(this)
    }
        }
    }

    private fun	callPhoneDialogShow()	{
        if (callPhoneDialog	==	null)	{
            callPhoneDialog	=	PromptDialog(this,R.style.MyDialogTheme)
    }
        // The content is reset on every tap, so the prompt always names the current phone value,
        // even if the dialog was built earlier.
        callPhoneDialog!!.setContent("呼叫 $phone")
        callPhoneDialog!!.show()
        // The callback is replaced on each tap; on confirm, ACTION_DIAL opens the dialer with the
        // number filled in but does not place the call.
        callPhoneDialog!!.setCallback(object : CallBackListener<Int>{
            override fun	onSuccess(it:Int?)	{
                val	intent = Intent(Intent.ACTION_DIAL)
                val	data =	Uri.parse("tel:$phone")
                intent.data =	data
                startActivity(intent)
    }
})
    }
    private fun	reload()	{
        // Unlike the call prompt, a new dialog is built on every tap of ivMore.
        val	dFragment =	SkipDialog(mContext,R.style.MyDialogTheme)
        dFragment.setDialogData("组织架构",R.mipmap.organization_one, 8)
        dFragment.show()
    }
}
