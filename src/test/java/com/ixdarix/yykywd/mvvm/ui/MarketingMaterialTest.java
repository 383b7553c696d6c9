/*
 * Covers the marketing-material list and its publish screen against the shared server. Rows are
 * read through Work.rows after logging in as a given user, and the publish screen is reached from
 * the list's title button. addPhoto walks the gallery flow: it taps the add tile, chooses the
 * gallery item, answers the started activity with a small file, and waits until the grid holds one
 * more row. Results are checked in the fodders table and in the stored files.
 */
package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.mvvm.view_model.AddPictureViewModel;

import backend.BackEnd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Marketing material: the list with delete on own rows, the right to publish, publishing text and photos. */
@RunWith(RobolectricTestRunner.class)
public class MarketingMaterialTest {
    private BackEnd server;

    @Before
    public void setUp() {
        server = Tests.server();
        Work.login(1);
    }

    private MarketingMaterialActivity list() {
        return Work.open(MarketingMaterialActivity.class, R.id.cl_market_material);
    }

    private AddMaterialActivity addScreen() {
        list().findViewById(R.id.common_title_right_tv).performClick();
        return Work.open(AddMaterialActivity.class, Tests.startedActivity());
    }

    /** Taps the add tile, picks "从相册选择" and hands a picture back from the gallery. */
    private void addPhoto(AddMaterialActivity screen, RecyclerView rv, int shown) throws IOException {
        // After that many photos, the add tile sits at the position given by shown, so that holder
        // is tapped.
        rv.findViewHolderForAdapterPosition(shown).itemView.findViewById(R.id.iv).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "photo" + shown + ".jpg");
        // The last byte is the index, so each picture's content differs.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, (byte) shown});
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // shown photos, plus the new one, plus the add tile gives shown + 2 rows.
        Work.rows(rv, shown + 2);
    }

    @Test
    public void listShowsDeleteOnOwnRowsOnlyAndDeletesOne() {
        RecyclerView rv = list().findViewById(R.id.rv);
        Work.rows(rv, 3);
        // Delete shows only on the user's own rows; here rows 0 and 2 belong to user 1.
        boolean[] own = {true, false, true};
        for (int i = 0; i < 3; i++) {
            View del = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_del);
            assertEquals("row " + i, own[i], del.getVisibility() == View.VISIBLE);
        }
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        Work.toast("删除成功");
        assertTrue(Work.rows(rv, 2).get(0).contains("渠道二部本月推广活动海报"));
        // Deleting one of the three seeded materials leaves two in the table.
        assertEquals(2, server.count("fodders"));
    }

    @Test
    public void onlyUsersWithTheRightMayOpenThePublishScreen() {
        Work.login(2);
        MarketingMaterialActivity screen = list();
        screen.findViewById(R.id.common_title_right_tv).performClick();
        Work.toast("暂无发布素材的权限");
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The right is checked on each tap. After logging in as user 1 on the same screen, the
        // second tap starts the publish screen.
        Work.login(1);
        screen.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals(AddMaterialActivity.class.getName(), Tests.startedActivity().getComponent().getClassName());
    }

    @Test
    public void publishesTextWithTwoPhotosAfterRemovingAThird() throws IOException {
        AddMaterialActivity screen = addScreen();
        RecyclerView rv = screen.findViewById(R.id.rv);
        for (int i = 0; i < 3; i++) addPhoto(screen, rv, i);
        // Takes the middle of the three uploads. Tapping its remove mark deletes its file on the
        // server and leaves three rows: two photos and the add tile.
        String removed = new ViewModelProvider(screen).get(AddPictureViewModel.class).getImgs().get(1);
        assertNotNull(server.file(removed));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove).performClick();
        Work.rows(rv, 3);
        assertNull(server.file(removed));

        Work.type(screen, R.id.et_content, "新品海报");
        screen.findViewById(R.id.tv_execute).performClick();
        Work.toast("发布成功");
        assertTrue(screen.isFinishing());
        JsonArray fodders = JsonParser.parseString(server.table("fodders")).getAsJsonArray();
        JsonObject added = fodders.get(fodders.size() - 1).getAsJsonObject();
        assertEquals("新品海报", added.get("content").getAsString());
        String[] pics = added.get("pics").getAsString().split(",");
        assertEquals(2, pics.length);
        // Removing the middle photo keeps the others in order, so the stored list is photo0 then
        // photo2.
        assertTrue(pics[0].endsWith("photo0.jpg") && pics[1].endsWith("photo2.jpg"));
        assertNotNull(server.file(pics[1]));
    }

    @Test
    public void materialWithNeitherTextNorPhotoIsRefused() {
        AddMaterialActivity screen = addScreen();
        screen.findViewById(R.id.tv_execute).performClick();
        // The refusal toast is read at once, with no waiting, and the table still holds the three
        // seeded rows.
        assertEquals("图片和文字内容必须填写一项", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(3, server.count("fodders"));
    }
}
