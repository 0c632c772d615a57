package com.melmemex.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.view.activity.LoginActYiJian;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: logs in through the real login screen, reading the SMS code the server stand-in
 * wrote to its log.
 */
public final class Session {
    private static final Path SMS = Paths.get("target/backend/sms.log");

    private Session() {
    }

    /** A phone number no earlier test used. */
    public static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The codes the server has sent to mobile for purpose, oldest first. */
    public static List<String> codes(String mobile, String purpose) throws Exception {
        List<String> codes = new ArrayList<>();
        if (Files.exists(SMS)) {
            for (String line : Files.readAllLines(SMS, StandardCharsets.UTF_8)) {
                String[] f = line.split(" ");
                if (f[0].equals(mobile) && f[1].equals(purpose)) {
                    codes.add(f[2]);
                }
            }
        }
        return codes;
    }

    /** Waits for the server to send mobile a code for purpose beyond the first `sent` ones. */
    public static String sms(String mobile, String purpose, int sent) throws Exception {
        Backend.await(() -> codes(mobile, purpose).size() > sent);
        return codes(mobile, purpose).get(sent);
    }

    /** Fills the login form with mobile, its SMS code and an invite code, and taps login. */
    public static LoginActYiJian submit(String mobile, String invite) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActYiJian login = Robolectric.buildActivity(LoginActYiJian.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(mobile);
        int sent = codes(mobile, "login").size();
        login.findViewById(R.id.login_code).performClick();
        ((EditText) login.findViewById(R.id.login_et_code)).setText(sms(mobile, "login", sent));
        ((EditText) login.findViewById(R.id.login_et_invite)).setText(invite);
        login.findViewById(R.id.login_tv_login).performClick();
        return login;
    }

    /** Signs mobile in on another device, which ends this device's session: its token is stale. */
    public static void signInElsewhere(String mobile) throws Exception {
        int sent = codes(mobile, "login").size();
        Backend.get("https://api.fuelcard.example/v1/login/phone_code?mobile=" + mobile);
        Backend.get("https://api.fuelcard.example/v1/login/login?mobile=" + mobile + "&mobile_auth_code=" + sms(mobile, "login", sent));
    }

    /** Logs a new user in and returns the phone number. */
    public static String login() throws Exception {
        String mobile = newPhone();
        loginAs(mobile, "");
        return mobile;
    }

    /** Logs mobile in (registering it with the invite code if new), in place of any other user. */
    public static void loginAs(String mobile, String invite) throws Exception {
        SharedInfo.getInstance().setUserInfoBean(null);
        submit(mobile, invite);
        Backend.await(() -> SharedInfo.getInstance().getUserInfoBean() != null);
        assertNotNull(SharedInfo.getInstance().gettToken());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
