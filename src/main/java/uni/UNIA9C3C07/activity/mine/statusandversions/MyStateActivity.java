/*
 * Shows the current user's selectable states in a two-column grid and sends the chosen one back to
 * the server. The states are fetched asynchronously, and the adapter is built only when that
 * request succeeds. Tapping a row's tv_choose child marks it selected. The right title button
 * submits the last clicked item's id, or the id passed in the intent if nothing usable was
 * clicked, and closes the screen on success.
 */
package uni.UNIA9C3C07.activity.mine.statusandversions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.mine.StateBean;
import com.tencent.live.R;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import lib.common.ui.core.listener.TitleBarActionListener;

import java.util.List;

import uni.UNIA9C3C07.adapter.mine.stateandversion.MyStateAdapter;

import app.session.UserSession;

public class MyStateActivity extends BaseActivity {
    /**
     * Set on every child click, whichever child view was tapped, and read by the right title
     * button; stays null until the first click.
     */
    public StateBean currentItem;
    public String id;//传过来的id

    /**
     * Refreshed from the adapter on each child click so the clicked position is looked up in the
     * adapter's current list.
     */
    public List<StateBean> dataList;
    public MyStateAdapter myStateAdapter;

    @BindView(R.id.state_title_bar)
    public TitleBar2ButtonsView stateTitleBar;
    @BindView(R.id.state_recycler)
    public RecyclerView stateRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystate);
        // Must run before initView and initListener, which use stateTitleBar and stateRecycler.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView(){
        // May be null if the extra is absent; it is then both handed to the adapter and used as
        // the submit fallback.
        id = getIntent().getStringExtra("id");

        stateTitleBar.setRightText("确定");
        stateTitleBar.setRightTextSize(16);
        stateTitleBar.setRightTextColor(getResources().getColor(R.color.color_0279FF));

        // Until onSuccess runs, myStateAdapter stays null and the grid is empty; on failure the
        // server's error text is toasted and the grid stays empty.
        ApiWrapper.getState(this, UserSession.getInstance().getUser().getPid().toString())
                .subscribe(new BaseSubscriber<List<StateBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<StateBean>> model) {
                        List<StateBean> data = model.getData();
                        adapterState(data);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String error, BaseModel<List<StateBean>> model) {
                        ToastUtil.toastLongMessage(error);
                    }
                });
    }

    private void adapterState(List<StateBean> data){
        stateRecycler.setLayoutManager(new GridLayoutManager(this,2));
        // The intent id is passed in along with the fetched list.
        myStateAdapter = new MyStateAdapter(R.layout.item_adapter_state, data,id);
        stateRecycler.setAdapter(myStateAdapter);

        myStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dataList = myStateAdapter.getData();
                // Taken before the switch, so any child click replaces the item the right button
                // will submit.
                currentItem = myStateAdapter.getCurrentItem(position);
                switch (view.getId()) {
                    case R.id.tv_choose:


                        // Read at the same position as currentItem, so it matches currentItem's
                        // id.
                        String clickId = dataList.get(position).getId();
                        myStateAdapter.setSelectedItem(position, clickId);// 在选择adapter中设置相应的选中位置
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initListener(){
        stateTitleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                String paramId;
                // With intent id "5", tapping the item with id "8" submits "8"; with no tap, or a
                // tapped item whose id is empty, "5" is submitted.
                if (currentItem != null && !TextUtils.isEmpty(currentItem.getId())) {
                    paramId = currentItem.getId();
                } else {
                    paramId = id;
                }
                ApiWrapper.getAlterState(MyStateActivity.this, UserSession.getInstance().getUser().getPid().toString(), paramId)
                        .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        // The screen closes only after the server accepts the change; on failure
                        // it stays open showing the error toast.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String error, BaseModel<String> model) {
                        ToastUtil.toastLongMessage(error);
                    }
                });
            }
        });
    }


}
