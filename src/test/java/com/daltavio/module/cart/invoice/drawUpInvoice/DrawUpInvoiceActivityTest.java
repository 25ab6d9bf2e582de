package com.daltavio.module.cart.invoice.drawUpInvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.daltavio.AppTestSupport;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The unit and personal title forms add a title (Invoice/addInvoice) or edit the one they
 * were opened with (Invoice/editInvoice), after their input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawUpInvoiceActivityTest {

    private BackendStandIn server;
    private String userId;
    private DrawUpInvoiceActivity activity;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13900005678");
    }

    private void open(Intent intent) {
        // setup() takes the activity through its lifecycle up to visible. The fixed 1080x1920
        // measure and layout then give the pager's pages real sizes before the test touches their
        // views.
        activity = Robolectric.buildActivity(DrawUpInvoiceActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of the requested class. When none is attached, it
        // fails the test with an AssertionError instead of returning null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs anything the click posted, such as a toast, before the
        // caller's next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<InvoiceEntity> invoices() {
        return RetrofitClient.getInstance().getApiService().getInvoiceList(userId).blockingFirst().getData();
    }

    @Test
    public void addsAUnitTitleAfterItsChecks() {
        open(new Intent());
        // With no extras, the pager starts on page 0, the unit page.
        assertEquals(0, activity.mVp.getCurrentItem());
        UnitInvoiceFragment unit = page(UnitInvoiceFragment.class);
        click(unit.tvConfirm);
        // Confirming an empty form stops at the first missing field and shows its toast. The later
        // steps add one field at a time to reach each next check.
        assertEquals("请输入单位名称", AppTestSupport.lastToast());
        unit.etUnitName.setText("某某科技有限公司");
        click(unit.tvConfirm);
        assertEquals("请输入纳税人识别号", AppTestSupport.lastToast());
        unit.etTaxpayerNumber.setText("91440300MA5F000000");
        click(unit.tvConfirm);
        // The add request answers asynchronously. The toast and the result are only set once the
        // activity finishes on that answer, so the test polls for isFinishing first.
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals("添加发票信息成功", AppTestSupport.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The unit page stores invoice_type 2, while the personal page stores 1 (checked below).
        // Index 0 is the only title this user has.
        assertEquals(2, invoices().get(0).getInvoice_type());
        assertEquals("91440300MA5F000000", invoices().get(0).getUnit_number());
    }

    @Test
    public void addsAPersonalTitleAfterItsCheck() {
        open(new Intent());
        activity.mVp.setCurrentItem(1);
        PersonalInvoiceFragment personal = page(PersonalInvoiceFragment.class);
        click(personal.tvConfirm);
        assertEquals("请输入收票人姓名", AppTestSupport.lastToast());
        personal.etRecieverName.setText("张三");
        click(personal.tvConfirm);
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(1, invoices().get(0).getInvoice_type());
        assertEquals("张三", invoices().get(0).getUnit_name());
    }

    @Test
    public void editsTheUnitOrPersonalTitleItWasOpenedWith() {
        // Seeds two titles straight through the API. The indices used below assume the list keeps
        // them in the order they were added.
        RetrofitClient.getInstance().getApiService().addInvoice(userId, "旧单位", 2, "9144", "").blockingFirst();
        RetrofitClient.getInstance().getApiService().addInvoice(userId, "张三", 1, "", "").blockingFirst();

        // Type 0 selects the unit page, and the data extra fills its fields, as the following
        // assertion checks.
        open(new Intent().putExtra("type", 0).putExtra("data", invoices().get(0)));
        UnitInvoiceFragment unit = page(UnitInvoiceFragment.class);
        assertEquals("旧单位", unit.etUnitName.getText().toString());
        unit.etUnitName.setText("新单位");
        click(unit.tvConfirm);
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals("修改发票信息成功", AppTestSupport.lastToast());
        // The count stays at 2, so the edit changed the existing title instead of adding one.
        assertEquals(2, invoices().size());
        assertEquals("新单位", invoices().get(0).getUnit_name());

        // Opening again replaces the activity field. Type 1 makes the pager start on page 1, the
        // personal page.
        open(new Intent().putExtra("type", 1).putExtra("data", invoices().get(1)));
        assertEquals(1, activity.mVp.getCurrentItem());
        PersonalInvoiceFragment personal = page(PersonalInvoiceFragment.class);
        assertEquals("张三", personal.etRecieverName.getText().toString());
        personal.etRecieverName.setText("李四");
        click(personal.tvConfirm);
        AppTestSupport.waitUntil(() -> activity.isFinishing());
        assertEquals(2, invoices().size());
        assertEquals("李四", invoices().get(1).getUnit_name());
        assertTrue(server.lastFields("Invoice/editInvoice").get("invoice_type").equals("1"));
    }
}
