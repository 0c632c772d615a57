/*
 * Robolectric tests of signing in by SMS code and of account security. They cover the session that
 * login stores and restores after a restart, and the refusal of a wrong invite code and of spent
 * or replaced SMS codes. They also cover setting a gesture lock and resetting the login and
 * payment passwords. Session supplies fresh numbers, the SMS codes sent to them and ready logins.
 */
package com.melmemex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmemex.app.lock.LockPatternView;
import com.melmemex.app.lock.LockSetupActivity;
import com.melmemex.app.service.MyApplication;
import com.melmemex.app.service.SharedInfo;
import com.melmemex.app.utils.SPUtil;
import com.melmemex.app.view.activity.ChangePWDActivity;
import com.melmemex.app.view.activity.ConfirmPwdActivity;
import com.melmemex.app.view.activity.ForgetPwdAct;
import com.melmemex.app.view.activity.LoginActYiJian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 4-7: login and account security. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void smsLoginKeepsUserTokenAndFlagThenAsksForGesture() throws Exception {
        String mobile = Session.newPhone();
        // An empty invite code is passed, so no inviter is needed.
        LoginActYiJian login = Session.submit(mobile, "");
        Backend.await(() -> login.isFinishing());
        assertEquals(mobile, SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        assertTrue(SharedInfo.getInstance().gettToken().length() > 0);
        // Login must set the user bean, the token and the application's isLand flag, then open
        // gesture setup.
        assertTrue(MyApplication.getInstance().isLand);
        App.next(LockSetupActivity.class);
    }

    @Test
    public void loginSurvivesRestart() throws Exception {
        Session.login();
        String token = SharedInfo.getInstance().gettToken();
        // Clearing the SharedInfo singleton and the isLand flag, then running the application's
        // onCreate again, imitates a restart; both coming back shows they are restored from stored
        // data.
        ReflectionHelpers.setStaticField(SharedInfo.class, "instance", null);
        MyApplication.getInstance().isLand = false;
        MyApplication.getInstance().onCreate();
        assertTrue(MyApplication.getInstance().isLand);
        assertEquals(token, SharedInfo.getInstance().gettToken());
    }

    @Test
    public void wrongOrReusedSmsCodeIsRefused() throws Exception {
        String mobile = Session.newPhone();
        LoginActYiJian login = Robolectric.buildActivity(LoginActYiJian.class).setup().get();
        ((EditText) login.findViewById(R.id.login_et_phone)).setText(mobile);
        login.findViewById(R.id.login_code).performClick();
        // This is the code the tap just sent, kept to be retried later.
        String code = Session.sms(mobile, "login", 0);
        LoginActYiJian invited = Session.submit(mobile, "NOSUCH");
        // The unknown invite code NOSUCH makes the backend refuse the login with a toast.
        Backend.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // the same SMS code still logs in once the invite code is corrected
        ((EditText) invited.findViewById(R.id.login_et_invite)).setText("");
        invited.findViewById(R.id.login_tv_login).performClick();
        Backend.await(() -> SharedInfo.getInstance().getUserInfoBean() != null);
        ShadowToast.reset();
        // The toast is reset and the stored user cleared, so the loop below sees only its own
        // toasts and can check that no login happened.
        SharedInfo.getInstance().setUserInfoBean(null);
        // The code Session.submit used is spent; the earlier one it replaced is void.
        for (String used : new String[]{code, Session.sms(mobile, "login", 1)}) {
            LoginActYiJian again = Robolectric.buildActivity(LoginActYiJian.class).setup().get();
            ((EditText) again.findViewById(R.id.login_et_phone)).setText(mobile);
            ((EditText) again.findViewById(R.id.login_et_code)).setText(used);
            again.findViewById(R.id.login_tv_login).performClick();
            Backend.await(() -> "验证码错误或已失效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertNull(SharedInfo.getInstance().getUserInfoBean());
            ShadowToast.reset();
        }
    }

    /**
     * Replays a finger stroke on the pattern view: down at the first dot's centre, a move over
     * every dot in order, then up at the last; all events share one timestamp.
     */
    private static void draw(LockPatternView view, int... dots) {
        long t = SystemClock.uptimeMillis();
        float[] c = view.center(dots[0]);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        for (int dot : dots) {
            c = view.center(dot);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, c[0], c[1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, c[0], c[1], 0));
    }

    @Test
    public void gestureMustBeDrawnTwiceAlikeThenOpensMain() {
        LockSetupActivity lock = Robolectric.buildActivity(LockSetupActivity.class).setup().get();
        LockPatternView pattern = lock.findViewById(R.id.lock_pattern);
        TextView hint = lock.findViewById(R.id.lock_hint);
        draw(pattern, 0, 1, 2, 5);
        // The second stroke ends on a different dot, so the pair doesn't match and the screen
        // stays open.
        draw(pattern, 0, 1, 2, 4);
        assertEquals("两次绘制不一致，请重新绘制", hint.getText().toString());
        assertFalse(lock.isFinishing());
        draw(pattern, 0, 3, 6, 7, 8);
        draw(pattern, 0, 3, 6, 7, 8);
        // A matching pair is stored under gesture as the dot numbers in drawn order, so 0, 3, 6,
        // 7, 8 becomes 03678.
        assertEquals("03678", SPUtil.get(lock, "gesture", ""));
        App.next(MainActivity.class);
    }

    @Test
    public void forgottenLoginPasswordIsResetAfterSmsCheck() throws Exception {
        String mobile = Session.login();
        ChangePWDActivity change = Robolectric.buildActivity(ChangePWDActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.login_et_phone)).setText(mobile);
        change.findViewById(R.id.message_code).performClick();
        ((EditText) change.findViewById(R.id.login_et_code)).setText(Session.sms(mobile, "password", 0));
        // The code reply's toast lands before the check starts, not after the final toast.
        Backend.await(() -> !change.findViewById(R.id.message_code).isClickable());
        change.findViewById(R.id.confirm_btn).performClick();
        Backend.await(() -> org.robolectric.Shadows.shadowOf(change).peekNextStartedActivity() != null);
        // The SMS check passes and opens the confirm screen, where the new password is typed
        // twice.
        ConfirmPwdActivity confirm = App.next(ConfirmPwdActivity.class);
        ((EditText) confirm.findViewById(R.id.new_pwd)).setText("abc12345");
        ((EditText) confirm.findViewById(R.id.confirm_pwd)).setText("abc12345");
        confirm.findViewById(R.id.confirm_btn).performClick();
        Backend.await(() -> confirm.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentPasswordIsResetBySmsCode() throws Exception {
        String mobile = Session.login();
        ForgetPwdAct forget = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        EditText code = forget.findViewById(R.id.foeget_paypwd_code);
        code.setText(Session.sms(mobile, "paypwd", 0));
        // The SMS log is written before the reply that keeps the refnumber; its countdown marks it.
        Backend.await(() -> !forget.findViewById(R.id.forget_code_get).isEnabled());
        // A correct code reveals the second step, where the new payment password is entered.
        forget.findViewById(R.id.forget_paypwd_next).performClick();
        View two = forget.findViewById(R.id.foeget_paypwd_two);
        Backend.await(() -> two.getVisibility() == View.VISIBLE);
        ((EditText) forget.findViewById(R.id.forget_paypwd_password)).setText("123456");
        forget.findViewById(R.id.forget_paypwd_go).performClick();
        Backend.await(() -> forget.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentPasswordCodeIsCheckedOnlyOnceACodeWasSent() throws Exception {
        String mobile = Session.login();
        Session.signInElsewhere(mobile);
        ForgetPwdAct forget = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        // After Session.signInElsewhere, the screen's own request is answered with a
        // please-log-in-first toast.
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.foeget_paypwd_code)).setText("123456");
        forget.findViewById(R.id.forget_paypwd_next).performClick();
        // With no code sent, next is refused at once with a get-the-code-first toast, with nothing
        // awaited.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
    }
}
