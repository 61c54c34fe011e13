/*
 * Picks cache files for thumbnail items inside a ".cloudthumbs" directory resolved from the app
 * context, and writes strings into them. Each file is named "cmd_" plus the String.hashCode of a
 * name, so two names with equal hash codes share a file. getThumbnailFile takes an id-based name
 * and a content-key name. The other lookups build that pair with suffixes such as "_bg", "_land"
 * or an index, and the cache methods write a key or a video URL into the chosen file.
 * isPadThumbnail separately estimates the screen diagonal before it tests the item's landscape
 * URL.
 */
package app.zenvitec;

import android.content.Context;
import android.support.v4.media.d_2;
import android.util.DisplayMetrics;

import com.google.android.play.core.assetpacks.a1_2;
import com.talnero.base.core.utils.io.sfile.SFile;
import com.talnero.ccm.utils.Utils;
import com.talnero.cloud.base.ThumbnailException;

import adapter.bridge.PrimaryAdapter;
import adapter.bridge.SecondaryAdapter;
import adapter.bridge.ThumbItem;
import app.global.AppGlobals;
import util2.Logger;
import paths.PathUtils;
import thumbloader.ThumbLoader;

public final class ZenviTecLoader extends ThumbLoader
{

	/**
	 * Both names get a "_fullscreen" suffix, so this file is kept apart from the plain thumbnail
	 * of the same item.
	 */
	public static void cacheFullscreen(PrimaryAdapter primaryadapter, String s) throws ThumbnailException {
		SFile sfile = getThumbnailFile(d_2.s(new StringBuilder(), primaryadapter.itemId, "_fullscreen"), (new StringBuilder()).append(getThumbKey(primaryadapter)).append("_fullscreen").toString());
		writeString(sfile, s);
	}

	/**
	 * The thumb key is both the lookup name and the text written; non-Thumb content gives an empty
	 * key, so the bare item id alone picks the file.
	 */
	public static void cacheThumbnail(ThumbItem thumbitem) throws ThumbnailException {
		String s = getThumbKey(thumbitem);
		writeString(getThumbnailFile(thumbitem.itemId, getThumbKey(thumbitem)), s);
	}

	public static void cacheLandscape(ThumbItem thumbitem) throws ThumbnailException {
		// Stays empty unless the content is a Video; then the landscape URL is written when A1
		// holds for it, otherwise the plain video URL.
		String s = "";
		ThumbItem.Content content = thumbitem.getContent();
		if (content != null && (content instanceof ThumbItem.Video)) {
			ThumbItem.Video video = (ThumbItem.Video) content;
			if (a1_2.A1(video.landscapeUrl)) {
				s = video.landscapeUrl;
			} else {
				s = video.url;
			}
		}
		// Passing true appends "_land" to both names, so this is not the file that hasCachedFile
		// checks.
		writeString(getLandscapeFile(thumbitem, true), s);
	}

	public static SFile getBackgroundFile(ThumbItem thumbitem)
	{
		String s = d_2.s(new StringBuilder(), thumbitem.itemId, "_bg");
		String s1 = "";
		// Null content leaves the key empty, so only the "_bg" id name decides the file.
		ThumbItem.Content content = thumbitem.getContent();
		if (content != null)
		{
			s1 = content.backgroundUrl;
		}
		return getThumbnailFile(s, s1);
	}

	// Prefers the file named after the content key; falls back to the id-based file only if that one already exists.
	public static SFile getThumbnailFile(String s, String s1) {

		// The directory is resolved again on every call; if creating it fails, that is only logged
		// and a file inside it is still returned.
		SFile sfile = SFile.e(PathUtils.resolve(AppGlobals.appContext, ".cloudthumbs"));

		if (!sfile.g() && !sfile.o())
		{
			Logger.error("CloudCommonThumbLoader", (new StringBuilder("getThumbnailDir(): Create directory failed:")).append(sfile).toString());
		}

		// With no key only the id name counts, e.g. "42_bg" gives "cmd_" plus "42_bg".hashCode().
		if (s1.isEmpty())
			return SFile.d(sfile, (new StringBuilder()).append("cmd_").append(s.hashCode()).toString());

		SFile sfile2 = SFile.d(sfile, (new StringBuilder()).append("cmd_").append(s1.hashCode()).toString());

		// When a key exists, the key-based file wins if g() holds for it; otherwise the id-based
		// file is used if g() holds for that one, and the key-based file is the default.
		if (sfile2.g())
			return sfile2;

		SFile sfile3 = SFile.d(sfile, (new StringBuilder()).append("cmd_").append(s.hashCode()).toString());

		if (sfile3.g())
			return sfile3;
		else
			return sfile2;

	}

