/*
 * Shows a web page in a WebView, with its address and title read from the "url" and "header"
 * extras of the launching Intent. onCreate binds the views, sets the header, configures and loads
 * the page, and then shows the progress bar, which the chrome client fills and hides at 100. Links
 * to the host of the first page stay inside the view, while other links go to an external app. An
 * address containing "list/boss" is swapped for a fixed page carrying the user token, and a
 * JavaScript bridge on that page posts JSON back to the UI thread, where it is parsed and used to
 * enter a conference. Addresses containing "app=" also get a share button.
 */
package com.ralnoren.khb.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.ralnoren.khb.R;
import com.ralnoren.khb.base.BaseActivity;
import com.ralnoren.khb.ui.contact.common.LocalContactListActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.KhbAgentManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.PictrueUtils;
import com.ralnoren.khb.utils.SpUtils;
import com.ralnoren.khb.widget.Common.HeaderView;

public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.seek_bar)
    ProgressBar seekBar;
    private String mUrl;
    private String mHeader;
    /**
     * A Handler built with no Looper attaches to the thread that builds the activity, which is the
     * main thread. Messages posted from the bridge's background thread therefore run here on the
     * UI thread. An arg1 of 1 marks a JSON string holding cid and psw: {"cid":12,...} yields cid
     * 12, which is passed to enterConf together with the saved nickname. Any other arg1 value is
     * ignored.
     */
    private Handler jsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    LogUtils.e(Thread.currentThread().getName());
                    ResultBean resultBean = new Gson().fromJson(msg.obj.toString(), ResultBean.class);
                    KhbAgentManager.getInstance(). enterConf(mContext, SpUtils.getUserInfo(mContext).getNickname(), resultBean.getCid(), resultBean.getPsw());
                    break;
            }
        }
    };

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_web);
        ButterKnife.bind(this);
        // Either extra may be missing. A null header shows as empty text, and a null url falls
        // back to a fixed default address in initWebView.
        mHeader = getIntent().getStringExtra("header");
        mUrl = getIntent().getStringExtra("url");
        initHeadView();
        initWebView();
        initSeekBar();
    }

    private void initSeekBar() {
        // Page progress is reported from 0 to 100, which matches this maximum.
        seekBar.setMax(100);
        if (seekBar.getVisibility() != View.VISIBLE) {
            seekBar.setVisibility(View.VISIBLE);
        }
    }

    private void initHeadView() {
        headerView.setHeader(mHeader == null ? "" : mHeader)
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }

    private void initWebView() {
        LogUtils.e(Thread.currentThread().getName());
        final WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //是否允许脚本窗口
        webSetting.setUseWideViewPort(true); //设置此属性，可任意比例缩放
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSetting.setAllowFileAccess(true); // 允许访问文件
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        LogUtils.e(mUrl);
        // The incoming boss address is replaced by a fixed page with the stored token appended.
        // Only that page gets the customerServiceBtn bridge, which JavaScript calls as
        // customerServiceBtn.getCall(json). Because the new address contains "app=", the next
        // check also adds the share button.
        if (mUrl != null && mUrl.contains("list/boss")){
            mUrl="https://www.conf-portal.example/app/list/boss.html?app=app&userToken="+ SpUtils.getToken(mContext);
            mWebView.addJavascriptInterface(new AndroidJsObject(), "customerServiceBtn");
        }
        if (mUrl != null && mUrl.contains("app=")) {
            // This listener replaces the one set in initHeadView, so the back action has to be
            // repeated here.
            headerView.setRightText(getString(R.string.share_))
                    .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                        @Override
                        public void onLeftClick() {
                            AppManager.getAppManager().finishActivity();
                        }

                        @Override
                        public void onRightClick() {
                            showShare();
                        }
                    });
        }
        mWebView.loadUrl(mUrl == null ? "https://www.conf-portal.example/" :mUrl );
        // startHost comes from the same address that was loaded, so a null url is compared against
        // the host of the default address.
        final String startHost = Uri.parse(mUrl == null ? "https://www.conf-portal.example/" : mUrl).getHost();
        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true in every case means the WebView never navigates on its own. Same-host
            // http or https links, such as another path on the start host, are loaded back into
            // it, compared case-insensitively. A mailto: link or a link to another host is handed
            // to whatever app handles ACTION_VIEW, and the url is only logged if no such app
            // exists.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (("https".equals(scheme) || "http".equals(scheme))
                        && startHost != null && startHost.equalsIgnoreCase(uri.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e(url);
                    }
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar tracks the progress. At 100 it is hidden, and only initSeekBar
                // makes it visible again.
                if (newProgress < 100) {
                    seekBar.setProgress(newProgress);
                } else {
                    seekBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

        });

    }



    @Override
    protected void onDestroy() {
        // Loading blank content and clearing history stops the page before the view is detached
        // from its parent and destroyed. Setting the field to null stops any later code from
        // reaching the destroyed view.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    class AndroidJsObject {
        @JavascriptInterface
        public void getCall(String  json) {
            LogUtils.e("--- Thread" + Thread.currentThread().getName());
            Message message = new Message();
            message.arg1 = 1;
            message.obj = json;
            jsHandler.sendMessage(message);

        }
    }
    private void showShare() {
          // This method is only reached from the share button, which exists only when mUrl
          // contains "app=", so mUrl is not null here. A boss address is rewritten to the same
          // page without the userToken parameter, and this overwrites mUrl for the rest of the
          // activity.
          if (mUrl.contains("list/boss")){
               mUrl="https://www.conf-portal.example/app/list/boss.html?app=app";
          }
           String shareText = mHeader;
           String shareUrl = mUrl;
           OnekeyShare oks = new OnekeyShare();
           oks.disableSSOWhenAuthorize();
           oks.setTitle(shareText);
           oks.setText(shareText);
           oks.setUrl(shareUrl);
           oks.setTitleUrl(shareUrl);
           // The share icon is first saved to a file because setImagePath takes a file path rather
           // than a bitmap.
           Bitmap shareBitmap = PictrueUtils.drawableToBitmap(mContext, R.drawable.icon_share_1);
           String imagePathSave = PictrueUtils.saveBitmap(shareBitmap, "icon_share.png");
           oks.setImagePath(imagePathSave);
           // Adds a short-message entry that opens LocalContactListActivity with flag "sms". The
           // message is the title followed directly by the link, so header "A" and url "u" give
           // "Au".
           oks.setCustomerLogo(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage), getString(R.string.short_msg),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LocalContactListActivity.class);
                intent.putExtra("flag", "sms");
                intent.putExtra("sms", (shareText + shareUrl));
                startActivity(intent);
            }
         }) ;
          oks.show(mContext);
           }

         /**
          * Gson target for the bridge JSON. A missing cid stays null, because the field is a Long
          * rather than a long.
          */
         class ResultBean {
           private Long cid;
           private String psw;

          public Long getCid() {
              return cid;
          }

          public void setCid(Long cid) {
              this.cid = cid;
          }

          public String getPsw() {
              return psw;
          }

          public void setPsw(String psw) {
              this.psw = psw;
          }
         }

  }
