package uni.UNIA9C3C07.fragment.personalInformation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;

import butterknife.internal.Utils;

/**
 * Assigns both views from the root by id, so the layout must hold a RecyclerView and a
 * SwipeRefreshLayout under these ids. unbind is empty and the references are kept.
 */
public class UserInformationAuditListPageFragment_ViewBinding implements Unbinder {
    @UiThread
    public UserInformationAuditListPageFragment_ViewBinding(UserInformationAuditListPageFragment target, View source) {
        target.mRecyclerView = Utils
                .findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils
                .findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
