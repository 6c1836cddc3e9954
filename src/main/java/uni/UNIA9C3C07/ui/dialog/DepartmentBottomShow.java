package uni.UNIA9C3C07.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pojo.organizationalStructure.DepartmentChildrenDtoBean;
import com.tencent.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.ToastUtils;
import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import uni.UNIA9C3C07.adapter.organizationalStructure.AddStaffDepartmentAdapter;

/**
 * The bottom sheet that lists the departments of the company given in the "companyId" argument
 * (organization/departmentChildrenListNew); a tap hands the department's name and id to the
 * listener and closes the sheet.
 */
public class DepartmentBottomShow extends DialogFragment {

    public interface OnDepartmentSelectListener {
        void dataListener(String departmentName, String departmentId);
    }

    private OnDepartmentSelectListener listener;
    private final List<DepartmentChildrenDtoBean.DepListBean> beans = new ArrayList<>();
    private AddStaffDepartmentAdapter adapter;

    public void setListener(OnDepartmentSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_department_bottom_show, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AddStaffDepartmentAdapter(R.layout.item_add_staff_department, beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            DepartmentChildrenDtoBean.DepListBean bean = adapter.getData().get(position);
            if (listener != null) {
                listener.dataListener(bean.getName(), bean.getId());
            }
            dismiss();
        });
        loadDepartments();
        return view;
    }

    private void loadDepartments() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", getArguments() == null ? null : getArguments().getString("companyId"));
        ApiWrapper.getCompanyDepartment(getContext(), params).subscribe(new BaseSubscriber<DepartmentChildrenDtoBean>() {
            @Override
            public void onSuccess(BaseModel<DepartmentChildrenDtoBean> value) {
                if (value.data != null && value.data.getDepList() != null) {
                    adapter.setNewData(value.data.getDepList());
                }
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<DepartmentChildrenDtoBean> value) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
