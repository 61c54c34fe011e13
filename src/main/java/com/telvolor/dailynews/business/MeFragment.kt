/*
 * Builds the "me" tab: a profile header that follows the login state, and a vertical list of
 * settings rows that open other screens or run actions. In onViewCreated, one TitleIconView per
 * entry of the parallel title and icon arrays is added to itemContainer, and each click is routed
 * to onItemClick by its array index. The topic-count subtitle is read from the host MainActivity's
 * settings by checkHasLabelSelected. It is refreshed when the fragment is unhidden and when the
 * label screen returns. The login header is driven both by the activity view model's loginLiveData
 * and by a direct AccountManager check at startup.
 */
package com.telvolor.dailynews.business

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.StringChecker
import com.example.framework_login.R
import com.example.framework_login.account.AccountManager
import com.ralbefen.SocialShare
import com.telvolor.dailynews.MainActivity
import com.telvolor.dailynews.base.widget.ContactUsDialog
import com.telvolor.dailynews.base.widget.TitleIconView
import com.telvolor.dailynews.business.history.HistoryActivity
import com.talnero.core.io.sfile.SFile
import task.TaskRunner
import session.SessionManager
import toast.ToastUtil
import push.ContextRunnable
import tracking.RemoteConfigHolder
import util2.PrefStore
import image.ImageLoader
import update.UpdateChecker
import deviceinfo.AppInfoUtil as VersionUtil
import viewutil.SingleClickListener
import files.FileCopier

/**
 * Must be hosted by MainActivity: several methods cast requireActivity() to it for its view model
 * and settings.
 */
class MeFragment : Fragment() {

    /**
     * Filled from the fragment arguments in onCreate under ARG_PARAM1.
     */
    private var mParam1: String? = null
    private lateinit var itemContainer: LinearLayout
    /**
     * Row at index 0. It is created hidden and has no case in onItemClick.
     */
    private var setHomePageSettingItemView: TitleIconView? = null
    /**
     * Row at index 1. It shows the followed-topic count and is refreshed in onHiddenChanged.
     */
    private var setLabelItemView: TitleIconView? = null
    private lateinit var mSettings: PrefStore
    /**
     * Starts from the "is_newest_as_home" preference, which defaults to false.
     */
    var isNewestAsHome: Boolean = false

    /**
     * Parallel to ivIdArrays. Position i in both arrays is one row, and onItemClick switches on
     * that same i. Reordering or resizing one array without the other and the when blocks
     * mismatches titles, icons and actions.
     */
    private val titleArrays = intArrayOf(R.string.setting_home_page_text, R.string.set_preference, R.string.message_me, R.string.share_news_bees,
        R.string.setting, R.string.check_email_upgrade, R.string.contact_us)
    private val ivIdArrays = intArrayOf(R.drawable.icon_have_tabs, R.drawable.lable_theme, R.drawable.history, R.drawable.icon_share, R.drawable.setting, R.drawable.ic_upgrade,R.drawable.ic_mail)
    /**
     * Overwritten from remote config each time updateApk runs.
     */
    var remoteVersionCode: Long = 0

