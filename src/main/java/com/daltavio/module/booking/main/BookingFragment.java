/*
 * Shows a shop's ordering screen: a photo banner, a left list of categories, a right list of goods
 * with sticky category headers, and a search box with a results dropdown. initView asks the
 * presenter for shop info. showShopInfo fills both lists, and the goods list gets placeholder rows
 * from fillGoodsPlaceholders. Scrolling the goods list over a placeholder whose category has not
 * been requested calls loadCatGoods, and showGoods later replaces that placeholder in place.
 * Tapping a category scrolls the goods list to it, while scrolling the goods list by hand moves
 * the category highlight. The three SelectEntity fields and userTouching record which of these two
 * sources drives the current selection.
 */
package com.daltavio.module.booking.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.SearchGoodEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.module.booking.deposit.main.MyDepositActivity;
import com.daltavio.module.recycle.scanCode.ScanCodeActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.GlideImageLoader;
import com.daltavio.utils.KeyboardUtil;
import com.daltavio.widget.ClearEditText;
import com.daltavio.widget.ShowPhotoPlusActivity;
import com.daltavio.widget.TipLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookingFragment extends MVPFragment implements BookingView {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_righttitle)
    TextView tvToolbarRighttitle;
    @BindView(R.id.iv_toolbar_delete)
    ImageView ivToolbarDelete;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.erv_booking_goods_title)
    EasyRecyclerView ervBookingGoodsTitle;
    @BindView(R.id.erv_booking_goods_content)
    EasyRecyclerView ervBookingGoodsContent;
    @BindView(R.id.banner_index)
    //轮询控件
            Banner mBanner;
    @BindView(R.id.et_input_address)
    ClearEditText etInputAddress;
    @BindView(R.id.ll_search_field)
    LinearLayout mLlSearchField;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.search_recycleView)
    RecyclerView mSearchRecycleView;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    /**
     * Left-hand category list; lookups here check items with instanceof CatEntity and skip any
     * other item type.
     */
    private RecyclerArrayAdapter titleAdapter;
    /**
     * Right-hand goods list of GoodsEntity rows, including rows with dataNUll set that stand for a
     * category whose goods are not loaded yet; showGoods swaps those rows for real ones.
     */
    private RecyclerArrayAdapter contentAdapter;


    private SearchGoodAdapter searchAdapter;

    /**
     * Category titles keyed by id, built by the presenter and handed to headerAdapter for the
     * sticky headers.
     */
    Map<Integer, String> catNames = new HashMap<>();
    BookingHeaderAdapter headerAdapter = null;
    StickyHeaderDecoration stickyDecoration = null;



    private String mParam1;

    @Override
    protected BasePresenter createPresenter() {
        return newBookingPresenter();
    }

    private List titleItems;
    /**
     * Stores param1 in the arguments bundle, where initArguments reads it back, so the value
     * survives the fragment being recreated.
     */
    public static BookingFragment newInstance(String param1) {
        BookingFragment fragment = new BookingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
        }
    }

    /**
     * The shop-info request goes out first; showShopInfo, where the response arrives, uses the
     * adapters, decoration, lists and selection records created further down in this method.
     */
    @Override
    protected void initView() {
        ((BookingPresenter) presenter).loadShopInfo(MyApplication.getInstance().getCurrentUserId());
        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.app_name));

        // touchSelect follows hand scrolling of the goods list, and clickSelect follows category
        // taps and is copied from touchSelect while the user scrolls. lastSelect keeps the
        // previous clickSelect, so scrollTitleTo can tell whether the big category changed.
        touchSelect = new SelectEntity();
        clickSelect = new SelectEntity();
        lastSelect = new SelectEntity();

        titleItems = new ArrayList();
        requestedCatIds = new ArrayList<>();

        setupGoodsLists();

        searchAdapter = new SearchGoodAdapter(context);
        // Sizes the search dropdown to the full available width and to the summed height of at
        // most the first two rows; for example, rows of 40px and 50px give a height of 90px. With
        // no items, the default measurement applies.
        mSearchRecycleView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                int count = state.getItemCount();

                if (count > 0) {
                    int expectedCount = 2;
                    int realCount = Math.min(count, expectedCount);
                    int width = 0;
                    int height = 0;
                    for (int j = 0; j < realCount; j++) {
                        View view = recycler.getViewForPosition(j);

                        if (view != null) {

                            measureChild(view, widthSpec, heightSpec);

                            int w = View.MeasureSpec.getSize(widthSpec);
                            int h = view.getMeasuredHeight();

                            if (width <= w) {
                                width = w;
                            }

                            height += h;
                        }

                        setMeasuredDimension(width, height);

                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        });
        mSearchRecycleView.setAdapter(searchAdapter);

    }

    /**
     * Both lists use vertical linear layouts, and their holders are handed this fragment itself.
     * setupStickyHeader runs last because the header adapter is built from contentAdapter, which
     * must already be assigned.
     */
    private void setupGoodsLists() {
        ervBookingGoodsTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ervBookingGoodsTitle.setAdapterWithProgress(titleAdapter = new RecyclerArrayAdapter(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
                return new CatTitleViewHolder(viewGroup, BookingFragment.this.context, BookingFragment.this);
            }
        });

        ervBookingGoodsContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ervBookingGoodsContent.setAdapterWithProgress(contentAdapter = new RecyclerArrayAdapter(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
                return new BookingGoodHolder(viewGroup, BookingFragment.this.context, BookingFragment.this);
            }
        });
        setupStickyHeader();
    }

    /**
     * Sticky headers over the goods list come from BookingHeaderAdapter, which reads
     * contentAdapter and gets the category titles later in showShopInfo.
     */
    private void setupStickyHeader() {
        headerAdapter = new BookingHeaderAdapter(context, contentAdapter);
        stickyDecoration = new StickyHeaderDecoration(headerAdapter);
        stickyDecoration.setHeaderDisabled(false);
        ervBookingGoodsContent.addItemDecoration(stickyDecoration);
    }

    @Override
    public void showShopInfo(ShopInfoEntity entity) {

        mTipLayout.showContent();
        // The deposit tip is shown only when is_deposit is 0.
        if (entity.getIs_deposit() == 0) {
            llTip.setVisibility(View.VISIBLE);
        } else {
            llTip.setVisibility(View.GONE);
        }
        //轮询控件
        mBanner.setImageLoader(new GlideImageLoader());
        // Each banner URL is base_url followed by upload/images/ and the picture name; the same
        // list goes to the photo viewer together with the tapped index.
        final List<String> urlList = new ArrayList<>();
        for (ShopInfoEntity.AtsEntity entity1 : entity.getAts()) {
            urlList.add(getString(R.string.base_url) + "upload/images/" + entity1.getPic());
        }
        mBanner.setImages(urlList);
        //设置轮训样式
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮训时间
        mBanner.setDelayTime(2500);

        // 图片显示
        mBanner.setOnBannerListener(pos -> {
            Bundle goods = new Bundle();
            goods.putStringArrayList("img_list", (ArrayList<String>) urlList);
            goods.putInt("position", pos);
            openActivity(goods, ShowPhotoPlusActivity.class);
        });
        mBanner.start();

        // Everything built from a previous load is cleared first. This includes requestedCatIds,
        // so placeholders in the new data can trigger their category loads again.
        titleItems.clear();
        titleAdapter.clear();
        contentAdapter.clear();
        requestedCatIds.clear();
        List<ShopInfoEntity.GoodsEntity> goods = entity.getGoods();

        // Categories are sorted first, and the goods list is then filled against that order, so
        // both lists line up before the adapters are filled. catNames and the decoration cache are
        // refreshed last, so sticky headers use the new titles.
        this.cats = ((BookingPresenter) presenter).sortCategories(entity.getCat());
        List<ShopInfoEntity.GoodsEntity> filledGoods = ((BookingPresenter) presenter).fillGoodsPlaceholders(goods, this.cats);

        titleItems.addAll(this.cats);
        titleAdapter.addAll(titleItems);
        contentAdapter.addAll(filledGoods);

        catNames = ((BookingPresenter) presenter).buildCategoryNames(this.cats);
        stickyDecoration.clearCache();
        headerAdapter.setTitles(catNames);
    }


    /**
     * Receives one category's goods and splices them over that category's placeholder rows; an
     * empty or null list changes nothing.
     */
    @Override
    public void showGoods(List<ShopInfoEntity.GoodsEntity> goods, String catId) {
        if(goods == null || goods.size()==0) return;


        //加载回来的商品的catid
        int cat_id = Integer.valueOf(goods.get(0).getCat_id());
        int pid = -1;
        List<ShopInfoEntity.GoodsEntity> contentItems = contentAdapter.getAllData();
        for (Object item : titleItems) {
            if (item instanceof ShopInfoEntity.CatEntity) {
                ShopInfoEntity.CatEntity t = (ShopInfoEntity.CatEntity) item;
                if (cat_id == Integer.valueOf(t.getCat_id())) {
                    pid = Integer.valueOf(t.getPid());
                    break;
                } else if (t.getSmallCartList().size() > 0) {
                    for (ShopInfoEntity.CatEntity xiao : t.getSmallCartList()) {
                        if (cat_id == Integer.valueOf(xiao.getCat_id())) {
                            pid = Integer.valueOf(xiao.getPid());
                            break;
                        }

                    }
                }
            }
        }
        //判断要加载回来的商品在立即结账的recycleview里面的位置，一会直接remove掉
        int position = 0;
        // Walks the goods rows by index; a placeholder row of the loaded category is removed and
        // the goods are inserted at its index. For example, a placeholder at 5 with 3 goods
        // returned leaves them at positions 5 to 7.
        for (ShopInfoEntity.GoodsEntity t : contentItems) {
            //判断catid和需要加载的商品的catid是否一致
            if (Integer.valueOf(t.getCat_id()) == cat_id) {
                //判断是否是等待加载的对象
                if (t.dataNUll) {
                    List<ShopInfoEntity.GoodsEntity> cp = new ArrayList<>();
                    for (ShopInfoEntity.GoodsEntity g : goods) {
                        g.setCat_id(String.valueOf(cat_id));
                        g.setParent_id(pid);
                        cp.add(g);
                    }
                    contentAdapter.remove(position);
                    contentAdapter.insertAll(cp, position);

                }
            }
            position++;
        }
        // Inserted rows shift the positions of later rows, so when the user is not scrolling by
        // hand, the list is moved back to the last tapped category.
        if(!userTouching){
            scrollContentToCat(currentTitlePos);
        }
        // Row positions changed, so cached sticky headers are dropped.
        stickyDecoration.clearCache();
    }

    /**
     * Set by scrollToPosition when its target lies below the visible rows; onScrollStateChanged
     * repeats the scroll once the list goes idle, so the row then gets its offset alignment.
     */
    private boolean scrollPending;
    private int scrollTarget;

    /**
     * Scrolls the goods list to the first row of the category at a title position. For a category
     * with small categories the row's parent_id is matched, otherwise its cat_id. Out-of-range
     * positions and non-CatEntity items do nothing.
     */
    private void scrollContentToCat(int catGroupPos) {
        // 选中计算
        BookingFragment.SelectEntity select = new BookingFragment.SelectEntity();

        // 判断是否超出范围
        if(catGroupPos < 0 || catGroupPos >= titleAdapter.getCount()) return;
        // 判断要获取分类的类型
        Object item = titleAdapter.getItem(catGroupPos);

        if(item instanceof ShopInfoEntity.CatEntity){
            ShopInfoEntity.CatEntity t = (ShopInfoEntity.CatEntity) item;

            select.bigId = Integer.valueOf(t.getCat_id());
            select.xiaoId = -1;

            int pos = 0;

            for (ShopInfoEntity.GoodsEntity g : (List<ShopInfoEntity.GoodsEntity>) contentAdapter.getAllData()) {
                if (t.getSmallCartList().size() > 0) {
                    if (g.getParent_id() == select.bigId) {
                        scrollToPosition(ervBookingGoodsContent.getRecyclerView(), pos);
                        break;
                    }
                } else {
                    if (Integer.valueOf(g.getCat_id()) == select.bigId) {
                        scrollToPosition(ervBookingGoodsContent.getRecyclerView(), pos);
                        break;
                    }
                }
                pos++;
            }
        }
    }


    /**
     * The code and message are not used; the tip layout switches to its network-error view, whose
     * reload handler requests shop info again.
     */
    @Override
    public void showError(int errorCode, String msg) {
        mTipLayout.showNetError();
    }

    /**
     * Each result is wrapped in a BaseEntity for the adapter. The dropdown is shown only when at
     * least one result came back; an empty result hides it without clearing the adapter.
     */
    @Override
    public void showSearchResults(List<SearchGoodEntity> sl) {
        mTipLayout.showContent();
        List<BaseEntity> bl = new ArrayList<>();

        for (SearchGoodEntity s : sl) {
            bl.add(new BaseEntity(s));
        }

        if (bl.size() > 0) {
            mLlSearchField.setVisibility(View.VISIBLE);
            searchAdapter.addItems(bl, true);
        } else {
            mLlSearchField.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                showLoading();
                ((BookingPresenter) presenter).loadShopInfo(MyApplication.getInstance().getCurrentUserId());
            }
        });


        setupTitleClick();

        // Any touch on the goods list makes hand scrolling the selection source and clears the
        // repeated-tap flag; returning false lets the list still handle the touch.
        ervBookingGoodsContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userTouching = true;
                clickSelect.isSame = false;
                return false;
            }
        });

        // A touch on the category list switches the source back to taps without consuming the
        // event.
        ervBookingGoodsTitle.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                userTouching = false;
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        //监听商品右侧列表的滚动
        ervBookingGoodsContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int visibleThreshold = 3;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //右侧列表的第一个可见项目
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                //右侧列表的最后一个可见项目
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // This is the index of the last goods row. At the bottom of the list the last row
                // decides the category, so short final categories can still be highlighted;
                // otherwise the first visible row does. For example, with 20 rows and rows 15 to
                // 19 visible, row 19 decides.
                int totalItemCount = contentAdapter.getCount()-1;

                ShopInfoEntity.GoodsEntity selectedCatGoodsEntity = null;

                if (firstVisibleItem != 0 && lastVisibleItem == totalItemCount) {
                    //选中的是右侧列表的最后一个项目
                    selectedCatGoodsEntity= (ShopInfoEntity.GoodsEntity) contentAdapter.getItem(lastVisibleItem);
                } else {
                    //选中的是右侧列表的第一个项目
                    selectedCatGoodsEntity = (ShopInfoEntity.GoodsEntity) contentAdapter.getItem(firstVisibleItem);
                }
                if (touchSelect.bigId != Integer.valueOf(selectedCatGoodsEntity.getCat_id())
                        || touchSelect.xiaoId != Integer.valueOf(selectedCatGoodsEntity.getCat_id())) {
                    // Probe carrying only the row's cat_id for cats.contains. If a top-level
                    // category matches, it becomes the big id with no small id; otherwise the
                    // small-category lists are searched and the match's pid becomes the big id.
                    ShopInfoEntity.CatEntity catEntity = new ShopInfoEntity.CatEntity();
                    catEntity.setCat_id(selectedCatGoodsEntity.getCat_id());
                    if (cats.contains(catEntity)) {
                        for (int i = 0; i < cats.size(); i++) {
                            if (cats.get(i).getCat_id().equals(selectedCatGoodsEntity.getCat_id())) {
                                touchSelect.bigId = Integer.valueOf(selectedCatGoodsEntity.getCat_id());
                                touchSelect.xiaoId = -1;
                            }
                        }

                    } else {
                        for (int i = 0; i < cats.size(); i++) {
                            for (ShopInfoEntity.CatEntity xiaoCat : cats.get(i).getSmallCartList()) {
                                if (xiaoCat.getCat_id().equals(selectedCatGoodsEntity.getCat_id())) {
                                    touchSelect.bigId = Integer.valueOf(xiaoCat.getPid());
                                    touchSelect.xiaoId = Integer.valueOf(xiaoCat.getCat_id());
                                    break;
                                }
                            }
                        }
                    }
                    // While the user scrolls by hand, the tap selection follows the scrolled one,
                    // and its previous value is kept in lastSelect for scrollTitleTo.
                    if (userTouching) {
                        lastSelect.bigId = clickSelect.bigId;
                        lastSelect.xiaoId = clickSelect.xiaoId;
                        clickSelect.bigId = touchSelect.bigId;
                        clickSelect.xiaoId = touchSelect.xiaoId;
                    }
                    //判断touchSelect的大分类的id是否与左侧列表x项目的cat_id一致，然后让左侧列表相对应的图片居中
                    int pos = 0;
                    for (Object ent : titleAdapter.getAllData()) {
                        if (ent instanceof ShopInfoEntity.CatEntity) {
                            ShopInfoEntity.CatEntity bigCat = (ShopInfoEntity.CatEntity) ent;

                            // Only level-0 entries are matched, and the loop returns at the first
                            // hit, so at most one title scroll happens per scroll event.
                            if (bigCat.getLevel() == 0 && Integer.valueOf(bigCat.getCat_id()) == touchSelect.bigId) {
                                scrollTitleTo(pos);
                                return;
                            }
                        }

                        pos++;
                    }

                }

            }

            // Acts only while the user scrolls by hand. The category list is centered on the entry
            // only when the big category differs from the previous one, and it is redrawn either
            // way.
            void scrollTitleTo(int titlePos){
                if (userTouching == true) {
                    // 滚动大分类列表
                    if (!(lastSelect.bigId == clickSelect.bigId)) {   //判断当前大分类是不是上次选中的大分类
                        //滚动到两个position的中间
                        centerItem(ervBookingGoodsTitle.getRecyclerView(), titlePos);
                    }

                    titleAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle finishes a scroll left pending by scrollToPosition.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPending) {
                    scrollPending = false;
                    scrollToPosition(recyclerView, scrollTarget);
                }


                // state 为空闲或拖动状态时进行商品的加载操作
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // A value of -1 means no rows are laid out, so there is nothing to check.
                    if (layout.findFirstVisibleItemPosition() < 0) return;
                    for (int position = layout.findFirstVisibleItemPosition(); position < (layout.findLastVisibleItemPosition() + 1); position++) {
                        // The adapter index is the layout position minus the header rows. Each
                        // placeholder category is requested at most once per shop-info load,
                        // because its id goes into requestedCatIds, which showShopInfo clears.
                        ShopInfoEntity.GoodsEntity goodsEntity = (ShopInfoEntity.GoodsEntity) contentAdapter.getItem(position - contentAdapter.getHeaderCount());
                        // 判断是否在加载更多的对象中
                        if (goodsEntity.dataNUll && !requestedCatIds.contains(goodsEntity.getCat_id())) {
                            loadCatGoods(goodsEntity.getCat_id());
                            requestedCatIds.add(goodsEntity.getCat_id());
                        }
                    }
                }
            }


        });
        etInputAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty box hides the dropdown; any other change searches with the trimmed
                // text, so every edit issues a search.
                if (etInputAddress.getText().toString().length() <= 0) {
                    mLlSearchField.setVisibility(View.GONE);
                } else {
                    ((BookingPresenter) presenter).loadSearchGoods(etInputAddress.getText().toString().trim());
                }


            }
        });
        etInputAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The search action hides the keyboard and searches only for non-empty trimmed
                // text. It returns true to consume the action; other actions return false and fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //监听到点击搜索
                    // 关闭键盘
                    KeyboardUtil.hideKeyboard(context);
                    String keyword = etInputAddress.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        ((BookingPresenter) presenter).loadSearchGoods(keyword);


                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Category taps record the position for showGoods, center the entry, and flip isSame when the
     * same big category is tapped again. They then scroll the goods list and redraw the category
     * list.
     */
    private void setupTitleClick(){
        titleAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int catGroupPos) {
                if(catGroupPos < 0 || catGroupPos >= titleAdapter.getCount()) return;
                currentTitlePos = catGroupPos;
                // 判断要获取分类的类型
                Object item = titleAdapter.getItem(catGroupPos);
                if(item instanceof ShopInfoEntity.CatEntity){
                    ShopInfoEntity.CatEntity t = (ShopInfoEntity.CatEntity) item;

                    centerItem(ervBookingGoodsTitle.getRecyclerView(), catGroupPos);
                    //判断是不是选中一样的
                    if(clickSelect.bigId == Integer.valueOf(t.getCat_id())){
                        clickSelect.isSame = !clickSelect.isSame;
                    } else {
                        clickSelect.isSame = false;
                    }
                    clickSelect.bigId = Integer.valueOf(t.getCat_id());
                    clickSelect.xiaoId = -1;
                    //滚动
                    if (catGroupPos == 0) {
                        scrollToPosition(ervBookingGoodsContent.getRecyclerView(), 0);
                        //左侧标题的第一个商品
                        if(cats.get(0).getSmallCartList().size() <= 0){
                            clickSelect.bigId = Integer.valueOf(cats.get(0).getCat_id());
                            clickSelect.xiaoId = -1;
                        } else {
                            clickSelect.bigId = Integer.valueOf(cats.get(0).getSmallCartList().get(0).getPid());
                            clickSelect.xiaoId = Integer.valueOf(cats.get(0).getSmallCartList().get(0).getCat_id());
                        }
                    }else {
                        // Finds the first row whose parent_id (for a category with small
                        // categories) or cat_id (for one without) equals the tapped id. With small
                        // categories, that row's cat_id becomes the selected small id. If no row
                        // matches, nothing scrolls.
                        int pos = 0;
                        for (ShopInfoEntity.GoodsEntity g : (List<ShopInfoEntity.GoodsEntity>) contentAdapter.getAllData()) {
                            if (t.getSmallCartList().size() > 0) {
                                if (g.getParent_id() == clickSelect.bigId) {
                                    clickSelect.xiaoId = Integer.valueOf(g.getCat_id());
                                    scrollToPosition(ervBookingGoodsContent.getRecyclerView(), pos);
                                    break;
                                }
                            } else {
                                if (Integer.valueOf(g.getCat_id()) == clickSelect.bigId) {
                                    scrollToPosition(ervBookingGoodsContent.getRecyclerView(), pos);
                                    break;
                                }
                            }
                            pos++;
                        }
                    }
                }
                titleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Brings row n near the top with a 25dp gap. Above the visible rows it smooth-scrolls there
     * directly. When the row is visible, it scrolls by the row's top minus the gap, or by the
     * whole top if that is closer than the gap. Below the visible rows it smooth-scrolls and sets
     * scrollPending, so the idle handler calls this again to apply the offset. For example, if
     * 25dp is 75px and the row's top is at 300px, it scrolls by 225px.
     */
    public void scrollToPosition(RecyclerView recyclerView, int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount()-1));
        if (n < firstItem) {
            recyclerView.smoothScrollToPosition(n);
        } else if ( n <= lastItem ){
            int index = n - firstItem;
            if (index >= 0 && index < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(index).getTop();
                int fixTop = CommonUtils.dp2px(25.0F);
                if (Math.abs(top) >= fixTop) {
                    recyclerView.smoothScrollBy(0, top - fixTop);
                } else {
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        } else {
            recyclerView.smoothScrollToPosition(n);
            scrollPending = true;
            scrollTarget = n;
        }
    }

    /**
     * Category ids already passed to loadCatGoods since the last shop-info load.
     */
    private List<String> requestedCatIds;

    /**
     * True after a touch on the goods list and false after one on the category list. It decides
     * which record getSelect returns, and whether showGoods scrolls back to the tapped category.
     */
    public boolean userTouching = false;
    private List<ShopInfoEntity.CatEntity> cats;
    // 分类定位
    int currentTitlePos = 0;


    public SelectEntity touchSelect;
    public SelectEntity clickSelect;
    public SelectEntity lastSelect;


    /**
     * Returns the record of the active source; setSelect replaces that same record.
     */
    public SelectEntity getSelect() {
        return userTouching?touchSelect:clickSelect;
    }

    public void setSelect(SelectEntity select) {
        if(userTouching){
            touchSelect = select;
        }else{
            clickSelect = select;
        }
    }

    /**
     * isSame flips on each repeated tap of the same big category, and it is cleared by other taps
     * and by touching the goods list.
     */
    public static class SelectEntity{
        // 选中对象的大分类id  -1 代表未选中
        int bigId = -1;
        // 选中对象的小分类id  -1 代表未选中
        int xiaoId = -1;
        // 是否是在同一个标题
        boolean isSame = false;

        @Override
        public String toString() {
            return "SelectEntity{" +
                    "bigId=" + bigId +
                    ", xiaoId=" + xiaoId +
                    ", isSame=" + isSame +
                    '}';
        }
    }

    public List<ShopInfoEntity.GoodsEntity> getGoods() {
        return contentAdapter.getAllData();
    }

    public EasyRecyclerView getGoodsRecycler() {
        return ervBookingGoodsContent;
    }

    /**
     * Used by createPresenter to build the presenter bound to this view.
     */
    protected BookingPresenter newBookingPresenter() {
        return new BookingPresenter(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booking;
    }

    /**
     * Scan opens ScanCodeActivity with type_scan_tableware set to 3, tapping the dropdown hides
     * it, and the deposit label opens MyDepositActivity.
     */
    @OnClick({R.id.iv_scan, R.id.ll_search_field, R.id.tv_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                Bundle type = new Bundle();
                type.putInt("type_scan_tableware", 3);
                openActivity(type, ScanCodeActivity.class);
                break;
            case R.id.ll_search_field:
                //点击搜索完自动隐藏搜索结果
                mLlSearchField.setVisibility(View.GONE);
                break;
            case R.id.tv_deposit:
                openActivity(null, MyDepositActivity.class);
                break;
        }
    }


    /**
     * Requests one category's goods for the current user; showGoods then splices the returned
     * goods over that category's placeholders.
     */
    public void loadCatGoods(String catId) {
        ((BookingPresenter) presenter).loadGoods(
        MyApplication.getInstance().getCurrentUserId(),catId);
    }


    /** 使当前点击的item 位于屏幕中间，并且是在两个item中间 */
    public void centerItem(RecyclerView recyclerView, final int position){
        // Works from the child views that are attached. The offset is half the difference between
        // the tapped entry's top and the bottom of the child at index lastItem minus position; for
        // example, a top of 600 and a bottom of 200 scroll by 200. When the tapped entry is not
        // attached, both values stay 0 and the list does not move.
        int firstItem = 0;
        int lastItem = 0;
        int firstItemTop = 0;
        int lastItemBottom = 0;
        if(recyclerView != null){
            //获得第一个展示ItemView的position
            firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            //获得最后一个展示ItemView的position
            lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount()-1));
            if(recyclerView.getChildAt(position-firstItem) != null){
                firstItemTop = recyclerView.getChildAt(position-firstItem).getTop();//得到距离顶部的位置
                lastItemBottom = recyclerView.getChildAt(lastItem-position).getBottom();//得到距离底部的位置
            }
            recyclerView.scrollBy(0, (firstItemTop-lastItemBottom)/2);
        }
    }

}
