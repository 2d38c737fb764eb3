/* Part of the Flutter stand-in (see FlutterActivity): a is the method, a(key) an argument. */
package io.flutter.plugin.common;

import java.util.Map;

public class MethodCall {
    public final String a;
    private final Map<String, Object> arguments;

    public MethodCall(String method, Map<String, Object> arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(String key) {
        return arguments == null ? null : (T) arguments.get(key);
    }
}
