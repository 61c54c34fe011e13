/*
 * Runs news detail, commenting and search from the app's start against StandInServer, driving the
 * UI through host steps and waits. start launches the app and waits for the newest item,
 * reportOpen reads the server's open count directly over HTTP, and openHistory backs out to
 * MainActivity and opens the reading history, where a read item should appear. Posting a comment
 * first passes through sign-in, which the test completes by feeding platform info to
 * LoginViewModel.
 */
package com.telvolor.dailynews.business.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import com.example.framework_login.LoginActivity;
import com.example.framework_login.me.viewmodel.LoginViewModel;
import com.example.framework_login.thirdpart.core.PlatformInfo;
import com.google.gson.JsonParser;
import com.telvolor.dailynews.AppHost;
import com.telvolor.dailynews.MainActivity;
import com.telvolor.dailynews.R;
import com.telvolor.dailynews.business.comment.CommentListActivity;
import com.telvolor.dailynews.business.comment.CommentListFragment;
import com.telvolor.dailynews.business.history.HistoryActivity;
import com.telvolor.dailynews.business.reward.DailyTaskHelper;
import com.telvolor.dailynews.business.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import standin.StandInServer;
import util2.PrefStore;

/**
 * News detail, comments and search from the program's start, against the stand-in (news.json: the
 * newest item is 1032, "Factory output grows for a third month", 33 likes, 9 comments).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailJobTest {
    private static final String NEWEST = "Factory output grows for a third month";

    /**
     * Set by start at the beginning of each test and used by every helper that reads the screen.
     */
    private AppHost host;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    /** The app from its start, on the home tab with its first page shown. */
    private void start() throws Exception {
        host = new AppHost().launch();
        host.settle(Duration.ofSeconds(2));
        if (host.screen().contains("#id_close")) {
            host.step("tap:id_close");
        }
        // await holds the test until the newest headline is on the home list.
        host.await(() -> host.find(NEWEST) != null);
    }

    /** The stand-in's count of "open" reports (action 7) for a news item, counting this one. */
    private static int reportOpen(String newsId) throws Exception {
        // The query itself is an open report, so the answer includes this request, and the count
        // is read as data.count from the JSON body.
        URL url = new URL(StandInServer.baseUrl() + "/external_news_behavior?action=7&userId=test&newsId=" + newsId);
        try (InputStream in = url.openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("count").getAsInt();
        }
    }

    /** Goes back to the main screen and opens the reading history from the Me tab. */
    private void openHistory() throws Exception {
        // Presses back until MainActivity is on top, whatever screens the test left open.
        while (!(host.current() instanceof MainActivity)) {
            host.step("back");
        }
        host.step("tap:Me");
        host.step("tap:Reading history");
        assertTrue(host.screen(), host.current() instanceof HistoryActivity);
    }


    private String loadedUrl() {
        // Returns the last URL loaded into the detail's web_view, as recorded by Robolectric's
        // WebView shadow.
        return shadowOf((WebView) host.current().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void tappingANewsItemOpensItsArticleReportsTheOpenAndRecordsIt() throws Exception {
        start();
        int opensBefore = reportOpen("1032");
        host.step("tap:" + NEWEST);

        assertTrue(host.screen(), host.current() instanceof InfoDetailActivity);
        // Item 1032 loads its article from /news_article?id=1032, and its like count shows 33.
        assertTrue(loadedUrl(), loadedUrl().endsWith("/news_article?id=1032"));
        assertTrue(host.screen(), host.screen().contains("#tv_like \"33\""));
        host.settle(Duration.ofSeconds(1));
        // If opensBefore is 5, the app's own open report and this second query take the count to
        // 7, which is why two is added.
        assertEquals(opensBefore + 2, reportOpen("1032"));
        openHistory();
        host.await(() -> host.find(NEWEST) != null);
    }

    @Test
    public void sharingFromTheDetailOpensTheShareSheet() throws Exception {
        start();
        host.step("tap:" + NEWEST);
        host.step("tap:ll_share");
        assertTrue(host.screen(), host.screen().contains("ViewPagerBottomSheetDialog"));
    }

    @Test
    public void aSignedInReaderPostsACommentThatIsListedAndCountsForTheDailyTask() throws Exception {
        // The cloud switch of the reading tasks (nothing in this build sets it).
        new PrefStore(AppContextHolder.appContext).putBoolean("show_read_task_ticker", true);
        start();
        host.step("tap:" + NEWEST);
        host.step("tap:rl_comment");
        assertTrue(host.screen(), host.current() instanceof LoginActivity);
        // Handing LoginViewModel a platform id and token completes the sign-in. The app then
        // returns to the detail screen, and the comment task reaches status 1.
        PlatformInfo facebook = new PlatformInfo();
        facebook.platformId = "fb-5005";
        facebook.token = "fb-token";
        new ViewModelProvider((LoginActivity) host.current()).get(LoginViewModel.class).setInfo("FB", facebook);
        host.await(() -> host.current() instanceof InfoDetailActivity);
        host.await(() -> DailyTaskHelper.commentTask != null && DailyTaskHelper.commentTask.getStatus() == 1);

        host.step("tap:rl_comment");
        assertTrue(host.screen(), host.current() instanceof CommentListActivity);
        // The comment list starts at "0 Comments".
        host.await(() -> host.screen().contains("\"0 Comments\""));

        // An empty comment is refused: nothing is listed or counted.
        host.step("tap:iv_send");
        host.settle(Duration.ofSeconds(2));
        assertTrue(host.screen(), host.screen().contains("\"0 Comments\""));

        // The "type:" step enters the text after the '=' into et_input.
        host.step("type:et_input=Good to see the factories busy");
        host.step("tap:iv_send");
        // After sending, the comment is listed, the count reads 1 and the input is emptied.
        host.await(() -> host.find("Good to see the factories busy") != null && host.screen().contains("\"1 Comments\""));
        assertEquals("", ((android.widget.EditText) host.find("et_input")).getText().toString());
        // The comment counts once for the daily task, which shows its window and stores a count of
        // 1.
        host.await(() -> DailyTaskHelper.commentTask.getCompleted() == 1 && host.screen().contains("#cl_daily_task_window"));
        assertEquals(1, new PrefStore(AppContextHolder.appContext).getInt("daily_task_comment_count", 0));

        // Back on the article the comment count includes the new one.
        CommentListFragment list = (CommentListFragment) ((CommentListActivity) host.current())
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment was taken before leaving so that a late refresh can still be run on it.
        // iv_left then returns to the article, whose tv_alt shows 1.
        host.step("tap:iv_left");
        assertTrue(host.screen(), host.current() instanceof InfoDetailActivity);
        assertTrue(host.screen(), host.screen().contains("#tv_alt \"1\""));

        // A page of comments that comes back after the list was left changes nothing.
        list.loadNet("refresh");
        // After loadNet runs on the list that was left, InfoDetailActivity stays on top.
        host.settle(Duration.ofSeconds(1));
        assertTrue(host.screen(), host.current() instanceof InfoDetailActivity);
    }

    @Test
    public void searchingFromTheHomeTabShowsOnlyMatchingNewsAndATapOpensAndRecordsIt() throws Exception {
        start();
        host.step("tap:Search news");
        assertTrue(host.screen(), host.current() instanceof SearchActivity);

        // Blank text is not searched.
        host.step("type:et_search=   ");
        // Three spaces alone bring no results, so no #tv_title line appears.
        host.step("tap:tv_search");
        assertTrue(host.screen(), !host.screen().contains("#tv_title"));

        // "new" matches regardless of case, so both "new water law" and "New chip" are found, and
        // the four titles must come in the order asserted below.
        host.step("type:et_search=new");
        host.step("tap:tv_search");
        host.await(() -> host.screen().contains("#tv_title"));
        List<String> shown = new ArrayList<>();
        // Each title is the text between the first and last double quote of a "#tv_title" line in
        // the dump.
        for (String line : host.screen().split("\n")) {
            if (line.contains("#tv_title")) {
                shown.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        assertEquals(List.of("Parliament passes new water law", "Airline orders forty new planes",
                "New chip promises longer battery life", "New rail link opens between two capitals"), shown);

        host.step("tap:Airline orders forty new planes");
        assertTrue(host.screen(), host.current() instanceof InfoDetailActivity);
        // The tapped result opens item 1031's article, and the reading history then lists it.
        assertTrue(loadedUrl(), loadedUrl().endsWith("/news_article?id=1031"));
        openHistory();
        host.await(() -> host.find("Airline orders forty new planes") != null);
    }
}
