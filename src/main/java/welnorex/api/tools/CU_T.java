package welnorex.api.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公共工具类
 */
public final class CU_T {
    private static volatile CU_T instance;

    /**
     * Time strings that getFormatTime can read, tried in this order.
     */
    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss", "yyyyMMddHHmm"};

    private CU_T() {
    }

    public static CU_T getInstance() {
        if (instance == null) {
            synchronized (CU_T.class) {
                if (instance == null) {
                    instance = new CU_T();
                }
            }
        }
        return instance;
    }

    /**
     * dp 转 px，四舍五入
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按格式保留小数，如 getTrim("3.14159", "0.0") 为 "3.1"；不是数字时原样返回
     */
    public String getTrim(String value, String pattern) {
        try {
            return new DecimalFormat(pattern).format(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 按格式保留小数，如 getTrim(45.678f, "0.00") 为 "45.68"
     */
    public String getTrim(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * 把时间字符串（如 "2018-01-05 12:30:00"、"20180105123000"）按新格式输出；读不了时原样返回
     */
    public String getFormatTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return time;
        }
        for (String p : TIME_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(p);
            format.setLenient(false);
            try {
                Date date = format.parse(time);
                return new SimpleDateFormat(pattern).format(date);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return time;
    }

    /**
     * 应用的文件目录（下载的安装包、pdf 存在这里）
     */
    public File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 安装 apk
     * @param filePath apk 文件路径
     */
    public void installAPK(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7 a file:// uri can't leave the app, so the file goes through the app's
        // FileProvider (authority <package>.fileprovider).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
