/*
 * Shows update notes passed in the "msg" extra and tells VersionService by broadcast whether to
 * cancel the download or carry it on in the background. The cancel button sends true and the
 * download button sends false. Leaving the screen any other way also sends true from onPause. The
 * isClick flag keeps this to one broadcast, and all key presses are swallowed.
 */
package com.welnorex.hunanqx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.tool.VersionService;
import com.welnorex.hunanqx.tool.tools.ToastUtils;

/**
 * 版本更新信息
 *
 */
public class VersionInfoActivity extends Activity implements OnClickListener{
	/**
	 * tV_do keeps its starting label as its tag.
	 */
	private TextView tV_do,tV_show_info;
	//是否点击过了 
	private boolean isClick=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.main_version_info);
		// Any exception during setup is swallowed, and the screen stays open.
		try {
			initViews();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		// Leaving without a choice counts as a cancel; after a button press isClick is already
		// true.
		if(isClick==false)
			isWantCancelTask(true);
		super.onPause();
	}

	/**
	 * 初始化控件信息
	 */
	private void initViews() {
		findViewById(R.id.tV_cancel).setOnClickListener(this);
		tV_show_info=(TextView) findViewById(R.id.tV_show_info);
		//得到控件需要显示的版本信息
		String show=getIntent().getStringExtra("msg");
		// Each full-width stop "。" in the notes becomes a line break.
		show=show.replace("。", "\r\n");
		tV_show_info.setText(show);

		tV_do=(TextView) findViewById(R.id.tV_do);
		tV_do.setOnClickListener(this);
		tV_do.setTag(tV_do.getText());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tV_cancel:
			//通知服务取消下载
			isWantCancelTask(true);
			break;

		case R.id.tV_do:
			//弹出更新提示
			ToastUtils.show(this, "正在下载中.....");
			//通知服务后台下载
			isWantCancelTask(false);
			break;

		default:
			break;
		}
	}

	/**
	 * 通知服务用户到底是要后台下载还是取消下载更新
	 * @param flag
	 * true  取消下载
	 * false  后台下载
	 */
	private void isWantCancelTask(boolean flag){
		//通知服务  是否取消下载
		Intent intent=new Intent(VersionService.class.getName()+"DIALOG");
		// The service reads the "cancel" extra: true cancels, false lets the download go on in the
		// background.
		intent.putExtra("cancel", flag);
		sendBroadcast(intent);
		// Set before finish so that the onPause that follows sends no second broadcast.
		isClick=true;
		finish();
	}

	//屏蔽所有按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		// Returning true consumes every key, including back, so the screen closes only through its
		// two buttons or onPause.
		return true;
	}

}
