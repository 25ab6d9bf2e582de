/*
 * Drives MainActivity's bottom buttons and the integer codes it receives on the default EventBus,
 * checking which screen each one starts. For code 1005 it follows the whole update path: the
 * version check against the BackendStandIn server, the TipDialog offer, the DownloadManager
 * request and the install started when that download finishes. Each test gets a fresh activity in
 * setUp after AppTestSupport.setUp, and the Robolectric main looper is idled by hand after clicks
 * and broadcasts, since posted work only runs then. takeDownload does the system's part by
 * fetching the file over HTTP and marking the request successful, and installIntent drains started
 * activities looking for an APK.
 */
package com.daltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltavio.dialog.ScanDialog;
import com.daltavio.dialog.TipDialog;
import com.daltavio.module.mine.onlineService.ConversationActivity;
import com.daltavio.module.recycle.callRecycle.CallRecycleActivity;
import com.daltavio.module.recycle.myRecycleCode.MyRecycleCodeActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.UserPrefs;
import com.daltavio.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * MainActivity's bottom buttons, its EventBus codes and the update they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityButtonsTest {

    /**
     * Returned by AppTestSupport.setUp; tests read the fields it recorded per endpoint and change
     * what it answers.
     */
    private BackendStandIn server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click runs what the handler posted, such as showing the
     * scan dialog or starting the next activity, before the caller looks for it.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next queued started intent off the activity's shadow and returns its component
     * class; each call consumes one intent, and it throws NullPointerException if nothing was
     * started or the intent has no component.
     */
    private String opened() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bottomButtonsOpenScanRecycleCodeCallRecycleAndTheServiceChat() {
        // The scan button only opens a ScanDialog; the dialog's two choices start the scan screen
        // and the recycle code screen.
        click(R.id.ll_scan);
        ScanDialog scan = (ScanDialog) ShadowDialog.getLatestDialog();
        scan.findViewById(R.id.tv_scan).performClick();
        assertEquals(ScanCodeActivity.class.getName(), opened());
        // Runs work left over from the first choice before the scan button is pressed again.
        shadowOf(Looper.getMainLooper()).idle();

        click(R.id.ll_scan);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recycle_code).performClick();
        assertEquals(MyRecycleCodeActivity.class.getName(), opened());
        shadowOf(Looper.getMainLooper()).idle();

        click(R.id.ll_call_recycle);
        assertEquals(CallRecycleActivity.class.getName(), opened());

        click(R.id.ll_custom_service);
        // The service chat is started by an implicit intent with a "rong" scheme URI, so its class
        // is found by resolving the intent through the package manager rather than read from a
        // component.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals(activity.getString(R.string.online_service), chat.getData().getQueryParameter("title"));
        assertEquals(ConversationActivity.class.getName(),
                activity.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
    }

    @Test
    public void event1001ShowsTheCartAndUnknownCodesChangeNothing() {
        // 1002 changes no page: the pager stays on page 0, the first tab.
        EventBus.getDefault().post(1002);
        assertEquals(0, ((NoScrollViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // 1001 moves the pager to page 3, the cart tab in the order rb_recycle, rb_booking,
        // rb_cooperate, rb_cart, rb_mine.
        EventBus.getDefault().post(1001);
        assertEquals(3, ((NoScrollViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void event1005OffersANewerVersionAndItsDownloadIsInstalledWhenDone() throws IOException {
        // The storage permission is granted on the application's shadow before the update path
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stand-in's version is the installed one: nothing is offered.
        EventBus.getDefault().post(1005);
        // Waits for the request to reach the server and then idles, so any dialog the answer opens
        // is on screen before the check that none is.
        AppTestSupport.waitUntil(() -> server.lastFields("index/versionsUpdate") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipDialog);

        // Raising the server's version to 2 makes the next check find a newer release.
        server.setAppVersion(2, "修复了已知问题");
        EventBus.getDefault().post(1005);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.update_dialog), ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        update.findViewById(R.id.tv_confirm).performClick();
        // The toast confirms the download was queued to run in the background.
        assertEquals(activity.getString(R.string.download_newversion_inback), AppTestSupport.lastToast());

        // The update stores its download id in UserPrefs; that id keys the request in the shadow
        // DownloadManager.
        long download = UserPrefs.getInstance().getDownloadId(activity);
        DownloadManager manager = (DownloadManager) activity.getSystemService(DOWNLOAD_SERVICE);
        assertEquals(server.baseUrl() + "download/daltavio.apk",
                shadowOf(shadowOf(manager).getRequest(download)).getUri().toString());

        // Another download finishing is not the update; the update's own is installed.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download + 1));
        // Idling delivers the broadcast to the activity's receiver; since the id is off by one, no
        // install intent is started.
        shadowOf(Looper.getMainLooper()).idle();
        // installIntent drains every queued start here, so the later check only sees starts made
        // after this point.
        assertNull(installIntent());
        // The file is fetched and marked successful before its own completion broadcast, so the
        // finished download is in place when the receiver handles it.
        takeDownload(shadowOf(shadowOf(manager).getRequest(download)));
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(installIntent() != null);
    }

    /** What the system does with a download: fetches it from its address into its destination, then marks it done. */
    private static void takeDownload(ShadowDownloadManager.ShadowRequest request) throws IOException {
        // A failed connection throws IOException; a status other than 200 or a wrong content type
        // fails the test before anything is written.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("application/vnd.android.package-archive", connection.getContentType());
        File destination = new File(request.getDestination().getPath());
        // The destination's folder may not exist yet in the test file system.
        destination.getParentFile().mkdirs();
        try (InputStream in = connection.getInputStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Total size and bytes so far are both the file length, which together with
        // STATUS_SUCCESSFUL describes a complete download.
        request.setTotalSize(destination.length());
        request.setBytesSoFar(destination.length());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }

    private static Intent installIntent() {
        // Pops started intents from the application's shadow until one has the APK MIME type or
        // the queue is empty; intents it passes over are discarded.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if ("application/vnd.android.package-archive".equals(i.getType())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Lets getSystemService be called with the short name, since the test class is not a Context.
     */
    private static final String DOWNLOAD_SERVICE = android.content.Context.DOWNLOAD_SERVICE;
}
