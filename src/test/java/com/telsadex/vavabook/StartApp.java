/*
 * A single JUnit method performs the whole start. It moves the application's content folder under
 * target/, resolves the launcher activity from the package's own launch intent, builds it through
 * setup, and lets queued main-looper work run for a simulated second. It then draws the window's
 * root view into a bitmap and writes that bitmap as a PNG. The fixed screen qualifiers give the
 * view a definite size, and native graphics mode makes the drawing produce real pixels.
 */
package com.telsadex.vavabook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app in its host, Robolectric: launches the manifest's launcher activity, lets the main
 * looper run, and saves the screen as target/start-screen.png; the content folder is
 * target/VAVABOARD/. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // every sound "plays" for 300 ms in the host
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The cast needs MyApplication to be the application class. The folder is set before the
        // activity is built, so anything the activity reads while starting already sees
        // target/VAVABOARD/.
        Context context = RuntimeEnvironment.getApplication();
        // the content folder goes under target/, not into the machine's /sdcard
        ((MyApplication) context).m_strTokFileDir = new File("target/VAVABOARD").getAbsolutePath() + "/";
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is taken from the launch intent, so the run follows whichever activity
        // the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This advances the paused main looper's clock by one second and runs whatever falls due,
        // for example posts delayed by up to 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, which gives the bitmap its size. At 360 dp
        // and xxhdpi, the width is 360 × 3 = 1080 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // This creates target/ if the build has not.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; screen saved to " + png.getAbsolutePath());
    }
}
