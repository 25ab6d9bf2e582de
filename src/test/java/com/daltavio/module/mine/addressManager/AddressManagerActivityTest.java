package com.daltavio.module.mine.addressManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.entity.AddressEntity;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    private BackendStandIn server;
    private String userId;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
        userId = AppTestSupport.signIn(server, "13800000002");
    }

    /** Adds an address for the signed-in user the way EditAddressActivity's save does. */
    static void addAddress(String userId, String contact, String street, int isDefault) {
        // Every address gets the same mobile, province, city and district codes and the same
        // detail text. Only the contact, the street and the default flag vary.
        Map<String, String> form = new HashMap<>();
        form.put("user_id", userId);
        form.put("contact", contact);
        form.put("mobile", "13912345678");
        form.put("province", "440000");
        form.put("city", "440300");
        form.put("district", "440305");
        form.put("street", street);
        form.put("address", "科技园1号");
        form.put("is_default", String.valueOf(isDefault));
        // Asserting code 200 stops the test at the failing add instead of at a later count.
        assertEquals(200, RetrofitClient.getInstance().getApiService().addAddress(form).blockingFirst().getCode());
    }

    static List<AddressEntity> stored(String userId) {
        return RetrofitClient.getInstance().getApiService().getAddressList(userId).blockingFirst().getData();
    }

    private static TextView rowText(RecyclerView list, int row, int id) {
        // The row is a child index, not an adapter position.
        return list.getChildAt(row).findViewById(id);
    }

    /** None -> the empty view; added ones are listed after a pull; a row is picked in pick mode; add opens the editor. */
    @Test
    public void listsPicksAndAdds() {
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        TextView empty = activity.findViewById(R.id.tvNoData);
        // With no stored addresses, the empty view is shown with its message.
        AppTestSupport.waitUntil(() -> empty.isShown());
        assertEquals(activity.getString(R.string.you_have_empty_receive_address), empty.getText().toString());

        addAddress(userId, "张三", "440305004", 0);
        addAddress(userId, "李四", "440305001", 0);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        ((XRefreshView) activity.findViewById(R.id.ref_layout)).startRefresh();
        AppTestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("张三", rowText(list, 0, R.id.tv_name).getText().toString());
        // The address line joins the names for the province, city, district and street codes with
        // the detail text.
        assertEquals("广东省深圳市南山区粤海街道科技园1号", rowText(list, 0, R.id.tv_address).getText().toString());

        activity.findViewById(R.id.ll_add_address).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditAddressActivity.class.getName(), edit.intent.getComponent().getClassName());
        // Type 0 opens the editor to add an address.
        assertEquals(0, edit.intent.getIntExtra("type", -1));
        // Stands in for the editor's save, with an empty street this time.
        addAddress(userId, "王五", "", 0);
        // Returning RESULT_OK from the editor makes the list reload to three rows.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> list.getChildCount() == 3);

        // Type 1 opens pick mode: clicking a row returns that address and finishes.
        Intent pick = new Intent().putExtra("type", 1);
        AddressManagerActivity picker = Robolectric.buildActivity(AddressManagerActivity.class, pick).setup().get();
        RecyclerView pickList = picker.findViewById(R.id.recyclerview);
        AppTestSupport.waitUntil(() -> pickList.getChildCount() == 3);
        pickList.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked row at index 1 is the second address added, which matches the stored order.
        AddressEntity picked = shadowOf(picker).getResultIntent().getParcelableExtra("address");
        assertEquals("李四", picked.getContact());
        assertTrue(picker.isFinishing());
    }

    /** A row's box makes it the default; its delete asks first, then the list reloads. */
    @Test
    public void setsDefaultAndDeletes() {
        addAddress(userId, "张三", "440305004", 0);
        addAddress(userId, "李四", "440305001", 0);
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        AppTestSupport.waitUntil(() -> list.getChildCount() == 2);

        list.getChildAt(1).findViewById(R.id.cb_check).performClick();
        // The request is asynchronous, so the test polls the backend until the order changes.
        AppTestSupport.waitUntil(() -> stored(userId).get(0).getContact().equals("李四"));
        assertEquals(1, stored(userId).get(0).getIs_default());
        assertEquals(0, stored(userId).get(1).getIs_default());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // The confirm button is taken from the latest dialog, which the delete click opened.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        shadowOf(Looper.getMainLooper()).idle();
        confirm.performClick();
        // Only confirming deletes, after which the list reloads to the single remaining row, the
        // default address.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("李四", rowText(list, 0, R.id.tv_name).getText().toString());
        assertEquals(1, stored(userId).size());
    }
}
