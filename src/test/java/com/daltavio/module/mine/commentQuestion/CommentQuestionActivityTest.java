package com.daltavio.module.mine.commentQuestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.daltavio.AppTestSupport;
import com.daltavio.R;
import com.daltavio.stubserver.BackendStandIn;
import com.daltavio.utils.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentQuestionActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.setUp();
    }

    /** The articles are listed; a row opens its page in WebViewActivity. */
    @Test
    public void listsQuestionsAndOpensOne() {
        CommentQuestionActivity activity = Robolectric.buildActivity(CommentQuestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> list.getChildCount() == 3);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("如何预约租用餐具？", first.getText().toString());

        list.getChildAt(0).performClick();
        // The started intent is taken from the shadow, because Robolectric records it instead of
        // launching the screen.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何预约租用餐具？", page.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8090/Article/detail?art_id=1", page.getStringExtra("url"));
    }
}
