/*
 * Gathers stateless helpers used across screens; the one that touches several sources is
 * getContactInfo, which reads a picked contact's row and then the phone table for that contact's
 * id.
 */
package com.daltavio.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.daltavio.MyApplication;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Eleven digits: a 1, one digit from 3 to 9, then nine more; "13800138000" matches, while
     * "12800138000" fails on its second digit.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号（1 开头的 11 位数字）
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_NUMBER.matcher(phone).matches();
    }

    /**
     * 是否已登录：已保存用户id
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(MyApplication.getInstance().getCurrentUserId());
    }

    /**
     * 两数相乘，用 BigDecimal 计算，避免 3 * 19.9 得到 59.699999999999996
     */
    public static double multiplyDoubles(double d1, double d2) {
        // BigDecimal.valueOf goes through Double.toString, so 19.9 enters as exactly 19.9 and the
        // product is 59.7 before converting back.
        return BigDecimal.valueOf(d1).multiply(BigDecimal.valueOf(d2)).doubleValue();
    }

    public static int dp2px(float dp) {
        // Uses the system display density, not a Context; adding 0.5 before the cast rounds
        // positive values, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 读取通讯录选择结果（ContactsContract.Contacts 的 uri），返回 username 和 phoneNumber
     */
    public static Map<String, String> getContactInfo(Activity activity, Uri contactUri) {
        Map<String, String> contactInfo = new HashMap<>();
        Cursor cursor = activity.getContentResolver().query(contactUri, null, null, null, null);
        if (cursor == null) {
            return contactInfo;
        }
        try {
            // Only the first row is read; with no row the map comes back empty, and with no phone
            // the map holds only username.
            if (cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                contactInfo.put("username", cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
                Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                if (phones != null) {
                    // When the contact has several numbers, only the first is used.
                    if (phones.moveToFirst()) {
                        String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Numbers are stored as typed, e.g. "138 0013-8000".
                        contactInfo.put("phoneNumber", number == null ? null : number.replace(" ", "").replace("-", ""));
                    }
                    phones.close();
                }
            }
        } finally {
            cursor.close();
        }
        return contactInfo;
    }

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
