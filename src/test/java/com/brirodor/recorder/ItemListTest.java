/*
 * Robolectric tests of the recordings list screen, built on the Fixtures helpers. Each test stores
 * takes together with their files and opens ItemListActivity with setting changes allowed. It then
 * taps rows, the edit bar, row menus and dialogs. Finally it checks the stored list, the
 * recordings and trash folders, toasts and started intents. Takes are stored oldest first and
 * listed newest first, so the last stored take appears as row 0.
 */
package com.brirodor.recorder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirodor.recorder.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemListTest {
    private ItemListActivity activity;
    private ListView list;

    /**
     * setup drives the whole lifecycle, so the list is laid out and its rows exist as child views.
     */
    private void open() {
        Intent intent = new Intent(Fixtures.app(), ItemListActivity.class).putExtra("setting_changeable", true);
        activity = Robolectric.buildActivity(ItemListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.item_list);
    }

    private View row(int position) {
        // Child views exist only for visible rows. Subtracting the first visible position turns a
        // list position into a child index.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Button button(int id) {
        return activity.findViewById(id);
    }

    private void confirm(boolean ok) {
        // Clicks a button of the newest dialog: positive confirms, negative cancels.
        ShadowDialog.getLatestDialog().findViewById(ok ? R.id.alert_positive : R.id.alert_negative).performClick();
    }

    /** Opens the row's menu and taps one of its entries. */
    private void menu(int position, int entry) {
        // The entry is looked up in the popup's own content view, because it is not part of the
        // activity layout.
        row(position).findViewById(R.id.diandian_btn).performClick();
        PopupWindow popup = shadowOf(Fixtures.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    private void rename(String name) {
        ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.alert_rename_et).setText(name);
        confirm(true);
    }

    private String[] trash() {
        // Sorted because File.list guarantees no order.
        String[] names = new File(Utils.getTrashStorageDir()).list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void listPlayEditAndRowMenu() throws Exception {
        Fixtures.grantAll();
        Fixtures.storeTakes("a.mp3", "b.mp3", "c.mp3");
        // The folder is created up front, since trash() later lists it and sorting a null listing
        // would throw.
        new File(Utils.getTrashStorageDir()).mkdirs();
        open();

        // Stored as a, b, c, so row 0 shows c and row 2 shows a.
        assertEquals("c.mp3", text(row(0), R.id.nameTv));
        // Size and duration come from storeTakes: 1024 bytes and "00:03".
        assertEquals("文件大小：1.00KB 时长：00:03s", text(row(0), R.id.timeTv));
        assertEquals("a.mp3", text(row(2), R.id.nameTv));
        assertEquals(View.GONE, row(0).findViewById(R.id.checkbox).getVisibility());

        // Item clicks pass through the wall-clock double-click guard, which idling the looper does
        // not advance, so the test sleeps instead.
        Fixtures.waitOutDoubleClick();
        shadowOf(list).performItemClick(1);
        Intent play = Fixtures.nextStarted();
        assertEquals(MusicPlayActivity.class.getName(), play.getComponent().getClassName());
        // Row 1 is b, and the extra carries the clicked list position.
        assertEquals(1, play.getIntExtra("musicPosition", -1));

        // edit mode: check b, delete it into the trash
        Fixtures.tap(button(R.id.edit_btn));
        assertEquals("取消编辑", button(R.id.edit_btn).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_linearLayout).getVisibility());
        assertFalse(button(R.id.del_btn).isEnabled());
        // In edit mode a row click toggles the row's check instead of opening the player.
        shadowOf(list).performItemClick(1);
        // Runs posted UI updates before the row's checkbox is read.
        Fixtures.idle(0);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.checkbox).getVisibility());
        assertTrue(button(R.id.del_btn).isEnabled());
        Fixtures.tap(button(R.id.del_btn));
        confirm(true);
        assertEquals(Arrays.asList("a.mp3", "c.mp3"), Fixtures.storedNames());
        assertFalse(new File(Utils.getStorageDir() + "b.mp3").exists());
        // Only the ending is checked, because the name in the trash may carry more text before it.
        assertTrue(trash()[0].endsWith("b.mp3"));
        assertEquals(2, list.getAdapter().getCount());
        Fixtures.tap(button(R.id.all_select_btn));
        assertEquals("取消全选", button(R.id.all_select_btn).getText().toString());
        Fixtures.tap(button(R.id.all_select_btn));
        assertEquals("全选", button(R.id.all_select_btn).getText().toString());
        // In edit mode, back leaves edit mode instead of finishing the activity.
        activity.onBackPressed();
        assertEquals("编辑", button(R.id.edit_btn).getText().toString());
        assertFalse(activity.isFinishing());
        Fixtures.idle(0);

        // row menu on c (row 0): rename, share, play, delete
        menu(0, R.id.more_rename);
        // The rename field starts with the name minus its .mp3 extension.
        assertEquals("c", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.alert_rename_et));
        // The renamed take keeps its place: c was last in storage order, and d.mp3 is now last.
        rename("d");
        assertEquals("重命名成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("a.mp3", "d.mp3"), Fixtures.storedNames());
        assertTrue(new File(Utils.getStorageDir() + "d.mp3").exists());
        assertFalse(new File(Utils.getStorageDir() + "c.mp3").exists());
        Fixtures.idle(0);

        // Clears FileProvider's static cache so the share uri resolves against this test's storage
        // folder.
        Fixtures.forgetFileProviderRoots();
        menu(0, R.id.more_share);
        Intent chooser = Fixtures.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The path ends with the recordings folder and the new name, which shows the share used
        // the renamed file.
        assertTrue(stream.getPath().endsWith("/AudioRecorder/d.mp3"));

        Fixtures.waitOutDoubleClick();
        menu(0, R.id.more_play);
        // Row 0 is d.mp3, the newest take.
        assertEquals(0, Fixtures.nextStarted().getIntExtra("musicPosition", -1));

        // Row 1 is a.mp3, deleted through the row menu's confirm dialog.
        menu(1, R.id.more_delete);
        confirm(true);
        assertEquals(Arrays.asList("d.mp3"), Fixtures.storedNames());
        // The trash now holds b from the edit-mode delete and a from this delete.
        assertEquals(2, trash().length);
        assertTrue(Arrays.stream(trash()).anyMatch(name -> name.endsWith("a.mp3")));
    }

    @Test
    public void renameRefusesAnEmptyOrTakenName() throws Exception {
        Fixtures.grantAll();
        Fixtures.storeTakes("a.mp3", "b.mp3");
        open();
        menu(0, R.id.more_rename);
        rename("");
        // With an empty name, the toast quotes the resulting name ".mp3".
        assertEquals(".mp3文件名称不可为空哦，请重试。", ShadowToast.getTextOfLatestToast());
        menu(0, R.id.more_rename);
        rename("a");
        // menu(0) targets b, the newest take, and renaming it to "a" collides with a.mp3, so
        // nothing changes.
        assertEquals("a.mp3已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("a.mp3", "b.mp3"), Fixtures.storedNames());
        assertTrue(new File(Utils.getStorageDir() + "b.mp3").exists());
    }

    @Test
    public void aTakeWhoseFileIsGoneIsDroppedAndNothingOpens() throws Exception {
        Fixtures.grantAll();
        Fixtures.storeTakes("a.mp3", "b.mp3");
        // b's file is removed after storing, so the stored list still names it.
        new File(Utils.getStorageDir() + "b.mp3").delete();
        open();
        Fixtures.waitOutDoubleClick();
        // Row 0 is b, whose file no longer exists.
        shadowOf(list).performItemClick(0);
        assertEquals("请注意：该文件已不存在，已从列表移除", ShadowToast.getTextOfLatestToast());
        assertNull(Fixtures.nextStarted());
        assertEquals(Arrays.asList("a.mp3"), Fixtures.storedNames());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void deletingEveryTakeClearsTheHistoryAndAnEmptyListCannotBeEdited() throws Exception {
        Fixtures.grantAll();
        Fixtures.storeTakes("a.mp3", "b.mp3");
        new File(Utils.getTrashStorageDir()).mkdirs();
        open();
        Fixtures.tap(button(R.id.edit_btn));
        // Selecting all and then confirming the delete removes both takes.
        Fixtures.tap(button(R.id.all_select_btn));
        Fixtures.tap(button(R.id.del_btn));
        confirm(true);
        assertEquals("历史记录已清空~", ShadowToast.getTextOfLatestToast());
        assertFalse(button(R.id.edit_btn).isEnabled());
        assertEquals(2, trash().length);

        // Reopening with nothing stored shows the empty-list toast and keeps the edit button
        // disabled.
        open();
        assertEquals("暂无录音记录~", ShadowToast.getTextOfLatestToast());
        assertFalse(button(R.id.edit_btn).isEnabled());
    }
}
