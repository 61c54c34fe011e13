/*
 * Background task that makes sure the service catalog and the root handler are set up, then
 * creates each AppModule implementation listed in the catalog. Each new module gets onCreate and
 * is stored in the ModuleRegistry singleton under its class name. UriRouter.init must have
 * published the root handler first, or doInBackground throws.
 */
package app.router;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.common.collect.i1_2;

import lifecycle.AppModule;
import modules.ModuleRegistry;
import routing.RootHandler;
import services.ServiceCatalog;

import java.util.HashMap;

public final class ServiceLoaderTask extends AsyncTask
{

    public final UriRouter router;

    public ServiceLoaderTask(UriRouter router)
    {
        this.router = router;
    }

    @Override
    public final Object doInBackground(Object aobj[])
    {
        ServiceCatalog.initHelper.ensureInit();
        RootHandler rootHandler = i1_2.M;
        if (null == rootHandler)
        {
            // Thrown when init has not set the root handler; the exception leaves doInBackground,
            // and no modules are loaded.
            throw new RuntimeException("\u8BF7\u5148\u8C03\u7528init\u521D\u59CB\u5316UriRouter");
        }
        rootHandler.lazyInit();
        for (Class class1 : ServiceCatalog.load(AppModule.class).getAllClasses())
        {
            // Double-checked lazy creation of the registry. It sits inside the loop, but at most
            // one instance is ever made.
            if (ModuleRegistry.instance == null)
            {
                synchronized (ModuleRegistry.class)
                {
                    if (ModuleRegistry.instance == null)
                    {
                        ModuleRegistry.instance = new ModuleRegistry();
                    }
                }
            }
            ModuleRegistry registry = ModuleRegistry.instance;
            String s = class1.getName();
            if (!TextUtils.isEmpty(s))
            {
                HashMap modules = registry.modules;
                // Names already in the map are skipped, so running the task again does not call
                // onCreate a second time for a loaded module.
                if (modules.keySet().contains(s))
                {
                    continue;
                }
                try
                {
                    // The class needs a public no-argument constructor. Any exception, including
                    // one from onCreate, skips the put, so that class is missing from the map and
                    // is tried again on a later run.
                    AppModule module = (AppModule) Class.forName(s).newInstance();
                    module.onCreate();
                    modules.put(module.getClass().getName(), module);
                }
                catch (Exception exception) { }
            }
        }
        return null;
    }
}
