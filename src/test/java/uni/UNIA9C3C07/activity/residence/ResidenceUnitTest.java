/*
 * Exercises a building's units and a unit's floors and rooms against the test server, whose tables
 * are read back through rows. building opens the unit screen for building 1711, row scrolls a list
 * until a position has a holder, and pause waits out the app's tap interval before each group of
 * taps. One test adds a unit with two floors, renames one unit and deletes another. The other
 * edits a floor's name and rooms, adds and deletes a floor, and reorders two floors by driving the
 * drag adapter.
 */
package uni.UNIA9C3C07.activity.residence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** A building's units (add, rename, delete) and a unit's floors and rooms (edit, add, delete, sort). */
@RunWith(RobolectricTestRunner.class)
public class ResidenceUnitTest {

    /**
     * Runs before each test, so each starts the app and logs in the same account.
     */
    @Before
    public void logIn() {
        TestApp.start();
        TestApp.logIn("13800000001");
    }

    /** The building "1号楼" as its row in the building list opens it. */
    private static Activity building() {
        // The extras match the building's row: id 1711 is the floorId its units carry in the
        // server's units table, with unit count 2 and room count 3.
        return TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ResidenceUnitActivity.class).putExtra("id", "1711")
                .putExtra("remarks", "").putExtra("unitNum", "2").putExtra("roomNum", "3").putExtra("floorName", "1号楼"));
    }

    /**
     * Returns every row of the named server table whose key field, read as a string, equals value,
     * in table order; empty when none match.
     */
    private static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : TestApp.server.state().getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) l.add(e.getAsJsonObject());
        }
        return l;
    }

    /**
     * Scrolls first because RecyclerView creates holders only for positions it has laid out, then
     * waits until that holder exists.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pause() {
        try {
            Thread.sleep(600); // the app drops a tap within half a second of the last one
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void addRenameDeleteUnits() {
        Activity units = building();
        RecyclerView list = units.findViewById(R.id.mRecyclerView);
        TestApp.waitFor(() -> TestApp.visibleTexts(units).containsAll(java.util.Arrays.asList("1单元", "2单元")));

        // The pause comes before each group of taps, so the first tap of the group is not dropped.
        pause();
        units.findViewById(R.id.ll_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // With all fields empty the confirm sends nothing, and the dialog stays open.
        add.findViewById(R.id.tv_confirm).performClick(); // nothing filled in: nothing is sent
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.et_input)).setText("3单元");
        ((EditText) add.findViewById(R.id.et_input2)).setText("2");
        ((EditText) add.findViewById(R.id.et_input3)).setText("2");
        add.findViewById(R.id.tv_confirm).performClick();
        // The building goes from two units to three, and the new unit's layers must number 2, as
        // typed.
        TestApp.waitFor(() -> rows("units", "floorId", "1711").size() == 3);
        JsonObject added = rows("units", "unitName", "3单元").get(0);
        assertEquals(2, rows("layers", "unitId", added.get("id").getAsString()).size());

        pause();
        // btn_third in position 1's more-menu opens the rename dialog; the new name is then read
        // back from unit 1721.
        row(list, 1).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_third).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_phone)).setText("一单元");
        rename.findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> "单元名称修改成功".equals(TestApp.lastToast()));
        assertEquals("一单元", rows("units", "id", "1721").get(0).get("unitName").getAsString());

        pause();
        // Position 2's more-menu: btn_first asks to delete, tv_right confirms, and afterwards unit
        // 1722 is gone from the server.
        row(list, 2).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_first).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(() -> "该单元信息已删除".equals(TestApp.lastToast()));
        assertTrue(rows("units", "id", "1722").isEmpty());
    }

    @Test
    public void editAddDeleteAndSortFloors() {
        Activity units = building();
        RecyclerView list = units.findViewById(R.id.mRecyclerView);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 2);
        pause();
        // Position 1 opens unit 1721, which shows two floors, the first holding rooms 101 and 102.
        row(list, 1).performClick();
        Activity unit = TestApp.next(units);
        RecyclerView floors = unit.findViewById(R.id.mRecyclerViewFloor);
        TestApp.waitFor(() -> floors.getAdapter().getItemCount() == 2 && TestApp.visibleTexts(unit).containsAll(java.util.Arrays.asList("楼层名称：1层", "101", "102")));

        // The first tap on tv_saveData turns on editing; the later taps save.
        unit.findViewById(R.id.tv_saveData).performClick(); // edit mode
        TestApp.idle();
        EditText name = unit.findViewById(R.id.et_floor_name);
        // A name of one space counts as empty, so the save is refused with this toast.
        name.setText(" ");
        unit.findViewById(R.id.tv_saveData).performClick();
        assertEquals("请填写楼层名称", TestApp.lastToast());
        name.setText("首层");
        RecyclerView rooms = unit.findViewById(R.id.fl_right).findViewById(R.id.mRecyclerViewFamily);
        // The last room row carries ll_add_floor; its tap adds a room at the end of the list.
        row(rooms, rooms.getAdapter().getItemCount() - 1).findViewById(R.id.ll_add_floor).performClick(); // a third room
        TestApp.idle();
        ((EditText) row(rooms, 1).findViewById(R.id.et_content)).setText("101室"); // rename the first room
        // One save stores both the floor name and the room changes.
        unit.findViewById(R.id.tv_saveData).performClick();
        TestApp.waitFor(() -> "单元户室信息保存成功".equals(TestApp.lastToast()));
        assertEquals("首层", rows("layers", "id", "1731").get(0).get("layerName").getAsString());
        List<JsonObject> saved = rows("rooms", "layerId", "1731");
        assertEquals(3, saved.size());
        assertEquals("101室", saved.get(0).get("roomName").getAsString());
        // The added third room is saved as 首层03, the new floor name followed by 03.
        assertEquals("首层03", saved.get(2).get("roomName").getAsString());

        unit.findViewById(R.id.ll_add_floor).performClick(); // a new floor on top, opened for editing
        TestApp.waitFor(() -> floors.getAdapter().getItemCount() == 3 && "保存信息".equals(((android.widget.TextView) unit.findViewById(R.id.tv_saveData)).getText().toString()));
        // The added floor is stored at once: unit 1721 has three layers before any save.
        assertEquals(3, rows("layers", "unitId", "1721").size());
        // tv_delete with tv_right to confirm removes the new floor from the list and from the
        // server.
        unit.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(() -> floors.getAdapter().getItemCount() == 2 && rows("layers", "unitId", "1721").size() == 2);

        // drag "2层" below "首层"
        BaseItemDraggableAdapter<?, ?> drag = (BaseItemDraggableAdapter<?, ?>) floors.getAdapter();
        // The drag adapter's callbacks run in start, moving, end order; moving the holder at
        // position 0 onto position 1 swaps the two floors, so layer 1731 gets sort 2 and 1732 gets
        // sort 1.
        RecyclerView.ViewHolder top = floors.findViewHolderForAdapterPosition(0);
        drag.onItemDragStart(top);
        drag.onItemDragMoving(top, floors.findViewHolderForAdapterPosition(1));
        drag.onItemDragEnd(top);
        TestApp.waitFor(() -> "编辑成功".equals(TestApp.lastToast()));
        assertEquals(2, rows("layers", "id", "1731").get(0).get("sort").getAsInt());
        assertEquals(1, rows("layers", "id", "1732").get(0).get("sort").getAsInt());
    }
}
