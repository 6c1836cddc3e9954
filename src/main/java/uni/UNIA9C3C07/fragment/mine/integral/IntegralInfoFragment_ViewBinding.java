package uni.UNIA9C3C07.fragment.mine.integral;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;

import butterknife.internal.Utils;

/**
 * Assigns mRecyclerView from the inflated root by its id. unbind clears nothing, so the fragment
 * keeps the reference.
 */
public class IntegralInfoFragment_ViewBinding implements Unbinder {
    /**
     * @param target Target class for view binding.
     * @param source View on which IDs will be searched.
     */
    @UiThread
    public IntegralInfoFragment_ViewBinding(IntegralInfoFragment target, View source) {
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
