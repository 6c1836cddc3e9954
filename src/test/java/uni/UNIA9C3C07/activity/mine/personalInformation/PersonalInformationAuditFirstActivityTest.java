package uni.UNIA9C3C07.activity.mine.personalInformation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.util2.ClickThrottle;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The staff form the first time: it starts from what the organization knows, a picker fills a row, and a missing field stops the submit. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationAuditFirstActivityTest {

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void firstTimeFormWithPickerAndMissingField() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000004");
        PersonalInformationAuditFirstActivity form = (PersonalInformationAuditFirstActivity) TestApp.open(
                new Intent(RuntimeEnvironment.getApplication(), PersonalInformationAuditFirstActivity.class).putExtra("staffStatus", 1));
        TestApp.waitFor(() -> form.baseAdapter != null);
        // all rows of the form's lists laid out at once, as scrolling the form would bring each into view
        for (View list : new View[]{form.mRecyclerViewBase, form.mRecyclerViewPerson, form.mRecyclerViewSocial}) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 30000);
        }
        assertEquals("赵敏", form.baseAdapter.getData().get(0).getContentText());
        assertEquals("星海科技有限公司", form.baseAdapter.getData().get(17).getContentText());

        View sexRow = form.mRecyclerViewBase.getLayoutManager().findViewByPosition(1);
        sexRow.performClick();
        List<View> views = new ArrayList<>();
        collect(form.getWindow().getDecorView(), views); // the picker opens over the screen
        if (ShadowDialog.getLatestDialog() != null) collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) if (v instanceof WheelView) ((WheelView) v).setCurrentItem(1);
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        assertEquals("女", ((TextView) sexRow.findViewById(R.id.tv_content)).getText().toString());

        Thread.sleep(ClickThrottle.INTERVAL_MS + 100);
        form.findViewById(R.id.tv_import).performClick();
        assertEquals("请选择出生年月", TestApp.lastToast());
    }
}
