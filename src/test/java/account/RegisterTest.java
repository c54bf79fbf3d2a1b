/*
 * Drives the registration and forgotten-password screens through their step layouts against the
 * server that Session.call reaches. Each emailed verification code is read back through
 * Session.code, and the result is checked with a direct login. Taps go through Session.tap so that
 * the app's repeat-click guard has already passed. Each asynchronous step is awaited with
 * Session.waitFor, which returns false after about ten seconds, so the assertTrue around it fails
 * instead of hanging. Each test uses its own address, so tests share no accounts.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import com.teltenex.camera.activity.ForgotPasswordActivity;
import com.teltenex.camera.activity.RegisterActivity;
import com.teltenex.trailcam.mobile.R;

/** Register and reset a forgotten password, each with its verification code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server state and the app's singletons; without it, a token or user stored by
        // an earlier test in this JVM would carry over.
        Session.start();
    }

    @Test
    public void registerWithTheEmailedCodeThenLogIn() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.spinner.setSelection(1); // Germany
        // The agreement must be accepted before step 1 goes on; the second test shows step 1
        // refused while it is unticked.
        Session.tap(activity.llPrivacyAgreement);
        activity.etAccount.setText("cara@example.com");
        Session.tap(activity.btnStep1);
        assertTrue("step 2 shows", Session.waitFor(() -> activity.llStep2.getVisibility() == View.VISIBLE));

        // The code is sent only after step 1's request, so it is polled for; Session.code throws
        // when the request fails, and the catch turns that into another round instead of ending
        // the test.
        assertTrue(Session.waitFor(() -> {
            try { return Session.code("cara@example.com") != null; } catch (Exception e) { return false; }
        }));
        // No new code has been asked for since, so this second read returns the same code the poll
        // just saw.
        activity.etCode.setText(Session.code("cara@example.com"));
        Session.tap(activity.btnStep2);
        assertTrue("step 3 shows", Session.waitFor(() -> activity.llStep3.getVisibility() == View.VISIBLE));

        activity.etPassword.setText("secret1");
        activity.etPasswordConfirm.setText("secret1");
        Session.tap(activity.btnStep3);
        assertTrue("step 4 shows", Session.waitFor(() -> activity.llStep4.getVisibility() == View.VISIBLE));
        Session.tap(activity.btnStep4);

        // Step 4's button ends the screen with RESULT_OK and hands the address back under
        // REGISTERED_EMAIL.
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("cara@example.com", shadow.getResultIntent().getStringExtra(RegisterActivity.REGISTERED_EMAIL));
        // Login sends the password AES-encrypted as the login screen does, so success shows the
        // server kept the password entered at step 3.
        com.alibaba.fastjson.JSONObject login = Session.login("cara@example.com", "secret1");
        assertEquals(2200, login.getIntValue("code"));
        // the chosen country gave the account its zone
        String token = login.getJSONObject("data").getString("token");
        long userId = login.getJSONObject("data").getLongValue("userId");
        // The profile is read with the new token as the Authorization header.
        assertEquals("EU", Session.call("GET", "/user/personal/info/" + userId, null, token).getJSONObject("data").getString("serverZone"));
    }

    @Test
    public void registeredEmailAndUntickedAgreementAreRefused() throws Exception {
        // Made directly through Session.register, so the screen meets an address the server
        // already holds.
        Session.register("dan@example.com", "secret1");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.etAccount.setText("dan@example.com");
        Session.tap(activity.btnStep1);
        // Checked without waiting: with the agreement unticked, the refusal appears on the tap
        // itself, before any request.
        assertEquals(activity.getString(R.string.tips_privacy_agree_t0r1a2c3a4m), activity.tvAccountError.getText().toString());

        activity.cbPrivacyAgreement.setChecked(true);
        Session.tap(activity.btnStep1);
        // The already-registered refusal comes back from the server, so it is awaited.
        assertTrue(Session.waitFor(() -> activity.getString(R.string.tips_email_registered_t0r1a2c3a4m)
                .equals(activity.tvAccountError.getText().toString())));
        // The screen stays on step 1 after the refusal.
        assertEquals(View.VISIBLE, activity.llStep1.getVisibility());
    }

    @Test
    public void resetAForgottenPasswordWithTheEmailedCode() throws Exception {
        Session.register("eve@example.com", "oldpass1");
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        activity.etAccount.setText("eve@example.com");
        Session.tap(activity.btnStep1);
        assertTrue("step 2 shows", Session.waitFor(() -> activity.llStep2.getVisibility() == View.VISIBLE));
        assertTrue(Session.waitFor(() -> {
            try { return Session.code("eve@example.com") != null; } catch (Exception e) { return false; }
        }));

        // Picks a code sure to differ from the sent one: if the sent code is 000000, it enters
        // 111111; otherwise it enters 000000.
        activity.etVerificationCode.setText("000000".equals(Session.code("eve@example.com")) ? "111111" : "000000");
        Session.tap(activity.btnStep2);
        assertTrue("a wrong code is refused", Session.waitFor(() -> activity.getString(R.string.em_verification_code_error_t0r1a2c3a4m)
                .equals(activity.tvErrorCode.getText().toString())));

        // The same screen accepts a retry with the right code after the refusal.
        activity.etVerificationCode.setText(Session.code("eve@example.com"));
        Session.tap(activity.btnStep2);
        assertTrue("step 3 shows", Session.waitFor(() -> activity.llStep3.getVisibility() == View.VISIBLE));
        activity.etPassword.setText("newpass1");
        activity.etPasswordConfirm.setText("newpass1");
        Session.tap(activity.btnStep3);
        assertTrue("step 4 shows", Session.waitFor(() -> activity.llStep4.getVisibility() == View.VISIBLE));

        // Only the new password is tried; a success shows the reset replaced oldpass1.
        assertEquals(2200, Session.login("eve@example.com", "newpass1").getIntValue("code"));
    }

    @Test
    public void resetForAnUnknownEmailSaysSo() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        activity.etAccount.setText("nobody@example.com");
        Session.tap(activity.btnStep1);
        // No account was made in this test and setUp reset the server, so the address is unknown.
        assertTrue(Session.waitFor(() -> activity.getString(R.string.tips_forgot_password_email_inexistence_t0r1a2c3a4m)
                .equals(activity.tvErrorAccount.getText().toString())));
    }
}
