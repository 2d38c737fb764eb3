/*
 * Stand-in for the Flutter engine (io.flutter.*), not served here: on creation the activity hands
 * its engine to x(engine); the Dart side's calls reach the app through h().g(), the messenger.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        x(flutterEngine);
    }

    public void x(FlutterEngine flutterEngine) {
    }

    public Activity getActivity() {
        return this;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
