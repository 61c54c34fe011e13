/*
 * Routes crash entities to a handler chosen by crash type. Handlers are created lazily and one is
 * cached per type. The router also wraps a batch of entities into a single entity carrying a
 * device header. One shared instance is built from NpthBus's context on the first getInstance
 * call, which throws if that context is still null. The core and file store are created once in
 * the constructor and passed to every handler. If creating them throws, the error is reported,
 * those fields stay null, and handlers are still built with the null values.
 */
package com.ralnevan.insight.runtime.crash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CatchReporter;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.NpthBus;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CrashRouter {
   private Context context;
   private CrashCore core;
   private CrashFileStore store;
   /**
    * Filled only by getHandler; the shown code never removes entries, so a handler lives as long
    * as the router.
    */
   private Map<CrashType, CrashHandler> handlers;
   private static volatile CrashRouter instance;

   private CrashRouter(@NonNull Context context) {
      this.handlers = new HashMap();
      this.context = context;

      try {
         this.core = CrashCore.getInstance();
         this.store = new CrashFileStore(this.context);
      } catch (Throwable t) {
         CatchReporter.getInstance().report("NPTH_CATCH", t);
      }

   }

   /**
    * A null type, or a type with no handler, returns the entity unchanged; otherwise it is
    * assembled with no callback and the flag false.
    */
   public CrashEntity apply(CrashType type, CrashEntity entity) {
      if (type == null) {
         return entity;
      } else {
         CrashHandler handler = this.getHandler(type);
         return handler != null ? handler.assemble(entity, (CrashHandler.Callback)null, false) : entity;
      }
   }

   /**
    * Same routing as the two-argument form, but the caller's callback and flag reach assemble.
    */
   public CrashEntity apply(CrashType type, CrashEntity entity, @Nullable CrashHandler.Callback callback, boolean flag) {
      if (type == null) {
         return entity;
      } else {
         CrashHandler handler = this.getHandler(type);
         return handler != null ? handler.assemble(entity, callback, flag) : entity;
      }
   }

   public CrashEntity buildDataEntity(List<CrashEntity> entities, JSONArray allData) {
      // A null or empty list yields null rather than an entity with an empty data array.
      if (entities != null && !entities.isEmpty()) {
         CrashEntity result = new CrashEntity();
         JSONArray dataArray = new JSONArray();

         Iterator iterator;
         CrashEntity item;
         // Each entity is serialized with toJson and appended in list order.
         for(iterator = entities.iterator(); iterator.hasNext(); dataArray.put(item.toJson())) {
            item = (CrashEntity)iterator.next();
         }

         result.put("data", (Object) dataArray);
         result.put("all_data", (Object) allData);
         // Header sections are added in a fixed sequence (basic, package, device, network, extra)
         // and attached before return.
         Header header = Header.create(this.context);
         Header.addBasicInfo(header);
         header.addPackageInfo();
         header.addDeviceInfo();
         header.addNetworkInfo();
         Header.addExtraInfo(header);
         result.setHeader(header);
         return result;
      } else {
         return null;
      }
   }

   @Nullable
   private CrashHandler getHandler(CrashType type) {
      CrashHandler handler = (CrashHandler)this.handlers.get(type);
      if (handler != null) {
         return handler;
      } else {
         // Callers check for a null type first, because a switch on a null enum throws
         // NullPointerException. A type not listed leaves the handler null and caches nothing, so
         // a later lookup for it tries again and also gets null.
         switch(type) {
         case JAVA:
            handler = new JavaCrashHandler(this.context, this.core, this.store);
            break;
         case DART:
            handler = new DartCrashHandler(this.context, this.core, this.store);
            break;
         case ANR:
            handler = new AnrCrashHandler(this.context, this.core, this.store);
            break;
         case ENSURE:
            handler = new EnsureCrashHandler(this.context, this.core, this.store);
            break;
         case NATIVE:
            handler = new BoxerClickHandler(this.context, this.core, this.store);
            break;
         case BLOCK:
            handler = new BlockCrashHandler(this.context, this.core, this.store);
            break;
         case LAUNCH:
            handler = new LaunchCrashHandler(this.context, this.core, this.store);
            break;
         case CUSTOM_JAVA:
            handler = new CustomJavaCrashHandler(this.context, this.core, this.store);
         }

         if (handler != null) {
            this.handlers.put(type, handler);
         }

         return (CrashHandler)handler;
      }
   }

   public static CrashRouter getInstance() {
      // Only the first successful call creates the instance; later calls return the same router.
      if (instance == null) {
         Context context = NpthBus.getContext();
         if (context == null) {
            throw new IllegalArgumentException("NpthBus not init");
         }

         instance = new CrashRouter(context);
      }

      return instance;
   }
}
