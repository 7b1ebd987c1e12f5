/*
 * Covers the mine tab and the screens opened from it, against the MysBackEnd replacement. It
 * checks that the tab's login display follows login and logout, the settings screen's cache size,
 * cache clearing and logout dialog, feedback with uploaded pictures, and two screens that close
 * from their title bar. openMineTab launches MysMainActivity directly and clicks tab 1. follow
 * checks the last started intent and launches it, because Robolectric records activity starts but
 * does not carry them out. Afterwards the back end replacement is asked for sent codes, uploads,
 * feedback and whether a token is still accepted.
 */
package com.pelbelio.smart.mingyueshan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelbelio.smart.AppTest;
import com.pelbelio.smart.mingyueshan.adapter.common.MysPictureAdapter;
import com.pelbelio.smart.mingyueshan.bean.MysMineBean;
import com.pelbelio.smart.mingyueshan.bean.PictureBean;
import com.pelbelio.smart.mingyueshan.network.MysLoginService;
import com.pelbelio.smart.mingyueshan.network.MysNetworkManager;
import com.pelbelio.smart.mingyueshan.ui.mine.BindThirdPlatformActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.FeedbackActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.MysLoginActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.RealNameResultActivity;
import com.pelbelio.smart.mingyueshan.ui.mine.SystemSettingsActivity;
import com.pelbelio.smart.mingyueshan.widget.MysTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The mine tab, settings (logout, cache), feedback with pictures, and two title-bar screens. */
public class MineTest extends AppTest {

    /**
     * The main screen of the current test, set by openMineTab.
     */
    private Activity main;

    /** Opens the main screen and its mine tab as the user does. */
    private void openMineTab() throws Exception {
        // Launched directly, without the host module or the splash that openMain goes through.
        main = launch(new Intent(app, MysMainActivity.class));
        ((ViewGroup) main.findViewById(R.id.ll_main_tab)).getChildAt(1).performClick();
    }

