/*
 * Launches the app in two steps driven by hand. First the launcher activity is resolved through
 * the package manager and set up. Robolectric only records the activity the splash then starts, so
 * that recorded intent is built into a second activity by hand. The second activity's window is
 * drawn into a bitmap at the screen size fixed by the class's qualifiers.
 */
package com.ixdarix.yykywd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app. Starts the stand-in server, launches the
 * manifest's launcher activity, lets the splash route, then prints the activity shown and its
 * texts and writes target/start.png of its screen. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {

    @Test
    public void start() throws Exception {
        // Getting the shared server first means it is already running when the splash makes its
        // first call.
        BackEnd server = BackEnd.shared();
        System.out.println("stand-in server: " + server.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if the package has no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> splash = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Robolectric.buildActivity(splash).setup();
        // Runs the main looper for up to 10 s while the splash routes, then throws AssertionError
        // if nothing was started.
        Intent routed = Tests.startedActivity();
        // Passing the routed intent keeps its extras for the shown activity.
        Activity shown = Robolectric.buildActivity(Class.forName(routed.getComponent().getClassName())
                .asSubclass(Activity.class), routed).setup().get();
        System.out.println("launcher: " + splash.getName() + " -> shown: " + shown.getClass().getName());
        System.out.println("texts: " + Tests.texts(shown));
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
