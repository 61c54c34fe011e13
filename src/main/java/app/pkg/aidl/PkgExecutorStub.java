/*
 * Serves package queries over Binder to another process under the descriptor set in the
 * constructor. onTransact dispatches on the transaction code: 1 and 2 return a PackageInfo, 3
 * returns the app icon as PNG bytes, 4 returns a display label, and the interface-transaction code
 * returns the descriptor. Each numbered case checks the descriptor and reads the package name. It
 * then writes the no-exception header before its payload, which is the order the calling proxy
 * reads them in. Lookups go through the application context held in AppContextHolder.
 */
package app.pkg.aidl;

import app.AppContextHolder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pkgutil.PackageUtils;

import java.io.ByteArrayOutputStream;

public abstract class PkgExecutorStub extends Binder implements IInterface {

	/**
	 * Registering the descriptor lets queryLocalInterface hand back this object directly when the
	 * caller lives in the same process.
	 */
	public PkgExecutorStub() { attachInterface(this, "com.talnero.aidl.IPkgExecutor"); }

	@Override
	public final IBinder asBinder() { return this; }

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Locals shared across cases: label is the result of case 4, and resources holds the
		// package resources used for the icon in case 3.
		String label;
        Resources resources;
        switch (code) {
            case 1: {
                data.enforceInterface("com.talnero.aidl.IPkgExecutor");
                String packageName = data.readString();
                PackageInfo packageArchiveInfo = null;
				try {
					// Looks up an installed package with no extra flags; an unknown name leaves
					// packageArchiveInfo null rather than failing the call.
					packageArchiveInfo = AppContextHolder.appContext.getPackageManager().getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException ignored) {
					// reported as "no package" below
				}
				reply.writeNoException();
                if (packageArchiveInfo != null) {
                    // A leading 1 or 0 tells the reader whether a PackageInfo parcel follows;
                    // write flag 1 marks it as a return value.
                    reply.writeInt(1);
                    packageArchiveInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 2: {
                data.enforceInterface("com.talnero.aidl.IPkgExecutor");
                String packageName = data.readString();
				// Uses the same reply format as case 1, but the lookup is delegated to
				// PackageUtils.
				PackageInfo packageInfo = PackageUtils.getPackageInfo(AppContextHolder.appContext, packageName);
				reply.writeNoException();
                if (packageInfo != null) {
                    reply.writeInt(1);
                    packageInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 3: {
                data.enforceInterface("com.talnero.aidl.IPkgExecutor");
                String packageName = data.readString();
				byte[] drawableToByteArray;
                Drawable drawable = null;
                Context appContext = AppContextHolder.appContext;
                PackageInfo packageInfo = PackageUtils.getPackageInfo(appContext, packageName);
                // An icon id of 0 means the package declares no icon, so the reply then carries a
                // null array.
                if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.icon > 0) {
					try {
						resources = PackageUtils.getPackageResources(appContext, packageName);
						if (resources != null) {
                            drawable = resources.getDrawable(packageInfo.applicationInfo.icon);
                            if (drawable == null) {
                                // Falls back to the package manager's icon loading when the
                                // package's own resources yield no drawable.
                                drawable = packageInfo.applicationInfo.loadIcon(appContext.getPackageManager());
                            }
						}
                    } catch (Exception ignored) {
                        // no icon is returned
                    }
					if (drawable != null) {
                        // Keeps alpha only when the drawable is not opaque; opaque icons use the
                        // smaller 2-byte RGB_565 format.
                        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        drawable.draw(canvas);
						// Capacity guess of four bytes per pixel, for example 48 x 48 gives 9216;
						// the stream still grows if the PNG output is larger.
						int width = bitmap.getWidth() * bitmap.getHeight() * 4;
						ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(width);
						// PNG is lossless, so the quality value 100 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        drawableToByteArray = byteArrayOutputStream.toByteArray();
                    } else {
                        drawableToByteArray = null;
                    }
                } else {
                    drawableToByteArray = null;
                }
                reply.writeNoException();
                // A null array is written when no icon could be produced, and the caller reads it
                // back as null.
                reply.writeByteArray(drawableToByteArray);
                return true;
            }
            case 4: {
                data.enforceInterface("com.talnero.aidl.IPkgExecutor");
                String packageName = data.readString();
                // The caller sends its own PackageInfo after a presence flag, so this case
                // resolves the label without looking the package up.
                PackageInfo packageInfo = data.readInt() != 0 ? PackageInfo.CREATOR.createFromParcel(data) : null;
                Context appContext = AppContextHolder.appContext;
                // Label fallback order: null without info, then the package name without
                // application info, then the fixed label, then the label resource, then the
                // application class name, then the package name.
                if (packageInfo == null) {
                    label = null;
                } else if (packageInfo.applicationInfo == null) {
                    label = packageInfo.packageName;
                } else if (packageInfo.applicationInfo.nonLocalizedLabel != null) {
                    label = packageInfo.applicationInfo.nonLocalizedLabel.toString();
                } else {
                    String resolvedLabel = null;
					try {
						if (packageInfo.applicationInfo.labelRes != 0) {
                            Resources labelResources = PackageUtils.getPackageResources(appContext, packageName);
                            if (labelResources != null) {
                                // Resource text is trimmed; a missing resource throws and is
                                // swallowed, which leaves resolvedLabel null.
                                resolvedLabel = labelResources.getText(packageInfo.applicationInfo.labelRes).toString().trim();
                            }
                        }
                    } catch (Exception ignored) {
                        // falls back to the application name
                    }
                    if (resolvedLabel == null) {
                        resolvedLabel = packageInfo.applicationInfo.name;
                    }
                    label = resolvedLabel;
                    if (label == null) {
                        label = packageInfo.packageName;
                    }
                }
                reply.writeNoException();
                reply.writeString(label);
                return true;
            }
            // Answers the standard descriptor query without enforceInterface, since the caller is
            // asking to learn exactly that descriptor.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.talnero.aidl.IPkgExecutor");
                return true;
            }
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
	}
}
