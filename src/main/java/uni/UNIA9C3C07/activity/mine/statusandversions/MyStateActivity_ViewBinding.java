/*
 * Fills MyStateActivity's recycler and title bar fields by finding each required view under the
 * given root by id and type. ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has a different type.
 */
package uni.UNIA9C3C07.activity.mine.statusandversions;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tencent.live.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.Utils;

public class MyStateActivity_ViewBinding implements Unbinder {

    @UiThread
    public MyStateActivity_ViewBinding(MyStateActivity target, View source) {
        target.stateRecycler = Utils.findRequiredViewAsType(source,R.id.state_recycler,"field 'stateRecycler'",RecyclerView.class);
        target.stateTitleBar = Utils.findRequiredViewAsType(source,R.id.state_title_bar,"field 'stateTitleBar'",TitleBar2ButtonsView.class);
    }

    @Override
    public void unbind() {
    }
}
