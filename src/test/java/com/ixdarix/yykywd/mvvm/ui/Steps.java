package com.ixdarix.yykywd.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.Tests;
import com.ixdarix.yykywd.util.ToAnotherActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Steps the customer and contract tests share: the user the login stores, the screen the app
 * started, the app's dialogs, pickers and photo choice, and reading a page of the stand-in server.
 */
final class Steps {
    private Steps() {
    }

    /** The Hawk keys the login stores, for a seeded user of 销售一部. */
    static void login(int id, String name, String level) {
        // The id is stored as a String.
        Hawk.put("id", String.valueOf(id));
        Hawk.put("name", name);
        // The phone is derived from the id; id 1 gives 13800000001.
        Hawk.put("phone", "1380000000" + id);
        Hawk.put("level", level);
        Hawk.put("department", "销售一部");
        // These are stored as Integer, unlike id, which is a String.
        Hawk.put("type", 1);
        Hawk.put("flag", 1);
        Hawk.put("is_staff", 1);
    }

    /** Opens the screen the app started last, which must be of the given class. */
    static <T extends Activity> T open(Class<T> cls) {
        Intent intent = Tests.startedActivity();
        // Fails here if the app started a different screen, rather than later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Opens a customer detail the way the Work-tab lists do (show_type 1: the user's own customer,
     * with the actions) and waits until it shows the customer.
     */
    static WorkDetailActivity detail(String type, String id, int showType) {
        // A bare host activity to start from, so no list screen is needed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToAnotherActivity.INSTANCE.toReturnMoneyDetailActivity(host, type, id, 0, showType, 0);
        WorkDetailActivity detail = open(WorkDetailActivity.class);
        // nv becomes visible once the customer has loaded.
        Tests.waitUntil(() -> detail.findViewById(R.id.nv).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Opens an agent contract detail as the signed-contract list does and waits for its tabs. */
    static WorkDetail1Activity contractDetail(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToAnotherActivity.INSTANCE.toDetailActivity(host, "from_sign_contract_agent", id, 1);
        WorkDetail1Activity detail = open(WorkDetail1Activity.class);
        Tests.waitUntil(() -> detail.findViewById(R.id.nv).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps the positive button of the latest confirmation dialog. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's action run before the caller checks its effect.
        Tests.advance(java.time.Duration.ofMillis(10));
    }

    /** Turns the first wheel of the open picker to index and taps 确定. */
    static void pick(int index) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        // Only the first NumberPicker found depth-first is turned.
        NumberPicker wheel = find(root, NumberPicker.class);
        // The private setValueInternal is reached by reflection. With notify true it fires the
        // value-change listener as a user scroll would; the public setValue does not notify.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, index, true);
        click(root, "确定");
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView rv, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Tests.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Tests.texts(rv));
    }

    /** Waits until the latest toast shows the text. */
    static void toast(String text) {
        Tests.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the add tile of a photo grid. */
    static View addTile(Activity activity, int grid) {
        RecyclerView rv = activity.findViewById(grid);
        // Measures and lays out the grid at 1000x1000 so that a view holder exists for the last
        // position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // The add tile is the last item of the grid.
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv);
    }

    /** Taps the view, chooses 从相册选择 and hands back a small picture as the gallery's answer. */
    static void photo(Activity activity, View view) throws IOException {
        view.performClick();
        // Item 1 of the choice dialog is the "从相册选择" entry.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = Tests.startedActivity();
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The body of a GET on the stand-in server. */
    static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws on an error status, so a failed request fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The body of a form POST to the stand-in server (for data a test needs beforehand). */
    static String post(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Searches depth-first, the view itself first. Returns null when no view under it is of the
     * class.
     */
    static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the visible text view under root that shows the text. */
    static void click(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in " + Tests.texts(root));
        view.performClick();
    }

    private static View findText(View view, String text) {
        // Hidden subtrees are skipped, so an invisible view with the same text is never clicked.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly, not as a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
