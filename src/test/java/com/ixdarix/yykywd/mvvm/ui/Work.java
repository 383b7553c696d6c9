package com.ixdarix.yykywd.mvvm.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the Work-tab and meeting tests share: a seeded user, the Work tab's tiles, taps, dialogs and rows. */
final class Work {
    private Work() {
    }

    /** Stores what the login stores for seeded user 1 (张伟, 经理, may add customers and meetings) or 2 (李娜, neither meetings nor publishing) or 3 (王磊, no customer rights). */
    static void login(int id) {
        // The columns are name, phone, level, type and flag. Ids run from 1 to 3; any other id
        // throws ArrayIndexOutOfBoundsException.
        String[][] users = {{"张伟", "13800000001", "经理", "1", "1"}, {"李娜", "13800000002", "普通员工", "1", "0"},
                {"王磊", "13800000003", "普通员工", "0", "0"}};
        String[] u = users[id - 1];
        Hawk.put("id", String.valueOf(id));
        Hawk.put("name", u[0]);
        Hawk.put("phone", u[1]);
        Hawk.put("level", u[2]);
        Hawk.put("department", "销售一部");
        // type and flag are stored as Integer, while id is stored as a String.
        Hawk.put("type", Integer.parseInt(u[3]));
        Hawk.put("flag", Integer.parseInt(u[4]));
        Hawk.put("is_staff", 1);
        Hawk.put("ISLOGFLAG", "MainActivity");
    }

    /** The main screen on the Work tab. */
    static MainActivity workTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mMain_rb2).performClick();
        // Lets the tab switch and any posted work run before callers look up the tab's views.
        Tests.advance(Duration.ofMillis(100));
        return main;
    }

    /** Taps a Work tile and returns the intent it starts. */
    static Intent tile(int tileId) {
        // Every tap builds a fresh MainActivity.
        workTab().findViewById(tileId).performClick();
        return Tests.startedActivity();
    }

    /** Taps a Work tile and opens the screen it starts. */
    static <T extends Activity> T open(Class<T> screen, int tileId) {
        return open(screen, tile(tileId));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Clears old dialogs so getLatestDialog() cannot return one left over from an earlier
        // screen.
        ShadowDialog.reset();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        Tests.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Presses the latest alert dialog's button (e.g. BUTTON_POSITIVE) and clears it. */
    static void answer(int which) {
        Tests.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // The reset makes the next answer() wait for a new dialog instead of pressing this one
        // again.
        ShadowDialog.reset();
        Tests.advance(Duration.ofMillis(10));
    }

    /** Confirms the picker that shows (its "确定"), keeping the wheels' current choice. */
    static void pick() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The "确定" button is found by its text anywhere in the dialog's view tree. If no dialog is
        // showing, this line throws a NullPointerException.
        for (View v : all(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
                ShadowDialog.reset();
                return;
            }
        }
        throw new AssertionError("no picker showing");
    }

    /** Waits until the list holds this many rows and checks it shows, then returns the texts of each row. */
    static List<List<String>> rows(RecyclerView rv, int count) {
        // An empty list may be hidden, so visibility is only required when rows are expected.
        Tests.waitUntil(() -> rv.getAdapter().getItemCount() == count && (count == 0 || rv.isShown()));
        // An exact 480 by 20000 layout is tall enough that every row, up to the 21 used here, gets
        // a child view. Otherwise getChildAt would only see the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(Tests.texts(rv.getChildAt(i)));
        return rows;
    }

    /** Taps row position of the list (laid out by rows()). */
    static void tapRow(RecyclerView rv, int position) {
        // A view holder exists only for a laid-out position, so call rows() first. Otherwise this
        // throws a NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof android.view.ViewGroup) {
            // Depth-first, with each parent listed before its children.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.addAll(all(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    static final int OK = DialogInterface.BUTTON_POSITIVE;
}
