/*
 * Drives three input dialogs with clicks and checks what each refuses and what reaches its
 * listener. Each listener writes into the confirmed list. JUnit builds a new instance, and with it
 * a new activity and list, for every test method, so each test starts with an empty list. The
 * cancel callbacks are left empty.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The input sheets of the residence census and the profile review: what they refuse and what they hand on. */
@RunWith(RobolectricTestRunner.class)
public class InputDialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> confirmed = new ArrayList<>();

    @Test
    public void nameDialogRefusesBlankAndHandsOnTrimmedName() {
        // The last argument is the starting text, here empty.
        EditNameDialog dialog = new EditNameDialog(activity, R.style.CornerDialog, "新增楼号", "");
        dialog.setListener(new EditNameDialog.ConfirmListener<String>() {
            public void onCancel(String s) { }
            public void onConfirm(String s) { confirmed.add(s); }
        });
        dialog.show();
        // Whitespace only counts as blank: the dialog stays open and shows its error.
        dialog.inputField.setText("   ");
        dialog.confirmButton.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.errorView.getVisibility());
        dialog.inputField.setText(" 3号楼 ");
        // Changing the text hides the error before any new click.
        assertEquals(View.INVISIBLE, dialog.errorView.getVisibility());
        dialog.confirmButton.performClick();
        // The listener gets the name without its surrounding spaces.
        assertEquals(List.of("3号楼"), confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unitDialogNeedsAllThreeFieldsWithinOneTo500() {
        InputDialog dialog = new InputDialog(activity, R.style.CustomDialog, "新增单元");
        dialog.setOnButtonClickListener(new InputDialog.OnButtonClickListener<String>() {
            public void onConfirm(String name, String floors, String households) { confirmed.add(name + "/" + floors + "/" + households); }
            public void onCancel(String result) { }
        });
        dialog.show();
        dialog.firstInput.setText("1单元");
        // With only the name filled, nothing reaches the listener, and exactly the two missing
        // fields show their error.
        dialog.confirmButton.performClick();
        assertTrue(dialog.isShowing() && confirmed.isEmpty());
        assertEquals(View.INVISIBLE, dialog.firstErrorView.getVisibility());
        assertEquals(View.VISIBLE, dialog.secondErrorView.getVisibility());
        assertEquals(View.VISIBLE, dialog.thirdErrorView.getVisibility());
        // Eleven digits are beyond the int range. The dialog shows the 500-limit message and hands
        // on 500, and it hands on 0 as 1, so both values end up between 1 and 500.
        dialog.secondInput.setText("99999999999");
        dialog.thirdInput.setText("0");
        assertEquals("最大限度值为500", dialog.secondErrorView.getText().toString());
        dialog.confirmButton.performClick();
        assertEquals(List.of("1单元/500/1"), confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rejectionNeedsAReason() {
        ReviewRejectDialog dialog = new ReviewRejectDialog(activity, R.style.DialogWhiteTransparent);
        dialog.setListener(new ReviewRejectDialog.ReasonListener<String>() {
            public void onConfirm(String reason) { confirmed.add(reason); }
            public void onCancel(String reason) { }
        });
        dialog.show();
        // An empty reason gets a toast and the dialog stays open.
        dialog.confirmView.performClick();
        assertTrue(dialog.isShowing() && confirmed.isEmpty());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.za.lib.R.id.message);
        assertEquals("请输入审核不通过的原因", toast.getText().toString());
        dialog.inputView.setText("照片不清晰");
        dialog.confirmView.performClick();
        assertEquals(List.of("照片不清晰"), confirmed);
    }
}
