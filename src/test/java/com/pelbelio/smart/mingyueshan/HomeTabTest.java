/*
 * Checks the mingyueshan home tab against the MysBackEnd replacement. It covers switching between
 * the home and mine fragments, the banner's contents and automatic paging, keyword search of the
 * news, and a news card that opens its page and counts a read. openHome opens the main screen and
 * waits until the news list has bound. The expected data is fetched from the same back end through
 * MysNetworkManager, so the tests do not depend on the stored articles. Banner timing is driven by
 * elapse, which moves the looper clock, while waitFor only runs what is already due.
 */
package com.pelbelio.smart.mingyueshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.mingyueshan.adapter.home.NewsAdapter;
import com.pelbelio.smart.mingyueshan.adapter.mingyueshanbanner.MediaVideoBannerAdapter;
import com.pelbelio.smart.mingyueshan.app.MYSAPP;
import com.pelbelio.smart.mingyueshan.bean.home.MysBannerBean;
import com.pelbelio.smart.mingyueshan.bean.home.NewsBean;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.mine.MysMineFragment;
import com.pelbelio.smart.mingyueshan.ui.web.MysWebActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Config(qualifiers = "h1600dp")
public class HomeTabTest extends AppTest {

    /**
     * Set by openHome, which every test calls first.
     */
    private MysMainActivity main;
    private RecyclerView news;

    /** Opens the main screen as the host does and waits for the home tab's news. */
    private void openHome() throws Exception {
        main = openMain();
        news = main.findViewById(R.id.rv_list);
        // Both are needed: the adapter is set once the news has arrived, and the list has children
        // only after a layout pass has bound them.
        waitFor(() -> news.getAdapter() != null && news.getChildCount() > 0);
    }

    /** What the back end answers for page 1 with the keyword. */
    private static List<NewsBean> articles(String keyword) {
        Map<String, Object> query = new HashMap<>();
        query.put("page", "1");
        query.put("keyword", keyword);
        // Blocks the test thread on the same request the app makes, so the result is what the app
        // itself received for page 1.
        return MysNetworkManager.getInstance().getNews(query).toBlocking().first().data;
    }

    private NewsBean card(int position) {
        // Reads the bean the adapter holds at the position, not the text shown on the card.
        return ((NewsAdapter) news.getAdapter()).getItem(position);
    }

    @Test
    public void tabsShowHomeAndMine() throws Exception {
        openHome();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        // At start the home fragment fills fl_main_content, and its list is shown.
        assertTrue(home.getView().isShown() && home.getView().findViewById(R.id.rv_home) != null);

        ViewGroup tabs = main.findViewById(R.id.ll_main_tab);
        // Tab index 1 switches to the mine fragment and index 0 back to home; each switch hides
        // the other fragment's view.
        tabs.getChildAt(1).performClick();
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MysMineFragment).findFirst().get();
        assertTrue(mine.getView().isShown());
        assertFalse(home.getView().isShown());

