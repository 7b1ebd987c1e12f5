/*
 * Drives the dazhu main screen against the DazhuBackEnd replacement that AppTest starts. It checks
 * that the goods and notice lists bind and open their detail screens, and that an offered version
 * shows an update popup. Each test launches MainActivity directly, then uses waitFor to run the
 * main looper until network answers have bound list items or the popup has appeared. The version
 * tests call dazhu.offerVersion before opening the screen, because the popup appears as the screen
 * starts. They reach the popup's views through popupView because the dialog sits in its own
 * window.
 */
package com.pelbelio.smart.dazhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.dazhu.ui.gov.GovDetailActivity;
import com.pelbelio.smart.dazhu.ui.specialtyMall.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class DazhuMainTest extends AppTest {

    /**
     * Starts MainActivity directly, not through SplashActivity, so no agreement popup or login
     * sync runs first.
     */
    private MainActivity openDazhuMain() throws Exception {
        return launch(new Intent(app, MainActivity.class));
    }

    /**
     * Returns the item view at an adapter position of the list with the given id. It waits until
     * that view holder exists, which needs the back end's answer to arrive on the main looper and
     * a layout pass to bind it. The second lookup then finds the same holder.
     */
    private static View item(Activity activity, int list, int position) throws InterruptedException {
        RecyclerView rv = activity.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a TextView's text by id under the given root. A missing id or a view of another type
     * makes the test fail with an exception rather than an assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view, so any view in the activity's window can be read, not just the
     * content view.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void showsGoodsAndNoticesAndOpensTheirDetails() throws Exception {
        MainActivity main = openDazhuMain();
        View goods = item(main, R.id.rv_goods, 0);
        assertEquals("大竹醪糟 500g 农家自酿", text(goods, R.id.tv_name));
        assertEquals("326人付款", text(goods, R.id.tv_sale_num));
        assertEquals("19.90", text(goods, R.id.tv_price));
        // The cover's height is set from the screen width: for example, a 1080 px wide screen
        // gives a 540 px tall cover.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels / 2, goods.findViewById(R.id.iv_cover).getLayoutParams().height);

        View published = item(main, R.id.rv_gov, 0);
        assertEquals("2024-05-28", text(published, R.id.tv_publish_at));
        assertEquals("县政务服务中心", text(published, R.id.tv_publisher));
        // Robolectric records which resource a drawable was inflated from, so this checks the
        // tag's background by resource id, not by how it looks.
        assertEquals(R.drawable.layer_red_tag_bg, shadowOf(published.findViewById(R.id.tv_tag).getBackground()).getCreatedFromResId());
        assertEquals("2024-05-20", text(item(main, R.id.rv_gov, 1), R.id.tv_publish_at));

        // The click only records an intent, and launch then starts the detail screen from it. The
        // detail screen shows the same name and sales text as the card.
        goods.performClick();
        Activity detail = launch(nextStarted());
        assertTrue(detail instanceof GoodsDetailActivity);
        assertEquals("大竹醪糟 500g 农家自酿", text(detail, R.id.tv_name));
        assertEquals("326人付款", text(detail, R.id.tv_sale_num));

        item(main, R.id.rv_gov, 1).performClick();
        Activity notice = launch(nextStarted());
        assertTrue(notice instanceof GovDetailActivity);
        // The notice's body comes from a further request once the detail screen opens, so the
        // title and content are read only after the content is no longer empty.
        waitFor(() -> !text(notice, R.id.tv_content).isEmpty());
        assertEquals("2024年城乡居民养老保险集中缴费公告", text(notice, R.id.tv_title));
        assertTrue(text(notice, R.id.tv_content).startsWith("2024年度城乡居民基本养老保险"));
    }

    @Test
    public void newVersionApkAsksForStorageThenQueuesTheDownload() throws Exception {
        // Set before opening the screen, because the version check runs as it starts. With 0 as
        // the second argument the popup keeps a cancel button; the forced test passes 1 and gets
        // none.
        dazhu.offerVersion("1.1.0", 0, "download/sdz-1.1.0.apk");
        MainActivity main = openDazhuMain();
        waitFor(() -> popupView(main, R.id.tv_confirm) != null);
        assertEquals("发现新版本1.1.0", ((TextView) popupView(main, R.id.tv_version)).getText().toString());
        assertTrue(popupView(main, R.id.tv_cancel) != null);

        popupView(main, R.id.tv_confirm).performClick();
        // Confirming does not download yet. It asks for two storage permissions and queues nothing
        // until their result comes back.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(DownloadManager.class));
        assertEquals(0, downloads.getRequestCount());

        // the user allows both
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer permission requests itself. The grant is recorded on the
        // application first, then the result callback is called by hand with the request's own
        // code and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // The queued URI is the configured dazhu base URL followed by the relative path the back
        // end offered.
        assertEquals("http://localhost:" + dazhu.port() + "/download/sdz-1.1.0.apk", shadowOf(request).getUri().toString());
        assertEquals("后台下载中...", ShadowToast.getTextOfLatestToast());
        // Once a non-forced download is queued, the popup is gone.
        assertNull(popupView(main, R.id.tv_confirm));
    }

    @Test
    public void forcedVersionHasNoCancelAndAWebLinkOpensTheBrowser() throws Exception {
        // A forced offer whose link is a web page: confirming opens a browser instead of queuing a
        // download.
        dazhu.offerVersion("2.0.0", 1, "download/sdz-2.0.0.html");
        MainActivity main = openDazhuMain();
        waitFor(() -> popupView(main, R.id.tv_confirm) != null);
        assertNull(popupView(main, R.id.tv_cancel));

        popupView(main, R.id.tv_confirm).performClick();
        // The started intent is a plain ACTION_VIEW on the link, not a screen of the app.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost:" + dazhu.port() + "/download/sdz-2.0.0.html", browser.getDataString());
        // a forced update stays
        assertTrue(popupView(main, R.id.tv_confirm) != null);
    }
}
