/*
 * Screen listing common questions. On start it shows loading and asks the presenter for the list.
 * Each returned entry is wrapped in a BaseEntity of type 0 and replaces the adapter's contents.
 * The tip layout switches between content, empty and network-error states, and its reload button
 * repeats the same load.
 */
package com.daltavio.module.mine.commentQuestion;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.CommentQuestionEntity;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentQuestionActivity extends MVPActivity<CommentQuestionPresenter> implements CommentQuestionView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    private CommentQuestionAdapter adapter;

    @Override
    protected CommentQuestionPresenter createPresenter() {
        return new CommentQuestionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_question;
    }

    @Override
    protected void initListener() {
        // Reload repeats the initial load exactly, so a retry after a failure follows the same
        // path as the first fetch.
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                showLoading();
                presenter.loadQuestions();
            }
        });

    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.common_question));
        adapter = new CommentQuestionAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        showLoading();
        presenter.loadQuestions();

    }

    @Override
    public void showComments(List<CommentQuestionEntity> questionEntityList) {
        // A null or empty result both show the empty state rather than an empty list.
        if (questionEntityList != null && questionEntityList.size() > 0) {
            mTipLayout.showContent();
            List<BaseEntity> entities = new ArrayList<>();
            for (CommentQuestionEntity entity : questionEntityList) {
                // Type 0 is given to every entry; the adapter builds the same holder for any type.
                entities.add(new BaseEntity(0, false, false, entity));
            }
            // Passing true clears earlier items, so a reload replaces the list instead of
            // appending to it.
            adapter.setItems(entities, true);
        } else {
            mTipLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // Any failure, whatever its code, is shown as a network error with the reload option.
        mTipLayout.showNetError();

    }
}
