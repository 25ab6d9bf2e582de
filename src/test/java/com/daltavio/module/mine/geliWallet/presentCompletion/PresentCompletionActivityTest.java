/*
 * Opens the completion screen with no extras, checks its toolbar title, and taps its button, which
 * finishes the screen at once, with no looper idle needed.
 */
package com.daltavio.module.mine.geliWallet.presentCompletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltavio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After a withdrawal, the completion screen with its title; its button returns.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentCompletionActivityTest {

    @Test
    public void returnCloses() {
        PresentCompletionActivity done = Robolectric.buildActivity(PresentCompletionActivity.class).setup().get();
        assertEquals(done.getString(R.string.present_completion),
                ((TextView) done.findViewById(R.id.tv_toolbar_title)).getText().toString());
        done.btnRetrun.performClick();
        assertTrue(done.isFinishing());
    }
}
