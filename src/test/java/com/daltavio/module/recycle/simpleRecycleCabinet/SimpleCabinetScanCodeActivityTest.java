/*
 * Robolectric tests of SimpleCabinetScanCodeActivity, the screen for handing pieces back into a
 * simple cabinet. openCabinet scans the cabinet code in a real ScanCodeActivity, keeps that
 * scanner in mainScan, and starts the cabinet screen with the intent the scan produced.
 * returnPiece plays one for-result scan round trip and feeds the answer back only when the scanner
 * finished. The tests check the running list and total, the refund record written when returning
 * is done, and the refusals.
 */
package com.daltavio.module.recycle.simpleRecycleCabinet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.szx.simplescanner.zbar.ZBarScannerView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.recycle.RecycleStandIn;
import com.daltavio.module.recycle.refundStatus.RefundStatusActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.stubserver.BackendStandIn;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SimpleCabinetScanCodeActivityTest {
    private BackendStandIn server;
    private String userId;
    /**
     * Kept so the done test can check that ending the return also closes this first scan screen.
     */
    private ScanCodeActivity mainScan;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000012");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void scan(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup container = activity.findViewById(R.id.container);
        ((ZBarScannerView) container.getChildAt(0)).onDecoded(text);
    }

    /** The cabinet screen as the scan screen opens it after the simple cabinet's code. */
    private SimpleCabinetScanCodeActivity openCabinet() {
        mainScan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        scan(mainScan, RecycleStandIn.SIMPLE_CABINET);
        ShadowActivity shadow = shadowOf(mainScan);
        AppTestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        // Building from the started intent carries the cabinet extras over. Without them, the scan
        // button opens no scanner.
        return Robolectric.buildActivity(SimpleCabinetScanCodeActivity.class, shadow.getNextStartedActivity()).setup().get();
    }

    /** Taps the scan button, reads this code in the scan screen it opens and hands its answer back. */
    private static ScanCodeActivity returnPiece(SimpleCabinetScanCodeActivity cabinet, String code) {
        cabinet.findViewById(R.id.iv_scan_tableware).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(cabinet).getNextStartedActivityForResult();
        assertEquals(1001, forResult.requestCode);
        assertEquals(2, forResult.intent.getIntExtra("type_scan_tableware", 0));
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, forResult.intent).setup().get();
        scan(scanner, code);
        // The wait ends either on success, when the scanner finishes with its result, or on
        // refusal, when a toast appears and the scanner stays open.
        AppTestSupport.waitUntil(() -> scanner.isFinishing() || AppTestSupport.lastToast() != null);
        if (scanner.isFinishing()) {
            // receiveResult hands the scanner's result code and intent back to the cabinet screen
            // under the original request, as happens when a for-result activity closes.
            shadowOf(cabinet).receiveResult(forResult.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    @Test
    public void returnedPiecesAddUpAndDoneShowsTheRefund() {
        SimpleCabinetScanCodeActivity cabinet = openCabinet();
        assertEquals(cabinet.getString(R.string.scan), ((TextView) cabinet.findViewById(R.id.tv_toolbar_title)).getText().toString());
        returnPiece(cabinet, RecycleStandIn.tableware("101", "1"));
        returnPiece(cabinet, "http://short.example/103-2");
        RecyclerView rows = cabinet.findViewById(R.id.rv_simple_cabinet_tableware);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The total covers both pieces and is shown with one decimal, while the stored record
        // below holds the same 25 as 25.00.
        assertEquals("¥25.0", ((TextView) cabinet.findViewById(R.id.tv_simple_cabinet_price)).getText().toString());
        assertEquals(View.VISIBLE, cabinet.findViewById(R.id.tv_redpack_hint).getVisibility());
        assertEquals(View.GONE, cabinet.findViewById(R.id.tv_logo).getVisibility());

        // Done must close mainScan as well, because a simple cabinet code leaves that scanner
        // open.
        cabinet.findViewById(R.id.tv_done_return).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mainScan.isFinishing());
        Intent refund = shadowOf(cabinet).getNextStartedActivity();
        assertEquals(RefundStatusActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(1, refund.getIntExtra("refundType", 0));
        assertTrue(cabinet.isFinishing());

        // Both pieces end up in a single record with status 1 and their summed amount, not in one
        // record per piece.
        List<MyRecycleEntity> records = RecycleStandIn.records(userId);
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getRe_status());
        assertEquals("25.00", records.get(0).getSum_amount());
    }

    @Test
    public void samePieceTwiceAndNoCabinetAreRefused() {
        // Opened with no cabinet extras, the scan button starts nothing for a result.
        SimpleCabinetScanCodeActivity withoutCabinet = Robolectric.buildActivity(SimpleCabinetScanCodeActivity.class).setup().get();
        withoutCabinet.findViewById(R.id.iv_scan_tableware).performClick();
        assertNull(shadowOf(withoutCabinet).getNextStartedActivityForResult());

        SimpleCabinetScanCodeActivity cabinet = openCabinet();
        returnPiece(cabinet, RecycleStandIn.tableware("102", "5"));
        // The second scan of the same goods 102, piece 5 is refused with a toast. returnPiece
        // therefore passes no result back, and the list keeps one row.
        ScanCodeActivity again = returnPiece(cabinet, RecycleStandIn.tableware("102", "5"));
        assertEquals("该餐具已归还", AppTestSupport.lastToast());
        assertFalse(again.isFinishing());
        assertEquals(1, ((RecyclerView) cabinet.findViewById(R.id.rv_simple_cabinet_tableware)).getAdapter().getItemCount());
    }
}
