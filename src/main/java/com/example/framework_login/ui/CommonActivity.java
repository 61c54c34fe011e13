/*
 * Generic host activity that shows a single BaseFragment passed in its launch Intent. Callers use
 * the static helpers, which encode the fragment into a string extra through AppContextHolder and
 * copy any Bundle into both the extras and the fragment arguments. onCreate decodes the fragment,
 * adds it to the content container and registers a notify callback, or finishes when no fragment
 * arrives. Back presses and activity results are forwarded to the hosted fragment, and a
 * login-success notification opens the class named by CommonVariable.mainPagePackageName.
 */
package com.example.framework_login.ui;

import app.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.framework_login.R;
import com.example.framework_login.common.CommonVariable;
import com.example.framework_login.me.MePageNotifyManager;
import com.telvolor.dailynews.business.reward.wall.RewardItem;
import com.example.framework_login.model.UserInfo;
import com.example.framework_login.model.continuous.ContinuousItem;
import com.example.framework_login.model.data.WalletInfo;
import com.example.framework_login.reward.banner.BannerItem;
import com.example.framework_login.utils.DensityUtil;
import com.telvolor.common.base.BaseActivity;

import java.util.List;

public class CommonActivity extends BaseActivity {
    public static final String INTENT_KEY_FRAGMENT = "key_fragment";
    public static Context context;
    public static long mLastRequestSmsTime;
    private BaseFragment mFragment;
    /**
     * Registered only when a fragment is hosted, and removed in onDestroy. Every notification
     * except loginSuccess is ignored.
     */
    public MePageNotifyManager.NotifyCallback notifyCallback = new MePageNotifyManager.NotifyCallback() {
        @Override
        public void avatarUpdated(String url) {
        }

        @Override
        public void bannerCompleted(BannerItem item) {
        }

        @Override
        public void coinUpdated(WalletInfo walletInfo) {
        }

        @Override
        public void autoTask(List<RewardItem> list) {

        }

        @Override
        public void doubleReward(Object obj) {
        }

        @Override
        public void nickNameUpdated(String name) {
        }

        @Override
        public void rewardItemUpdate(RewardItem item) {
        }

        @Override
        public void continuousItemUpdate(ContinuousItem item) {
        }

        @Override
        public void loginSuccess(UserInfo userInfo) {
            // The main page class is resolved by name at runtime; a missing class or a failed
            // start is printed and the current screen stays open.
            try {
                Class<?> clazz = Class.forName(CommonVariable.mainPagePackageName);
                Intent startIntent = new Intent(CommonActivity.this, clazz);
                CommonActivity.this.startActivity(startIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static Intent getIntent(Context context, BaseFragment fragment, Bundle bundle) {
        Intent intent = new Intent(context, CommonActivity.class);
        // The same bundle serves as the intent extras and the fragment arguments; with a null
        // bundle neither is set, but the fragment token is always added.
        if (bundle != null) {
            intent.putExtras(bundle);
            fragment.setArguments(bundle);
        }
        intent.putExtra(INTENT_KEY_FRAGMENT, AppContextHolder.encode(fragment));
        return intent;
    }

    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        // Launches without the fragment extra, so onCreate finds nothing to decode and finishes
        // straight away.
        Intent intent = new Intent(context, CommonActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, BaseFragment fragment) {
        startActivity(context, fragment, null);
    }

    public static void startActivity(Context context, BaseFragment fragment, Bundle bundle) {
        // A null context or activity makes these helpers return without launching anything.
        if (context == null) {
            return;
        }
        context.startActivity(getIntent(context, fragment, bundle));
    }

    public static void startActivityForResult(Activity activity, BaseFragment fragment, int i) {
        startActivityForResult(activity, fragment, null, i);
    }

    public static void startActivityForResult(Activity activity, BaseFragment fragment, Bundle bundle, int i) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(getIntent(activity, fragment, bundle), i);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (mFragment != null) {
            mFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume back by returning true; otherwise the default handling runs.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra(INTENT_KEY_FRAGMENT);
        // An empty or missing extra leaves mFragment null, which leads to finish below.
        if (!TextUtils.isEmpty(stringExtra)) {
            mFragment = (BaseFragment) AppContextHolder.decode(stringExtra);
        }
        setContentView(R.layout.common_fragment_activity);
        DensityUtil.setTransparentTitle(this.getWindow());
        // The extra is dropped once it has been read, so the encoded token is decoded only once
        // per intent.
        getIntent().removeExtra(INTENT_KEY_FRAGMENT);
        if (mFragment != null) {
            MePageNotifyManager.addCallback(notifyCallback);
            getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, mFragment).commit();
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Removal runs even when onCreate finished without a fragment and never added the
        // callback.
        MePageNotifyManager.removeCallback(notifyCallback);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
