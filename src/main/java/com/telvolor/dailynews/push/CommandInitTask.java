/*
 * Runs the push command setup in one pass: it stores a new asset pack object in AssetPackHolder
 * and a collector in Analytics, then rebuilds the CommandManager singleton's handler table from
 * six command type keys and marks the manager initialized. It also gives Analytics a
 * CommandExecutor and a PushProxy, and registers one CommandProxy with PushManager under the key
 * "push_cmd". PushInitializer.init is called last, after the handlers and the listener are in
 * place.
 */
package com.telvolor.dailynews.push;

import android.text.TextUtils;

import analytics.Analytics;

import assets.AssetPackHolder;
import assets.AssetPackState;

import com.google.android.play.core.assetpacks.a1_2;
import com.google.common.collect.i1_2;
import com.talnero.ccm.handler.NotificationCmdHandler;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

import app.zenvitec.CommandManager;

import handler.AdCmdHandler;
import handler.FileDownloadCmdHandler;
import handler.FilePrepareCmdHandler;
import handler.PersonalCmdHandler;
import handler.RemoveCmdHandler;

import push.CommandExecutor;
import push.CommandProxy;
import push.PushInitializer;
import push.PushProxy;
import pushsdk.ListenerRegisterTask;
import pushsdk.PushManager;
import store.CommandStore;
import task.TaskRunner;
import util2.Logger;

public class CommandInitTask extends AsyncTaskJob {
    @Override
    public final void run() {
        a1_2 assetPack = new a1_2();
        int state = AssetPackState.state;
        AssetPackHolder.instance = assetPack;

        CommandManager commandManager = CommandManager.getInstance();
        i1_2 collector = new i1_2();
        commandManager.getClass();
        Analytics.collector = collector;
        // Handlers left from an earlier run of this task are dropped before the six command types
        // below are registered again.
        commandManager.handlers.clear();

        CommandStore commandStore = CommandStore.getInstance();
        Analytics.getInstance().loadConfig();
        commandManager.registerHandler("cmd_type_notification", new NotificationCmdHandler(commandManager.context, commandStore));
        commandManager.registerHandler("cmd_type_ad", new AdCmdHandler(commandManager.context, commandStore));
        commandManager.registerHandler("cmd_type_personal", new PersonalCmdHandler(commandManager.context, commandStore));
        commandManager.registerHandler("cmd_type_remove", new RemoveCmdHandler(commandManager.context, commandStore));
        commandManager.registerHandler("cmd_type_file_download", new FileDownloadCmdHandler(commandManager.context, commandStore));
        Analytics.getInstance().loadConfig();
        commandManager.registerHandler("cmd_type_file_prepare", new FilePrepareCmdHandler(commandManager.context, commandStore, false));
        // The flag is set only after every handler has been registered.
        commandManager.initialized = true;

        Analytics.commandExecutor = new CommandExecutor();
        Analytics.pushProxy = new PushProxy();

        PushManager pushManager = PushManager.getInstance();
        CommandProxy commandProxy = new CommandProxy();
        pushManager.getClass();
        if (!TextUtils.isEmpty("push_cmd")) {
            boolean added = false;
            // The check and the put share the listeners lock, so only one caller can add
            // "push_cmd". If a listener is already stored under that key, it is kept and this
            // proxy is discarded.
            synchronized (pushManager.listeners) {
                if (!pushManager.listeners.containsKey("push_cmd")) {
                    pushManager.listeners.put("push_cmd", commandProxy);
                    Logger.debug("PushManager", "registerListener: push_cmd");
                    added = true;
                }
            }
            // The post happens outside the lock and only for a newly added proxy, so
            // ListenerRegisterTask runs at most once per insertion.
            if (added) {
                TaskRunner.post(new ListenerRegisterTask(pushManager, commandProxy));
            }
        }

        PushInitializer.init(m);
    }
}
