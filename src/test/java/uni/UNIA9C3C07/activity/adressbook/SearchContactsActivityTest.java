package uni.UNIA9C3C07.activity.adressbook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pojo.organizationalStructure.ContactsBean;
import uni.UNIA9C3C07.TestApp;

/** Searching contacts from the contacts tab by name; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchContactsActivityTest {

    private SearchContactsActivity open() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContactsActivity.class);
        intent.putExtra("search_from", 1);
        return (SearchContactsActivity) TestApp.open(intent);
    }

    private static String search(SearchContactsActivity activity, String key) {
        EditText input = activity.findViewById(R.id.etSearch);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        TestApp.waitFor(() -> adapter.getData().size() == 1);
        return ((ContactsBean) adapter.getData().get(0)).getPid() + "";
    }

    @Test
    public void findsContactsByName() {
        SearchContactsActivity activity = open();
        assertEquals("10002", search(activity, "李娜"));
        assertEquals("10003", search(activity, "王强"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchContactsActivity activity = open();
        ((EditText) activity.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", TestApp.lastToast());
    }
}
