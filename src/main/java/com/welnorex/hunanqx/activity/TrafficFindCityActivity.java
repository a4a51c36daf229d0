/*
 * Lets the user search cities for a start or end point, then returns the chosen city to the
 * caller. The "requestCode" extra (100 for start, 101 for end) decides which input field is shown
 * and watched. Each text change runs a LIKE query on the lscity table and feeds the rows to the
 * list adapter. Tapping a row builds a CityBean from fixed row columns and returns it as the
 * "city" extra, with the request code as the result code.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.FindCityAdapter;
import com.welnorex.hunanqx.model.CityBean;
import com.welnorex.hunanqx.tool.tools.KeyBoardUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;

import java.util.ArrayList;

public class TrafficFindCityActivity extends BaseActivity {

    EditText etBegin;
    EditText etEnd;
    ListView mListView;
    LinearLayout layoutAll;

    private FindCityAdapter findCityAdapter;
    /**
     * Defaults to 100 (start field) when the extra is missing. onDestroy reads it to choose which
     * keyboard to hide.
     */
    private int requestCode = 100;

    @Override
    protected void initView() {
        // A code other than 100 or 101 shows no input field and attaches no watcher.
        requestCode=getIntent().getIntExtra("requestCode", 100);
        switch (requestCode) {
            case 100:
                KeyBoardUtils.showKeybord(etBegin);
                etBegin.setVisibility(View.VISIBLE);
                etBegin.addTextChangedListener(textWatcher);
                break;
            case 101:
                KeyBoardUtils.showKeybord(etEnd);
                etEnd.setVisibility(View.VISIBLE);
                etEnd.addTextChangedListener(textWatcher);
                break;
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each row is a String[] in the column order of MyApplication.ALLCityName_fields.
                String[] info = findCityAdapter.getItem(position);
                KeyBoardUtils.hideKeybord(etBegin);
                Intent intent = new Intent();
                CityBean city = new CityBean();
                // Columns 3 and 4 give code and name, and columns 8 and 9 give latitude and
                // longitude. Double.parseDouble throws NumberFormatException on a blank or
                // non-numeric value.
                city.setCityCode(info[3]);
                city.setCityName(info[4]);
                city.setLatitude(Double.parseDouble(info[8]));
                city.setLongitude(Double.parseDouble(info[9]));
                intent.putExtra("city", city);
                // The result code equals the request code, so the caller can tell a start pick
                // from an end pick.
                setResult(getIntent().getIntExtra("requestCode", requestCode),
                        intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_find_city);
        ButterKnife.bind(this);
        initView();
    }

    public void onViewClicked() {
        finish();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Keeps the latest text so afterTextChanged can build the query from it.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            ArrayList<String[]> list = null;
            String cityName = temp.toString();
            ArrayList<String[]> list1 = new ArrayList<String[]>();
            // When the text is cleared, list stays null and the adapter below gets null, which
            // empties the results.
            if (cityName != null && !cityName.equals("")) {
                    // escape quotes so the input stays inside the SQL string literals
                    String escapedName = cityName.replace("'", "''");
                    // Fields 0 and 4 match the input anywhere, while fields 1, 7 and 10 must start
                    // with it: for input "ab", fields[0] uses LIKE '%ab%' and fields[1] uses LIKE
                    // 'ab%'.
                    String sql="SELECT * FROM lscity WHERE  "+MyApplication.ALLCityName_fields[0]+" LIKE '%"+escapedName+"%'  OR "+MyApplication.ALLCityName_fields[4]+" LIKE '%"+escapedName+"%'  OR "+MyApplication.ALLCityName_fields[1]+" LIKE '"+escapedName+"%'  OR "+MyApplication.ALLCityName_fields[7]+" LIKE '"+escapedName+"%'  OR "+MyApplication.ALLCityName_fields[10]+" LIKE '"+escapedName+"%' ";
                    list = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields, sql);

                // A search with no matches still goes on to give the adapter the null or empty
                // list.
                if (list == null || list.size() <= 0) {
                    showToast(mListView, "没有符合查询条件的城市");
                }
            }
            // The adapter is created on the first change only and reused after that.
            if (findCityAdapter == null) {
                findCityAdapter = new FindCityAdapter(mContext, list);
                mListView.setAdapter(findCityAdapter);
            } else {
                findCityAdapter.setArrayList(list);
            }
            findCityAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard of whichever field initView showed.
        switch (requestCode) {
            case 100:
                KeyBoardUtils.hideKeybord(etBegin);
                break;
            case 101:
                KeyBoardUtils.hideKeybord(etEnd);
                break;
        }
    }
}
