/*
 * Runs the ad SDK's one-time start-up and exposes small pieces of init state to other code.
 * initialize checks the context, claims a once-only flag, records the start time, then wires
 * runtime, lifecycle, stats, cloud-config and bridge parts in a fixed order before scheduling
 * background tasks. After start-up it decides from stored timestamps and cloud config whether to
 * log an init-info stats event, and it finally checks the app key. Static fields shared by the
 * accessors hold the cached app-valid flag, a pending flag, an init flag and the start time;
 * clearAppValid writes to the same settings store that isAppValid reads.
 */
package san.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivatix.ads.AdSourceHelper;
import com.brivatix.ads.CommonActivityLifecycle;
import com.brivatix.ads.Task;
import com.brivatix.ads.TaskHelper;
import com.brivatix.ads.base.ILannerexIdHelper;
import com.brivatix.ads.base.ICloudConfigListener;
import com.brivatix.ads.base.IStats;
import com.brivatix.api.SanAdSdk;
import com.brivatix.api.SanAdSettings;
import com.brivatix.bridge.BridgeManager;
import com.brivatix.utils.AppMetaData;
import com.brivatix.utils.CommonUtils;
import com.brivatix.utils.DefaultCloudConfigListener;
import com.brivatix.utils.ContextHolder;
import com.brivatix.utils.NetConfig;
import com.brivatix.utils.PackageUtils;
import com.brivatix.utils.PermissionsUtils;
import com.brivatix.utils.ProcessUtils;
import com.brivatix.utils.SettingsStore;
import com.yandex.div2.o0_2;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import san.action.ActionHandler;
import san.adchoice.AdChoiceManager;
import san.bf.CloudManager;
import san.data.AdData;
import san.d.DecodeState;
import san.device.DeviceInfoCollector;
import san.event.EventReporter;
import san.feature.FeatureModule;
import san.filter.AdFilter;
import san.install.InstallCounter;
import san.log.Logger;
import san.runtime.SdkRuntime;
import san.startup.StartupTasks;
import san.o.StatsHelper;
import san.switches.FeatureSwitch;
import san.task.PostInitTasks;

public final class InitProxy
{
  // opCounter and tempCounter only drive the opaque branch predicates below.
  private static int opCounter = 1;
  /**
   * Stays null until setCachedValue stores a value; getCachedValueString reports null as
   * "unknown".
   */
  private static Boolean cachedValue;
  /**
   * Wall-clock milliseconds taken in initialize right after the once-only check; it stays zero if
   * initialize never got that far.
   */
  private static long startTime;
  public static char[] charTable;
  /**
   * Null means unset; setPending writes it only while it is null, and getInitState prefers it over
   * initFlag whenever it is set.
   */
  private static Boolean pendingFlag;
  /**
   * Claimed by initialize through compareAndSet, so only one call per process runs the start-up
   * body.
   */
  private static final AtomicBoolean initialized;
  private static final SettingsStore settingsStore;
  private static final ActionHandler actionForwarder;
  /**
   * Lazy cache of the stored "key_app_valid" setting; null means the store has not been read yet.
   */
  private static Boolean appValid;
  /**
   * Volatile so that the write in markInitialized is visible to getInitState on other threads.
   */
  private static volatile boolean initFlag;
  private static int tempCounter;
  
