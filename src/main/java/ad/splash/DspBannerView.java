/*
 * A FrameLayout that shows one banner ad slot, filled either with a native ad from the ad SDK or
 * with a self-hosted DSP ad. loadDspAd hides and empties the container; then, if the DSP cloud
 * switch is on, it runs a BannerTask. That task fetches a DspDiversionAdModel in execute(), stamps
 * it in callback() with the resource id and pve_cur, and submits a DspCheckTask with the day, hour
 * and interval caps, passing itself as the ShowCheckCallback. Its onVisibilityChanged either posts
 * AdLoadCallback or hides the view. The public fields adModel, adSourceDetail, nativeAds, extras
 * and callback are shared with AdLoadCallback and BannerAdLoadListener, and the padding, layout
 * and content getters are hooks that subclasses can override.
 */
package ad.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.NativeAd;
import com.telvolor.common.R;
import com.telvolor.common.ad.dsp.DspDiversionAdModel;
import com.telvolor.common.ad.dsp.DspManagerUtil;
import com.telvolor.common.ad.dsp.DspRenderView;
import com.telvolor.common.ad.dsp.DspStateUtil;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import ad.NativeAdRenderer;
import analytics.EventCollector;
import app.dsp.DspCheckTask;
import app.dsp.DspDataHelper;
import task.TaskRunner;
import util2.Logger;

