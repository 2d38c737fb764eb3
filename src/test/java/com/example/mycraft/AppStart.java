package com.example.mycraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import server.GeoConfigServer;

/** The app's start under Robolectric, its Android host here (see README). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity screen;

    Activity launch(Path geoIp, Path config) throws Exception {
        GeoConfigServer server = new GeoConfigServer(geoIp, config);
        SplashActivity.geoIpUrl = server.url("/json");
        SplashActivity.configUrl = server.url("/sample-user/manga/master/MCPEMod.json");
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (long end = System.currentTimeMillis() + 10_000; screen instanceof SplashActivity && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(20);
        }
        server.stop();
        return screen;
    }

    @Test
    public void start() throws Exception {
        launch(Path.of(System.getProperty("geoip", "stubs/data/geoip.json")), Path.of(System.getProperty("config", "stubs/data/config.json")));
        if (!(screen instanceof MainActivity)) return;
        MainActivity main = (MainActivity) screen;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the engine start loads its ads
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath()); // as on Android
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) continue;
            String[] parts = call.trim().split(":", 2);
            Map<String, Object> args = new HashMap<>();
            for (String arg : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                args.put(arg.split("=", 2)[0], arg.split("=", 2)[1].replace("{downloads}", downloads.getPath()));
            }
            System.out.println("call: " + call.trim());
            main.getFlutterEngine().h().g().send("minecraft", new MethodCall(parts[0], args), value -> System.out.println("  result: " + value));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            follow();
        }
    }

    private void follow() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) show(intent);
            else System.out.println("  intent: " + describe(intent));
        }
    }

    private static String describe(Intent intent) {
        Object stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.toUri(0) + (stream == null ? "" : " stream=" + stream) + (inner == null ? "" : " of " + describe(inner));
    }

    private void show(Intent intent) throws Exception {
        screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        StringBuilder line = new StringBuilder("screen: " + screen.getClass().getSimpleName());
        buttons(screen.getWindow().getDecorView(), line);
        System.out.println(line);
    }

    private static void buttons(View view, StringBuilder line) {
        if (view instanceof Button && view.isShown()) line.append(" [").append(((Button) view).getText()).append("]");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), line);
    }
}
