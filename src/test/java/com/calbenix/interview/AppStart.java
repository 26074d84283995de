package com.calbenix.interview;

import static com.calbenix.interview.StartDriver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README start command: `mvn -o -q test -Dtest=AppStart`. Starts the app as a user does, under Robolectric,
 * against the stand-in server (in process, free loopback port, -Dstub.server): launcher screen, consent and
 * agreement tapped, splash waited through, home screen; prints each screen and its texts, and writes a PNG of
 * the home screen. Not part of the normal test run (surefire excludes it unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        try (StartDriver app = new StartDriver()) {
            System.out.println("stand-in server on http://127.0.0.1:" + app.server.port());
            FirstActivity first = launch(FirstActivity.class);
            show(first);
            tap(R.id.btn_ok);                                   // privacy consent: 同意
            StartActivity start = next(first, StartActivity.class);
            show(start);
            tap(R.id.button_yes);                               // user agreement: 同意
            show(start);
            waitMs(2000);                                       // logo or ad time
            HomeActivity home = next(start, HomeActivity.class);
            show(home);
            File png = png(home, new File(System.getProperty("build.dir", "target"), "home-screen.png"));
            System.out.println("home screen PNG: " + png.getAbsolutePath());
        }
    }
}