    private lateinit var loginTexts: LinearLayout
    private lateinit var tvUserName: TextView
    private lateinit var ivUserHeader: ImageView
    private lateinit var tvUserLogin: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! requires the fragment to be attached already. The preference store is built on
        // the application context, so it does not hold the activity.
        mSettings = PrefStore(context!!.applicationContext)
        isNewestAsHome = mSettings.getBoolean("is_newest_as_home", false)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only binds views here. The rows are added later in onViewCreated, once the view exists.
        var meView = inflater.inflate(R.layout.news_fragment_me, container, false)
        itemContainer = meView.findViewById(R.id.item_constainer)
        loginTexts = meView.findViewById(R.id.login_text)
        tvUserName = meView.findViewById(R.id.tv_user_name)
        ivUserHeader = meView.findViewById(R.id.iv_user_header)
        tvUserLogin = meView.findViewById(R.id.tv_user_login)
        return meView;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 分割线
        val dividerView: View = LayoutInflater.from(activity!!.applicationContext).inflate(R.layout.news_dividers, null)
        for (position: Int in titleArrays.indices) {
            var mTitleIconView = TitleIconView(requireContext())
            if (position == 0) {
                setHomePageSettingItemView = mTitleIconView
                setHomePageSettingItemView!!.visibility = View.GONE
            }
            // Icon and title come from the same index, so row 3 gets icon_share and
            // share_news_bees.
            mTitleIconView.setIconAndTitle(ivIdArrays[position], titleArrays[position])
            itemContainer.addView(mTitleIconView)
            // The divider goes after row 1 is added, which separates the two topic rows from the
            // rest. Row 1's own divider is hidden so the lines do not double up.
            if (position == 1) {
                setLabelItemView = mTitleIconView
                setLabelItemView!!.divider?.visibility = View.GONE
                itemContainer.addView(dividerView)
            }
            // Each listener captures its own loop position, so a click on row 4 calls
            // onItemClick(4) and opens settings.
            mTitleIconView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    onItemClick(position)
                }
            })

            // Only rows 1 and 5 get a subtitle at build time: the topic count and the app version.
            when (position) {
                1 -> {
                    setLabelSelectedNum(mTitleIconView)
                }

                5 -> {
                    setVersion(mTitleIconView)
                }
            }
        }
        (requireActivity() as MainActivity).mViewModel.loginLiveData
            .observe(requireActivity()) { updateLoginState(it) }

        // Applies the current state right away rather than waiting for the LiveData to deliver.
        updateLoginState(AccountManager.isLogin())
    }

    /**
     * With show/hide fragment transactions the view is not rebuilt. Re-reading the topic count on
     * becoming visible picks up changes made on other tabs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setLabelItemView?.let { setLabelSelectedNum(it) }
        }
    }

    /**
     * Index 0 has no case, so a click on the hidden home-page row does nothing.
     */
    private fun onItemClick(position: Int) {
        when (position) {
            1 -> {
                goLabelSelect()
            }

            2 -> {
                goHistory();
            }

            3 -> {
                shareApk()
            }

            4 -> {
                goSetting()
            }

            5 -> {
                updateApk()
            }

            6 -> {
                showContactUs();
            }
        }
    }

    private fun goLabelSelect() {
        // Reports the click via BaseUtils.itemA with pve_cur "/me/" before leaving the screen.
        BaseUtils.itemA(
            iContext = requireContext(),
            pve_cur = "/me/"
        )
        val intent = Intent(activity, LabelSelectActivity::class.java)
        intent.putExtra("isFromSetting", true)
        // Request code 0 is what onActivityResult matches to refresh the topic count when the
        // label screen closes.
        startActivityForResult(intent, 0)

    }

    private fun goHistory() {
        var intent = Intent(context, HistoryActivity::class.java)
        // Passes this screen's path as pve_pre to the next screen. goSetting does the same.
        intent.putExtra("pve_pre","/me/x/x");
        // context!! assumes the fragment is still attached when the click arrives.
        context!!.startActivity(intent)
        BaseUtils.itemA(
            iContext = requireContext(),
            itemId = "click_ve",
            pve_cur = "/me/history/x"
        )
    }

    private fun goSetting() {
        var intent = Intent(context, SettingActivity::class.java)
        intent.putExtra("pve_pre","/me/x/x");
        context!!.startActivity(intent)
        BaseUtils.itemA(
            iContext = requireContext(),
            itemId = "click_ve",
            pve_cur = "/me/setting/x"
        )
    }

    private fun goSetHome() {
        var dialog = arrayOf<Dialog?>(Dialog(activity))
        isNewestAsHome = mSettings.getBoolean("is_newest_as_home", false)
        var contentView = View.inflate(context, R.layout.home_tabs_dialog, null)
        var relNewest: View = contentView.findViewById(R.id.rel_newest)
        var tv_newest_text = contentView.findViewById<TextView>(R.id.tv_newest_text)
        var tv_newest_desc = contentView.findViewById<TextView>(R.id.tv_newest_desc)
        var relForYou: View = contentView.findViewById(R.id.rel_for_you)
        var ivNewest: ImageView = contentView.findViewById(R.id.iv_newest)
        var ivForyou: ImageView = contentView.findViewById(R.id.iv_for_you)

        if (checkHasLabelSelected() == null) {
            ivForyou!!.isSelected = true
            ivNewest!!.isSelected = false
            ivNewest!!.setImageResource(R.drawable.unselect_unable)
            tv_newest_text!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_191919_30))
            tv_newest_desc!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_text_bottom_desc))
        } else {
            relNewest.setClickable(true)
            tv_newest_text!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_191919))
            tv_newest_desc!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_999999))
            if (isNewestAsHome) {
                ivForyou!!.isSelected = true
                ivNewest!!.isSelected = false
            } else {
                ivForyou!!.isSelected = false
                ivNewest!!.isSelected = true
            }
        }

        relNewest.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (checkHasLabelSelected() != null) {
                    ivNewest.isSelected = true
                    ivForyou.isSelected = false
                    mSettings.putBoolean("is_newest_as_home", false)
                    if (dialog[0] != null && dialog!![0]!!.isShowing) {
                        dialog[0]!!.hide()
                        dialog[0] = null
                    }
                    setHomePageSettingItemView!!.setSubtitle(resources.getString(R.string.for_you))
                    BaseUtils.itemA(
                        iContext = requireContext(),
                        pve_cur = "/me/untuk anda"
                    )
                } else {
                    ToastUtil.show(Toast.LENGTH_SHORT, resources.getString(R.string.setting_home_page_tip_text))
                }

            }
        })


        relForYou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ivNewest.isSelected = true
                ivForyou.isSelected = false
                mSettings.putBoolean("is_newest_as_home", true)
                if (dialog[0] != null && dialog!![0]!!.isShowing) {
                    dialog[0]!!.hide()
                    dialog[0] = null
                }
                setHomePageSettingItemView!!.setSubtitle(resources.getString(R.string.newest))
                BaseUtils.itemA(
                    iContext = requireContext(),
                    pve_cur = "/me/tebaru"
                )
            }
        })
        dialog[0]!!.setContentView(contentView)
        dialog[0]!!.show()

        BaseUtils.itemA(
            iContext = requireContext(),
            pve_cur = "/me/home_screen"
        )

    }


    private fun shareApk() {

        val applicationInfo = requireContext().applicationInfo
        val sourceDir = applicationInfo.sourceDir
        // Target is a file in the app cache directory named after the app label plus ".apk". For
        // example, a label of "News" gives "News.apk".
        var cacheFile: com.talnero.core.io.sfile.SFile = com.talnero.core.io.sfile.SFile.b(com.talnero.core.io.sfile.FolderFile(requireContext().cacheDir), applicationInfo.loadLabel(requireContext().packageManager).toString() + ".apk")
        // The path is taken before copying and is cleared in the catch block, so the share dialog
        // only ever gets a path when the copy finished without throwing.
        var path: String? = cacheFile.g()
        try {
            // Copies the installed package file from applicationInfo.sourceDir into the cache file
            // so it can be offered for sharing.
            FileCopier.copyFile(com.talnero.core.io.sfile.SFile.c(sourceDir), cacheFile)
        } catch (e: Exception) {
            e.printStackTrace()
            // No copy to offer: the dialog shares the link alone.
            path = null
        }
        var referrers = hashMapOf("pve_cur" to "/me/share/x")
        // Shares a store listing link built from this app's package name, together with the APK
        // path when there is one. The share dialog is hosted in childFragmentManager, which ties
        // it to this fragment's lifecycle.
        SocialShare.INSTANCE.share(
            childFragmentManager,
            "http://play.google.com/store/apps/details?id=" + requireContext().applicationInfo.packageName,
            path,
            false,
            referrers,
        )

        BaseUtils.itemA(
            iContext = requireContext(),
            pve_cur = "/me/share/x"
        )

    }

    private fun setHomeTab() {
        if (setHomePageSettingItemView == null) {
            return
        } else {
            var selectedLabelized = checkHasLabelSelected();
            if (selectedLabelized == null || selectedLabelized!!.size < 3 || isNewestAsHome) {
                setHomePageSettingItemView?.setSubtitle(resources.getString(R.string.newest))
            } else {
                setHomePageSettingItemView?.setSubtitle(resources.getString(R.string.for_you))
            }
        }
    }

    /**
     * A non-null array always has at least one element, because splitting a non-empty string
     * yields one or more parts. So "a,b,c" shows 3, and only a missing list shows 0.
     */
    private fun setLabelSelectedNum(mTitleIconView: TitleIconView) {
        var selectedLabelized = checkHasLabelSelected();
        if (selectedLabelized != null) {
            mTitleIconView.setSubtitle("" + selectedLabelized.size + " " + resources.getString(R.string.following_topics))
        } else {
            mTitleIconView.setSubtitle("0" + " " + resources.getString(R.string.following_topics))
        }
    }

    private fun updateApk() {
        // Reads the latest published version code from remote config under
        // "news_bees_new_version_code".
        remoteVersionCode = RemoteConfigHolder.getRemoteConfig().getLong("news_bees_new_version_code")
        val context: Context = requireContext()
        var localVersionCode = 0
        try {
            // If the package lookup fails, the local code stays 0. Any positive remote code then
            // counts as newer.
            localVersionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Offers an update only for a positive remote code above the local one. For example,
        // remote 12 against local 10 opens UpdateChecker, while remote 0, or 10 against 10, shows
        // the "latest already" toast.
        if (remoteVersionCode > 0 && remoteVersionCode > localVersionCode) {
            UpdateChecker.showUpdate(requireContext(), requireContext().getApplicationInfo().packageName);
        } else {
            ToastUtil.show(Toast.LENGTH_SHORT, resources.getString(R.string.latest_already))
        }
        BaseUtils.itemA(
            iContext = requireContext(),
            pve_cur = "/me/update/x"
        )
    }

    private fun setVersion(mTitleIconView: TitleIconView) {
        // Prefixes the version name with "V", so version name 1.2.3 shows as "V1.2.3".
        mTitleIconView.setSubtitle("V" + VersionUtil.getVersionName(requireContext()))
    }

    private fun showContactUs() {
        var contactUsDialog = ContactUsDialog()
        // An empty tag is passed. The dialog is shown in childFragmentManager, so it is scoped to
        // this fragment.
        contactUsDialog.show(childFragmentManager, "");
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Row 1 sits at container index 1 because the divider is inserted after it, at index 2.
        // The cast breaks if the row order in onViewCreated changes.
        if (requestCode == 0) {
            // The count is refreshed for every result code, including a cancel, because the
            // settings are simply re-read.
            setLabelSelectedNum(itemContainer.getChildAt(1) as TitleIconView)
        }
    }

    private fun updateLoginState(isLogin: Boolean?) {
        // The !! throws if null is delivered, so callers must pass a definite state. Both
        // AccountManager.isLogin() and the LiveData value feed in here.
        when (isLogin!!) {
            true -> {
                loginTexts.visibility = View.GONE
                tvUserLogin.visibility = View.GONE
                tvUserName.visibility = View.VISIBLE
                tvUserName.text = AccountManager.getNickname()
                // Loads the account avatar into the header, with default_avatar as the fallback
                // drawable.
                ImageLoader.load(requireContext(), AccountManager.getAvatar(), ivUserHeader, R.drawable.default_avatar)
            }

            else -> {
                loginTexts.visibility = View.VISIBLE
                tvUserLogin.visibility = View.VISIBLE
                tvUserName.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the followed topics as a comma-split array, or null when neither stored string is
     * non-empty. "selectedTags" takes priority over "userSelectLabelListServer". For example,
     * selectedTags "a,b" with the server list "x,y,z" gives [a, b].
     */
    private fun checkHasLabelSelected(): Array<String>? {
        var selectedTags = (requireActivity() as MainActivity).settings.getString("selectedTags");
        var selectedLabels = (requireActivity() as MainActivity).settings.getString("userSelectLabelListServer");
        if (StringChecker.isNotEmpty(selectedTags)) {
            return selectedTags!!.split(",").toTypedArray()
        } else if (StringChecker.isNotEmpty(selectedLabels)) {
            return selectedLabels!!.split(",").toTypedArray()
        } else {
            return null
        }
    }

    private fun forceUpdateToken() {
        val context: Context = requireContext()
        TaskRunner.execute(ContextRunnable(context))
        SessionManager.getInstance().updateToken(requireContext());
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val DEFAULT_REFERRER = "referrer=utm_source%3DLOCKit"
        private const val DEFAULT_UTMSOURCE = "LOCKit"

        /**
         * Stores param1 in the arguments Bundle so that it is restored with the fragment, and
         * onCreate copies it into mParam1.
         */
        @JvmStatic
        fun newInstance(param1: String?) =
            MeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)

                }
            }
    }


}
