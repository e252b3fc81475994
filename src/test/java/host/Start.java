/*
 * Follows the app from its launcher activity for fifteen passes, each running one second of
 * main-looper time. Robolectric only records the activities an app starts, so after each pass this
 * code builds and sets up the one that was asked for.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in starting the app (README "Start"): launches the manifest's launcher activity,
 * runs the main looper for 15 s of the app's time, follows each screen it opens and prints the last.
 * Not a test: run it with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (int second = 0; second < 15; second++) {
            // idleFor moves only Robolectric's clock, so this short real pause gives background
            // threads time to post their results.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Each call removes one recorded intent, so at most one new screen is followed per
            // pass.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Showing: " + screen.getClass().getSimpleName());
    }
}
