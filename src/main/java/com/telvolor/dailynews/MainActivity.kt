/*
 * Hosts the app's four main tabs in a ViewPager2 without swiping, driven by a bottom bar, and
 * wires the start-up flow around them. initView builds the pages and listeners. initData observes
 * the user-id LiveData, whose Boolean goes through JudgeUserIdCallback into checkRemoteConfig, the
 * home page's diversion setup and the label task. Tab changes go through selectTab, which records
 * whether the story tab is showing; the repeating interstitial timer reads that. The nested
 * classes are small callbacks and providers handed to lifecycle, Rx, ad and task APIs.
 */
package com.telvolor.dailynews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.example.framework_login.reward.newuser.NewUserRewardRsp
import com.telvolor.dailynews.net.ResponseData
import io.reactivex.rxjava3.core.Observable
import task.TaskRunner
import com.telvolor.dailynews.util.LabelManager
import com.telvolor.dailynews.util.SaveLabelsTask
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvolor.dailynews.base.BaseTickerActivity
import com.telvolor.dailynews.base.viewmodle.MainActivityViewModel
import com.telvolor.dailynews.business.MeFragment
import com.telvolor.dailynews.business.StoryFragment
import com.telvolor.dailynews.business.home.CoinClickListener
import com.telvolor.dailynews.business.home.HomeCoinController
import com.telvolor.dailynews.business.home.HomeFragment
import com.telvolor.dailynews.business.reward.RewardBoxView1
import com.telvolor.dailynews.business.reward.RewardFragment
import com.telvolor.dailynews.business.model.ReadTaskCoinBean
import com.telvolor.dailynews.business.reward.DailyTaskHelper
import com.telvolor.dailynews.databinding.ActivityMainBinding
import com.telvolor.dailynews.widget.DailyTaskWindow
import com.telvolor.dailynews.widget.FloatCoinView
import listener.ChangedListener
import event.ListenerRegistry
import tracking.RemoteConfigCompleteListener
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.framework_login.account.AccountManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.functional.ThrowingConsumer
import app.functional.ThrowingFunction
import java.lang.ref.WeakReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import listener.AdLoadRequest
import ads.ValueRecorder
import app.global.AppGlobals
import tracking.RemoteConfigHolder
import util2.PrefStore
import ad.splash.InterstitialLoader
import com.example.framework_login.net.CommonRemoteProvider

class MainActivity: BaseTickerActivity() {

    /**
     * Resolved lazily on first access from the activity's own store, its default factory and its
     * default creation extras; no extras producer is passed.
     */
    val mViewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    lateinit var binding: ActivityMainBinding
    /**
     * Written only by selectTab; AdRetryTimer reads it to hold back interstitials while the story
     * tab is showing.
     */
    var isTabStory: Boolean? = false
    var currentNavPos = 0
    /**
     * Set as soon as the remote-config fetch starts, not when the fetch completes.
     */
    var checkedCloudConfig = false
    // The splash runs in SplashActivity, which starts this screen once it has ended.
    var splashFinished = true
    /** The home page's floating coins, once the page has made its view; a tap on a coin goes to the coin controller. */
    val floatCoin: FloatCoinView?
        get() = getHomeFragment()?.floatCoinView?.apply { if (clickListener == null) setOnClickedListener(CoinClickListener(homeCoinController!!)) }
    var homeCoinController: HomeCoinController? = null
    /**
     * The order of this list fixes the tab indices. Position 0 must stay the HomeFragment, because
     * getHomeFragment takes the first entry.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Created only when the remote interval is positive; cancelled in onDestroy.
     */
    private var adRetryTimer: AdRetryTimer? = null
    /**
     * Lets other components switch tabs through ListenerRegistry by action string; unknown actions
     * are ignored. It is registered in initView and removed in onDestroy under the same
     * "MainActivity" key.
     */
    private val tabChangedListener = ChangedListener { action, _ ->
        when (action) {
            "change_tab_home" -> selectTab(TAB_HOME)
            "change_tab_novel" -> selectTab(TAB_STORY)
            "change_tab_reward" -> selectTab(TAB_REWARD)
        }
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun getPveCur() = "/main/x/x"

    override fun initView() {
        // Binds to the view already placed as the first child of the content frame, instead of
        // inflating a second copy.
        binding = ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        fragments.add(HomeFragment.newInstance(""))
        fragments.add(StoryFragment())
        fragments.add(RewardFragment())
        fragments.add(MeFragment.newInstance(""))
        // With swiping off, pages change only through selectTab. Keeping all four pages offscreen
        // leaves each fragment alive once it has been created.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            // Returns the pre-built instances, so the objects held in fragments are the ones the
            // pager shows.
            override fun createFragment(position: Int) = fragments[position]
        }
        binding.bottomNavigationbar.setTabs(
            getString(R.string.tab_home), getString(R.string.tab_story),
            getString(R.string.tab_reward), getString(R.string.tab_me)
        )
        binding.bottomNavigationbar.setOnTabClickListener { _, position -> selectTab(position); true }
        // Created here, before floatCoin can be read, because that getter dereferences this
        // controller with !!.
        homeCoinController = HomeCoinController(this)
        mViewModel.rewardBoxLiveData.observe(this) { findViewById<RewardBoxView1>(R.id.reward_box_view).updateTaskData(it) }
        ListenerRegistry.Holder.INSTANCE.register("MainActivity", tabChangedListener)
    }

