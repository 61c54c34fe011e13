/*
 * A translucent variant of the local hybrid page that only creates the helper, stores it and calls
 * init after the base layout is set.
 */
package com.gallatra.hybrid.ui;

import android.os.Bundle;

import melletor.activity.HybridActivityHelper;
import melletor.factory.HybridActivityFactory;

/**
 * 本地Hybrid-Activity结合透明样式使用的界面
 * <1>如果需要本地Hybrid可以直接使用这个
 *
 */
public class HybridLocalTranslucentActivity extends BaseHybridActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    HybridActivityHelper helper = HybridActivityFactory.create(this);
    mHybridActivityHelper = helper;
    helper.init();
  }
}
