/*
 * Shows a web page in a YYWebView under a title bar, using the "title" and "url" extras of the
 * launching intent. intentMethod applies these in onCreate and again in onNewIntent, so a new
 * intent sent to a running instance loads its page. The title bar menu offers refresh, copy link,
 * back, forward and opening the page in the phone's browser. Pause, resume and destroy are passed
 * on to the web view.
 */
package com.lanvezo.xjconekey.MyUI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvezo.xjconekey.Activity.BaseActivity;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.LogUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity extends BaseActivity {

	@Bind(R.id.id_title_bar)
	TitleBarView mIdTitleBar;
	@Bind(R.id.id_yywebview)
	YYWebView mIdYywebview;
	private String mUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_by_webview);
		ButterKnife.bind(this);
		mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
			@Override
			public void onBackClick(View back) {
				finish();
			}

			@Override
			public void onTitleClick(View title) {

			}

			@Override
			public void onMenuClick(View menu) {
				showMenu(menu);
			}
		});
		intentMethod(getIntent());
	}

	private void showMenu(View view) {
		// Positions in this array must match the cases in onSelect: 0 refreshes, 1 copies the
		// current URL, 2 goes back, 3 goes forward and 4 opens the page outside the app.
		String[] items = new String[]{"刷新页面","复制链接",
											"页面后退", "页面前进","自带浏览器打开"};
		String[] icons = null;
		YYSDK.getInstance().showPopup(this, items, icons, view, new OnSelectListener() {
			@Override
			public void onSelect(int position, String title) {
				switch (position){
					case 0:
						mIdYywebview.fresh();
						break;
					case 1:
						ActionNormalSDK.getInstance().setCopyText(ByWebViewActivity.this, mIdYywebview.getUrl());
						ToastUtil.success("已复制到剪切板！");
						break;
					case 2:
						mIdYywebview.goBack();
						break;
					case 3:
						mIdYywebview.goForward();
						break;
					case 4:
						mIdYywebview.openUrlByPhone(mIdYywebview.getUrl());
						break;
				}
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		intentMethod(intent);
	}

	private void intentMethod(Intent intent){
		String title = intent.getStringExtra("title");
		mUrl = intent.getStringExtra("url");
		LogUtil.d("BaseWebViewActivity", mUrl);
		mIdTitleBar.setTitle(title);
		// onTitleBack replaces the intent's title with the title the page reports, so the bar
		// first shows the extra and then the page's own title.
		mIdYywebview.init(this, mUrl, new YYWebView.OnWebListener() {
			@Override
			public void onTitleBack(String title) {
				mIdTitleBar.setTitle(title);
			}

			@Override
			public boolean onUrlSchemeBack(String url) {
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public void onPageFinished(WebView view, String url) {

			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		mIdYywebview.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mIdYywebview.onResume();
	}

	@Override
	protected void onDestroy() {
		mIdYywebview.onDestroy();
		super.onDestroy();
	}

}