	public static SFile getIconFile(SecondaryAdapter secondaryadapter)
	{
		String s = d_2.s(new StringBuilder(), secondaryadapter.itemId, "_iconurl");
		String s1 = "";

		ThumbItem.Content content = secondaryadapter.getContent();

		// Only App content supplies a key, its iconUrl; any other content, or null, leaves the
		// "_iconurl" id name to decide.
		if (content instanceof ThumbItem.App)
		{
			s1 = ((ThumbItem.App)content).iconUrl;
		}

		return getThumbnailFile(s, s1);
	}

	public static SFile getIndexedFile(int i, ThumbItem thumbitem)
	{
		// The index is part of both the key-based name and the id-based fallback.
		String key = getThumbKey(thumbitem);
		// An empty key stays empty instead of becoming "_<i>", so keyless items use the id name
		// alone, e.g. id 7 and index 2 give "7_2".
		return getThumbnailFile((new StringBuilder()).append(thumbitem.itemId).append("_").append(i).toString(), key.isEmpty() ? key : (new StringBuilder()).append(key).append("_").append(i).toString());
	}

	public static SFile getLandscapeFile(ThumbItem thumbitem, boolean flag)
	{
		String suffix = "";

		// The flag only adds "_land" to both names; with false the key name is the bare thumb key.
		if (flag)
			suffix = "_land";

		return getThumbnailFile(d_2.s(new StringBuilder(), thumbitem.itemId, suffix), (new StringBuilder()).append(getThumbKey(thumbitem)).append(suffix).toString());
	}

	public static String getThumbKey(ThumbItem thumbitem)
	{
		ThumbItem.Content content = thumbitem.getContent();

		// The instanceof test also rejects null content, and every non-Thumb case yields the empty
		// key.
		if (content != null && (content instanceof ThumbItem.Thumb))
			return ((ThumbItem.Thumb)content).key;
		else
			return "";
	}

	public static boolean hasCachedFile(ThumbItem thumbitem)
	{
		// Checks the file chosen without the "_land" suffix and reports g() on it.
		SFile sfile = getLandscapeFile(thumbitem, false);
		return sfile != null && sfile.g();
	}

	public static boolean isPadThumbnail(Context context, ThumbItem item)
	{

		Utils.DEVICETYPE deviceType;

		// Screen diagonal in inches; 6.5 and above counts as a tablet.
		try
		{
			DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
			float width = dm.widthPixels;
			float height = dm.heightPixels;
			// Uses the larger of densityDpi and the physical dpi on each axis, so a low reported
			// xdpi or ydpi cannot inflate the size; for example, 1080x2400 at 420 dpi gives
			// sqrt(2.571² + 5.714²) ≈ 6.27 inches, a phone.
			float dpix = (float)dm.densityDpi > dm.xdpi ? (float)dm.densityDpi : dm.xdpi;
			float dpiy = (float)dm.densityDpi > dm.ydpi ? (float)dm.densityDpi : dm.ydpi;
			double x = Math.pow(width / dpix, 2);
			double y = Math.pow(height / dpiy, 2);
			double screenInches = Math.sqrt(x + y);
			deviceType = screenInches >= 6.5 ? Utils.DEVICETYPE.DEVICE_PAD : Utils.DEVICETYPE.DEVICE_PHONE;
		}
		catch (Exception e)
		{
			// Any failure while reading the metrics counts as a phone, which makes the method
			// return false.
			deviceType = Utils.DEVICETYPE.DEVICE_PHONE;
		}

		if (deviceType != Utils.DEVICETYPE.DEVICE_PAD)
			return false;

		ThumbItem.Content content = item.getContent();

		if (content == null)
			return false;

		// Only Video and Image content are tested, each by A1 on its landscapeUrl; every other
		// content type returns false.
		if (content instanceof ThumbItem.Video)
			return a1_2.A1(((ThumbItem.Video)content).landscapeUrl);
		else if (content instanceof ThumbItem.Image)
			return a1_2.A1(((ThumbItem.Image)content).landscapeUrl);
		else
			return false;

	}

}
