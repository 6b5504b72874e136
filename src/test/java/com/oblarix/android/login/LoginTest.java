/*
 * Tests each sign-in path with Robolectric activities, checking the stored preferences and the
 * next activity started. `requestCode` enters a phone number, asks for a code and copies the code
 * that `backend` recorded for that phone. `deliverAuthCode` builds the intent that WeChat's SDK
 * delivers to `WXEntryActivity` and runs that activity's setup. The last tests publish a newer
 * version for `MainActivity` to download, and bind a phone account to an openid.
 */
package com.oblarix.android.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.LoginActivity;
import com.oblarix.android.activity.MainActivity;
import com.oblarix.android.activity.PhoneLoginActivity;
import com.oblarix.android.home.CardTest;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.wxapi.WXEntryActivity;
import com.oblarix.android.wxapi.WxLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Signing in: by phone and SMS code, by WeChat, binding a phone account to WeChat; then the update check of MainActivity. */
public class LoginTest extends AppTestCase {

    /** Types the phone, asks for a code, and types the code the SMS stand-in sent. */
    private void requestCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.wx_phone)).setText(phone);
        // The code request is asynchronous, so the wait polls until `backend` has recorded a code
        // for this phone.
        screen.findViewById(R.id.wx_get).performClick();
        idleUntil(() -> backend.lastSmsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.wx_code)).setText(backend.lastSmsCode(phone));
    }

    /** What WeChat delivers to WXEntryActivity after the user agreed: a SendAuth.Resp with a code. */
    private static WXEntryActivity deliverAuthCode(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        Bundle extras = new Bundle();
        // `toBundle` writes the response in the SDK's own extras format, which the entry activity
        // reads back.
        resp.toBundle(extras);
        // The extra keys follow the SDK's message format. The checksum is computed from the same
        // version number and package as the extras next to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 638058496, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        // Setup runs `onCreate`, which handles the delivered response.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private static void assertOpened(Activity screen, Class<?> next) {
        // `getNextStartedActivity` removes the intent it returns, so each call checks the next
        // started screen.
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLoginWithTheSmsCodeSavesTheSessionAndOpensMain() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        requestCode(screen, "13800000002");
        // Waits for the send confirmation before submitting the code.
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.wx_bing).performClick();
        // Finishing the screen marks a successful login. The session fields are checked only after
        // that.
        idleUntil(screen::isFinishing);
        assertEquals("2", PreferencesUtils.getString("uid"));
        assertEquals("2", PreferencesUtils.getString("card_id"));
        assertEquals("张明", PreferencesUtils.getString("nickname"));
        assertOpened(screen, MainActivity.class);
    }

    @Test
    public void phoneLoginRefusesAnEmptyPhoneAndAWrongCode() {
        PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        screen.findViewById(R.id.wx_get).performClick();
        // With no phone entered, the app refuses to ask for a code and shows this toast.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true); // ButterKnife takes the next click only after the looper ran

        requestCode(screen, "13800000002");
        String code = backend.lastSmsCode("13800000002");
        ((EditText) screen.findViewById(R.id.wx_code)).setText(code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        screen.findViewById(R.id.wx_bing).performClick();
        // the app ignores a failed reply; its own log shows when the reply has come
        idleUntil(() -> ShadowLog.getLogsForTag("API").stream().anyMatch(l -> l.msg.contains("fail getData 验证码错误")));
        // One more idle lets work posted after the failed reply run before the checks.
        idleUntil(() -> true);
        assertFalse(screen.isFinishing());
        // The uid preference stays the empty string, so no session was saved.
        assertEquals("", PreferencesUtils.getString("uid"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void weChatLoginMakesANewUserWithoutTeamOrVipAndFinishesTheLauncher() {
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        launcher.findViewById(R.id.login_wx).performClick();
        // Without WeChat installed, the first tap only shows a toast. `installWeChat` then makes
        // the second tap send the auth request.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> true);
        CardTest.installWeChat();
        launcher.findViewById(R.id.login_wx).performClick();
        Intent auth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", auth.getComponent().getPackageName());
        // The request asks for the "snsapi_userinfo" scope.
        assertEquals("snsapi_userinfo", auth.getStringExtra("_wxapi_sendauth_req_scope"));

        WXEntryActivity entry = deliverAuthCode("auth-code-1");
        idleUntil(entry::isFinishing);

        String uid = PreferencesUtils.getString("uid");
        // The stored uid is the id of the user row that `backend` created for the stored unionid,
        // so a new user was made.
        assertEquals(uid, "" + Store.num(backend.store.first("users", "unionid", PreferencesUtils.getString("unionid")), "id"));
        // The values "69" and "-1" are what this test's name calls a user without a team and
        // without VIP.
        assertEquals("69", PreferencesUtils.getString("companyId"));
        assertEquals("-1", PreferencesUtils.getString("end_time_cord"));
        assertTrue(PreferencesUtils.getString("nickname").startsWith("微信用户"));
        assertOpened(entry, MainActivity.class);
        // The launcher finishes as well, through the login callback it registered.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void weChatLoginWithoutALauncherWaitingOpensMain() {
        // e.g. after the process was recreated, no login screen has set the callback
        WXEntryActivity.setLoginCallback(null);
        WXEntryActivity entry = deliverAuthCode("auth-code-2");
        idleUntil(entry::isFinishing);
        assertOpened(entry, MainActivity.class);
    }

    @Test
    public void weChatLoginThatCannotReachTheServerSaysSoAndCloses() {
        System.setProperty("https.proxyPort", "1"); // nothing listens there: the token request fails
        WXEntryActivity entry = deliverAuthCode("auth-code-3");
        idleUntil(entry::isFinishing);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // The uid stays empty after the failed token request.
        assertEquals("", PreferencesUtils.getString("uid"));
    }

    @Test
    public void mainOffersANewerVersionAndTheUpdateManagerDownloadsItsApk() throws Exception {
        signIn(2, 70);
        // the team publishes release 2: its apk is an upload, the version row names it
        byte[] apk = "release-2".getBytes();
        JsonObject upload = new JsonObject();
        upload.addProperty("path", "http://service-three.example/attachment/apk/release-2.apk");
        upload.addProperty("mime_type", "application/vnd.android.package-archive");
        backend.store.uploadBytes.put(Store.num(backend.store.insert("uploads", upload), "id"), apk);
        JsonObject version = backend.store.table("versions").get(0);
        version.addProperty("numberz", "2");
        version.addProperty("number", "1.0.1");
        version.addProperty("url", Store.str(upload, "path"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update manager writes the download to "app-release.apk" in the app's files
        // directory.
        File file = new File(main.getFilesDir(), "app-release.apk");
        // The download is asynchronous and the file can be partial, so the wait polls until its
        // length reaches the apk's length before comparing bytes.
        idleUntil(() -> file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void bindingAPhoneAccountToWeChatStoresTheOpenidAndOpensMain() {
        // The "openid1" extra carries the openid that the binding stores.
        Intent intent = new Intent().putExtra("openid1", "o-bind-test");
        WxLoginActivity screen = Robolectric.buildActivity(WxLoginActivity.class, intent).setup().get();
        requestCode(screen, "13800000004");
        screen.findViewById(R.id.wx_bing).performClick();
        idleUntil(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // User row 4 now holds the openid, so the phone account and the openid are linked.
        assertEquals("o-bind-test", Store.str(backend.store.byId("users", 4), "openid"));
        assertEquals("4", PreferencesUtils.getString("uid"));
        assertEquals("70", PreferencesUtils.getString("companyId"));
        assertOpened(screen, MainActivity.class);
    }
}
