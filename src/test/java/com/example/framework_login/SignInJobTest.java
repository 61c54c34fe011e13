package com.example.framework_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framework_login.account.AccountManager;
import com.example.framework_login.account.AccountViewModel;
import com.example.framework_login.country.CountryCodeItem;
import com.example.framework_login.me.viewmodel.LoginViewModel;
import com.example.framework_login.thirdpart.core.PlatformInfo;
import com.example.framework_login.ui.CountryCodesActivity;
import com.example.framework_login.widget.VerifyCodeEditText;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.GatewayEndpoints;


@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServers();
    }

    @Before
    @After
    public void signedOut() {
        AccountManager.clear();
        // The singleton's login flag is set by a call of its own, apart from AccountManager, so
        // both must be reset.
        AccountViewModel.getInstance().updateLogin(false);
    }

    @Test
    public void chooserShowsTheRowsTheExtrasAsk() {
        // The first flag is show_facebook_login, so that row is hidden while the other two are
        // shown; the assertions check that each row follows its extra.
        LoginActivity activity = launchLogin(false, true, true);

        assertEquals(View.GONE, activity.findViewById(R.id.cl_fb_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_google_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_phone_login).getVisibility());
        // Hiding a row does not close the chooser; the activity must still be running.
        assertFalse(activity.isFinishing());

    }

    @Test
    public void visitorTokenIsFetchedWhenTheChooserOpens() {
        launchLogin(true, true, true);

        // Polls the main looper until AccountManager holds a non-empty token and user id, failing
        // after ten seconds.
        waitFor(() -> !AccountManager.getToken().isEmpty() && !AccountManager.getUserId().isEmpty());
        assertEquals(AccountManager.UserType.USER_TYPE_VISITOR, AccountManager.getUserType());
        assertFalse(AccountManager.getUserId().isEmpty());
        // A visitor has an id and a token but does not count as signed in.
        assertFalse(AccountManager.isLogin());
    }

    @Test
    public void phoneSignInFromTheMeTabWithTheSmsCode() throws Exception {
        AppHost host = new AppHost();
        MainActivity first = openChooser(host);
        tap(host, "cl_phone_login");
        View cont = host.find("continue_btn");
        host.step("type:phone_num_edit=81234567");
        // An eight-digit number keeps Continue disabled.
        assertFalse(cont.isEnabled());
        GatewayEndpoints.newestSmsCode = null;
        tap(host, "continue_btn");
        assertNull(GatewayEndpoints.newestSmsCode);
        host.step("type:phone_num_edit=812345678");
        // Nine digits enable it.
        assertTrue(cont.isEnabled());

        tap(host, "continue_btn");
        waitFor(host, () -> GatewayEndpoints.newestSmsCode != null);
        String code = GatewayEndpoints.newestSmsCode;
        assertNotNull(host.find("verify_code_edit_view"));
        // The same number again within a minute opens the code page without asking a new code.
        host.step("back");
        GatewayEndpoints.newestSmsCode = null;
        tap(host, "continue_btn");
        assertNotNull(host.find("verify_code_edit_view"));
        assertNull(GatewayEndpoints.newestSmsCode);

        VerifyCodeEditText codeView = (VerifyCodeEditText) host.find("verify_code_edit_view");
        // Builds a wrong code of the same length by changing only the first digit: for example
        // 4821 becomes 0821, and 0821 becomes 1821.
        String wrong = code.charAt(0) == '0' ? "1" + code.substring(1) : "0" + code.substring(1);
        host.step("type:verify_code_edit_view=" + wrong);
        // The incorrect-code toast shows the code was rejected; the sign-in state must be
        // unchanged.
        waitFor(host, () -> RuntimeEnvironment.getApplication().getString(R.string.incorrect_code).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.isLogin());

        // Setting the right code on the same view completes the sign-in and returns to
        // MainActivity.
        codeView.setText(code);
        waitFor(host, () -> host.current() instanceof MainActivity);
        assertEquals(AccountManager.UserType.USER_TYPE_PHONE, AccountManager.getUserType());
        assertEquals("812345678", AccountManager.getPhoneNum());
        // The sign-in is told to the Me tab left behind, as to the new main page.
        assertEquals(Boolean.TRUE, first.getMViewModel().getLoginLiveData().getValue());
        // tap settles half a second first, so this tap is not merged with the one before it.
        tap(host, "Me");
        // The user name shows the +62 dial code before the number, although the test typed only
        // the digits.
        assertEquals("+62 812345678", ((TextView) host.find("tv_user_name")).getText().toString());
        assertTrue(host.find("tv_user_name").isShown());
    }

    @Test
    public void facebookSignInFromTheChooserThroughItsSignInScreen() throws Exception {
        AppHost host = new AppHost();
        openChooser(host);
        // Backing out of Google's screen cancels: a toast, and the person stays on the chooser.
        tap(host, "cl_google_login");
        host.step("back");
        // Backing out of the service screen yields the "login failed" toast and leaves
        // LoginActivity on top.
        waitFor(host, () -> "login failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.screen(), host.current() instanceof LoginActivity);

        // The same chooser is used for the second provider after the cancelled attempt.
        signInOnTheServiceScreen(host, "cl_fb_login", "Name=Alice Rahman");
        assertEquals("facebook", AccountManager.getUserType());
        tap(host, "Me");
        // The Me tab labels the user by type and id; the expected text is built from what
        // AccountManager stored.
        assertEquals("facebook " + AccountManager.getFacebookId(), ((TextView) host.find("tv_user_name")).getText().toString());
    }

    @Test
    public void googleSignInFromTheChooserThroughItsSignInScreen() throws Exception {
        AppHost host = new AppHost();
        openChooser(host);
        signInOnTheServiceScreen(host, "cl_google_login", "Email=alice@example.com");
        assertEquals("google", AccountManager.getUserType());
        assertFalse(AccountManager.getGoogleId().isEmpty());
        tap(host, "Me");
        // For this provider the label is built from the stored token rather than the id.
        assertEquals("google " + AccountManager.getGoogleToken(), ((TextView) host.find("tv_user_name")).getText().toString());
    }

    @Test
    public void aTokenTheGatewayRefusesIsRenewed() throws Exception {
        LoginActivity activity = launchLogin(true, true, true);
        // The visitor token is awaited first, so the stale token set below is not replaced by this
        // screen's own fetch.
        waitFor(() -> !AccountManager.getToken().isEmpty());
        // Token fetches still under way (this screen's, an earlier test's screens') land first.
        AppHost.letEarlierWorkLand();
        // A token the gateway does not know, so the next gateway call refuses it.
        AccountManager.setToken("stale-token");

        PlatformInfo facebook = new PlatformInfo();
        facebook.platformId = "fb-3003";
        facebook.token = "fb-token";
        LoginViewModel viewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
        // Handing platform info to the view model starts the sign-in request, which carries the
        // stale token.
        viewModel.setInfo("FB", facebook);

        // The sign-in itself fails (result false) and the token is replaced; the user still stays
        // signed out.
        waitFor(() -> Boolean.FALSE.equals(viewModel.getLoginResult().getValue()));
        waitFor(() -> !"stale-token".equals(AccountManager.getToken()));
        assertFalse(AccountManager.isLogin());
    }

    @Test
    public void countryPickerListsTheDialCodesAndReturnsTheChosenOne() {
        CountryCodesActivity activity = openCountryPicker();
        RecyclerView list = activity.findViewById(R.id.country_code_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.index_bar).getVisibility());

        // Row 0 is the search row, row 1 the user's own country (US here), then A to Z.
        View first = list.findViewHolderForAdapterPosition(2).itemView;
        // The row at position 2 has a holder only because openCountryPicker laid the list out on a
        // tall screen.
        assertEquals("Afghanistan", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Clicking a row sets RESULT_OK with the chosen item as a Serializable extra named
        // countryCodeItem.
        first.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CountryCodeItem item = (CountryCodeItem) shadowOf(activity).getResultIntent().getSerializableExtra("countryCodeItem");
        assertEquals("+93", item.mCode);
        assertEquals("AF", item.mCountry);
    }

    @Test
    public void countryPickerSearchKeepsOnlyTheMatchingCountries() {
        CountryCodesActivity activity = openCountryPicker();
        RecyclerView list = activity.findViewById(R.id.country_code_list);
        // The search button sits inside row 0's item view, not in the activity layout.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_code_search_btn).performClick();

        // The current adapter is kept so the wait can spot the filtered adapter swapped in after
        // typing.
        RecyclerView.Adapter<?> whole = list.getAdapter();
        ((EditText) activity.findViewById(R.id.country_code_search_view)).setText("Indonesia");
        // Filtering puts in a new adapter, so the wait compares by identity.
        waitFor(() -> list.getAdapter() != whole);
        assertEquals(1, list.getAdapter().getItemCount());
        // The new adapter has no laid-out holders yet; laying out again gives position 0 a view
        // holder.
        list.layout(0, 0, 1080, 4000);
        assertEquals("Indonesia", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
    }

    /** The country picker as the phone sign-in opens it, its list loaded and laid out on a tall screen. */
    private static CountryCodesActivity openCountryPicker() {
        // Built with the intent the picker makes for the Login caller; setup() takes it through
        // create, start and resume.
        CountryCodesActivity activity = Robolectric.buildActivity(CountryCodesActivity.class,
                CountryCodesActivity.getStartIntent(RuntimeEnvironment.getApplication(), "Login")).setup().get();
        RecyclerView list = activity.findViewById(R.id.country_code_list);
        // The adapter may not be set when setup returns, so the list is measured only once it is.
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying out at 1080 by 4000 pixels lets the list bind rows at least up to
        // position 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    /** From the start, the sign-in chooser as a person opens it (the Me tab's "Sign in"); gives the main page below it. */
    private static MainActivity openChooser(AppHost host) throws Exception {
        // Launch and two seconds of settling let the start screens finish; a close button on top
        // is dismissed if one appears.
        host.launch().settle(Duration.ofSeconds(2));
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        // The main page under the chooser is returned so a test can later check that it learned of
        // the sign-in.
        MainActivity main = (MainActivity) host.current();
        tap(host, "Me");
        tap(host, "tvUserLogin");
        assertTrue(host.screen(), host.current() instanceof LoginActivity);
        return main;
    }

    /** The chooser's button, the account typed on the service's sign-in screen, Continue: the app goes on to the main page. */
    private static void signInOnTheServiceScreen(AppHost host, String button, String typed) throws Exception {
        tap(host, button);
        host.step("type:" + typed);
        tap(host, "Continue");
        waitFor(host, () -> host.current() instanceof MainActivity);
    }

    private static LoginActivity launchLogin(boolean facebook, boolean google, boolean phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The first extra names the activity class to return to; the booleans choose which sign-in
        // rows show.
        intent.putExtra("package_name", "com.telvolor.dailynews.MainActivity");
        intent.putExtra("show_facebook_login", facebook);
        intent.putExtra("show_google_login", google);
        intent.putExtra("show_phone_login", phone);
        // setup() runs the activity through create, start and resume before the test inspects it.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** A person's tap, at a person's pace (the app takes taps closer than half a second as one). */
    private static void tap(AppHost host, String what) throws Exception {
        host.settle(Duration.ofMillis(500));
        host.step("tap:" + what);
    }

    private static void waitFor(AppHost host, BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 100 ms settling, about ten seconds of host time, then one last check
        // that fails with "timed out".
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.settle(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall clock; between checks the main looper is drained and the thread
        // sleeps 20 ms so work on other threads can post its results.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, since this helper declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
    }
}
