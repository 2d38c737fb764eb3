/* Flutter stand-in (see FlutterActivity). */
package io.flutter.plugin.common;

import io.flutter.embedding.engine.FlutterEngine;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        /**
         * Empty default here; Flutter's Result leaves it abstract and also declares error().
         */
        default void notImplemented() {
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final FlutterEngine.DartExecutor messenger;
    private final String name;

    public MethodChannel(FlutterEngine.DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