    override fun initData() {
        super.initData()
        // The emitted value is cast to Boolean and treated as the new-user flag; the callback then
        // starts remote config and label loading.
        mViewModel.userIdLiveData.observe(this, FunctionDelegateObserver { JudgeUserIdCallback(this).invoke(it as Boolean) })
        mViewModel.getUserInfo()
        mViewModel.requestShowRewardView()
        // The remote value is in seconds; for example, 30 gives a 30000 ms tick interval. Zero or
        // a negative value creates no timer, so no repeating interstitial runs.
        val frequency = Ref.LongRef()
        frequency.element = RemoteConfigHolder.getRemoteConfig().getLong("main_inter_ad_frequency") * 1000
        if (frequency.element > 0) {
            // A fresh BooleanRef starts false, so the timer loads only while the story tab is not
            // showing.
            adRetryTimer = AdRetryTimer(frequency, this, Ref.BooleanRef()).also { it.start() }
        }
    }

    /**
     * Every tab change comes here, whether from the bar, ListenerRegistry or a reward callback.
     * The pager jumps with no smooth scroll, and the coin data is refreshed on each change.
     */
    fun selectTab(position: Int) {
        currentNavPos = position
        isTabStory = position == TAB_STORY
        binding.viewPager.setCurrentItem(position, false)
        binding.bottomNavigationbar.selectTab(position)
        homeCoinController?.refreshCoinData()
    }

    fun getNetworkChangeReceiver() = networkChangeReceiver

    /**
     * Null only while the list is still empty, that is, before initView has run.
     */
    fun getHomeFragment(): HomeFragment? = fragments.firstOrNull() as HomeFragment?

    fun checkRemoteConfig(newUser: Boolean) {
        // fetchAndActivate is asynchronous. Both listeners run once it completes, whether it
        // succeeded or failed, while the flag, the coin refresh and the new-user check below run
        // right away.
        RemoteConfigHolder.getRemoteConfig().fetchAndActivate()
            .addOnCompleteListener(RemoteConfigCompleteListener(this))
            .addOnCompleteListener {
                // 云控: the reading ticker's and daily tasks' switch; then the tasks are asked for
                PrefStore(this).putBoolean("show_read_task_ticker", RemoteConfigHolder.getRemoteConfig().getBoolean("show_read_task_ticker"))
                getNewsScanTask()
                getDailyTask()
            }
        checkedCloudConfig = true
        homeCoinController?.refreshCoinData()
        if (newUser) {
            showNewUserReward()
        }
    }

    /** Asks the gateway for the new-user reward and, when there is one, shows the gift dialog. */
    private fun showNewUserReward() {
        // A token is fetched first, then discarded: NewUserRewardMapper ignores it and returns the
        // reward request, cast to the response type. A response with null data ends with no
        // dialog, and errors go to FailureLogger.
        @Suppress("UNCHECKED_CAST")
        CommonRemoteProvider.getToken()
            .flatMap { token -> NewUserRewardMapper.apply(token) as Observable<ResponseData<NewUserRewardRsp>> }
            .subscribe({ response ->
                val reward = response.data ?: return@subscribe
                // The task is started on the UI thread with an empty result slot, which its
                // execute fills.
                runOnUiThread { TaskRunner.exec(NewUserRewardTask(Ref.ObjectRef(), reward, this)) }
            }, FailureLogger)
    }

