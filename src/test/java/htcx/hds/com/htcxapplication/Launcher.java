/*
 * Starts the app the way the device launcher would and renders its first screen to a PNG. The
 * package manager's launch intent names the first activity, and Robolectric drives that activity
 * through setup. Its window's decor view is then laid out and drawn into a bitmap, which is
 * written to target/signin.png.
 */
package htcx.hds.com.htcxapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * The README's start command (not a test): starts the backend stand-in, launches the app from its
 * manifest (HTCXAppliction, then the launcher activity) and saves the first screen as
 * target/signin.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppTest {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // 720x1280 pixels match the configured qualifiers, 360x640 dp at xhdpi's factor of two.
        // The explicit measure and layout give the decor view that size before it is drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative, so a target folder must exist under the working directory.
        FileOutputStream out = new FileOutputStream("target/signin.png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Backend stand-in at " + server.baseUrl() + "; " + first.getSimpleName()
                + " started by " + app.getClass().getSimpleName() + ", saved as target/signin.png");
    }
}
