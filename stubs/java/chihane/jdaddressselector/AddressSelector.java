/*
 * Stand-in for JDAddressSelector (not served): chihane.jdaddressselector.AddressSelector, a JD-style
 * cascading picker view. A row of tabs shows the levels picked so far and a list shows the entries of
 * the current level, which it asks its AddressProvider for: provinces first, then the cities of the
 * picked province, its counties, their streets. The pick is reported to the listener when a street is
 * picked or a level comes back empty; tapping a tab goes back to that level.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelector {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;
    private static final int SELECTED_COLOR = Color.rgb(0xE4, 0x39, 0x3C);

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final ProgressBar progressBar;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    /** The entries of each level and the one picked in it. */
    private final List<List<?>> levels = new ArrayList<>();
    private final Object[] picked = new Object[4];
    private int shownLevel = PROVINCE;
    private int request;

    public AddressSelector(Context context) {
        this.context = context;
        for (int i = 0; i < 4; i++) levels.add(new ArrayList<>());
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        view.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < 4; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        }
        view.addView(tabRow);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        view.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(shownLevel, position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        updateTabs();
    }

    public View getView() {
        return view;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        retrieve(PROVINCE);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(int level, int position) {
        picked[level] = levels.get(level).get(position);
        for (int i = level + 1; i < 4; i++) {
            picked[i] = null;
            levels.get(i).clear();
        }
        if (level == STREET) {
            finish();
        } else {
            retrieve(level + 1);
        }
    }

    private void retrieve(final int level) {
        if (addressProvider == null) return;
        final int thisRequest = ++request;
        progressBar.setVisibility(View.VISIBLE);
        switch (level) {
            case PROVINCE:
                addressProvider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
                    @Override
                    public void send(List<Province> data) {
                        receive(thisRequest, PROVINCE, data);
                    }
                });
                break;
            case CITY:
                addressProvider.provideCitiesWith(((Province) picked[PROVINCE]).id, new AddressProvider.AddressReceiver<City>() {
                    @Override
                    public void send(List<City> data) {
                        receive(thisRequest, CITY, data);
                    }
                });
                break;
            case COUNTY:
                addressProvider.provideCountiesWith(((City) picked[CITY]).id, new AddressProvider.AddressReceiver<County>() {
                    @Override
                    public void send(List<County> data) {
                        receive(thisRequest, COUNTY, data);
                    }
                });
                break;
            default:
                addressProvider.provideStreetsWith(((County) picked[COUNTY]).id, new AddressProvider.AddressReceiver<Street>() {
                    @Override
                    public void send(List<Street> data) {
                        receive(thisRequest, STREET, data);
                    }
                });
                break;
        }
    }

    /** Answers may come from any thread; only the answer to the latest request counts. */
    private void receive(final int thisRequest, final int level, final List<?> data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    receive(thisRequest, level, data);
                }
            });
            return;
        }
        if (thisRequest != request) return;
        progressBar.setVisibility(View.GONE);
        if (data == null || data.isEmpty()) {
            if (level == PROVINCE) {
                showLevel(PROVINCE);
            } else {
                finish();
            }
            return;
        }
        List<Object> entries = (List<Object>) levels.get(level);
        entries.clear();
        entries.addAll(data);
        showLevel(level);
    }

    private void showLevel(int level) {
        if (level > 0 && picked[level - 1] == null) return;
        shownLevel = level;
        adapter.clear();
        for (Object entry : levels.get(level)) adapter.add(nameOf(entry));
        adapter.notifyDataSetChanged();
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < 4; i++) {
            boolean reached = i == 0 || picked[i - 1] != null;
            tabs[i].setVisibility(reached && (picked[i] != null || i == shownLevel) ? View.VISIBLE : View.GONE);
            tabs[i].setText(picked[i] != null ? nameOf(picked[i]) : "请选择");
            // This stub marks the shown level only by the tab's text colour, while the library
            // also moves an indicator line under that tab.
            tabs[i].setTextColor(i == shownLevel ? SELECTED_COLOR : Color.DKGRAY);
        }
    }

    private void finish() {
        updateTabs();
        if (listener != null) {
            listener.onAddressSelected((Province) picked[PROVINCE], (City) picked[CITY],
                    (County) picked[COUNTY], (Street) picked[STREET]);
        }
    }

    private static String nameOf(Object entry) {
        if (entry instanceof Province) return ((Province) entry).name;
        if (entry instanceof City) return ((City) entry).name;
        if (entry instanceof County) return ((County) entry).name;
        return ((Street) entry).name;
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
