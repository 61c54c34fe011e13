package san.response;

import com.brivatix.ads.Task;

final class AdInfoSaveTask extends Task {
    final san.data.AdData clickInfo;

    public AdInfoSaveTask(san.data.AdData data) {
        this.clickInfo = data;
    }

    @Override
    public final void execute() throws Exception {
        // Stores the held info under its ad id. clickInfo must not be null.
        san.store.AdStore.getInstance().saveAdInfo(clickInfo.getAdId(), clickInfo);
    }
}