        tabs.getChildAt(0).performClick();
        assertTrue(home.getView().isShown());
        assertFalse(mine.getView().isShown());
    }

    @Test
    public void homeShowsBannerEntriesAndNewsAndPagesTheBanner() throws Exception {
        openHome();
        MediaVideoBannerAdapter bannerAdapter = MYSAPP.mediaVideoBannerAdapter;
        Banner banner = main.findViewById(R.id.banner_home);
        // Home stores its banner adapter in MYSAPP.mediaVideoBannerAdapter, the same object the
        // banner uses. AppTest clears that field before each test, so this is the one built now.
        assertSame(bannerAdapter, banner.getAdapter());
        // Three banner items: the first is an image and the second a video.
        assertEquals(3, bannerAdapter.getRealCount());
        assertEquals(MysBannerBean.TYPE_IMAGE, bannerAdapter.getData(0).getType());
        assertEquals(MysBannerBean.TYPE_VIDEO, bannerAdapter.getData(1).getType());
        assertTrue(main.findViewById(R.id.ll_smart_dazhu).isShown());

        List<NewsBean> page1 = articles("");
        assertEquals(page1.size(), news.getAdapter().getItemCount());
        assertEquals(page1.get(0).getArticle_title(), card(0).getArticle_title());

        int first = banner.getCurrentItem();
        elapse(Duration.ofSeconds(5));
        // Worked through: 5 s after the start the banner moves on one item, and 600 ms later a
        // video is playing. While it plays, another 5 s pass without paging. Once it stops, the
        // next 5 s move the banner on to first + 2.
        assertEquals(first + 1, banner.getCurrentItem());
        elapse(Duration.ofMillis(600));
        assertTrue(bannerAdapter.isPlaying());
        elapse(Duration.ofSeconds(5));
        assertEquals(first + 1, banner.getCurrentItem());
        bannerAdapter.stopVideo(); // as when the video ends
        elapse(Duration.ofSeconds(5));
        assertEquals(first + 2, banner.getCurrentItem());
    }

    @Test
    public void searchReplacesTheNewsAndAnEmptyResultKeepsThem() throws Exception {
        openHome();
        EditText keyword = main.findViewById(R.id.search_cont_edit);
        keyword.setText("温泉");
        // Search gives the list a new adapter rather than refreshing the old one, so a change of
        // reference shows that the results have arrived.
        RecyclerView.Adapter<?> before = news.getAdapter();
        main.findViewById(R.id.search_btn).performClick();
        waitFor(() -> news.getAdapter() != before);
        List<NewsBean> found = articles("温泉");
        assertEquals(found.size(), news.getAdapter().getItemCount());
        assertEquals(found.get(1).getArticle_title(), card(1).getArticle_title());

        RecyclerView.Adapter<?> results = news.getAdapter();
        keyword.setText("没有这样的新闻");
        // The second search control also runs the search.
        main.findViewById(R.id.tv_search_btn).performClick();
        // nothing shows that an empty answer came: give it a second, ample for a local call
        long until = System.currentTimeMillis() + 1000;
        // Waiting on a time condition keeps running the looper for one second, so an empty answer
        // can arrive and be handled.
        waitFor(() -> System.currentTimeMillis() > until);
        // The same adapter with the same count shows that the empty result left the earlier
        // results in place.
        assertSame(results, news.getAdapter());
        assertEquals(found.size(), results.getItemCount());
    }

    @Test
    public void newsCardOpensItsPageAndCountsTheRead() throws Exception {
        openHome();
        NewsBean item = card(0);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();

        // peekNextStartedActivity does not take the intent off the record, so nextStarted still
        // returns it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(MysWebActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = launch(intent);
        assertEquals("新闻动态", ((TextView) ((ViewGroup) web.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
        assertEquals(item.getArticle_url(), shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // Re-fetching page 1 shows the back end raised the first article's read count by one. This
        // relies on that article still being first.
        waitFor(() -> articles("").get(0).getArticle_read() == item.getArticle_read() + 1);

        // a card whose article the back end no longer has: the refused count is only logged, the app goes on
        ((NewsAdapter) news.getAdapter()).setData(0, new Gson().fromJson("{\"article_id\":-1}", NewsBean.class));
        elapse(Duration.ofMillis(50)); // the next frame binds the card anew
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // The thread's handler is swapped to collect any exception raised while the refusal is
        // handled, and restored in finally so later tests keep the usual handler.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The starting count of MysBaseSubscriber log entries: a new entry marks that the error
        // was handled.
        int logged = ShadowLog.getLogsForTag("MysBaseSubscriber").size();
        try {
            news.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Stops at whichever comes first, a crash or the new log entry. The assertion then
            // requires that no crash came.
            waitFor(() -> !crashes.isEmpty() || ShadowLog.getLogsForTag("MysBaseSubscriber").size() > logged);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }
}
