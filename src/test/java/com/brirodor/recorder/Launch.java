/*
 * Opens the app's launcher activity under Robolectric, prints the visible texts of its window and
 * writes a PNG of that window. The launcher intent names the activity class, which is loaded by
 * reflection and taken through its whole start-up. The main looper is then drained so the views
 * and sizes that the drawing needs exist before printTexts walks the view tree depth first.
 */
package com.brirodor.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does: Robolectric creates MyApp from the manifest, then this opens the
 * activity of the launcher intent, prints the texts on its screen and saves it to target/launch.png.
 * Run it with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager answers from the manifest; without a launcher entry this is null and
        // the next line throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and the first layout, so the decor view has a width
        // and height by the time it is drawn.
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + app.getClass().getName() + " / " + cls.getName() + ", on the screen:");
        printTexts(root);
        // createBitmap throws on a zero width or height, so the window has to be laid out before
        // this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/launch.png");
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree of a hidden or gone view, because the child loop
        // below is never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        // An empty TextView falls through to its content description, so icon-only views still
        // show up, in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
