/*
 * Displays a read-only list of people passed in under the "AllPeople" intent extra. onCreate sets
 * the layout, then initData binds the list to PeopleListAdapter in a vertical RecyclerView, then
 * initListener registers the activity itself as the back button's click listener. No handler is
 * set for list items.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pojo.digitalhall.InstallPersonsBean
import com.za.lib.ui.kit.BaseActivity
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.digital.PeopleListAdapter

class AllPeopleListActivity :BaseActivity(),View.OnClickListener{
    lateinit var datalist: List<InstallPersonsBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_people_list)
        initData()
        initListener()
    }
    
    private fun initData() {
        // The !! throws if the "AllPeople" extra is absent.
        datalist = intent.getParcelableArrayListExtra<InstallPersonsBean>("AllPeople")!!
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        val mAdapter = PeopleListAdapter(R.layout.layout_all_people_item,datalist)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        
    }
    
    private fun initListener() {
        // This is the only view given this listener, so onClick needs just the iv_back branch.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
    }
    
    override fun onClick(v: View?) {
        // Any id other than iv_back falls through the when and does nothing.
        when(v!!.id){
            R.id.iv_back->{
                finish()
            }
        }
    }
    
}
