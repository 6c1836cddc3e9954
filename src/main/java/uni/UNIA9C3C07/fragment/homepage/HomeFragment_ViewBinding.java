/*
 * Fills six of HomeFragment's view fields (video player, list, refresh layout, banner, scroll view
 * and title) from the inflated layout in one pass, with no click listeners and no stored
 * references.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.videoPlay= Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", StandardGSYVideoPlayer.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The title id comes from a different module's R class; as a required lookup, a view with
        // that id must be present in the inflated layout or construction fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.live.R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    public void unbind() {}
}
