/*
 * Abstract base activity. onCreate sets the layout from getLayoutId, opens the preference store,
 * pushes itself onto SdkLifecycleManager's shared activity stack, calls initView then initData,
 * and registers a connectivity receiver that onDestroy unregisters. onResume stamps mBaseTime and
 * reports a page_in event, and onPause reports page_out with the time since that stamp. The static
 * isActive flag is set on resume and cleared on stop when the app's main process no longer has
 * foreground importance, logging each wake and background transition.
 */
package com.telvolor.dailynews.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.telvolor.dailynews.util.NetworkChangeReceiver;
import com.talnero.base.activity.BaseActivity;

import analytics.EventCollector;
import sdk.SdkLifecycleManager;
import util2.Logger;
import util2.PrefStore;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public abstract class NewsBeesBaseActivity extends BaseActivity {
	public final String TAG = getClass().getSimpleName();
	public PrefStore settings;
	public static boolean isActive = false;
	public NetworkChangeReceiver networkChangeReceiver;
	public abstract int getLayoutId();//获取布局文件

	public abstract void initView();//初始化控件

	public abstract void initData();//初始化数据

	public abstract String getPveCur();//获得当前页面值cur
	/**
	 * Set in each onResume; collectPageOut measures the page_out duration from it.
	 */
	protected long mBaseTime;

	@Override
	public boolean isUseWhiteTheme() {
		return true;
	}


	@Override
	public String getFeatureId() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and before the layout is set, so subclasses can act before
		// any base setup.
		initBeforeSetContentView();
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		this.settings = new PrefStore(getApplicationContext(), "newsbeesSettings");
		SdkLifecycleManager.getInstance();
		// The shared stack is created lazily by the first activity that reaches this point.
		if (SdkLifecycleManager.activityStack == null) {
			SdkLifecycleManager.activityStack = new Stack<>();
		}
		SdkLifecycleManager.activityStack.add(this);
		Bundle bundle = getIntent().getExtras();
		// initView runs after setContentView so its view lookups find the inflated layout, and
		// initData runs after the views exist.
		initView();
		initData();
		networkChangeReceiver = new NetworkChangeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkChangeReceiver, intentFilter);// 注册广播接收者
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each instance registers its own receiver in onCreate, so each must unregister that same
		// receiver here.
		NewsBeesBaseActivity.this.unregisterReceiver(networkChangeReceiver);// 取消注册广播接收者
		SdkLifecycleManager.getInstance();
		SdkLifecycleManager.removeLifecycleListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		collectPageOut();
	}

	@Override
	public void onResume() {
		if (!isActive){
			isActive = true;
			Logger.debug("legend", "===程序从后台唤醒" );
		}
		// The stamp is taken before super.onResume and the page_in report, so the page_out
		// duration covers this whole resumed period.
		mBaseTime = System.currentTimeMillis();
		super.onResume();
		collectPageIn();
	}

	@Override
	public void onStop(){
		// Only the process state is checked, so stopping one activity while another of the app
		// stays visible leaves isActive true.
		if(!isAppOnForeground()){
			//app 进入后台
			isActive = false;//记录当前已经进入后台
			Logger.debug("legend", "===程序进入后台" );
		}
		super.onStop();
	}

	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses =
				activityManager.getRunningAppProcesses();
		// A null process list is treated as background.
		if (appProcesses == null)
			return false;

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// Only the process whose name equals the package name counts; it must also have
			// IMPORTANCE_FOREGROUND.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public void initBeforeSetContentView(){

	};

	/**
	 * 上报页面进入事件
	 */
	public void collectPageIn() {
		HashMap<String, String> properties = new HashMap<String, String>();
		// Missing page ids are left out of the properties rather than sent as null values.
		String pveCur = getPveCur();
		if (pveCur == null) {
			Logger.debug("PlayItStatusHelper", "pveCur is null");
		} else {
			properties.put("pve_cur", pveCur);
		}
		String pvePre = getPvePre();
		if (pvePre == null) {
			Logger.debug("PlayItStatusHelper", "pvePre is null");
		} else {
			properties.put("pve_pre", pvePre);
		}
		if (!TextUtils.isEmpty("page_in")) {
			EventCollector.collect(this, "page_in", properties);
		} else {
			Logger.info("PlayItStatusHelper", "can't collect()");
		}
	}

	public void collectPageOut() {
		HashMap<String, String> properties = new HashMap<String, String>();
		String pveCur = getPveCur();
		if (pveCur == null) {
			Logger.debug("PlayItStatusHelper", "pveCur is null");
		} else {
			properties.put("pve_cur", pveCur);
		}
		String pvePre = getPvePre();
		if (pvePre == null) {
			Logger.debug("PlayItStatusHelper", "pvePre is null");
		} else {
			properties.put("pve_pre", pvePre);
		}
		long currentTimeMillis = System.currentTimeMillis();
		// For example, resumed at 10000 ms and paused at 12500 ms gives result_dur_Num "2500".
		long timeInMillis = currentTimeMillis-mBaseTime;
		String iResultCur = String.valueOf(timeInMillis);
		if (iResultCur == null) {
			Logger.debug("PlayItStatusHelper", "iResultCur is null");
		} else {
			properties.put("result_dur_Num", iResultCur);
		}
		if (!TextUtils.isEmpty("page_out")) {
			EventCollector.collect(this, "page_out", properties);
		} else {
			Logger.info("PlayItStatusHelper", "can't collect()");
		}
	}
}
