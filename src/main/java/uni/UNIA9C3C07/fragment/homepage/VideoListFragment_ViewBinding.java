/*
 * Assigns the RecyclerView and SwipeRefreshLayout under the inflated root to VideoListFragment's
 * fields, and throws if either id is missing or has another type.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.tencent.live.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * unbind leaves rvList and srlRefresh set and holds no target, so repeated calls do nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
