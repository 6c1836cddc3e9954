/*
 * Connects UserInformationChangeWorkActivity's fields to views found under a source view. Two
 * views are looked up as required, linearlayoutEducation and tvImport, and both send clicks to the
 * same onViewClicked method, which receives the clicked view. The other views, including the
 * included_work and included_family containers and the emergency-contact inputs, use optional
 * lookups and stay null when their ids are absent. unbind clears every field set here.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class UserInformationChangeWorkActivity_ViewBinding implements Unbinder {
    private UserInformationChangeWorkActivity target;

    @UiThread
    public UserInformationChangeWorkActivity_ViewBinding(UserInformationChangeWorkActivity target, View source) {
        this.target = target;

        target.llTitleBar = Utils.findOptionalViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
        // Required lookup: the binding throws if linearlayout_education is missing, and its clicks
        // are debounced before reaching onViewClicked.
        View view = Utils.findRequiredView(source, R.id.linearlayout_education, "field 'linearlayoutEducation' and method 'onViewClicked'");
        target.linearlayoutEducation = Utils.findRequiredViewAsType(view, R.id.linearlayout_education, "field 'linearlayoutEducation'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.linearlayoutFamily = Utils.findOptionalViewAsType(source, R.id.linearlayout_family, "field 'linearlayoutFamily'", LinearLayout.class);
        // The view variable is reused for the second required view; its listener is set right
        // after, so the first listener stays on the education layout.
        view = Utils.findRequiredView(source, R.id.tvImport, "field 'tvImport' and method 'onViewClicked'");
        target.tvImport = Utils.findRequiredViewAsType(view, R.id.tvImport, "field 'tvImport'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Optional lookups from here on, so any of these fields may be null.
        target.linearFirst = Utils.findOptionalViewAsType(source, R.id.linear_first, "field 'linearFirst'", LinearLayout.class);
        target.etContentEmergencyName = Utils.findOptionalViewAsType(source, R.id.et_content_emergency_name, "field 'etContentEmergencyName'", EditText.class);
        target.etContentRelation = Utils.findOptionalViewAsType(source, R.id.et_content_relation, "field 'etContentRelation'", EditText.class);
        target.etContentEmergencyPhone = Utils.findOptionalViewAsType(source, R.id.et_content_emergency_phone, "field 'etContentEmergencyPhone'", EditText.class);
        target.etContentEmergencyWorkUnit = Utils.findOptionalViewAsType(source, R.id.et_content_emergency_work_unit, "field 'etContentEmergencyWorkUnit'", EditText.class);
        target.included_work = Utils.findOptionalViewAsType(source, R.id.included_work, "field 'included_work'", LinearLayout.class);
        target.included_family = Utils.findOptionalViewAsType(source, R.id.included_family, "field 'included_family'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding's own reference is cleared before the fields are nulled, leaving the binding
        // without a link to the activity.
        UserInformationChangeWorkActivity target = this.target;
        this.target = null;

        target.llTitleBar = null;
        target.linearlayoutEducation = null;
        target.linearlayoutFamily = null;
        target.tvImport = null;
        target.linearFirst = null;
        target.etContentEmergencyName = null;
        target.etContentRelation = null;
        target.etContentEmergencyPhone = null;
        target.etContentEmergencyWorkUnit = null;
        target.included_work = null;
        target.included_family = null;
    }
}
