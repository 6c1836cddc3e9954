package uni.UNIA9C3C07.fragment.homepage;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.message.TitleListBean;
import com.pojo.message.UnReadBean;
import com.tencent.live.R;
import com.za.lib.ui.kit.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import uni.UNIA9C3C07.adapter.message.SystemnewsTilteAdapter;

/**
 * The message tab: one row each for the notices (SystemNewsActivity), the system messages of
 * group joins (SystemMessageActivity) and the OA page (OaActivity), with their unread counts from
 * general/allCounts. HomeActivity calls updateMessage() when a message push or unread broadcast
 * arrives.
 */
public class MessageFragment extends BaseFragment {

    private static final String[] TARGETS = {"uni.UNIA9C3C07.activity.homeMessage.SystemNewsActivity",
            "uni.UNIA9C3C07.activity.homeMessage.SystemMessageActivity", "uni.UNIA9C3C07.activity.homeMessage.OaActivity"};
    private final List<TitleListBean> list = new ArrayList<>();
    private SystemnewsTilteAdapter adapter;

    public MessageFragment() {
        for (String title : new String[]{"通知公告", "系统消息", "协同办公"}) {
            TitleListBean bean = new TitleListBean();
            bean.title = title;
            bean.imageUrl = -1;
            list.add(bean);
        }
    }

    @Override
    public int getLayoutResID() {
        setForbidClickListener(true);
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SystemnewsTilteAdapter(R.layout.item_message_entry, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent().setClassName(mContext, TARGETS[position])));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMessage();
    }

    public void updateMessage() {
        if (!UserSession.getInstance().isLoggedIn() || getActivity() == null) {
            return;
        }
        ApiWrapper.allCount(getActivity()).subscribe(new BaseSubscriber<UnReadBean>() {
            @Override
            public void onSuccess(BaseModel<UnReadBean> model) {
                UnReadBean counts = model.getData();
                list.get(0).number = counts.getNoticeSum();
                list.get(1).number = counts.getGroupNoticeSum();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<UnReadBean> cache) {
            }
        });
    }
}