    /** Asks the news server for the user's saved labels and publishes them (LabelManager). */
    fun getPutUserSelectLable(labels: String) {
        TaskRunner.exec(SaveLabelsTask(LabelManager.getInstance()))
    }

    fun showFragmentPosReward() {
        selectTab(TAB_REWARD)
    }

    /** The reward page asked to close: its tab goes away and the home tab is shown. */
    fun hideRewardItem() {
        // Posted to the UI thread so the reward page may call this from any thread.
        runOnUiThread {
            // Hides the bar child at index 2, which relies on the bar's children following the tab
            // order set in initView.
            binding.bottomNavigationbar.getChildAt(TAB_REWARD).visibility = View.GONE
            selectTab(TAB_HOME)
        }
    }

    override fun showDailyWindow(text: String, desc: String, isProgress: Boolean, taskId: String) {
        // The lambda passed to the window switches to the reward tab.
        findViewById<DailyTaskWindow>(R.id.cl_daily_task_window).show(taskId, text, desc, isProgress) { selectTab(TAB_REWARD) }
    }

    override fun onBackPressed() {
        // The count is stored as a string and parsed here. It is passed to the listener, so a
        // closed ad records count + 1; for example, "2" becomes "3".
        val showTimes = ValueRecorder(AppGlobals.appContext, "exit_app_inter_ad").getString("exit_app_inter_ad_show_times", "0").toInt()
        InterstitialLoader.getInstance().loadInterstitial("YOUR_PLACEMENT_ID", InterstitialAdStatusListener(true, showTimes), WeakReference(this))
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Stops the timer, which would otherwise keep ticking and loading ads with this activity.
        adRetryTimer?.cancel()
        ListenerRegistry.Holder.INSTANCE.unregister("MainActivity", tabChangedListener)
        super.onDestroy()
    }

    companion object {
        const val TAB_HOME = 0
        const val TAB_STORY = 1
        const val TAB_REWARD = 2
        const val TAB_ME = 3

        @JvmStatic
        fun startSplashAction(activity: MainActivity, value: String) {
            activity.splashFinished = true
        }

        /**
         * The daily share task takes the server's status and count, so a finished task (status 0)
         * counts no more shares, and the daily window tells of it. A refused upload leaves it as
         * it was.
         */
        @JvmStatic
        fun handleDailyShareResult(activity: MainActivity, success: Boolean, coinBean: ReadTaskCoinBean?) {
            // Mutates the shared novel task object in place, so later readers see the new status
            // and completed count.
            val task = DailyTaskHelper.novelTask
            if (success) {
                // A true success requires a non-null coinBean; a null one throws here.
                task.status = coinBean!!.status
                task.completed = coinBean.complete
                // As on the detail page: status 1 shows the progress, any other the done window.
                if (coinBean.status == 1) {
                    // Status 1 uses the word2 title with total and reward, a "completed/total"
                    // description and isProgress false. Any other status uses the word1 title, an
                    // empty description and isProgress true.
                    activity.showDailyWindow(activity.getString(R.string.daily_task_story_word2, task.totalTimes, task.reward),
                        activity.getString(R.string.daily_task_story_click_claim, task.completed, task.totalTimes), false, task.taskId)
                } else {
                    activity.showDailyWindow(activity.getString(R.string.daily_task_story_word1, task.totalTimes, task.reward), "", true, task.taskId)
                }
            }
        }
    }


    /**
     * Runs on each user-id emission. It records the flag on AccountManager and starts remote
     * config, which may show the new-user reward. It then sets up the home page's diversion if the
     * page exists and starts the label task.
     */
    class JudgeUserIdCallback(private val activity: MainActivity) : (Boolean) -> Unit {
        override fun invoke(newUser: Boolean) {
            AccountManager.setNewUser(newUser)
            activity.checkRemoteConfig(newUser)
            val homeFragment = activity.getHomeFragment()
            homeFragment?.initDiversion()
            activity.getPutUserSelectLable("")
        }
    }

