package uni.UNIA9C3C07.activity.mine.feedBack;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Complaints: the list of one's complaints, a complaint's detail; a new one without the company's place is refused. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintFeedbackTest {

    @Test
    public void listDetailAndIncompleteNew() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ComplaintFeedbackListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> rows.getChildCount() == 2 && TestApp.visibleTexts(list).contains("被投诉公司：某某装饰公司"));

        rows.getChildAt(0).findViewById(R.id.tv_result).performClick();
        Activity detail = TestApp.next(list);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("展柜交付延期两周"));

        list.findViewById(R.id.btnAddComplain).performClick();
        Activity add = TestApp.next(list);
        add.findViewById(R.id.btnSubmit).performClick();
        TestApp.idle();
        assertEquals("投诉公司所在地不能为空", TestApp.lastToast());
    }
}
