/*
 * Runs ManagerInvoiceActivity over two titles seeded for a fresh user, then waits until its list
 * has three rows. Position 0 is the no-invoice row, and positions 1 and 2 are the seeded titles in
 * stored order. Tests click rows or row buttons, then check one of three things: the result the
 * activity finishes with, the Intent it starts for DrawUpInvoiceActivity, or the confirm dialog
 * and the reload after a delete. row() lays the window out before each lookup so that the
 * requested row has a bound view holder.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.cart.invoice.drawUpInvoice.DrawUpInvoiceActivity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The invoice titles (Invoice/InvoiceList) under the "no invoice" row: picking one or none,
 * adding and editing through DrawUpInvoiceActivity, deleting after a confirm (Invoice/delInvoice).
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerInvoiceActivityTest {

    private BackendStandIn server;
    private String userId;
    private ManagerInvoiceActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13900005678");
        // Seeding happens before buildActivity, so the activity's first load already returns both
        // titles.
        RetrofitClient.getInstance().getApiService().addInvoice(userId, "某某科技有限公司", 2, "91440300MA5F000000", "").blockingFirst();
        RetrofitClient.getInstance().getApiService().addInvoice(userId, "张三", 1, "", "").blockingFirst();
        activity = Robolectric.buildActivity(ManagerInvoiceActivity.class).setup().get();
        // The list loads asynchronously. A count of 3 means the no-invoice row plus the two seeded
        // titles.
        AppTestSupport.waitUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 3);
    }

    private View row(int i) {
        View root = activity.getWindow().getDecorView();
        // The 4000-pixel height leaves room for every row. findViewHolderForAdapterPosition
        // returns null for a position that has not been laid out, so the layout runs again on
        // every call in case the list changed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return activity.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTitlesAndPicksOne() {
        assertEquals("选择开票信息", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // Row 1 is the unit title. Its labels prefix the stored name and taxpayer number.
        assertEquals("单位名称：某某科技有限公司", text(row(1), R.id.tv_invoice_name));
        assertEquals("纳税人识别号：91440300MA5F000000", text(row(1), R.id.tv_invoice_num));
        assertEquals("收票人：张三", text(row(2), R.id.tv_invoice_name));
        click(row(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("某某科技有限公司", shadowOf(activity).getResultIntent().getStringExtra("invoice_name"));
        // The returned invoice_id equals the id of the first stored title, which ties row 1 to
        // index 0 of the backend list.
        assertEquals(RetrofitClient.getInstance().getApiService().getInvoiceList(userId).blockingFirst().getData().get(0).getInvoice_id(),
                shadowOf(activity).getResultIntent().getStringExtra("invoice_id"));
    }

    @Test
    public void theNoInvoiceRowAnswersOkWithoutExtras() {
        click(row(0));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Picking no invoice still answers RESULT_OK, but with no Intent at all, so a caller
        // cannot find any invoice extra.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void addsAndEditsThroughDrawUpInvoiceAndReloadsOnReturn() {
        ShadowActivity shadow = shadowOf(activity);
        click(activity.llAddInvoice);
        ShadowActivity.IntentForResult add = shadow.getNextStartedActivityForResult();
        assertEquals(DrawUpInvoiceActivity.class.getName(), add.intent.getComponent().getClassName());
        // No extras opens DrawUpInvoiceActivity in add mode, as its own test does with an empty
        // Intent.
        assertNull(add.intent.getExtras());
        // The started activity does not run under Robolectric, so the test stores the new title
        // itself before handing back its result.
        RetrofitClient.getInstance().getApiService().addInvoice(userId, "李四", 1, "", "").blockingFirst();
        // Delivering RESULT_OK makes the list reload. 4 rows means the no-invoice row plus three
        // titles.
        shadow.receiveResult(add.intent, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> activity.recyclerView.getAdapter().getItemCount() == 4);

        // The edit button on the unit row sends type 0, and the one on the personal row sends type
        // 1. Both pass the row's title as the parcelable data extra.
        click(row(1).findViewById(R.id.tv_edit));
        Intent unit = shadow.getNextStartedActivityForResult().intent;
        assertEquals(0, unit.getIntExtra("type", -1));
        assertEquals("某某科技有限公司", ((InvoiceEntity) unit.getParcelableExtra("data")).getUnit_name());
        click(row(2).findViewById(R.id.tv_edit));
        Intent personal = shadow.getNextStartedActivityForResult().intent;
        assertEquals(1, personal.getIntExtra("type", -1));
        assertEquals("张三", ((InvoiceEntity) personal.getParcelableExtra("data")).getUnit_name());
    }

    @Test
    public void deletesAfterTheConfirm() {
        // Asks to delete row 2, the personal title. Nothing is removed until the dialog is
        // confirmed.
        click(row(2).findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除该发票信息吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_confirm));
        // The test waits for both the toast and the reload. 2 rows means the no-invoice row plus
        // the one remaining title.
        AppTestSupport.waitUntil(() -> "删除发票信息成功".equals(AppTestSupport.lastToast())
                && activity.recyclerView.getAdapter().getItemCount() == 2);
        // Confirms on the backend that only the unit title is left.
        assertEquals(1, RetrofitClient.getInstance().getApiService().getInvoiceList(userId).blockingFirst().getData().size());
    }
}
