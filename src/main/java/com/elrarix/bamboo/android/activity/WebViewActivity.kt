/*
 * An Android screen that opens the URL passed in the "url" extra inside a WebView. view() finds
 * the WebView, attaches a client that copies each finished page's title into the header,
 * configures the settings and loads the page. The back key walks the WebView history and closes
 * the screen only when there is nothing to go back to.
 */
package com.elrarix.bamboo.android.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.elrarix.bamboo.android.R

class WebViewActivity : AppCompatActivity() {
    private var webView: WebView? = null;
    var url: String = "https://www.baidu.com";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // If the extra is absent, getStringExtra returns null and toString() turns it into the
        // text "null", which is then loaded in place of the field's initial value.
        url = intent.getStringExtra("url").toString();
        view(url)
        initAction();
    }

    fun initAction(){
        val navBack = findViewById<ImageButton>(R.id.nav_item_back);
        navBack.setOnClickListener {
            finish();
        };
    }

    fun view(webUrl: String){
        webView = findViewById(R.id.webview);
        webView?.loadUrl(webUrl)
        val client: WebViewClient = object : WebViewClient() {
            //  判断页面加载过程
            override fun onPageFinished(view: WebView?, url: String?){
                super.onPageFinished(view, url)
                // The page title is set as the activity title and then read back through the title
                // property into the header view.
                view?.let {
                    setTitle(it.title)
                    findViewById<TextView>(R.id.webview_title).text = title
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false keeps every link loading inside this WebView rather than handing
                // it to another app.
                return false
            }

        }
        //  绑定
        webView?.setWebViewClient(client);

        //  配置WebSettings
        webView!!.settings!!.let {
            // 自定义UA
            it.userAgentString = it.userAgentString + " elraRix/2.0"
            //打开本地DOM缓存
            it.domStorageEnabled = true;

            //设置支持JavaScript 交互
            it.javaScriptEnabled = true

            // 设置自适应屏幕，两者合用
            it.useWideViewPort = true; //将图片调整到适合WebView的大小
            it.loadWithOverviewMode = true; // 缩放至屏幕的大小

            // 缩放操作
            it.setSupportZoom(false) // 不支持缩放
            it.builtInZoomControls = false // 设置内置的缩放控件。若为false，则该WebView不可缩放
            it.displayZoomControls = false // 隐藏原生的缩放控件

            // 其他细节操作
            it.allowFileAccess = true // 设置可以访问文件
            it.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            it.setSupportMultipleWindows(true) // 支持多窗口
            it.setGeolocationEnabled(true) // 开启定位

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.safeBrowsingEnabled = true  // 是否开启安全模式
            }
            //  网络图片处理
            it.blockNetworkImage = false //  设置图片不是阻塞加载网络的
            it.loadsImagesAutomatically = true //  设置图片自动加载

            //  缓存
            it.setAppCacheEnabled(true); // 开启H5(APPCache)缓存功能
            // LOAD_DEFAULT uses cached responses as the HTTP cache headers allow.
            it.cacheMode = WebSettings.LOAD_DEFAULT;
            // The app cache is stored in the activity's cache directory.
            it.setAppCachePath(cacheDir.path); // 设置 Application Caches 缓存目录

        }

        webView?.setFitsSystemWindows(true)

        //  启用硬件加速
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView?.loadUrl(webUrl);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed: it goes back one page when history allows and
            // otherwise finishes the screen.
            if (webView!!.canGoBack()) {
//返回上个页麵
                webView!!.goBack();
                return true;
            } else {
//退出应用程式Activity
                finish();
                return true;
            }
        }
        // Keys other than back return false without calling super, so they are reported as
        // unhandled.
        return false;
    }
}
