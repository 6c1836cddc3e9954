/*
 * Keeps a horizontal title strip and a two-page ViewPager in step: tapping a title moves the
 * pager, and a page change moves the select flag across the titles list. The same titles list
 * backs the strip and holds each page's unread count. The first count is filled from the server,
 * the second from IM's group application list. The activity receives plain strings from EventBus,
 * so it registers in onCreate and unregisters in onDestroy.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pojo.message.MessageTitleBean;
import com.pojo.message.UnReadBean;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import lib.common.ui.core.listener.TitleBarActionListener;
import uni.UNIA9C3C07.adapter.message.MyTabViewPagerAdapter;
import uni.UNIA9C3C07.adapter.message.SystemTitleAdapter;
import uni.UNIA9C3C07.fragment.homepage.GroupNoticeFragment;
import uni.UNIA9C3C07.fragment.homepage.GroupRsultFragment;

/**
 * System messages: the results of the user's own join requests (群通知) and the join requests
 * waiting for the user's approval (入群审批), each page with its unread count; "全部已读" marks the
 * group notices read. The pages post "UPDATEREAD" when read states change, which reloads the counts.
 */
public class SystemMessageActivity extends BaseActivity {

    /**
     * A page sets this to handle the title bar's right button. Only one is held, so the last page
     * to call setReadAll receives it.
     */
    public interface ReadAllListener {
        void onReadAll();
    }

    private ReadAllListener readAllListener;
    /**
     * Index 0 is the notice page and index 1 the approval page, matching the fragment order.
     * loadCounts writes into those fixed indexes.
     */
    private final List<MessageTitleBean> titles = new ArrayList<>();
    private SystemTitleAdapter titleAdapter;
    private ViewPager viewPager;

    public void setReadAll(ReadAllListener listener) {
        this.readAllListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        // Registering lets onReadChanged receive posted strings until onDestroy unregisters this
        // activity.
        EventBus.getDefault().register(this);
        TitleBar2ButtonsView titleBar = findViewById(R.id.llTitleBar);
        titleBar.setCenterText("系统消息");
        titleBar.setRightText("全部已读");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // A tap does nothing while no page has set a listener.
                if (readAllListener != null) {
                    readAllListener.onReadAll();
                }
            }
        });
        for (String name : new String[]{"群通知", "入群审批"}) {
            MessageTitleBean bean = new MessageTitleBean();
            bean.name = name;
            // Counts start at "0" and are held as strings, the form the title adapter displays.
            bean.num = "0";
            titles.add(bean);
        }
        // The first title starts selected to match the pager's initial page 0.
        titles.get(0).select = true;
        RecyclerView rvTitle = findViewById(R.id.rv_title);
        rvTitle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        titleAdapter = new SystemTitleAdapter(R.layout.item_message_title, titles);
        rvTitle.setAdapter(titleAdapter);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new GroupNoticeFragment());
        fragments.add(new GroupRsultFragment());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyTabViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Title positions equal page positions because both lists are built in the same order.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < titles.size(); i++) {
                    // Exactly one title stays selected. For example, moving to page 1 sets title 0
                    // to false and title 1 to true.
                    titles.get(i).select = i == position;
                }
                titleAdapter.notifyDataSetChanged();
            }
        });
        loadCounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadChanged(String event) {
        // Any other string posted on the bus is ignored.
        if ("UPDATEREAD".equals(event)) {
            loadCounts();
        }
    }

    private void loadCounts() {
        // On failure nothing is updated, so the previously shown count stays.
        ApiWrapper.allCount(this).subscribe(new BaseSubscriber<UnReadBean>() {
            @Override
            public void onSuccess(BaseModel<UnReadBean> model) {
                titles.get(0).num = String.valueOf(model.getData().getGroupNoticeSum());
                titleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<UnReadBean> cache) {
            }
        });
        // The approval page counts the join requests that IM holds for the user's groups.
        V2TIMManager.getGroupManager().getGroupApplicationList(new V2TIMValueCallback<V2TIMGroupApplicationResult>() {
            @Override
            public void onSuccess(V2TIMGroupApplicationResult result) {
                // The two counts come from separate requests that may finish in either order. Each
                // callback writes only its own title before refreshing the strip.
                titles.get(1).num = String.valueOf(result.getUnreadCount());
                titleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after destruction stops the bus from calling this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
