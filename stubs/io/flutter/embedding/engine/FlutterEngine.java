/* Flutter stand-in (see FlutterActivity). h() is the Dart executor, whose g() is the messenger. */
package io.flutter.embedding.engine;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor h() {
        return dartExecutor;
    }

    public static class DartExecutor {
        private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

        public DartExecutor g() {
            return this;
        }

        public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
            handlers.put(channel, handler);
        }

        public void send(String channel, MethodCall call, MethodChannel.Result result) {
            // Calls the handler directly on this thread; real Flutter delivers encoded messages
            // from Dart.
            handlers.get(channel).onMethodCall(call, result);
        }
    }
}
