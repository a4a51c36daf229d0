/*
 * Lets the user manage saved cities through a grid of saved ones, a server-fetched grid of popular
 * cities, an alphabetical index of every city in the local lscity table, and a search box that
 * queries that table as the user types. Adding from any of the three sources checks a nine-city
 * cap and a name match, then inserts a row into the saved-cities table and appends to mCityList.
 * Removing deletes the local row and also asks the server to delete the city. backData posts the
 * result through the application's shared Handler, with a changed flag and the selected index.
 */
package com.welnorex.hunanqx.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.CityManageGridAdapter;
import com.welnorex.hunanqx.adapter.FindCityAdapter;
import com.welnorex.hunanqx.adapter.HotCityAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.CityBean;
import com.welnorex.hunanqx.model.HotCityModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.KeyBoardUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.views.index_list.EntityWrapper;
import com.welnorex.hunanqx.views.index_list.IndexableAdapter;
import com.welnorex.hunanqx.views.index_list.IndexableLayout;
import com.welnorex.hunanqx.views.index_list.city.CityAdapter;
import com.welnorex.hunanqx.views.index_list.city.CityEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddCityActivity extends BaseActivity {

    TextView tvBack;
    TextView tvTitle;
    GridView gvCityManager;
    GridView gvPopularCity;
    TextView title1;
    TextView title2;

    ImageView ivSearchLogo;
    EditText etName;
    ListView lvBeSearchedCity;

    IndexableLayout indexableLayout;
    RelativeLayout rlMain;

    private CityManageGridAdapter cityManageGridAdapter;
    private HotCityAdapter hotCityAdapter;
    private Handler handler;
    private List<CityBean> mCityList;
    private int currIndex;//当前城市在gridVIew中的索引位置
    private List<CityEntity> mDatas;
    /**
     * Set to 1 after any add or remove. backData sends it as arg1, and it decides whether leaving
     * the screen reports the list.
     */
    private int CITY_CHANGE = 0;
    private List<HotCityModel.DatasBean> datasBeanList = new ArrayList<>();
    /**
     * Holds the lscity rows read once in initDatas. Column 3 is used as the city code and column 4
     * as the name.
     */
    private ArrayList<String[]> listAllDatas = new ArrayList<>();
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityCodeList = new ArrayList<>();
    /**
     * Each entry pairs a code with a name, in the same order as the entries given to the index
     * adapter. This lets a clicked index name be matched back to its code.
     */
    private List<CityBean> mIndexCityList = new ArrayList<>();
    /**
     * Index into mIndexCityList of the last name matched by the index click handler. If no name
     * matches, it keeps its previous value.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_city);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        etName.addTextChangedListener(textWatcher);
        // backData posts its messages to this shared handler, so the result reaches whichever code
        // handles message what 0 on it.
        this.handler = ((MyApplication) getApplication()).getHandler();
        // mCityList is the list the saved-city grid shows. Every add and remove below changes it
        // in place and then notifies the adapter.
        mCityList = (ArrayList<CityBean>) getIntent().getSerializableExtra("cityList");
        currIndex = getIntent().getIntExtra("currIndex", 0);

        cityManageGridAdapter = new CityManageGridAdapter(this, mCityList, false);
        gvCityManager.setAdapter(cityManageGridAdapter);
        this.cityManageGridAdapter.setRemoveOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                int position = (int) paramView.getTag();//第几个位置的删除按钮所绑定的索引值
                CityBean modelVar = cityManageGridAdapter.getItem(position);
                if (modelVar == null)
                    return;
                //定位城市不能删除
                if (TextUtils.equals(modelVar.isLocCity, "1")) {
                    Toast.makeText(paramView.getContext(), "定位城市不能删除", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server request uses the code read before the item is removed from the list.
                // The local row is deleted by matching its id column against the same code.
                getDeleteData(mCityList.get(position).getCityCode());
                SQLHelper.deleteOneData(MyApplication.dbHelper, MyApplication.TableNameMySaveCitys, "id=?", new String[]{modelVar.getCityCode()});
                mCityList.remove(position);
                cityManageGridAdapter.notifyDataSetChanged();
                // Keeps currIndex on the same city after the removal. With currIndex 3, removing
                // position 1 or position 3 both give 2. Removing position 0 while currIndex is 0
                // gives -1.
                if (position <= currIndex) {
                    currIndex = currIndex - 1;
                }
                CITY_CHANGE = 1;
            }
        });
        this.gvCityManager.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong) {
                // The first long press switches the grid into remove mode and redraws it so the
                // delete buttons appear. Later long presses change nothing. Returning true
                // consumes the press in either case.
                if (cityManageGridAdapter.isCanRemove())
                    return true;
                cityManageGridAdapter.setCanRemove(true);
                cityManageGridAdapter.notifyDataSetChanged();
                return true;
            }
        });
        this.gvCityManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View paramView, int paramInt, long paramLong) {

                // Picking a saved city records its position, posts the list and that position
                // through the handler, and closes the screen. If the list had changed, onDestroy
                // posts a second message as well.
                currIndex = paramInt;
                backData();
                finish();
                onBackPressed();
            }
        });

        this.gvPopularCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int paramInt, long id) {
                // The nine-city cap is checked before anything else, so a full list rejects the
                // click even for a duplicate.
                if (mCityList.size() >= 9) {
                    showToast(gvPopularCity, "最多添加9个城市");
                    return;
                }
                HotCityModel.DatasBean hotCity = hotCityAdapter.getItem(paramInt);
                // The duplicate test uses contains, so a saved name that includes the popular
                // city's name as a substring also counts as already added.
                for (int i = 0; i < mCityList.size(); i++) {
                    if (mCityList.get(i).getCityName().contains(hotCity.getName())) {
                        showToast(indexableLayout, "您已经添加过该城市了");
                        return;
                    }
                }
                ContentValues values = new ContentValues();
                // The columns are id, name and then the marker "d". The same marker goes into
                // isLocCity, and because it is not "1" the remove handler will allow deleting this
                // city.
                values.put(MyApplication.SaveCityName_fields[0], hotCity.getId());
                values.put(MyApplication.SaveCityName_fields[1], hotCity.getName());
                values.put(MyApplication.SaveCityName_fields[2], "d");
                SQLHelper.insertOneData(MyApplication.dbHelper, MyApplication.TableNameMySaveCitys, values);
                CityBean mCityInfo = new CityBean();
                mCityInfo.setCityCode(hotCity.getId());
                mCityInfo.setCityName(hotCity.getName());
                mCityInfo.isLocCity = "d";
                mCityList.add(mCityInfo);

                cityManageGridAdapter.notifyDataSetChanged();
                CITY_CHANGE = 1;
                showToast(indexableLayout, "城市添加成功");
            }
        });

        indexableLayout.setLayoutManager(new GridLayoutManager(this, 1)); //3.设置显示效果，支持ListView 和 GridView
        // The city-name dictionary is loaded into Pinyin before any data reaches the index
        // adapter.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexableLayout.setCompareMode(0);
        CityAdapter adapter = new CityAdapter(this);        //5.设置Adapter
        indexableLayout.setAdapter(adapter);
        // initDatas also fills mIndexCityList, which the index click handler below needs in order
        // to look up codes.
        mDatas = initDatas();
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {        //7.Adapter 数据 Bind完成回调
            }
        });
        indexableLayout.setOverlayStyle_Center();

        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                if (mCityList.size() >= 9) {
                    showToast(gvPopularCity, "最多添加9个城市");
                    return;
                }
                // This uses the same substring-based duplicate test as the popular-city grid,
                // comparing against the clicked entity's name.
                for (int i = 0; i < mCityList.size(); i++) {
                    if (mCityList.get(i).getCityName().contains(entity.getName())) {
                        showToast(indexableLayout, "您已经添加过该城市了");
                        return;
                    }
                }

                // The loop does not stop at the first match, so if names repeat, the last match
                // wins. If nothing matches, pos keeps the value from an earlier click, starting at
                // 0.
                for (int i = 0; i < mIndexCityList.size(); i++) {
                    if (TextUtils.equals(entity.getName(), mIndexCityList.get(i).getCityName())) {
                        pos = i;
                    }
                }
                ContentValues values = new ContentValues();
                values.put(MyApplication.SaveCityName_fields[0], mIndexCityList.get(pos).getCityCode());
                values.put(MyApplication.SaveCityName_fields[1], mIndexCityList.get(pos).getCityName());
                values.put(MyApplication.SaveCityName_fields[2], "d");
                SQLHelper.insertOneData(MyApplication.dbHelper, MyApplication.TableNameMySaveCitys, values);
                CityBean mCityInfo = new CityBean();
                mCityInfo.setCityCode(mIndexCityList.get(pos).getCityCode());
                mCityInfo.setCityName(mIndexCityList.get(pos).getCityName());
                mCityInfo.isLocCity = "d";
                mCityList.add(mCityInfo);

                Log.e("mCityList", "size=" + mIndexCityList.size() + ",最后一个=" + mIndexCityList.get(pos).getCityName());
                cityManageGridAdapter.notifyDataSetChanged();
                CITY_CHANGE = 1;
                showToast(indexableLayout, "城市添加成功");
            }

        });
        lvBeSearchedCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int paramInt, long id) {
                // Each result is one lscity row as a string array. Column 3 is the code and column
                // 4 the name, as in initDatas.
                String[] allCityInfo = findCityAdapter.getItem(paramInt);

                if (mCityList.size() >= 9) {
                    showToast(gvPopularCity, "最多添加9个城市");
                    return;
                }
                for (int i = 0; i < mCityList.size(); i++) {
                    if (mCityList.get(i).getCityName().contains(allCityInfo[4])) {
                        showToast(indexableLayout, "您已经添加过该城市了");
                        return;
                    }
                }
                ContentValues values = new ContentValues();
                values.put(MyApplication.SaveCityName_fields[0], allCityInfo[3]);
                values.put(MyApplication.SaveCityName_fields[1], allCityInfo[4]);
                values.put(MyApplication.SaveCityName_fields[2], "d");
                SQLHelper.insertOneData(MyApplication.dbHelper, MyApplication.TableNameMySaveCitys, values);
                CityBean mCityInfo = new CityBean();
                mCityInfo.setCityCode(allCityInfo[3]);
                mCityInfo.setCityName(allCityInfo[4]);
                mCityInfo.isLocCity = "d";
                mCityList.add(mCityInfo);
                // After adding a search result, the result list is hidden, the main content is
                // shown again and the keyboard is closed. The typed text stays in the box.
                lvBeSearchedCity.setVisibility(View.GONE);
                rlMain.setVisibility(View.VISIBLE);
                cityManageGridAdapter.notifyDataSetChanged();

                CITY_CHANGE = 1;
                KeyBoardUtils.hideKeybord(etName);
                showToast(indexableLayout, "城市添加成功");
            }
        });
        getData();
    }

    private FindCityAdapter findCityAdapter;
    /**
     * Runs a lookup on every edit. onTextChanged keeps the latest text, and afterTextChanged
     * builds and runs the query from it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence charSequence;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            charSequence = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // onTextChanged runs before afterTextChanged for each edit, so charSequence holds the
            // current text here.
            String cityName = charSequence.toString();
            String selectQuery;
            ArrayList<String[]> mSearchResArrayList = new ArrayList<String[]>();
            if (cityName != null && !cityName.equals("")) {
                // quotes are doubled so the input stays inside the SQL string literals
                String keyword = cityName.replace("'", "''");
                // Columns 0 and 4 match the keyword anywhere in the value, while columns 1, 7 and
                // 10 match only at the start. For input ab, the first two use %ab% and the others
                // use ab%.
                selectQuery = "SELECT * FROM lscity WHERE  " + MyApplication.ALLCityName_fields[0] + " LIKE '%"
                        + keyword + "%'  OR " + MyApplication.ALLCityName_fields[4] + " LIKE '%" + keyword
                        + "%'  OR " + MyApplication.ALLCityName_fields[1] + " LIKE '" + keyword + "%'  OR " + MyApplication.ALLCityName_fields[7] + " LIKE '" + keyword
                        + "%'  OR " + MyApplication.ALLCityName_fields[10] + " LIKE '" + keyword + "%' ";
                mSearchResArrayList = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields, selectQuery);
                lvBeSearchedCity.setVisibility(View.VISIBLE);
                rlMain.setVisibility(View.GONE);
                // With no matches, the empty result list still replaces the main content, and a
                // toast explains why.
                if (mSearchResArrayList == null || mSearchResArrayList.size() <= 0) {
                    showToast(lvBeSearchedCity, "没有符合查询条件的城市");
                }
            } else {
                // Clearing the box hands null to the adapter and brings back the main content.
                mSearchResArrayList = null;
                lvBeSearchedCity.setVisibility(View.GONE);
                rlMain.setVisibility(View.VISIBLE);
            }
            // The adapter is created on the first edit and reused after that. The result-list
            // click handler reads items from it.
            if (findCityAdapter == null) {
                findCityAdapter = new FindCityAdapter(mContext, mSearchResArrayList);
                lvBeSearchedCity.setAdapter(findCityAdapter);
            } else
                findCityAdapter.setArrayList(mSearchResArrayList);
            findCityAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Fetches popular cities with caching disabled. A successful, non-empty reply builds
     * hotCityAdapter, and any other reply hides the grid. Parse errors are caught and logged. The
     * popular-city click handler reads from hotCityAdapter, which is set only here.
     */
    public void getData() {
        GetRequest getRequest = OkGo
                .get(HttpUrl.getHotCity())
                .cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(new StringDialogCallback(this, "正在获取数据") {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getHotCity", s);
                    HotCityModel hotCityModel = GsonUtils.parseFromJson(s, HotCityModel.class);
                    if (hotCityModel != null && hotCityModel.isSuccess()) {
                        datasBeanList = hotCityModel.getDatas();
                        // A reply marked successful but with no cities hides the grid without a
                        // toast, unlike the failure branch below.
                        if (datasBeanList.size() > 0) {
                            hotCityAdapter = new HotCityAdapter(mContext, hotCityModel.getDatas());
                            gvPopularCity.setAdapter(hotCityAdapter);
                        } else {
                            gvPopularCity.setVisibility(View.GONE);
                        }
                    } else {
                        gvPopularCity.setVisibility(View.GONE);
                        showToast(gvPopularCity, "暂无热门城市数据");
                    }
                } catch (Exception ex) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(ex));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast(gvPopularCity, e.getMessage());
            }
        });
    }

    /**
     * Sends the removed city's code to the server as cityId. The reply is only logged, and errors
     * go to the default callback handling.
     */
    private void getDeleteData(String cityId) {
        Log.e("getDeleteData", cityId);
        GetRequest getRequest = OkGo
                .get(HttpUrl.getDeleteCity())
                .params("cityId", cityId)
                .cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getDeleteCity", s);
                } catch (Exception ex) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(ex));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception ex) {
                super.onError(call, response, ex);
            }
        });
    }

    //1.创建Adapter数据
    private List<CityEntity> initDatas() {
        // Reads every lscity row and splits codes and names into two parallel lists. It then
        // builds one CityEntity per name for display and one CityBean per row for lookup. Index i
        // in each list refers to row i. For example, row 2 supplies both the third entity shown
        // and the third entry of mIndexCityList.
        List<CityEntity> datas = new ArrayList<>();
        String selectQuery = "SELECT * FROM main." + "lscity";
        listAllDatas = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields, selectQuery);
        for (int i = 0; i < listAllDatas.size(); i++) {
            cityCodeList.add(listAllDatas.get(i)[3]);//城市编码
            cityNameList.add(listAllDatas.get(i)[4]);//城市名称
        }
        for (String item : cityNameList) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setName(item);
            datas.add(cityEntity);
        }

        for (int i = 0; i < listAllDatas.size(); i++) {
            CityBean cityInfo = new CityBean();
            cityInfo.setCityCode(cityCodeList.get(i));
            cityInfo.setCityName(cityNameList.get(i));
            mIndexCityList.add(cityInfo);
        }
        return datas;
    }

    private void backData() {
        // Message what 0 carries the changed flag in arg1, the selected position in arg2 and the
        // same list object in obj.
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = CITY_CHANGE;
        msg.arg2 = currIndex;
        msg.obj = mCityList;
        handler.sendMessage(msg);
    }

    /**
     * Posts only when something changed. finish leads to onDestroy, which also posts when
     * CITY_CHANGE is 1, so a changed list is posted twice on this path.
     */
    public void onViewClicked() {
        if (CITY_CHANGE == 1) {
            backData();
        }
        finish();
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This covers leaving the screen by the system back button, so changes made there are
        // still reported.
        if (CITY_CHANGE == 1) {
            backData();
        }
    }
}
