/*
 * Keeps the fragment it bound so that unbind can clear that fragment's view fields exactly once.
 */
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
 * SwipeRefreshLayout under these ids. unbind clears both references.
 */
public class UserInformationAuditListPageFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind, after which it stays null.
     */
    private UserInformationAuditListPageFragment target;

    @UiThread
    public UserInformationAuditListPageFragment_ViewBinding(UserInformationAuditListPageFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils
                .findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils
                .findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserInformationAuditListPageFragment target = this.target;
        // A repeated unbind finds the reference already cleared and returns without touching the
        // fragment.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