  static
  {
    // charTable must exist before decodeString can copy from it, so it is filled first.
    initCharTable();
    initialized = new AtomicBoolean(false);
    // The store is built from ContextHolder's context when the class loads, not when initialize
    // runs.
    settingsStore = new SettingsStore(ContextHolder.getContext(), "Settings");
    actionForwarder = new ActionForwarder();
    appValid = null;
    initFlag = false;
    int next = opCounter + 97;
    tempCounter = next % 128;
    if ((next % 2 != 0 ? 85 : 27) != 27)
    {
      try
      {
        throw null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  public InitProxy() {}
  
  /**
   * Stores the given Boolean, which may be null, and returns that same argument.
   */
  public static Boolean setCachedValue(Boolean paramBoolean)
  {
    int next = tempCounter + 23;
    opCounter = next % 128;
    int marker = next % 2 == 0 ? 62 : 8;
    cachedValue = paramBoolean;
    if (marker == 62)
    {
      try
      {
        int unused = 37 / 0;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    return paramBoolean;
  }
  
  /**
   * Returns false while pendingFlag is unset; otherwise it returns the negation of the stored
   * flag.
   */
  public static boolean isNotPending()
  {
    Boolean pending = pendingFlag;
    if ((pending != null ? 0 : 1) != 1)
    {
      int next = opCounter + 85;
      tempCounter = next % 128;
      int parity = next % 2;
      return !pending;
    }
    int next = opCounter + 5;
    tempCounter = next % 128;
    int parity = next % 2;
    return false;
  }
  
  /**
   * attach always runs first and prepare and register always run; start runs between them only
   * when the manifest metadata check on the held context passes.
   */
  private static void initSdkComponents(Context paramContext)
  {
    SdkRuntime.attach(paramContext);
    if ((AppMetaData.isEnabled(ContextHolder.getContext()) ? 1 : 0) != 0)
    {
      int next = opCounter + 23;
      tempCounter = next % 128;
      int parity = next % 2;
      SdkRuntime.start();
      int after = opCounter + 41;
      tempCounter = after % 128;
      int afterParity = after % 2;
    }
    SdkRuntime.prepare();
    SdkRuntime.register(new o0_2(13));
  }
  
  /**
   * Returns the single ActionForwarder built in the static block; each call gets the same
   * instance.
   */
  public static ActionHandler getActionForwarder()
  {
    int base = opCounter;
    int next = base + 103;
    tempCounter = next % 128;
    int parity = next % 2;
    ActionHandler handler = actionForwarder;
    int after = base + 31;
    tempCounter = after % 128;
    int afterParity = after % 2;
    return handler;
  }
  
  public static void initCharTable()
  {
    charTable = new char[] {};
  }
  
  /**
   * Swaps its arguments into handleAdChoice's (String, Object) order.
   */
  public static void processAdChoice(Object obj, String s)
  {
    handleAdChoice(s, obj);
  }
  
  /**
   * Thin public entry to checkAdPermission, which delegates to the AdFilter singleton.
   */
  public static boolean checkPermission(AdData paramAdData)
  {
    return checkAdPermission(paramAdData);
  }
  
  /**
   * Reads the settings store only on the first call, while appValid is null. After that it returns
   * the cached Boolean, so a value written to the store by other code is not seen until
   * clearAppValid changes the cache.
   */
  public static boolean isAppValid()
  {
    int next = opCounter + 41;
    int value = next % 128;
    tempCounter = value;
    int parity = next % 2;
    if ((appValid == null ? 0 : 1) != 1)
    {
      value += 7;
      opCounter = value % 128;
      appValid = (value % 2 == 0 ? 1 : 0) != 1 ? settingsStore.getBoolean("key_app_valid", true)
          : settingsStore.getBoolean("key_app_valid", false);
    }
    boolean valid = appValid;
    int after = tempCounter + 81;
    opCounter = after % 128;
    int afterParity = after % 2;
    return valid;
  }
  
  /**
   * Updates the in-memory cache and the persisted flag together, so isAppValid returns false both
   * now and after a restart.
   */
  public static void clearAppValid()
  {
    int next = opCounter + 75;
    tempCounter = next % 128;
    if (next % 2 != 0) {}
    appValid = Boolean.FALSE;
    settingsStore.putBoolean("key_app_valid", false);
    int after = tempCounter + 91;
    opCounter = after % 128;
    if ((after % 2 == 0 ? 6 : 14) != 6) {
      return;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  /**
   * The first value written wins, because a non-null pendingFlag is never overwritten here.
   */
  public static void setPending(boolean paramBoolean)
  {
    int next = tempCounter + 85;
    opCounter = next % 128;
    if ((next % 2 == 0 ? 0 : 1) == 1)
    {
      if ((pendingFlag == null ? 65 : 9) == 65)
      {
        pendingFlag = paramBoolean;
        int after = opCounter + 83;
        tempCounter = after % 128;
        int parity = after % 2;
      }
      return;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  /**
   * Returns the millisecond timestamp recorded by initialize, or 0 before initialize has run.
   */
  public static long getStartTime()
  {
    int next = opCounter + 3;
    int value = tempCounter = next % 128;
    int parity = next % 2;
    long time = startTime;
    int after = value + 71;
    opCounter = after % 128;
    if ((after % 2 == 0 ? 0 : 1) != 0) {
      return time;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  /**
   * Sets the volatile initFlag, which getInitState falls back to when pendingFlag is unset.
   */
  public static void markInitialized()
  {
    int next = tempCounter + 23;
    opCounter = next % 128;
    int parity = next % 2;
    initFlag = true;
    int after = tempCounter + 15;
    opCounter = after % 128;
    if ((after % 2 == 0 ? 0 : 1) != 0) {
      return;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  private static boolean checkAdPermission(AdData paramAdData)
  {
    int next = opCounter + 75;
    tempCounter = next % 128;
    int parity = next % 2;
    boolean bool = AdFilter.getInstance().isAllowed(paramAdData);
    int after = tempCounter + 65;
    opCounter = after % 128;
    int afterParity = after % 2;
    return bool;
  }
  
  // Builds a string from a slice of charTable and stores it in out[0].
  private static void decodeString(int[] spec, boolean reverse, String mask, Object[] out)
  {
    try
    {
      // A null mask skips the unmasking step; ISO-8859-1 turns each char of the mask into one
      // byte.
      byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
      String decoded;
      // DecodeState.index is shared static loop state, so every pass over the chars must hold this
      // lock.
      synchronized (DecodeState.lock)
      {
        int offset = spec[0];
        int length = spec[1];
        int shift = spec[2];
        int rotation = spec[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, offset, chars, 0, length);
        // Each output char is twice the stored char, plus one where the mask byte is 1, minus the
        // previous output char. For example, stored [3,5] with mask [1,0] gives 3*2+1-0=7, then
        // 5*2-7=3.
        if (maskBytes != null)
        {
          char[] unmasked = new char[length];
          DecodeState.index = 0;
          char previous = '\0';
          while (true)
          {
            int index = DecodeState.index;
            if (index >= length) {
              break;
            }
            if (maskBytes[index] == 1) {
              unmasked[index] = (char) ((chars[index] << 1) + 1 - previous);
            } else {
              unmasked[index] = (char) ((chars[index] << 1) - previous);
            }
            previous = unmasked[index];
            index++;
            DecodeState.index = index;
          }
          chars = unmasked;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so "abcde"
        // becomes "cdeab".
        if (rotation > 0)
        {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse)
        {
          char[] reversed = new char[length];
          DecodeState.index = 0;
          while (true)
          {
            int index = DecodeState.index;
            if (index >= length) {
              break;
            }
            reversed[index] = chars[length - index - 1];
            index++;
            DecodeState.index = index;
          }
          chars = reversed;
        }
        // Subtracts spec[2] from every char after the unmasking, rotation and reversal steps have
        // run.
        if (shift > 0)
        {
          DecodeState.index = 0;
          while (true)
          {
            int index = DecodeState.index;
            if (index >= length) {
              break;
            }
            chars[index] -= spec[2];
            index++;
            DecodeState.index = index;
          }
        }
        decoded = new String(chars);
      }
      out[0] = decoded;
    }
    catch (Throwable thrown)
    {
      // Checked exceptions such as UnsupportedEncodingException leave this method without a throws
      // clause.
      throw rethrowUnchecked(thrown);
    }
  }
  
  /**
   * A set pendingFlag overrides initFlag; when pendingFlag is unset, the result is whatever
   * markInitialized has set.
   */
  public static boolean getInitState()
  {
    int next = opCounter + 17;
    tempCounter = next % 128;
    if ((next % 2 != 0 ? 14 : 82) == 82)
    {
      Boolean pending = pendingFlag;
      if (pending != null)
      {
        boolean value = pending;
        int after = opCounter + 83;
        tempCounter = after % 128;
        int parity = after % 2;
        return value;
      }
      return initFlag;
    }
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  /**
   * Reports whether initialize has claimed the once-only flag. This is true from the moment the
   * claim succeeds, even before start-up finishes.
   */
  public static boolean isInitialized()
  {
    int next = tempCounter + 87;
    opCounter = next % 128;
    if ((next % 2 == 0 ? 52 : 26) != 52) {
      return initialized.get();
    }
    initialized.get();
    try
    {
      throw null;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }
  
  /**
   * When no value is cached yet, a CachedValueTask is handed to TaskHelper, and the value is
   * checked again right after. If it is still null, "unknown" is returned; otherwise the Boolean
   * is rendered as "true" or "false".
   */
  public static String getCachedValueString()
  {
    int next = opCounter + 125;
    tempCounter = next % 128;
    int parity = next % 2;
    if (cachedValue == null) {
      TaskHelper.getInstance().run(new CachedValueTask());
    }
    if ((cachedValue == null ? 0 : 1) != 1)
    {
      int after = tempCounter + 105;
      opCounter = after % 128;
      int afterParity = after % 2;
      return "unknown";
    }
    return new StringBuilder().append(cachedValue).toString();
  }
  
  /**
   * Does nothing unless the string equals "". Any Exception from the cloud sync or settings reads
   * is swallowed, so ad-choice handling never fails the caller.
   */
  private static void handleAdChoice(String paramString, Object paramObject)
  {
    if (!TextUtils.equals(paramString, "")) {
      return;
    }
    try
    {
      CloudManager.getInstance().syncIfNeeded("PUPPY");
      Context context = ContextHolder.getContext();
      String flags = new SettingsStore(context, "puppy").getString("exfo", "");
      // String.contains("") holds for every string, so the filter is switched on first; the later
      // "ac_off" check can then turn it back off.
      if (flags.contains(""))
      {
        int state = AdChoiceManager.state;
        AdFilter.setEnabled(true);
      }
      if (flags.contains("ac_off"))
      {
        int next = opCounter + 1;
        tempCounter = next % 128;
        int parity = next % 2;
        int state = AdChoiceManager.state;
        AdFilter.setEnabled(false);
      }
      if (flags.contains("ac_clear"))
      {
        int next = opCounter + 57;
        tempCounter = next % 128;
        int parity = next % 2;
        if (parity == 0)
        {
          AdChoiceManager.clear(ContextHolder.getContext());
        }
        else
        {
          AdChoiceManager.clear(ContextHolder.getContext());
          int unused = 95 / 0;
        }
      }
      if ((flags.contains("ac_check") ? 64 : 82) != 82) {
        // Runs the check only when the stored "exfo" flags contain "ac_check".
        AdChoiceManager.check(ContextHolder.getContext());
      }
    }
    catch (Exception localException) {}
  }
  
  /**
   * Throws when the given context's application context is not an Application. Repeat calls return
   * at once; this includes calls made after an earlier call threw once it had passed the
   * compareAndSet.
   */
  public static void initialize(Context paramContext, SanAdSettings paramSanAdSettings)
    throws Exception
  {
    Context applicationContext = paramContext.getApplicationContext();
    if (!(applicationContext instanceof Application)) {
      throw new Exception("Should init SANAdSdk in Application or Activity");
    }
    if (!initialized.compareAndSet(false, true)) {
      return;
    }
    startTime = System.currentTimeMillis();
    TaskHelper.getInstance().run(new CachedValueTask());
    SdkRuntime.preInit();
    if ((FeatureModule.isAvailable() ? 1 : 0) == 1)
    {
      FeatureModule.getInstance().start(ContextHolder.getContext());
      int next = tempCounter + 95;
      opCounter = next % 128;
      int parity = next % 2;
    }
    CommonActivityLifecycle.getInstance().addAppExitCallBack(new AppExitCallback());
    // Context-dependent set-up goes to TaskHelper, while initSdkComponents runs right away on the
    // calling thread.
    TaskHelper.getInstance().run(new ContextInitTask(applicationContext));
    initSdkComponents(applicationContext);
    PermissionsUtils.setPermissionAction(paramSanAdSettings.getPermissionAction());
    ILannerexIdHelper lannerexIdHelper = paramSanAdSettings.getLannerexIdHelper();
    // The id helper is installed before LannerexIdTask is queued, so that the task can find it
    // through CommonUtils.
    if (lannerexIdHelper != null)
    {
      CommonUtils.setLannerexIdHelper(lannerexIdHelper);
      TaskHelper.getInstance().run(new LannerexIdTask());
    }
    IStats statsInjection = paramSanAdSettings.getStatsInjection();
    if ((statsInjection != null ? 0 : 1) != 1)
    {
      int next = opCounter + 33;
      tempCounter = next % 128;
      int parity = next % 2;
      StatsHelper.setStatsImpl(statsInjection);
    }
    ICloudConfigListener cloudConfigImpl = paramSanAdSettings.getCloudConfigImpl();
    // A null listener is replaced by the default one. A listener identical to the one already
    // registered skips re-registration and the CloudManager init, and any other listener is
    // registered and used to init CloudManager.
    cloudSetup:
    {
      if (cloudConfigImpl == null) {
        cloudConfigImpl = new DefaultCloudConfigListener((byte) 0);
      } else if (cloudConfigImpl == CommonUtils.getCloudConfigListener()) {
        break cloudSetup;
      }
      CommonUtils.setCloudConfigListener(cloudConfigImpl);
      CloudManager.getInstance().init(cloudConfigImpl);
      int next = opCounter + 93;
      tempCounter = next % 128;
      int parity = next % 2;
    }
    NetConfig.setForceUseHttps(paramSanAdSettings.getForceUseHttpsValue());
    // The sync runs after the listener is in place and after the HTTPS setting is applied.
    CloudManager.getInstance().sync("app_init");
    BridgeManager.init();
    AdSourceHelper.initialize(applicationContext);
    EventReporter.getInstance().report(applicationContext, "init");
    // isAppValid here also fills the appValid cache that the final app-key check reads again.
    if (isAppValid())
    {
      int next = opCounter + 87;
      tempCounter = next % 128;
      int parity = next % 2;
      StartupTasks.run();
    }
    else
    {
      Logger.warn("InitProxy", "invalid app_id or app_key!");
    }
    TaskHelper.getInstance().run(new Task()
    {
      @Override
      public final void execute()
      {
        DeviceInfoCollector.getInstance(ContextHolder.getContext()).collect();
        SanAdSdk.canCollectUserInfo();
      }
    });
    PostInitTasks.run();
    long initStart = startTime;
    Logger.debug("Stats.AdCommon",
        new StringBuilder("San init duration:").append(System.currentTimeMillis() - initStart).toString());
    int shouldReport;
    // When the "San_InitInfo" switch is off (it defaults to on), nothing is reported. Otherwise
    // the interval in hours comes from the "San_CollectEnable" JSON, defaulting to 12, and a
    // config parse failure keeps 12.
    if ((!FeatureSwitch.isEnabled("San_InitInfo", true) ? 16 : 57) != 16)
    {
      long intervalHours = 12L;
      try
      {
        String config = CommonUtils.getConfigString(ContextHolder.getContext(), "San_CollectEnable");
        if (!TextUtils.isEmpty(config)) {
          intervalHours = new JSONObject(config).getJSONObject("San_InitInfo").optLong("interval", 12L);
        }
      }
      catch (Exception e)
      {
        Logger.error("CloudConfig", e);
      }
      long lastReport = new SettingsStore(ContextHolder.getContext(), "Settings").getLong("San_InitInfo", 0L);
      long now = System.currentTimeMillis();
      long elapsed = now - lastReport;
      // A report on an earlier calendar day always triggers a new one. On the same day, the event
      // is skipped only while the interval is positive and not yet elapsed. With a 12-hour
      // interval and the last report 3 hours ago, 10,800,000 < 43,200,000, so the event is
      // skipped.
      if (CommonUtils.isSameDay(now, lastReport))
      {
        int next = tempCounter + 41;
        int value = next % 128;
        opCounter = value;
        if ((next % 2 == 0 ? (intervalHours > 0L ? 48 : 9) != 9 : intervalHours > 0L)
            && elapsed < intervalHours * 3600000L)
        {
          value += 53;
          tempCounter = value % 128;
          int parity = value % 2;
          shouldReport = 0;
        }
        else
        {
          shouldReport = 1;
        }
      }
      else
      {
        shouldReport = 1;
      }
    }
    else
    {
      shouldReport = 0;
    }
    int neutral = 20;
    if (shouldReport != 0)
    {
      LinkedHashMap<String, String> params = null;
      Exception failure = null;
      // The first exception while building the parameters stops the event from being logged and is
      // itself logged below.
      try
      {
        float[] buckets = {0.1F, 0.2F, 0.3F, 0.5F, 1.0F, 2.0F, 3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 8.0F, 9.0F,
            10.0F, 15.0F, 20.0F, 30.0F, 40.0F, 50.0F, 60.0F};
        params = new LinkedHashMap<>();
        params.put("duration",
            CommonUtils.formatRange((System.currentTimeMillis() - initStart) / 1000.0F, buckets));
        // initStart is epoch milliseconds, so this buckets the absolute start time in seconds.
        params.put("begin_init_time", CommonUtils.formatRange((initStart - 0L) / 1000.0F, buckets));
        int count = InstallCounter.getCount();
        params.put("", new StringBuilder().append(count).toString());
        int otherCount = InstallCounter.getOtherCount();
        params.put("other_ic", new StringBuilder().append(otherCount).toString());
        int marketCount = new SettingsStore(ContextHolder.getContext(), "Settings").getInt("az_market", -1);
        params.put("market_ic", new StringBuilder().append(marketCount).toString());
        params.put("market_detail",
            new SettingsStore(ContextHolder.getContext(), "Settings").getString("az_market_details", ""));
        params.put("process", ProcessUtils.getProcessName(applicationContext));
      }
      catch (Exception e)
      {
        failure = e;
      }
      if (failure == null)
      {
        int[] spec = {};
        Object[] decodedOut = new Object[1];
        decodeString(spec, false, "", decodedOut);
        String decodedKey = ((String) decodedOut[0]).intern();
        try
        {
          params.put(decodedKey,
              PackageUtils.getPackageDetail(applicationContext, applicationContext.getPackageName()));
          // The event is logged before the timestamp is saved, so a failing logEvent leaves the
          // old timestamp and the next start tries again.
          StatsHelper.logEvent(applicationContext, "San_InitInfo", params);
          new SettingsStore(ContextHolder.getContext(), "Settings")
              .putString("San_InitInfo", new StringBuilder().append(System.currentTimeMillis()).toString());
        }
        catch (Exception e)
        {
          failure = e;
        }
      }
      if (failure != null) {
        Logger.error("Stats.AdCommon", failure);
      }
    }
    // An invalid app skips the key check and still logs success. A valid app must have a non-empty
    // APP_KEY in its manifest metadata, or initialize throws.
    if ((!isAppValid() ? 39 : neutral) != 39)
    {
      int next = tempCounter + 21;
      opCounter = next % 128;
      if (next % 2 == 0)
      {
        boolean empty = TextUtils.isEmpty(AppMetaData.getAppKey(applicationContext));
        try
        {
          int unused = 74 / 0;
        }
        catch (Throwable e)
        {
          throw e;
        }
        if (!empty)
        {
          Log.i("", "Successful initialisation.");
          return;
        }
      }
      else if (!TextUtils.isEmpty(AppMetaData.getAppKey(applicationContext)))
      {
        Log.i("", "Successful initialisation.");
        return;
      }
      throw new Exception("You should add com.brivatix.APP_KEY meta-data in your AndroidManifest.xml.");
    }
    Log.i("", "Successful initialisation.");
  }
  
  /**
   * Lets a checked Throwable leave through an unchecked generic cast. Its RuntimeException return
   * type only allows callers to write "throw rethrowUnchecked(e)"; it never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