    private String nickname() {
        return ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** Opens the screen the last tap started, checking that it is the expected one. */
    private <T extends Activity> T follow(Class<T> expected) throws Exception {
        // nextStarted takes the intent off the record, so each tap can be followed once.
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    @Test
    public void mineTabShowsLoginStateAndFollowsLoginAndLogoutEvents() throws Exception {
        openMineTab();
        ImageView avatar = main.findViewById(R.id.iv_mys_avatar);
        // Logged out, the tab shows fixed text and the default avatar, and the feedback entry
        // leads to login.
        assertEquals("未登录", nickname());
        assertEquals(R.mipmap.mys_ic_default_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        tap(main, R.id.ll_feedback);
        assertEquals(MysLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        avatar.performClick();
        Activity login = follow(MysLoginActivity.class);
        String phone = "13906060601";
        ((CheckBox) login.findViewById(R.id.privcy_check)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        // Asks for a code. The back end replacement keeps the last code sent to each phone, and it
        // is read back once the request has arrived.
        tap(login, R.id.tv_captcha);
        waitFor(() -> mys.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_captcha)).setText(mys.lastCode(phone));
        // The login button is pressed with the privacy box checked and both the phone and the code
        // filled in.
        tap(login, R.id.btn_login);
        // waitFor does not move the clock, so the tab's 500 ms refresh has not run: only LoginEvent updates it
        waitFor(() -> MysLoginService.getInstance().isLogin());
        // A user who logs in by code shows the phone number as the nickname.
        assertEquals(phone, nickname());

        // Logging out updates the tab at once, with no looper run in between.
        MysLoginService.getInstance().logout();
        assertEquals("未登录", nickname());
    }

    @Test
    public void loggedInMineTabShowsNickname() throws Exception {
        // Logs in before the tab exists, so the tab has to read the login state when it is
        // created.
        MysLoginService.getInstance().loginCallback(
                MysNetworkManager.getInstance().mysloginByWeChatEnd("openid-mine-6", "山居客").toBlocking().first().data);
        openMineTab();
        assertEquals("山居客", nickname());
        main.findViewById(R.id.iv_mys_avatar).performClick();
        // Once logged in, tapping the avatar starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void settingsLoggedOutOpensLoginAndShowsAndClearsCache() throws Exception {
        File inner = new File(app.getCacheDir(), "img");
        inner.mkdirs();
        // Worked size: 1,048,576 bytes in a subdirectory of the internal cache plus 524,288 in the
        // external cache add up to 1,572,864 bytes, which is 1.5 × 1,048,576 and shows as "1.5M".
        Files.write(new File(inner, "a.bin").toPath(), new byte[1024 * 1024]);
        Files.write(new File(app.getExternalCacheDir(), "b.bin").toPath(), new byte[512 * 1024]);
        openMineTab();
        tap(main, R.id.ll_system_settings);
        Activity settings = follow(SystemSettingsActivity.class);
        TextView size = settings.findViewById(R.id.tv_cache_size);
        // Logged out, the account row offers login, and tapping it opens the login screen.
        assertEquals("登录", ((TextView) settings.findViewById(R.id.account_operate)).getText().toString());
        assertEquals("1.5M", size.getText().toString());

        tap(settings, R.id.fl_change_account);
        assertEquals(MysLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(settings, R.id.ll_clear_cache);
        // Clearing removes the files and the subdirectory from both caches, resets the size to
        // "0M" and shows a toast.
        assertEquals("0M", size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);

        ((MysTitleBar) settings.findViewById(R.id.title_bar)).getLeftImageButton().performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsLogoutDialogCancelsOrLogsOut() throws Exception {
        // The token is kept so the back end can be asked, after logout, whether it still accepts
        // it.
        String token = logIn("13906060602").getToken();
        openMineTab();
        tap(main, R.id.ll_system_settings);
        Activity settings = follow(SystemSettingsActivity.class);
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.account_operate)).getText().toString());

        tap(settings, R.id.fl_change_account);
        // The logout dialog is a PopupWindow, reached as the latest one recorded on the
        // application.
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(R.id.tv_cancel).performClick();
        // The dialog is checked as closed only after the looper clock has moved 1 s.
        elapse(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertTrue(MysLoginService.getInstance().isLogin());

        tap(settings, R.id.fl_change_account);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_logout).performClick();
        // The settings screen finishes only after the logout has been handled, so the test waits
        // for it.
        waitFor(settings::isFinishing);
        assertFalse(MysLoginService.getInstance().isLogin());
        assertEquals("未登录", nickname());
        // the back end no longer takes the token
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + mys.port() + "/user/change_mobile/new_bind").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // An endpoint that needs the token now answers 401, so logout also ended the session on
        // the back end.
        assertEquals(401, c.getResponseCode());
    }

    /** Lays the picture row out and gives its i-th item view, as the user sees it. */
    private static View item(RecyclerView row, int i) {
        // Measures the row and lays it out at a fixed 1080 by 400 px before reading a child, so
        // its item views match the adapter's current data.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 400);
        return row.getChildAt(i);
    }

    @Test
    public void feedbackSendsContentAndUploadedPictures() throws Exception {
        String phone = "13906060603";
        MysMineBean user = logIn(phone);
        openMineTab();
        tap(main, R.id.ll_feedback);
        Activity feedback = follow(FeedbackActivity.class);
        // Submitting with no content only shows a toast and sends nothing.
        tap(feedback, R.id.btn_submit_feedback);
        assertEquals("请输入反馈内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("路灯不亮了");
        // The counter shows the length out of 1000: the five characters typed give (5/1000).
        assertEquals("（5/1000）", ((TextView) feedback.findViewById(R.id.tv_length)).getText().toString());

        // the gallery is the device's part: the picker opens (empty here), its result goes to the listener it holds
        shadowOf(app).checkActivities(true);
        // The permissions are granted beforehand, so the picker opens without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView row = feedback.findViewById(R.id.rv_picture);
        // Item 0 of the empty row is the add button.
        item(row, 0).performClick();
        follow(PictureSelectorActivity.class);
        List<LocalMedia> picked = new ArrayList<>();
        // Three files of 3000, 3001 and 3002 bytes with different contents, so each upload can be
        // matched to its own file. The media path is a content URI, and the real file is given as
        // the Android Q path.
        for (int i = 0; i < 3; i++) {
            File file = new File(app.getFilesDir(), "photo" + i + ".jpg");
            byte[] bytes = new byte[3000 + i];
            for (int k = 0; k < bytes.length; k++) {
                bytes[k] = (byte) (k * 7 + i);
            }
            Files.write(file.toPath(), bytes);
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/images/media/" + (60 + i));
            media.setAndroidQToPath(file.getPath());
            picked.add(media);
        }
        // Hands the picked media straight to the listener the picker holds, as the picker does
        // when the user confirms.
        PictureSelectionConfig.listener.onResult(picked);
        RecyclerView.Adapter<?> adapter = row.getAdapter();
        // The pictures show only after they have been uploaded over the network.
        waitFor(() -> adapter.getItemCount() == 3);
        TextView count = feedback.findViewById(R.id.tv_picture_count);
        assertEquals("（3/3）", count.getText().toString());
        List<PictureBean> shown = ((MysPictureAdapter) adapter).getData();
        for (PictureBean picture : shown) {
            // Each shown picture's local file matches, byte for byte, what the back end stored
            // under the file name it returned for that picture.
            assertArrayEquals(Files.readAllBytes(new File(picture.getLocalPath()).toPath()), mys.upload(picture.getFile()));
        }

        // Tapping item 0 removes that picture. The count drops to 2 of 3, the adapter still holds
        // three items, and the first is now the add icon.
        item(row, 0).performClick();
        assertEquals("（2/3）", count.getText().toString());
        assertEquals(3, adapter.getItemCount());
        assertEquals(R.mipmap.mys_ui_ic_add_picture,
                shadowOf(((ImageView) item(row, 0)).getDrawable()).getCreatedFromResId());

        // The position in the back end's feedback list where this submission will be recorded.
        int before = mys.feedbacks().size();
        tap(feedback, R.id.btn_submit_feedback);
        waitFor(feedback::isFinishing);
        assertEquals("感谢您，反馈已收到，我们将尽快处理！", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = mys.feedbacks().get(before);
        assertEquals("路灯不亮了", sent.get("content"));
        assertEquals(phone, sent.get("member_name"));
        assertEquals(user.getMember_id(), sent.get("member_id"));
        // The url field joins the remaining pictures' file names with a comma, in list order,
        // leaving out the add slot at index 0.
        assertEquals(shown.get(1).getFile() + "," + shown.get(2).getFile(), sent.get("url"));
    }

    @Test
    public void realNameResultAndBindThirdPlatformCloseByTitleBar() throws Exception {
        Intent realName = new Intent(app, RealNameResultActivity.class);
        // Without a "name" extra the result screen finishes as soon as it starts.
        assertTrue(launch(realName).isFinishing());
        Activity result = launch(new Intent(realName).putExtra("name", "张三"));
        // Both screens open with their title bar shown, and its left button finishes the screen.
        for (Activity screen : new Activity[]{result, launch(new Intent(app, BindThirdPlatformActivity.class))}) {
            MysTitleBar bar = screen.findViewById(R.id.title_bar);
            assertTrue(bar.isShown());
            assertFalse(screen.isFinishing());
            bar.getLeftImageButton().performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