public class DspBannerView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public FrameLayout container;


    /**
     * Native ads keyed by unit id; this stays null until BannerAdLoadListener stores the first
     * loaded ad.
     */
    public HashMap<String, NativeAd> nativeAds;

    /**
     * The unit id that AdLoadCallback last handed to NativeManager. BannerAdLoadListener ignores
     * load results for any other id.
     */
    public String adSourceDetail;
    /**
     * Replaced by each BannerTask.execute, possibly with null, and rewritten in place by the
     * listener's safe-detail fallback.
     */
    public DspDiversionAdModel adModel;
    /**
     * This map itself is handed to NativeManager as its extras, and AdLoadCallback puts key_width
     * and key_height into it.
     */
    public final HashMap extras = new HashMap<>();
    public BannerCallback callback; // 回调
    // 沙丘广告回调事件
    public final DspRenderView.DownLoadListener downloadListener = new DspRenderView.DownLoadListener() {
        @Override
        public void loadComplete() {
        }

        @Override
        public void loadFailed() {
            if (null != adModel) {
                DspManagerUtil.getInstance().reportWarn(adModel.getResourceId(),
                        "5",
                        adModel.getDiversion_detail().getDownload_url());
            }
        }

        @Override
        public void loadProgress(int progress) {
        }

        @Override
        public void loadSatart() {
        }
    };
    /**
     * Passed to every DspRenderView built here; its close and exit handlers are empty.
     */
    public final DspCloseListener closeListener = new DspCloseListener();

    public DspBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The view starts GONE and is made visible only by renderDspAd, or by setAdUi with a
        // non-null ad.
        LayoutInflater.from(getContext()).inflate(R.layout.ad_native_out, this);
        container = findViewById(R.id.ad_container);
        setVisibility(GONE);
    }

    public int getContainerHeight() {
        // Reads the container's layout params, so the container must already have them attached.
        return this.container.getLayoutParams().height;
    }

    public int getContainerWidth() {
        return this.container.getLayoutParams().width;
    }

    /**
     * Bottom padding used by both render paths. Like the other padding getters, it returns 0
     * unless a subclass overrides it.
     */
    public int getExtraBottomPadding() {
        return 0;
    }

    /**
     * Empty hook that AdLoadCallback calls after it renders a DSP ad.
     */
    public void onRenderReset() {
    }

    public int getAdPaddingLeft() {
        return DspBannerView.DEFAULT_VALUE ;
    }

    public int getAdPaddingRight() {
        return DspBannerView.DEFAULT_VALUE ;
    }

    public final void renderDspAd(DspDiversionAdModel adModel) {
        // Visibility is set before the container check. Attaching the view, the show event and the
        // cap call below all run only when container exists.
        this.setVisibility(VISIBLE);
        DspRenderView dspRenderView = new DspRenderView(
                getContext(),
                getLayoutId(),
                adModel,
                downloadListener,
                closeListener
        );
        // 设置上下左右边距
        dspRenderView.setPadding(getAdPaddingLeft(), getAdPaddingTop(), getAdPaddingRight(), getExtraBottomPadding());
        if (container != null) {
            // Clearing first keeps at most one ad view in the container.
            container.removeAllViews();
            Logger.debug("AdBannerItemView" ,"adbannerItemView-沙丘广告-->" +  adModel.getResourceId());
            container.addView(dspRenderView);


            // Describes the shown DSP ad; the map is serialized to JSON and sent as item_tabname
            // with the show_dune event.
            AbstractMap map = new LinkedHashMap<>();
            map.put("appid", adModel.getDiversion_detail().getPackage_name());
            map.put("app_token", "NEWS_BEES");
            map.put("scene", adModel.getScene_name());
            map.put("pid", adModel.getResourceId());
            map.put("adid", adModel.getId());

            // Strategy is "bottome" only when getIsSafe() is 2, the same case in which
            // AdLoadCallback skips reportCount.
            if (adModel.getIsSafe() != 2) {
                map.put("strategy", "normal");
            } else {
                map.put("strategy", "bottome");
            }

            Context context = getContext();
            HashMap<String, String> params = new HashMap<>();
            if (context == null) {
                Logger.debug("PlayItStatusHelper", "iContext is null");
                context = null;
            }
            params.put("item_tabname", new JSONObject(map).toString());
            // pve_cur is sent only when the model carries one; BannerTask copies it from
            // loadDspAd's argument.
            String pveCur = adModel.getPve_cur();
            if (pveCur == null) {
                Logger.debug("PlayItStatusHelper", "pveCur is null");
            } else {
                params.put("pve_cur", pveCur);
            }
            if (context != null && !TextUtils.isEmpty("show_dune")) {
                EventCollector.collect(context, "show_dune", params);
            } else {
                Logger.warn("PlayItStatusHelper", "can't collect()");
            }

            // The model's day and hour caps and its resource id go to DspDataHelper.checkAllowLoad
            // after the ad is attached; setAdUi makes the same call for native ads.
            DspDataHelper.getInstance().checkAllowLoad(
                    adModel.getCeil_day(),
                    adModel.getCeil_hour(),
                    adModel.getResourceId()
            );
        }
    }

    public ViewGroup.LayoutParams getAdLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean getContentIsShowAd() {
        return false;
    }

    public int getLayoutId() {
        return R.layout.ad_banner_item;
    }

    public final void loadDspAd(String resourceId, String pveCur) {
        // Each call starts by hiding and emptying the banner, so it stays hidden when the cloud
        // switch is off or the resource id is empty. A non-empty id queues a new BannerTask
        // carrying the id and pveCur.
        this.setVisibility(GONE);
        if (container != null) {
            container.removeAllViews();
        }
        if (!DspStateUtil.dspCloudIsOpen()) {

            Log.d("DUNP", "----dsp cloud--false-->");

            return;
        }

        Log.d("DUNP", "请求资源位id--->" + resourceId);

        if (!TextUtils.isEmpty(resourceId)) {

            TaskRunner.exec(new BannerTask(resourceId, pveCur));


        } else {
            this.setVisibility(GONE);
            if (container != null) {
                container.removeAllViews();
            }
        }


    }

    public int getAdPaddingTop() {
        return DspBannerView.DEFAULT_VALUE ;
    }


    public void setAdUi(@NonNull NativeAd sanNativeAd) {
        if (sanNativeAd != null) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }

        // Padding and layout come from the same hooks as renderDspAd, so a subclass styles both
        // paths alike.
        NativeAdRenderer adaptiveRender = new NativeAdRenderer();
        adaptiveRender.paddingLeft = getAdPaddingLeft();
        adaptiveRender.paddingTop = getAdPaddingTop();
        adaptiveRender.paddingRight = getAdPaddingRight();
        adaptiveRender.paddingBottom = getExtraBottomPadding();
        int layoutId = getLayoutId();
        ViewGroup.LayoutParams adLayoutParams = getAdLayoutParams();
        getContentIsShowAd();
        adaptiveRender.showNativeAd(sanNativeAd, container, layoutId, adLayoutParams);
        // The cap call runs only when a DSP model was fetched for this banner.
        if (null != adModel) {
            DspDataHelper.getInstance().checkAllowLoad(
                    adModel.getCeil_day(), adModel.getCeil_hour(), adModel.getResourceId()
            );
        }
    }


    public void setCallAdResult(BannerCallback callback) {
        // Only one host callback is kept; a later call replaces it.
        this.callback = callback;
    }

    public final class BannerTask extends TaskRunner.AsyncTask2 implements DspDataHelper.ShowCheckCallback {
        /**
         * owner is simply the enclosing view, exposed so that AdLoadCallback can reach it.
         */
        public final DspBannerView owner = DspBannerView.this;
        private final String resourceId;
        private final String pveCur;

        BannerTask(String resourceId, String pveCur) {
            this.resourceId = resourceId;
            this.pveCur = pveCur;
        }

        @Override
        public void execute() {
            // The fetched model replaces adModel, possibly with null, before callback() checks it.
            DspDiversionAdModel adModel = DspManagerUtil.getInstance().adSourceFromRequest(resourceId);
            DspBannerView.this.adModel = adModel;
        }

        @Override
        public void callback(Exception e) {
            //通过异步过来结果不为空，则展示广告
            if (DspBannerView.this.adModel == null) {
                return;
            }
            Log.d("DUNP", "===线程名称=111====" + Thread.currentThread().getName());
            // pve_cur and resourceId are stamped here because renderDspAd and the reporting calls
            // read them from the model.
            DspBannerView.this.adModel.setPve_cur(pveCur);
            DspBannerView.this.adModel.setResourceId(resourceId);

            DspDataHelper dataHelper = DspDataHelper.getInstance();
            Integer ceilDay = DspBannerView.this.adModel.getCeil_day();
            Integer ceilHour = DspBannerView.this.adModel.getCeil_hour();
            Integer showInterval = DspBannerView.this.adModel.getShow_interval();
            // The submission holds the DspDataHelper lock. resourceId is never empty here, because
            // loadDspAd creates a task only for a non-empty id.
            synchronized (dataHelper) {
                if (!TextUtils.isEmpty(resourceId)) {
                    TaskRunner.submit(new DspCheckTask(dataHelper, resourceId, this, ceilDay, ceilHour, showInterval, 0));
                }
            }
            // 展示沙丘广告上报日志
            DspManagerUtil.getInstance().reportWarn(
                    DspBannerView.this.adModel.getResourceId(),
                    "1", ""
            );
        }

        /**
         * The caps' answer: when the slot may show, AdLoadCallback loads or renders its ad;
         * otherwise the banner is hidden and emptied.
         */
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                TaskRunner.post(new AdLoadCallback(this));
                return;
            }
            Log.d("DUNP", "广告隐藏" + owner.adModel.getResourceId());
            owner.setVisibility(GONE);
            if (owner.container != null) {
                owner.container.removeAllViews();
            }
        }
    }



    /**
     * Host hooks. onSuccess fires after a native ad arrives. onLoadFail fires for load-fail code
     * 1002, and when a load fails and there is no safe detail to fall back on.
     */
    public interface BannerCallback{
        void  onLoading();
        void  onSuccess();
        void  onLoadFail();
    }
}
