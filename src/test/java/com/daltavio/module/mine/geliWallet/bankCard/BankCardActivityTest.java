package com.daltavio.module.mine.geliWallet.bankCard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.module.mine.geliWallet.bindBankCard.BindBankCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank cards screen (opened from the wallet with no extras). The server keeps no bank
 * cards, so the list is empty; adding one opens the bind-card screen, whose button only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.signIn(AppTestSupport.setUp(), "13600006666");
    }

    @Test
    public void showsTheCardsAndOpensTheBindCardScreen() {
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        assertEquals(MyApplication.getInstance().getString(R.string.my_bank_card),
                ((TextView) cards.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(0, cards.mRecyclerView.getAdapter().getItemCount());
        cards.tvAddBankCard.performClick();
        // Robolectric records the started screen without creating it, so the intent is checked
        // here and the screen is built on the next step.
        assertEquals(BindBankCardActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());

        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        assertEquals(MyApplication.getInstance().getString(R.string.bind_bank_card),
                ((TextView) bind.findViewById(R.id.tv_toolbar_title)).getText().toString());
        bind.findViewById(R.id.tv_bind).performClick();
        // The bind button only posts a toast, which shows once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("绑定", AppTestSupport.lastToast());
    }
}
