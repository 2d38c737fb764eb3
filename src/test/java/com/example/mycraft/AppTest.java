package com.example.mycraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.mycraft.constants.Skus;
import com.example.mycraft.utils.AppPrefs;
import com.example.mycraft.utils.BillingHelper;
import com.google.android.gms.ads.FullScreenAd;
import com.minecraft.addons.skins.R;
import com.unity3d.ads.UnityAds;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Object> results = new ArrayList<>();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        SplashActivity.billingRequired = false;
        SplashActivity.inRestrictedCountry = true;
        BillingHelper.purchased = false;
        BillingClient.setPurchaseState(Skus.PREMIUM, Purchase.PurchaseState.UNSPECIFIED_STATE);
        Field listeners = UnityAds.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear(); // those of earlier tests' screens
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String route(String country, String billing) throws Exception {
        Path geoIp = Files.writeString(folder.newFile().toPath(), "{\"127.0.0.1\": {\"countryCode\": \"" + country + "\", \"isp\": \"X\"}}");
        Path config = folder.getRoot().toPath().resolve("config.json");
        if (billing != null) Files.writeString(config, "{\"countries\": [\"VN\", \"IN\"], \"close\": true, \"billing\": " + billing + "}");
        SplashActivity.inRestrictedCountry = false;
        return new AppStart().launch(geoIp, config).getClass().getSimpleName();
    }

    @Test
    public void splashRoutesByCountryBillingAndPurchase() throws Exception {
        assertEquals("MainActivity", route("US", "true"));
        assertEquals("MainActivity", route("in", "false"));
        assertEquals("MainActivity", route("VN", null)); // the config server fails
        assertEquals("BillingActivity", route("VN", "true"));
        BillingClient.setPurchaseState(Skus.PREMIUM, Purchase.PurchaseState.PURCHASED);
        assertEquals("MainActivity", route("VN", "true"));
    }

    private Intent call(String method, Map<String, Object> args) {
        main.getFlutterEngine().h().g().send("minecraft", new MethodCall(method, args), results::add);
        return shadowOf(main).getNextStartedActivity();
    }

    private static BillingActivity paywall() {
        return Robolectric.buildActivity(BillingActivity.class).setup().get();
    }

    @Test
    public void purchaseButtonBuysPremiumAndOwnedOrPendingPurchaseClosesPaywall() {
        call("checkPurchase", null); // connects billing
        BillingActivity paywall = paywall();
        paywall.findViewById(R.id.btnBilling).performClick();
        assertFalse(paywall.isFinishing());
        BillingClient.setPurchaseState(Skus.PREMIUM, Purchase.PurchaseState.PURCHASED);
        paywall.findViewById(R.id.btnBilling).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).getResultCode());
        assertTrue(paywall().isFinishing());
        BillingClient.setPurchaseState(Skus.PREMIUM, Purchase.PurchaseState.PENDING);
        assertTrue(paywall().isFinishing());
    }

    private static int cancel() {
        return paywall().findViewById(R.id.btn_cancel).getVisibility();
    }

    @Test
    public void cancelShowsWhereBillingCantBeExpected() {
        call("checkPurchase", null);
        SplashActivity.billingRequired = true;
        TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimCountryIso("vn");
        assertEquals(View.VISIBLE, cancel()); // no Play Store
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).installPackage(store);
        assertEquals(View.GONE, cancel());
        SplashActivity.userIsp = "Google LLC";
        assertEquals(View.VISIBLE, cancel());
        SplashActivity.userIsp = "";
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11");
        assertEquals(View.VISIBLE, cancel());
        ShadowBuild.setFingerprint("robolectric");
        shadowOf(phone).setSimCountryIso("");
        assertEquals(View.VISIBLE, cancel());
    }

    @Test
    public void cancelGoesToMainWhileBillingRequiredElseReturnsOk() {
        Intent request = call("checkPurchase", null);
        Activity paywall = paywall();
        paywall.findViewById(R.id.btn_cancel).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(List.of(false), results); // listed country, unpaid
        SplashActivity.billingRequired = true;
        (paywall = paywall()).findViewById(R.id.btn_cancel).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        call("checkPurchase", null);
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void callsAnswerOrStartTheirIntents() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        Intent view = call("openWith", Map.of("path", downloads + "/skin.mcpack"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.minecraft.addons.skins/external/Download/skin.mcpack", view.getDataString());
        Intent send = call("shareFile", Map.of("pathShare", downloads + "/skin.png")).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://com.minecraft.addons.skins/external/Download/skin.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("http://play.google.com/store/apps/details?id=com.mojang.minecraftpe", call("intall", null).getDataString());
        call("getCountry", null);
        call("getPath", null);
        call("checkMineCraft", null);
        assertEquals(Arrays.asList(null, null, null, true, downloads.getPath(), true), results);
    }

    @Test
    public void loadAdsShowsInterstitialOrUnityAdUnlessOwned() {
        call("loadAds", null); // the interstitial is still loading
        assertTrue(UnityAds.isReady(main.getString(R.string.adInterUnitId)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.LOAD_MILLIS));
        call("loadAds", null);
        assertEquals(List.of(true), results);
        shadowOf(Looper.getMainLooper()).idle();
        BillingHelper.purchased = true;
        call("loadAds", null);
        assertEquals(List.of(true, true, true), results);
    }

    private Intent rate(String method, int stars) {
        assertNull(call(method, null));
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((RatingBar) dialog.getChildAt(0)).setRating(stars);
        dialog.getChildAt(1).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void rateCountsGoodRatingsAndOpensTheStorePage() {
        assertEquals("http://play.google.com/store/apps/details?id=com.minecraft.addons.skins", rate("rate", 3).getDataString());
        assertNull(rate("rate", 2));
        assertEquals(1, AppPrefs.getInstance(main).getInt("rate"));
        rate("rateAuto", 3);
        call("rate", null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
