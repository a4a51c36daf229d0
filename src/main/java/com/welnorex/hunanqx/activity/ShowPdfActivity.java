/*
 * Shows a PDF inside the screen, taking the local path and download URL from intent extras or,
 * when the screen was opened from a push notification, from that notification's JSON payload. If
 * the local file already exists it is displayed at once; otherwise updateData downloads it to that
 * path first. initPdfView builds a fresh DecodeService and DocumentView pair and recycles any
 * earlier service, and showPdfView opens the file and puts the view into the frame layout. The
 * progress dialog shown in onCreate is dismissed by showPdfView or by a failed download, and page
 * changes raise a centered page-number toast.
 */
package com.welnorex.hunanqx.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.BaiduPushModel;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.poqop.document.DecodeService;
import com.poqop.document.DecodeServiceBase;
import com.poqop.document.DocumentView;
import com.poqop.document.events.CurrentPageListener;
import com.poqop.document.events.ZoomListener;
import com.poqop.document.models.CurrentPageModel;
import com.poqop.document.models.DecodingProgressModel;
import com.poqop.document.models.ZoomModel;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;

import welnorex.api.net.download.DownloadManager;
import welnorex.api.net.exception.HttpException;
import welnorex.api.net.http.ResponseInfo;
import welnorex.api.net.http.callback.RequestCallBack;
import welnorex.api.tools.CU_T;

import org.vudroid.pdfdroid.codec.PdfContext;

/**
 * Implements CurrentPageListener so that the CurrentPageModel created in initPdfView can report
 * page changes to currentPageChanged.
 */
