/*
 * Connects the education activity's annotated fields to views found under a source view and sends
 * tvImport clicks to onViewClicked. Only tvImport is looked up as required; every other field uses
 * an optional lookup and stays null if its id is absent. unbind clears those same fields so the
 * binding stops pointing at the views.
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

import uni.UNIA9C3C07.ui.view.EditTextWithScrollView;

public class UserInformationChangeEducationActivity_ViewBinding implements Unbinder {
    private UserInformationChangeEducationActivity target;

    @UiThread
    public UserInformationChangeEducationActivity_ViewBinding(UserInformationChangeEducationActivity target, View source) {
        this.target = target;

        target.llTitleBar = Utils.findOptionalViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
        View view = Utils.findRequiredView(source, R.id.tvImport, "field 'tvImport' and method 'onViewClicked'");
        target.tvImport = Utils.findRequiredViewAsType(view, R.id.tvImport, "field 'tvImport'", TextView.class);
        // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which also
        // applies its own ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.addEduLinear = Utils.findOptionalViewAsType(source, R.id.addEduLinear, "field 'addEduLinear'", LinearLayout.class);
        target.linearlayoutEducation = Utils.findOptionalViewAsType(source, R.id.linearlayout_education, "field 'linearlayoutEducation'", LinearLayout.class);
        target.etContentLanguage = Utils.findOptionalViewAsType(source, R.id.et_content_language, "field 'etContentLanguage'", EditText.class);
        target.etContentLanguageId = Utils.findOptionalViewAsType(source, R.id.et_content_language_id, "field 'etContentLanguageId'", EditText.class);
        target.etContentCompanyLevel = Utils.findOptionalViewAsType(source, R.id.et_content_company_level, "field 'etContentCompanyLevel'", EditText.class);
        target.etContentQualification = Utils.findOptionalViewAsType(source, R.id.et_content_qualification, "field 'etContentQualification'", EditTextWithScrollView.class);
        target.etContentTrainingRecord = Utils.findOptionalViewAsType(source, R.id.et_content_training_record, "field 'etContentTrainingRecord'", EditTextWithScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding's own reference is cleared first, so the binding no longer keeps the
        // activity once the fields are nulled.
        UserInformationChangeEducationActivity target = this.target;
        this.target = null;

        target.llTitleBar = null;
        target.tvImport = null;
        target.addEduLinear = null;
        target.linearlayoutEducation = null;
        target.etContentLanguage = null;
        target.etContentLanguageId = null;
        target.etContentCompanyLevel = null;
        target.etContentQualification = null;
        target.etContentTrainingRecord = null;
    }
}
