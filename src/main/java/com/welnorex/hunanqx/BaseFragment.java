/*
 * Abstract base for the app's fragments that builds the fragment's view once, keeps it, and reuses
 * it. onCreateView inflates either the subclass layout alone or, when hasActionBarView returns
 * true, a base layout whose container receives the subclass layout under an ActionBarView. It then
 * binds fields with ButterKnife and calls initView, both only on that first build, and calls
 * createdView on every call. Later calls detach the kept view from its old parent before returning
 * it. The class also holds date and number formatters, two lazily created progress dialogs that
 * share one message, and dialog and Snackbar helpers.
 */
package com.welnorex.hunanqx;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnorex.hunanqx.activity.UserLoginActivity;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.ActionBarView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fragment基类
 *
 * @see #initView()
 * @see #showToast(View, String)
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Wraps the included action bar view; set only in inflaterLayout, so it stays null when
     * hasActionBarView returns false.
     */
    private ActionBarView actionBarView;
    protected String fragmentTitle;
    /**
     * Result of binding this fragment's annotated fields to view in onCreateView.
     */
    protected Unbinder unbinder;
    /**
     * Root view kept across onCreateView calls. Its null check decides between building anew and
     * reusing, and findViewById requires it to be set.
     */
    protected View view;
    protected LayoutInflater inflater;

    /**
     * Formatters for the getDateToString helpers, matched by number: sf is used by
     * getDateToString, sf9 by getDateToString9, and so on. They use the default locale and time
     * zone.
     */
    public SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");    //时间格式化
    /**
     * The pattern always prints two decimals and omits a zero integer part, so 3.14159 formats as
     * 3.14 and 0.5 as .50.
     */
    public DecimalFormat df = new  DecimalFormat("#.00");    //2位小数
    public SimpleDateFormat sf2 = new SimpleDateFormat("yyyy");  //年
    public SimpleDateFormat sf3 = new SimpleDateFormat("MM");    //月
    public SimpleDateFormat sf4 = new SimpleDateFormat("yyyyMMddHHmmss");
    public SimpleDateFormat sf5 = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat sf6 = new SimpleDateFormat("HH:mm");    //时:分
    /**
     * hh is the 12-hour field, so 13:00 and 01:00 both format as 01时.
     */
    public SimpleDateFormat sf8 = new SimpleDateFormat("hh时");    //时间小时
    public SimpleDateFormat sf9 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public SimpleDateFormat sf10 = new SimpleDateFormat("HH:mm");
    public SimpleDateFormat sf11 = new SimpleDateFormat("MM月dd日");

    /**
     * Shows text in a long Snackbar with the app's blue background, found from view. Any Exception
     * is caught and ignored, for example when no suitable parent exists or the fragment is
     * detached so getResources fails.
     */
    public void showToast(View view, String text) {
        try {
            Snackbar mSnackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
            mSnackbar.setActionTextColor(Color.WHITE);
            View snackbarView = mSnackbar.getView();
            snackbarView.setBackgroundColor(getResources().getColor(R.color.blue_text));
            mSnackbar.show();

        } catch (Exception e) {

        }
    }
    public String getDateToString8(long time){
        Date d = new Date(time);
        return sf8.format(d);
    }
    public String getDateToString9(long time){
        Date d = new Date(time);
        return sf9.format(d);
    }
    /**
     * 子类返回此Fragment的布局文件layout Id.
     */
    protected abstract int getLayoutId();

    /**
     * 子类实现此方法初始化View
     */
    protected abstract void initView();

    /**
     * lazyLoad clears this the first time the fragment is both prepared and visible; after that,
     * such calls return early.
     */
    protected boolean isFirstLoad = true;   //是否第一次加载

    /**
     * 所有view创建之后回调
     */
    protected void createdView() {

    }

    /**
     * Spinner-style dialog, created on the first showProgressDialog call and reused afterwards.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Horizontal-bar dialog, created and reused the same way by showProgressDialog2.
     */
    public ProgressDialog mProgressDialog2;
    /**
     * Message shared by both dialogs. A non-empty message passed to either show method replaces it
     * and stays for later calls.
     */
    public String mProgressMessage = "数据加载中...";

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog2() {
        showProgressDialog2(null);
    }

    /**
     * Needs an attached fragment, because getActivity supplies the context when the dialog is
     * first created. A null or empty message keeps the previous text. Touches outside do not close
     * the dialog; removeProgressDialog cancels it.
     */
    public void showProgressDialog(String message) {
        if (!TextUtils.isEmpty(message))
            this.mProgressMessage = message;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(mProgressMessage);
        mProgressDialog.show();
    }

    /**
     * Same flow as showProgressDialog, but for the horizontal dialog. Because both share
     * mProgressMessage, a message given here also appears in the next spinner dialog.
     */
    public void showProgressDialog2(String message) {
        if (!TextUtils.isEmpty(message))
            this.mProgressMessage = message;
        if (mProgressDialog2 == null) {
            mProgressDialog2 = new ProgressDialog(getActivity());
            mProgressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog2.setCanceledOnTouchOutside(false);
        }
        mProgressDialog2.setMessage(mProgressMessage);
        mProgressDialog2.show();
    }

    /**
     * Does nothing if the dialog was never created. The instance is kept, so the next show reuses
     * it.
     */
    public void removeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    public void removeProgressDialog2() {
        if (mProgressDialog2 != null) {
            mProgressDialog2.cancel();
        }
    }

    /**
     * Changes only the stored text; a dialog already showing keeps its message until it is shown
     * again.
     */
    public void setProgressMessage(String message) {
        this.mProgressMessage = message;
    }

    /**
     * 将视图设置为全屏大小
     */
    public void setViewFullScreen(View view) {
        // View must already have layout params. Its margins are copied into new RelativeLayout
        // params, which are then sized to the screen dimensions held in MyApplication.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(margin);
        params.width = MyApplication.SCR_W;
        params.height = MyApplication.SCR_H;
        view.setLayoutParams(params);
    }

    /**
     * lazyLoad acts only once both this and isVisible are true. Nothing in this class sets it to
     * true.
     */
    protected boolean isPrepared;
    /**
     * Mirrors the user-visible hint; updated in setUserVisibleHint.
     */
    protected boolean isVisible;

    /**
     * 当前视图可见
     */
    protected void onVisible() {

    }

    /**
     * 当前视图不可见
     */
    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call runs first so that getUserVisibleHint below reads the new value. The
        // matching hook then runs on every call, even when the hint is unchanged.
        super.setUserVisibleHint(isVisibleToUser);
        // 如果当前Fragment的getUserVisibleHint返回true,说明是Fragment可见
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    /**
     * 用于子类定义其余初始化操作
     */
    protected void lazyLoad() {
        // The first call with both flags true clears isFirstLoad, and any later such call returns
        // early. While either flag is false nothing changes, so the first-load state waits for a
        // later call.
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                isFirstLoad = false;
            } else {
                return;
            }
        }
    }

    /**
     * 通过id查找View
     */
    protected View findViewById(int id) {
        // Throws until onCreateView has stored the root view. The search covers only that view's
        // tree, not the activity.
        if (null == this.view)
            throw new RuntimeException("Must be after onCreateView");
        return this.view.findViewById(id);
    }

    /**
     * 是否使用带ActionBarView的基础布局
     */
    protected boolean hasActionBarView() {
        // Subclasses return true to have onCreateView wrap their layout in fragment_base with the
        // action bar.
        return false;
    }

    public ActionBarView getActionBarView() {
        return actionBarView;
    }

    /**
     * 填充状态栏占位视图并设置其高度
     */
    protected void setFitsSystemWindowsViewHeight() {
        // ViewStubCompat.inflate replaces the stub with its layout, so this works once per view.
        // The current layout must contain the stub id.
        View fitSystemWindowView = ((ViewStubCompat) findViewById(R.id.viewStubFitSystemWindowView)).inflate();
        setFitsSystemWindowsViewHeight(fitSystemWindowView);
    }

    /**
     * 改变自定义视图View占Activity的空间
     *
     * @param fitSystemWindowView 视图指针
     */
    protected void setFitsSystemWindowsViewHeight(View fitSystemWindowView) {
        // On API 19 and up the placeholder gets the status bar height as its height; below that it
        // takes no space. The view must already have layout params.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = fitSystemWindowView.getLayoutParams();
            params.height = Tools.getBarHeight(getActivity());
            fitSystemWindowView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = fitSystemWindowView.getLayoutParams();
            // 小于4.4系统直接设置为0
            params.height = 0;
            fitSystemWindowView.setLayoutParams(params);
        }
    }

    /**
     * Container in fragment_base that receives the subclass layout; null when hasActionBarView
     * returns false.
     */
    protected LinearLayout layoutLyBaseFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built once per fragment instance. When the fragment's view is recreated, for
        // example on returning from the back stack, the same view is reused and binding and
        // initView are not repeated.
        if (null == view) {

            if (hasActionBarView()) {
                // The base layout is assigned first because inflaterLayout finds its container
                // through findViewById, which needs this.view set.
                this.view = inflater.inflate(R.layout.fragment_base, container, false);
                inflaterLayout(inflater, getLayoutId());
            } else {
                this.view = inflater.inflate(getLayoutId(), container, false);
            }
            // Binding happens after the whole tree exists, so fields in both the base and subclass
            // layouts are found before initView uses them.
            unbinder = ButterKnife.bind(this, view);
            initView();

        } else {
            // A view returned from onCreateView must not already have a parent, so the kept view
            // is first removed from its previous container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on both paths, so overrides of createdView must tolerate repeated calls on the same
        // view.
        createdView();
        return view;
    }

    private void inflaterLayout(LayoutInflater inflater, int layoutId) {
        layoutLyBaseFragment = (LinearLayout) findViewById(R.id.layoutLyBaseFragment);
        actionBarView = new ActionBarView(getActivity(), findViewById(R.id.includeActionBarView));
        // Passing the container as root attaches the inflated subclass layout as its child, below
        // the included action bar.
        inflater.inflate(layoutId, layoutLyBaseFragment);
    }


    /**
     * Each getDateToString variant wraps epoch milliseconds in a Date and formats it with the
     * formatter of the same number. For example, getDateToString5 yields yyyy-MM-dd text.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    public String getDateToString2(long time) {
        Date d = new Date(time);
        return sf2.format(d);
    }

    public String getDateToString3(long time) {
        Date d = new Date(time);
        return sf3.format(d);
    }

    public String getDateToString4(long time) {
        Date d = new Date(time);
        return sf4.format(d);
    }

    public String getDateToString5(long time) {
        Date d = new Date(time);
        return sf5.format(d);
    }

    public String getDateToString6(long time) {
        Date d = new Date(time);
        return sf6.format(d);
    }

    public String getDateToString10(long time) {
        Date d = new Date(time);
        return sf10.format(d);
    }
    public String getDateToString11(long time) {
        Date d = new Date(time);
        return sf11.format(d);
    }

    /**
     * Returns an oval drawable painted with the transparent color: it keeps an oval shape but
     * draws nothing visible. Requires an attached activity.
     */
    public Drawable getDrawable() {
        ShapeDrawable circleShape = new ShapeDrawable(new OvalShape());
        Paint paint = circleShape.getPaint();
        paint.setColor(getActivity().getResources().getColor(android.R.color.transparent));
        return circleShape;
    }

    public String getTitle() {
        // Never returns null: a null or empty title yields the empty string.
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    public void setTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    /**
     * Shows a title and message with no buttons, and returns the dialog so the caller can dismiss
     * it.
     */
    public AlertDialog showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle(title);
        // Create the AlertDialog
        AlertDialog build = builder.create();
        build.show();
        return build;
    }
    /**
     * The left button only closes the dialog. The right button places a call to a number fixed in
     * code; left and right set only the button labels.
     */
    public void showDialog(String title, String message,String left,String right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle(title);
        // Add the buttons

        builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setPositiveButton(right, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // ACTION_CALL dials directly and needs the CALL_PHONE permission granted at
                // runtime, otherwise startActivity throws SecurityException. Without it the
                // permission is asked for, and the next tap calls.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                    return;
                }
                Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                startActivity(dialIntent);
            }
        });
        // Create the AlertDialog
        builder.create().show();
    }

    /**
     * Same two-button layout as the calling dialog above, but the right button opens
     * UserLoginActivity instead of dialing.
     */
    public void showDialog2(String title, String message,String left,String right) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle(title);
        // Add the buttons
        builder.setNegativeButton(left, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).setPositiveButton(right, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent dialIntent = new Intent(getActivity(), UserLoginActivity.class);
                startActivity(dialIntent);
            }
        });
        // Create the AlertDialog
        builder.create().show();
    }
    /**
     * The caller's listener handles the confirm button and the cancel button only dismisses. Both
     * labels are fixed text.
     */
    public void showDialog(String title, String message,DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setTitle(title);
        // Add the buttons
        builder.setPositiveButton("确认", clickListener);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Create the AlertDialog
        builder.create().show();
    }
}
