/* Ads SDK stand-in (see MobileAds): the signal token, made from the request's inputs. */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        // Unlike the SDK's opaque signal, the token is just these inputs Base64-encoded;
        // generation never fails.
        String inputs = context.getPackageName() + ":" + format + ":" + UUID.randomUUID();
        String token = Base64.getEncoder().encodeToString(inputs.getBytes(StandardCharsets.UTF_8));
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new QueryInfo(token)));
    }
}
