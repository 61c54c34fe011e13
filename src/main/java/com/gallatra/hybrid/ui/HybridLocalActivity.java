/*
 * A local hybrid page that redirects its own intent to HybridLocalTranslucentActivity when the
 * config asks for translucency or the page URL has a parseable bg_color. Otherwise it creates and
 * inits the helper itself.
 */
package com.gallatra.hybrid.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallatra.hybrid.HybridConfig;

import java.util.HashMap;

import melletor.activity.HybridActivityHelper;
import melletor.factory.HybridActivityFactory;
import melletor.url.UrlParser;

/**
 * 具体的本地Hybrid-Activity实现
 * <1>如果需要本地Hybrid可以直接使用这个
 *
 */
public class HybridLocalActivity extends BaseHybridActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent i = getIntent();
    if (i != null) {
      HybridConfig.ActivityConfig config = i.getParcelableExtra("INTENT_TAG_CONFIG");
      // Any translucent value other than -1 reroutes; if the restart throws, this activity carries
      // on as a normal page.
      if (config != null && config.translucent != -1) {
        try {
          i.setClass(HybridLocalActivity.this, HybridLocalTranslucentActivity.class);
          startActivity(i);
          finish();
          return;
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }

      //带有效bg_color参数的页面改用透明界面打开
      String url = i.getStringExtra("INTENT_TAG_URL");
      // The URL extra wins, and the config's resId is only the fallback source for the page
      // parameters.
      if (TextUtils.isEmpty(url) && config != null) {
        url = config.resId;
      }
      if (!TextUtils.isEmpty(url)) {
        HashMap<String, String> pageParams = UrlParser.parseParams(url);
        if (pageParams != null) {
          String bgColor = pageParams.get("bg_color");
          if (!TextUtils.isEmpty(bgColor)) {
            try {
              // parseColor throws on an invalid value, so e.g. bg_color=ff0000 reroutes while
              // bg_color=zz stays here.
              Color.parseColor("#" + bgColor);
              i.setClass(HybridLocalActivity.this, HybridLocalTranslucentActivity.class);
              startActivity(i);
              finish();
              return;
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
        }
      }
    }

    // Reached only when no reroute happened, so the helper is never built for an activity that is
    // already finishing.
    HybridActivityHelper helper = HybridActivityFactory.create(this);
    mHybridActivityHelper = helper;
    helper.init();
  }
}
