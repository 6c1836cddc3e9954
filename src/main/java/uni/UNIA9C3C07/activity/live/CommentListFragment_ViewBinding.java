/*
 * Finds the required rvChatList and llMyMsg views in source and assigns them to
 * CommentListFragment's fields, throwing if either id is missing or has the wrong type; unbind
 * leaves both references in place.
 */
package uni.UNIA9C3C07.activity.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tencent.live.R;

import butterknife.internal.Utils;

public class CommentListFragment_ViewBinding implements Unbinder {
    @UiThread
    public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'mRecyclerView'", RecyclerView.class);
        target.llMyMsg = Utils.findRequiredViewAsType(source, R.id.llMyMsg, "field 'llMyMsg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
