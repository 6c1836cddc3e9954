package com.za.lib.ui.kit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The subclass names its layout in getLayoutResID; the view is
 * inflated and bound, then initView, initListener and initData run in that order. Unless the
 * subclass forbids it (setForbidClickListener(true) before the view is made), the root view takes
 * the taps that would otherwise fall through to what lies below, and hands them to
 * onClick(view, id).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Context mContext;
    public View rootView;
    public Unbinder unbinder;
    public boolean forbidClickListener = false;

    public abstract int getLayoutResID();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        if (!forbidClickListener) {
            view.setOnClickListener(this);
        }
        initView();
        initListener();
        initData();
    }

    public void setForbidClickListener(boolean forbid) {
        this.forbidClickListener = forbid;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
        onClick(v, v.getId());
    }

    public void onClick(View v, int id) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
