/*
 * Sets up process-wide state when the app starts and keeps it in static fields that other code
 * reads directly. onCreate sets a default position, copies and opens a bundled city database,
 * starts a location thread, and loads a stored token into the OkGo network client's common
 * parameters. It then asks the server for a fresh token and registers for push messages. When the
 * first location fix arrives, the callback fills the address fields and calls getLocData, which
 * looks up a city code in the opened database. The order in onCreate matters because later steps
 * read fields that earlier steps fill.
 */
package com.welnorex.hunanqx;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushSettings;
import com.baidu.location.BDLocation;
import com.welnorex.hunanqx.model.CityInfoModel;
import com.welnorex.hunanqx.model.TokenModel;
import com.welnorex.hunanqx.model.UserInfoBean;
import com.welnorex.hunanqx.model.UserModel;
import com.welnorex.hunanqx.tool.DeviceUuidFactory;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.MyInitializeService;
import com.welnorex.hunanqx.tool.baidu.BdLocation;
import com.welnorex.hunanqx.tool.database.SaveCityDatabaseUtility;
import com.welnorex.hunanqx.tool.database.Table;
import com.welnorex.hunanqx.tool.tools.DBHelper;
import com.welnorex.hunanqx.tool.tools.FileUtils;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpParams;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

import welnorex.api.baidu.location.BDLocationThread;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

    /**
     * Column order matters: getLocData reads index 0 as city name, 1 as province name, 3 as the
     * code it stores and 4 as the name it matches and stores.
     */
    public static final String[] ALLCityName_fields = {"city_name", "province_name", "province_code", "target_code", "target_name", "target_level", "province_py", "target_py", "target_lat", "target_lng", "target_pinyin", "city_code", "station_code"};

    /**
     * Table read by getLocData through dbHelper, in its main schema.
     */
    public final static String ALLCityName = "lscity";
    public final static String SaveCityName = "mySaveCitys";

    /**
     * Parallel to SaveCityName_Type: entry i of each array describes the same column, so both must
     * keep six entries in the same order.
     */
    public final static String[] SaveCityName_fields = {"id", "cityName", "isLocCity", "json", "update_time", "station_code"};
    public final static String[] SaveCityName_Type = {"varchar(20)", "varchar(20)", "varchar(20)", "varchar(200)", "varchar(20)", "varchar(20)"};
    /**
     * Sixteen column names paired index by index with the sixteen types in typeArr.
     */
    public static final String[] filedArr = new String[]{"city_name", "province_name", "province_code", "target_code", "target_name", "target_level", "province_py", "target_py", "target_lat", "target_lng", "target_pinyin","city_code","station_code","national_code","post_code","area_code"};
    //存储类型
    public static final String[] typeArr = new String[]{"VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)", "VARCHAR (20,0)","VARCHAR (20,0)","VARCHAR (20,0)","VARCHAR (20,0)","VARCHAR (20,0)","VARCHAR (20,0)"};
    public final static String[] TableNameUser_field = new String[]{"_id", "accountId", "userName", "passWord", "choose", "type", "phone", "email", "region", "isLogin", "nickName", "head"};
    /**
     * Created in initDB together with historyFiledArr and historyTypeArr.
     */
    public static final String historyTableName = "historyTableV3_0";
    //存储字段
    public final static String[] historyFiledArr = {"name", "userId"};
    //存储类型
    public final static String[] historyTypeArr = {"varchar(20)", "varchar(20)"};


    /**
     * Used both as the file name the raw city database is copied to and as the name dbHelper
     * opens, so the two stay in step.
     */
    private final String DBName = "my_city_and_other_db";


    /**
     * Paired in initDB with TableNameAllCitys_field, whose 13 columns all get type varchar(20).
     */
    public final static String TableNameAllCitys = "goout";
    public final static String TableNameMySaveCitys = "mySaveCitys";
    public final static String TableNameUser = "user";
    public static final String[] TableNameAllCitys_field = {"city_name", "province_name", "province_code", "target_code", "target_name", "target_level", "province_py", "target_py", "target_lat", "target_lng", "target_pinyin",  "city_code",  "station_code"};
    /**
     * Shared formatter used by getDateToString; the pattern gives zero-padded year, month and day
     * joined by hyphens.
     */
    private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");


    public static Context context;
    public static MyApplication instance;
    public final static String[] TableNameMySaveCitys_field = {"id", "cityName", "isLocCity", "json", "weatherFlag","province_name"};
    public static UserInfoBean mUserInfoBean;


    public static UserModel userModel;
    public static long tableId;
    public static Table saveCityTable;
    public static Table historyTable;
    public static Table mAllCityTable;

    /**
     * Holds the default position set in onCreate.
     */
    public static CityInfoModel locationInfo;
    /**
     * These location fields are overwritten by the first non-null fix in baiDuLoc; until then they
     * keep their defaults, and getLocData reads province, city and district.
     */
    public static float radius;
    public static double lat, lon;
    public static float direcation;
    public static String address = "", province = "", city = "", district = "",
            street = "", streetNumber = "";
    public static boolean firstIn = false,isOpen;
    public static String space = "";
    public static BdLocation myLocation;


    public static String pcd = "";

    /**
     * Filled in getDeviceID and sent as device_code by regisetPhone.
     */
    public static String mDeviceID;

    public static DBHelper dbHelper;
    public static String locCityId = "";
    public static String locCityName = "";

    /**
     * Replaced in getDeviceID by getVersionName(…, 2), which yields "3014" or "".
     */
    public static String netVersion = "3000";
    public static String productDes = "";
    public static int CUR_YEAR, CUR_MONTH, CUR_DAY;
    /**
     * Set in getDeviceID and sent as screen_width and screen_height, so getDeviceID has to run
     * before regisetPhone.
     */
    public static int SCR_W, SCR_H;
    private static SaveCityDatabaseUtility mSaveCityDatabaseUtility;
    /**
     * Assigned in onCreate; deleteDefaultCity and isHadDeleteDefaultCity dereference it, so they
     * need onCreate to have run.
     */
    private static SharedPreferences mSharedPreferences;


    public static String cityId = "";
    public static String cityName = "" ;




    public static Bitmap userCenterHeadBitmap;


    private Handler handler;
    private BDLocationThread locationThread;

    public static Bitmap backgroidBitmap;


    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    //将时间戳格式化为日期字符串
    private static String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Starts as "inner". onCreate replaces it with the stored token, and a successful regisetPhone
     * response replaces it with the server's token.
     */
    public static String TOKEN = "inner";

    /**
     * Sends device details as a GET to the token endpoint: the SDK string as versions, the device
     * model as app_version and the release string as api_level. Called from onCreate with an empty
     * channel id and again from the push callback with the push token.
     */
    public static void regisetPhone(Context content, String channelId) {
        OkGo.<String>get(HttpUrl.getToken()).params("system", "android").params("device_code", mDeviceID)
                .params("versions", Build.VERSION.SDK).params("channel_id", channelId)
                .params("app_version", Build.MODEL).params("api_level", Build.VERSION.RELEASE)
                .params("density", String.valueOf(content.getResources().getDisplayMetrics().density))
                .params("screen_width", String.valueOf(SCR_W))
                .params("screen_height", String.valueOf(SCR_H)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String token, Call call, Response response) {

                        Log.e("regisetdevice", "token response received");
                        TokenModel tokenModel = GsonUtils.parseFromJson(token, TokenModel.class);

                        // A parse failure or an unsuccessful response leaves TOKEN and the stored
                        // values unchanged.
                        if (tokenModel != null && tokenModel.isSuccess()) {
                            TOKEN = tokenModel.getToken();
                            Log.e("TOKEN", "token updated");

                            // Rebuilds the common parameters so later requests carry the new token
                            // rather than the one set in onCreate.
                            initOkGo();

                            PreferencesUtils.putString(LitePalApplication.getContext(),"jurisdiction2",tokenModel.getJurisdiction());
                            // Saved so the next onCreate can load it before any request is made.
                            PreferencesUtils.putString(LitePalApplication.getContext(),"TOKEN",tokenModel.getToken());

                        }
                    }
                });
    }


    private static void saveLocData(String cityCode, String name) {
        locCityId = cityCode;
        locCityName = name;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Reuses the existing bean or creates one, then overwrites its fields from SAVE_USEINFO; a
     * missing key gives "".
     */
    private void getUseINFO(Context context) {
        if (mUserInfoBean == null) {
            mUserInfoBean = new UserInfoBean();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE_USEINFO", 0);
        mUserInfoBean.name = sharedPreferences.getString("name", "");
        mUserInfoBean.password = sharedPreferences.getString("pwd", "");
        mUserInfoBean.loginSystem = sharedPreferences.getString("loginSystem", "");

    }

    /**
     * Each value is committed on its own. An empty IsPush leaves any earlier appjson value in
     * place.
     */
    public static void savaUseName(Context context, String account, String psw, boolean rememberPWd, String loginSystem, String IsPush) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE_USEINFO", 0);
        sharedPreferences.edit().putString("name", account).commit();
        // The password itself is not kept in the preferences: it would lie there as plain text.
        sharedPreferences.edit().remove("pwd").commit();
        sharedPreferences.edit().putString("loginSystem", loginSystem).commit();
        if (!TextUtils.isEmpty(IsPush)) {
            sharedPreferences.edit().putString("appjson", IsPush).commit();
        }
    }

    /**
     * Clearing removes every key in SAVE_USEINFO, appjson included; the bean is nulled, so
     * getUseINFO builds a new one.
     */
    public static void ClearUseINFO(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE_USEINFO", 0);
        sharedPreferences.edit().clear().commit();
        mUserInfoBean = null;
    }

    /**
     * The first helper's callbacks copy the raw city file into the database directory: the create
     * callback passes false and the upgrade callback passes true to FileUtils.writeFile. dbHelper
     * then opens that file by DBName with empty callbacks. Must run before getLocData, which
     * queries dbHelper.
     */
    private void initDB() {
        DBHelper dbHelper1 = new DBHelper(this) {
            @Override
            public void onUpgradeDB() {
                //把 raw 中的城市数据库写入数据库目录（覆盖）
                String path = getDatabasePath(DBName).getParent();
                FileUtils.writeFile(getResources().openRawResource(R.raw.city), path, DBName, true);
                Environment.getRootDirectory();
            }

            @Override
            public void onCreateDb() {
                //把 raw 中的城市数据库写入数据库目录
                String path = getDatabasePath(DBName).getParent();
                FileUtils.writeFile(getResources().openRawResource(R.raw.city), path, DBName, false);
            }
        };
        // The first helper is touched before the second is built, so any copy its callbacks make
        // is in place before dbHelper opens DBName.
        dbHelper1.getVersion();
        //打开城市数据库
        dbHelper = new DBHelper(this, DBName) {
            @Override
            public void onCreateDb() {

            }

            @Override
            public void onUpgradeDB() {

            }
        };
        //所有城市表的字段类型均为 varchar(20)
        typeArr2 = new String[filedArr2.length];
        // filedArr2 has 13 names, so this yields 13 "varchar(20)" entries, one for each column of
        // mAllCityTable.
        for (int i = 0; i < typeArr2.length; i++) {
            typeArr2[i] = "varchar(20)";
        }

        saveCityTable = new Table(TableNameMySaveCitys, SaveCityName_fields, SaveCityName_Type);
        historyTable = new Table(historyTableName, historyFiledArr, historyTypeArr);
        mAllCityTable = new Table(TableNameAllCitys,filedArr2,typeArr2);

        // Both tables are created through the first helper, not through dbHelper.
        SQLHelper.CreateTable(dbHelper1, historyTable);
        SQLHelper.CreateTable(dbHelper1,mAllCityTable);
    }

    /**
     * Instance fields are initialized at construction, so filedArr2 is already set when onCreate
     * calls initDB, even though it is declared later.
     */
    private String[] typeArr2 = null;
    private final String[] filedArr2 = TableNameAllCitys_field;

    /**
     * Example: province "湖南省", city "长沙市", district "岳麓区" gives prefixes "湖南" and "长沙". Rows whose
     * province starts with 湖南 or whose city starts with 长沙 are fetched. Any null, or any value
     * shorter than two characters, returns at once and leaves locCityId unchanged.
     */
    public static void getLocData() {

        if(province == null || city == null || district == null)return;
        if(province.length() >= 2 && city.length() >= 2 && district.length() >= 2) {
            // 单引号转义，避免拼接进 SQL 时出错
            String provincePrefix = province.substring(0, 2).replace("'", "''");
            String cityPrefix = city.substring(0, 2).replace("'", "''");
            String[] queryArr = ALLCityName_fields;
            String sql = "SELECT * FROM main." + MyApplication.ALLCityName
                    + " WHERE " + queryArr[1] + " LIKE '" + provincePrefix + "%' "
                    + " OR " + queryArr[0] + " LIKE '" + cityPrefix + "%' ORDER BY " + queryArr[4] + " DESC ";
            ArrayList<String[]> queryList = SQLHelper.queryList(dbHelper, queryArr, sql);
            Log.e("queryList", "size=" + queryList.size());
            // The first pass looks for a row name inside the district, e.g. "岳麓" in "岳麓区", and the
            // second falls back to the city, e.g. "长沙". If neither finds a match, the previous
            // locCityId and locCityName stay.
            for (int i = 0; i < queryList.size(); i++) {
                if (district.contains(queryList.get(i)[4])) {
                    saveLocData(queryList.get(i)[3], queryList.get(i)[4]);
                    return;
                }
            }

            for (int i = 0; i < queryList.size(); i++) {
                if (city.contains(queryList.get(i)[4])) {
                    saveLocData(queryList.get(i)[3], queryList.get(i)[4]);
                    return;
                }
            }
        }
    }

    /**
     * The flag lives in its own preference file, opened in onCreate.
     */
    public static void deleteDefaultCity() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("delete_default_city", true);
        editor.commit();
    }

    public static boolean isHadDeleteDefaultCity() {
        return mSharedPreferences.getBoolean("delete_default_city", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        locationInfo = new CityInfoModel();
        // Default coordinates are copied into lon and lat so readers have a position before the
        // first fix.
        locationInfo.setTargetLng(112.952947);
        locationInfo.setTargetLat(28.227251);
        locationInfo.setTargetName("长沙");
        lon = locationInfo.getTargetLng();
        lat = locationInfo.getTargetLat();
        MyInitializeService.startService(this, MyInitializeService.class);
        PushSettings.enableDebugMode(this, true);
        mSharedPreferences = getSharedPreferences("delete_default_city", Context.MODE_PRIVATE);
        // initDB must come before baiDuLoc, because the location callback calls getLocData, which
        // queries dbHelper.
        initDB();
        baiDuLoc(this);
        OkGo.init(this);
        // Fills mDeviceID and the screen size that regisetPhone sends a few lines below.
        getDeviceID();

        // Falls back to "inner" when no token was saved; initOkGo then installs it before
        // regisetPhone's request goes out.
        TOKEN = PreferencesUtils.getString(getContext(), "TOKEN", "inner");
        initOkGo();
        regisetPhone(getApplicationContext(), "");
        initXinGePush();


    }

    //初始化信鸽推送
    private void initXinGePush() {
        //开启调试模式，打印日志
        XGPushConfig.enableDebug(this, true);

        //注册推送服务
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // Re-registers only when the push token differs from the one saved under
                // "channelid", so a relaunch with the same token sends no second request.
                Log.e("TPush", "注册成功，设备token为：" + data);
                //token 变化时重新注册到服务器并保存
                String token = (String) data;
                String s = PreferencesUtils.getString(getApplicationContext(), "channelid");
                if (!TextUtils.equals(token, s)) {
                    regisetPhone(getApplicationContext(), token);
                    PreferencesUtils.putString(getApplicationContext(), "channelid", token);
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        //绑定指定用户
        XGPushManager.bindAccount(getApplicationContext(), "XINGE");
        //设置标签
        XGPushManager.setTag(this, "XINGE");
        //开启第三方厂商推送
        XGPushConfig.enableOtherPush(getApplicationContext(), true);
        //开启华为推送调试
        XGPushConfig.setHuaweiDebug(true);
    }


    /**
     * Scans running processes for this process's pid and returns its name, or null when none
     * matches.
     */
    public String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }


    /**
     * Locates repeatedly until the first non-null result. That result stops the thread and drops
     * the reference, so later fixes do not update these fields.
     */
    private void baiDuLoc(Context context) {
        locationThread = new BDLocationThread(context, new BDLocationThread.BDLocResultListener() {
            @Override
            public void getLoc(BDLocation bdLocation) {
                if (bdLocation != null) {
                    //定位成功后停止重复定位
                    locationThread.setIsNeedRepeat(false);
                    locationThread.stopLocation();
                    locationThread = null;
                    lon = bdLocation.getLongitude();
                    radius = bdLocation.getRadius();
                    lat = bdLocation.getLatitude();
                    province = bdLocation.getProvince();
                    // A null city becomes "", but province and district can stay null; getLocData
                    // returns early in that case.
                    if(bdLocation.getCity() != null)city = bdLocation.getCity();else city = "";
                    district = bdLocation.getDistrict();
                    direcation = bdLocation.getDirection();
                    // When getAddress is null, address keeps its previous value.
                    if (bdLocation.getAddress() != null) {
                        address = bdLocation.getAddrStr();
                    }
                    streetNumber = bdLocation.getStreetNumber();
                    street = bdLocation.getStreet();
                    MyApplication.getLocData();
                    Log.e("location", "lon=" + lon + ",lat=" + lat + ",address=" + address + ",province="
                            + province + ",city=" + city + ",district=" + district + ",street=" + street + ",direcation=" + direcation);
                }
            }
        });
        // Repeat mode has to be on before start so locating continues until a fix arrives.
        locationThread.setIsNeedRepeat(true);
        locationThread.start();
    }

    /**
     * 初始化 OkGo 全局配置，公共参数中带上 token
     */
    private static void initOkGo() {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(TOKEN)) {
            params.put("token", TOKEN);
            Log.e("initOkGo", "token set");
        } else {
            params.put("token", "inner");
            Log.e("initOkGo2", "token="+TOKEN);
        }
        try {

            OkGo.getInstance()

                    //打开调试开关,打印级别INFO
                    .debug("OkGo", Level.INFO, true)
                    .setConnectTimeout(3000)  //全局的连接超时时间
                    .setReadTimeOut(60000)     //全局的读取超时时间
                    .setWriteTimeOut(60000)    //全局的写入超时时间

                    //全局缓存模式：不使用缓存
                    .setCacheMode(CacheMode.NO_CACHE)

                    .setCacheTime(-1)   //设置缓存过期时间，-1 为永不过期

                    .setRetryCount(3)    //设置网络请求重试次数

                    .setCookieStore(new PersistentCookieStore())  //cookie持久化存储，如果cookie不过期，则一直有效

                    .addCommonParams(params);               //全局公共参数

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getDeviceID() {
        // Also records the model and screen size. The version string comes from getVersionName(…,
        // 2).
        mDeviceID = new DeviceUuidFactory(this).getDeviceUuid().toString();
        Log.e("ssss", mDeviceID);
        if (mDeviceID == null) {
            ToastUtils.show(this, "设备码获取失败，为空");
        }
        productDes = android.os.Build.MODEL;
        netVersion = this.getVersionName(this, 2);
        SCR_W = getResources().getDisplayMetrics().widthPixels;
        SCR_H = getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取版本号
     */
    public String getVersionName(Context context, int type) {
        PackageManager manager = context.getPackageManager();
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
            switch (type) {
                case 1:
                    return versionName;
                case 2:
                    if(versionName.equals("3.0.5")){
                        return "3014";
                    }else {
                        return "";
                    }
                default:
                    return String.valueOf(versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // 程序终止的时候执行
        if (myLocation != null) {
            myLocation.stopLocation();
            myLocation = null;
        }

        if (mSaveCityDatabaseUtility != null) {
            mSaveCityDatabaseUtility.closeSaveCityDB();
        }
    }

}