    /**
     * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash come from the wrapped
     * function, so two wrappers around the same function compare equal; the other object must be
     * both an Observer and a FunctionAdapter.
     */
    class FunctionDelegateObserver(
        val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            val myFunction = function
            return other is Observer<*> && other is FunctionAdapter &&
                    myFunction == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Returns the shared FirebaseRemoteConfig from RemoteConfigHolder on each call.
     */
    class RemoteConfigProvider : () -> FirebaseRemoteConfig {
        override fun invoke() = RemoteConfigHolder.getRemoteConfig()
    }

    class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    /**
     * With a null producer, as MainActivity passes, this yields the activity's default creation
     * extras.
     */
    class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    /**
     * Ignores the token it receives; only the request it returns matters to the flatMap in
     * showNewUserReward.
     */
    object NewUserRewardMapper : ThrowingFunction<String, Any?> {
        override fun apply(result: String): Any? {
            return CommonRemoteProvider.getNewUserReward()
        }
    }

    /**
     * Error sink for showNewUserReward; it logs the error and swallows it, so a failure shows no
     * dialog.
     */
    object FailureLogger : ThrowingConsumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Log.e("showDialog", "failure: $throwable")
        }
    }

    /**
     * Does nothing once the activity is finishing; otherwise it hides the top layout and shows the
     * given image.
     */
    class SplashAnimatorEndListener(val activity: MainActivity, val view: ImageView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!activity.isFinishing) {
                val topLayout = activity.findViewById<LinearLayout>(R.id.ll_top_main)
                topLayout.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only onAdClosed and onLoadFail act. When isAdShown is true, a closed ad stores the current
     * time and showTimes + 1 in the exit_app_inter_ad store.
     */
    class InterstitialAdStatusListener (val isAdShown: Boolean, val showTimes: Int) : AdLoadRequest {
        override fun onAdLoading(adUnitId: String) {
        }

        override fun onAdLoaded(adUnitId: String) {
        }

        override fun onAdShowed(adUnitId: String) {
        }

        override fun onAdClosed(adUnitId: String) {
            if (isAdShown) {
                (ValueRecorder(AppGlobals.appContext, "exit_app_inter_ad")).record("exit_app_inter_ad_latest_time", System.currentTimeMillis().toString());
                (ValueRecorder(AppGlobals.appContext, "exit_app_inter_ad")).record("exit_app_inter_ad_show_times", (showTimes + 1).toString());
            }
        }

        override fun onLoadFail(adUnitId: String, errorCode: String) {
            Log.i("inter ad log", "fail : $isAdShown, $errorCode")
        }

    }

    /**
     * Ignores every callback; it serves the periodic load, which needs no result.
     */
    class EmptyAdListener : AdLoadRequest {
        override fun onAdLoading(adUnitId: String) {
        }

        override fun onAdLoaded(adUnitId: String) {
        }

        override fun onAdShowed(adUnitId: String) {
        }

        override fun onAdClosed(adUnitId: String) {
        }

        override fun onLoadFail(adUnitId: String, errorCode: String) {
        }
    }

    /**
     * millisInFuture is Long.MAX_VALUE, so the timer in practice never finishes, and onTick fires
     * every interval until cancel. The interval is read from the LongRef once, at construction.
     */
    class AdRetryTimer (mCurrentAdFrequency: Ref.LongRef, val activity: MainActivity, val isAdOpenRef: Ref.BooleanRef)
        : CountDownTimer(Long.MAX_VALUE, mCurrentAdFrequency.element) {
        override fun onTick(millisUntilFinished: Long) {
            Log.d(
                activity.TAG,
                "==ad======onTick==isAdOpen==========${isAdOpenRef.element}========isTabStory===${activity.isTabStory.toString()}"
            )
            // Loads when the story tab is not showing (isTabStory false or null) or when the open
            // flag is set. On the story tab with the flag false, the tick does nothing.
            if (activity.isTabStory != true || isAdOpenRef.element) {
                val loader = InterstitialLoader.getInstance()
                loader.loadInterstitial("YOUR_PLACEMENT_ID", EmptyAdListener(), WeakReference(activity))
            }
        }

        override fun onFinish() {
        }
    }

}
