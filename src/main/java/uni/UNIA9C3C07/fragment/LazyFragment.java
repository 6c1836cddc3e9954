package uni.UNIA9C3C07.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.za.lib.ui.kit.BaseFragment;

/**
 * A fragment of a pager that fetches its data only when it is shown: loadData runs once the view
 * exists and the page is visible to the user, and again each time the page becomes visible.
 */
public abstract class LazyFragment extends BaseFragment {

    public boolean isViewCreated = false;
    public boolean isVisibleToUser = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (isVisibleToUser || getUserVisibleHint()) {
            isVisibleToUser = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isViewCreated) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    public void loadData() {
    }
}