public class ShowPdfActivity extends BaseActivity implements CurrentPageListener{
    private TextView mBackLayout,mTitleView;
    private Toast pageNumberToast;
    private DocumentView documentView;
    private FrameLayout fL_show_pdf=null;
    private DecodeService decodeService;
    private CurrentPageModel currentPageModel;
    /**
     * pdfPath is the local file to show and pdfUrl is where it is downloaded from; a push payload
     * overrides both.
     */
    private String pdfPath="",pdfUrl="";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_pdf_activity);

        mBackLayout= (TextView) findViewById(R.id.tv_back);
        mTitleView= (TextView) findViewById(R.id.title);
        fL_show_pdf= (FrameLayout) findViewById(R.id.fL_show_pdf);

        // The dialog is dismissed once the document is shown, or when the download or the file fails.
        showProgressDialog("文件较大，正在下载中...");

        // getStringExtra returns null for a missing extra, which replaces the empty defaults; the
        // later TextUtils.isEmpty checks treat null and "" alike.
        pdfPath=getIntent().getStringExtra("path");
        pdfUrl=getIntent().getStringExtra("url");

        // Yields the click result of the notification that started this activity; the null check
        // covers a normal launch.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);

        String customContent="",title="",content="";
        if(click != null) {
            customContent = click.getCustomContent();
            title = click.getTitle();
            content = click.getContent();
            Log.e("jjjj",customContent+","+title+","+content);
        }
        if (!TextUtils.isEmpty(customContent)) {
            // mkdir creates only the last directory level, so the dir.exists() check that follows
            // decides whether the push path is used at all.
            String cacheDir = CU_T.getInstance().getFilesDir(mContext) + "/uploadpdf";
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
            if (dir.exists()) {
                BaiduPushModel pushModel= GsonUtils.parseFromJson(customContent,BaiduPushModel.class);
                // The local name is the URL's last path segment: a file_url ending in
                // "/docs/a.pdf" gives cacheDir + "/a.pdf"; with no slash, lastIndexOf returns -1,
                // so the whole URL becomes the name.
                pdfPath= cacheDir + "/" + pushModel.getFile_url().substring(pushModel.getFile_url().lastIndexOf("/")+1);
                pdfUrl=pushModel.getFile_url();
            }
            // A non-empty "title" intent extra, checked below, still replaces this push title.
            mTitleView.setText(title);
        }

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            mTitleView.setText(getIntent().getStringExtra("title"));
        }

        // The decode service must exist before showPdfView runs, because it calls
        // decodeService.open.
        initPdfView();
        if(!TextUtils.isEmpty(pdfPath)){
            File file=new File(pdfPath);
            if(file.exists()){//存在
                showPdfView(fL_show_pdf,pdfPath);
            }
            else{
                updateData();
            }
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        // Releases the decoder's resources, and nulling the field stops later use of the recycled
        // instance.
        if (decodeService != null) {
            decodeService.recycle();
            decodeService = null;
        }
        super.onDestroy();
    }

    /**
     * Skips the download if the activity is already closing. On success the whole viewer is
     * rebuilt before showing the file; on failure only the progress dialog is removed.
     */
    public void updateData() {
        if (isFinishing()) {
            return;
        }
        DownloadManager downloadManager=new DownloadManager(this);
        downloadManager.addNewDownload(pdfUrl, pdfPath, 1L, new RequestCallBack() {
            @Override
            public void onSuccess(ResponseInfo event) {
                // Builds a new decode service and view, recycling the one made in onCreate, so the
                // downloaded file opens in a fresh pair.
                initPdfView();
                showPdfView(fL_show_pdf,pdfPath);
            }

            @Override
            public void onFailure(HttpException msg, String arg1) {
                removeProgressDialog();
            }
        });
    }

    /**
     * Each call replaces decodeService, documentView and currentPageModel. documentView listens to
     * zoom changes, and this activity listens to page changes through currentPageModel.
     */
    private void initPdfView() {
        if (decodeService != null) {
            decodeService.recycle();
        }
        decodeService = new DecodeServiceBase(new PdfContext());
        final ZoomModel zoomModel = new ZoomModel();
        final DecodingProgressModel progressModel = new DecodingProgressModel();
        progressModel.addEventListener(this);
        currentPageModel = new CurrentPageModel();
        currentPageModel.addEventListener(this);
        documentView = new DocumentView(this, zoomModel, progressModel, currentPageModel);
        zoomModel.addEventListener(documentView);

        zoomModel.addEventListener(new ZoomListener() {
            @Override
            public void commitZoom() {}

            @Override
            public void zoomChanged(float newZoom, float oldZoom) {
                // Caps zoom at 40: going from 38 to 42 puts the zoom back to 38.
                if(newZoom > 40)
                    zoomModel.setZoom(oldZoom);
            }
        });
        documentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The decoder is given the content resolver and its container view before the view gets
        // the decoder.
        decodeService.setContentResolver(getContentResolver());
        decodeService.setContainerView(documentView);
        documentView.setDecodeService(decodeService);
    }
    /**
     * If the file is missing it returns silently, leaving the progress dialog up. The parameters
     * shadow the fields of the same names.
     */
    private void showPdfView(FrameLayout fL_show_pdf,final String pdfPath) {
        File file = new File(pdfPath);
        if (!file.exists()) {
            return;
        }
        try{
            Log.e("showPdfView","showPdfView111");
            Uri uri = Uri.fromFile(file);
            // If opening or showing fails, the catch block deletes the file. The next launch then
            // finds no file and downloads it again instead of reopening the damaged copy.
            decodeService.open(uri);
            // Clearing the frame first keeps only the newest DocumentView in it.
            fL_show_pdf.removeAllViews();
            fL_show_pdf.addView(documentView);
            fL_show_pdf.invalidate();
            documentView.showDocument();
            Log.e("showPdfView","showPdfView222");
            removeProgressDialog();
        }
        catch(Exception e){
            file.delete();
            removeProgressDialog();
            ToastUtils.show(ShowPdfActivity.this,"PDF文件已损坏");
        }
    }

    @Override
    public void currentPageChanged(int pageIndex) {
        // pageIndex starts at zero, so the first page of a 12-page file shows "1/12".
        String pageText = (pageIndex + 1) + "/" + decodeService.getPageCount();
        // One toast is reused, so fast paging updates its text instead of stacking new toasts.
        if(pageNumberToast != null)
            pageNumberToast.setText(pageText);
        else
            pageNumberToast = Toast.makeText(getApplicationContext(), pageText, Toast.LENGTH_SHORT);

        pageNumberToast.setGravity(Gravity.CENTER, 0, 0);
        pageNumberToast.show();
    }
}
