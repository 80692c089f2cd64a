/*
 * Executes one kind of push command, picked by the integer taskType given at construction, and
 * casts the incoming Task to the message class that kind expects. Tag and alias results update
 * PushCacheManager's cached tags, stored as a JSON object of tag name to timestamp, and its cached
 * alias, before the result is reported and a callback runnable is posted. Bind results store the
 * token. Undo, publish and arrival messages must pass verifySignature against the app's public key
 * before anything is acted on. Click messages open a web URL or an activity of this app. Failures
 * go back through PushCacheManager.sendCommand as an ErrorMessage carrying the message id and,
 * when one exists, the remote app id.
 */
package push.task;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import anetwork.channel.entity.g_2;

import app.dispatch2.PushSwitchManager;
import app.measure.MultiTaskRunnable;
import app.resolve.CountCallback;

import com.google.firebase.messaging.p_2;
import com.google.firebase.messaging.s_2;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import push.core.PushCacheManager;
import push.core.Task;
import push.core.TaskDispatcher;

import push.message.AliasTagMessage;
import push.message.ArrivedMessage;
import push.message.BindAppMessage;
import push.message.CommandMessage;
import push.message.DefaultMessage;
import push.message.DispatchConfigMessage;
import push.message.ErrorMessage;
import push.message.MessageStatEvent;
import push.message.NotificationClickMessage;
import push.message.NotifyMessage;
import push.message.PublishMessage;
import push.message.ResultMessage;
import push.message.UndoMessage;

import push.util.NotificationUtils;
import push.util.PushCache;
import push.util.PushConfig;
import push.util.PushLogger;
import push.util.PushUtils;
import push.util.SpUtils;

import pushconfig.PushMessageTarget;
import pushconfig.PushNotifyItem;
import pushconfig.PushTarget;

public final class PushCommandTask extends PushTask {
    /**
     * Selects the branch taken in execute. Values 0 to 11 have their own case; any other value
     * falls to the default branch, which casts the task to DefaultMessage.
     */
    public final int taskType;

    /**
     * The task goes to the PushTask constructor and i becomes taskType. Nothing checks that i
     * matches the task's actual message class, so a mismatch only shows up as a ClassCastException
     * inside execute.
     */
    public PushCommandTask(Task task, int i) {
        super(task);
        this.taskType = i;
    }

    /**
     * Copies map entries into the intent as string extras. A null map adds nothing. Entries with a
     * null key are skipped, but null values are still put. The intent must not be null once the
     * map has entries.
     */
    public static void putExtras(Map<String, String> map, Intent intent) {
        if (map != null && map.entrySet() != null) {
            for (Map.Entry<String, String> next : map.entrySet()) {
                if (next != null && next.getKey() != null) {
                    intent.putExtra(next.getKey(), next.getValue());
                }
            }
        }
    }

    @Override
    public void execute(Task task) {
        Context context = this.context;
        // Each case casts task to the class it expects, so whatever builds this object must pair
        // taskType with the right message type. Only case 10 guards against a null task.
        switch (this.taskType) {
            case 0: {
                AliasTagMessage aliasTagMessage = (AliasTagMessage) task;
                // Case 0 handles the result of setting tags and aliases. Both lists may be null; a
                // null list adds nothing.
                List<String> successList = aliasTagMessage.successList;
                List<String> errorList = aliasTagMessage.errorList;
                ArrayList<String> successTags = new ArrayList<>();
                ArrayList<String> successAliases = new ArrayList<>();
                ArrayList<String> errorTags = new ArrayList<>();
                ArrayList<String> errorAliases = new ArrayList<>();
                int resultCode = aliasTagMessage.resultCode;
                String requestId = aliasTagMessage.requestId;
                // Entries carry an "ali/" prefix for aliases and a "tag/" prefix for tags
                if (successList != null) {
                    // Items with neither prefix are dropped. replace removes every occurrence of
                    // the prefix, not just the leading one, so "tag/a/tag/b" is stored as tag
                    // "a/b".
                    for (String item : successList) {
                        if (item.startsWith("ali/")) {
                            successAliases.add(item.replace("ali/", ""));
                            continue;
                        }
                        if (item.startsWith("tag/")) {
                            successTags.add(item.replace("tag/", ""));
                        }
                    }
                }
                if (errorList != null) {
                    for (String item : errorList) {
                        if (item.startsWith("ali/")) {
                            errorAliases.add(item.replace("ali/", ""));
                            continue;
                        }
                        if (item.startsWith("tag/")) {
                            errorTags.add(item.replace("tag/", ""));
                        }
                    }
                }
                // The tag block runs if any tag appears in either list. The alias block below runs
                // independently, so a mixed result reports twice under the same requestId.
                if (successTags.size() > 0 || errorTags.size() > 0) {
                    if (successTags.size() > 0) {
                        PushCacheManager cacheManager = PushCacheManager.getInstance();
                        try {
                            if (successTags.size() > 0) {
                                // Saved tags are one JSON object keyed by tag name. Each
                                // successful tag is written with the current time, so setting an
                                // existing tag again only refreshes its timestamp.
                                String savedTags = cacheManager.spCache.getString("APP_TAGS", null);
                                JSONObject tagsObject;
                                if (TextUtils.isEmpty(savedTags)) {
                                    tagsObject = new JSONObject();
                                } else {
                                    tagsObject = new JSONObject(savedTags);
                                }
                                for (String tag : successTags) {
                                    tagsObject.put(tag, System.currentTimeMillis());
                                }
                                String tagsJson = tagsObject.toString();
                                if (TextUtils.isEmpty(tagsJson)) {
                                    cacheManager.spCache.remove("APP_TAGS");
                                } else {
                                    cacheManager.spCache.putString("APP_TAGS", tagsJson);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If the stored JSON cannot be parsed, the whole APP_TAGS entry is
                            // dropped rather than kept. The new tags are not saved in that case,
                            // but the result is still reported below.
                            cacheManager.spCache.remove("APP_TAGS");
                        }
                    }
                    // Any failed tag overrides the server code with 10000. For example, resultCode
                    // 0 with one error tag reports 10000, while resultCode 0 with no error tags
                    // reports 0.
                    PushCacheManager.getInstance().onRequestResult(aliasTagMessage.requestId,
                            errorTags.size() > 0 ? 10000 : resultCode);
                    // The callback gets the raw resultCode together with the success and error tag
                    // lists. The final argument is 0 for this tag batch and 1 for the alias batch
                    // below.
                    TaskDispatcher.post(new SetTagAliasRunnable(this, resultCode, successTags, errorTags, requestId, 0));
                }
                if (successAliases.size() > 0 || errorAliases.size() > 0) {
                    if (successAliases.size() > 0) {
                        PushCacheManager cacheManager = PushCacheManager.getInstance();
                        // Only the first successful alias is kept. With successes ["x", "y"], both
                        // the in-memory alias and APP_ALIAS become "x".
                        String alias = successAliases.get(0);
                        cacheManager.alias = alias;
                        cacheManager.spCache.putString("APP_ALIAS", alias);
                    }
                    // Unlike the tag path, alias errors do not replace the result code; the raw
                    // resultCode is reported even when errorAliases is non-empty.
                    PushCacheManager.getInstance().onRequestResult(aliasTagMessage.requestId, resultCode);
                    TaskDispatcher.post(new SetTagAliasRunnable(this, resultCode, successAliases, errorAliases, requestId, 1));
                }
                return;
            }
            case 1: {
                // The task is cast to BindAppMessage and used only through its CommandMessage
                // fields: the command result is recorded under the requestId, then the message is
                // handed on in a MultiTaskRunnable of kind 16.
                CommandMessage commandMessage = (BindAppMessage) task;
                PushCacheManager cacheManager = PushCacheManager.getInstance();
                String requestId = commandMessage.requestId;
                cacheManager.onCommandResult(commandMessage.resultCode, requestId);
                TaskDispatcher.post(new MultiTaskRunnable(16, this, commandMessage));
                return;
            }
            case 2: {
                // Case 2 withdraws a notification that was already sent, after checking that the
                // undo request is signed.
                UndoMessage undoMessage = (UndoMessage) task;
                PublicKey publicKey = PushUtils.getPublicKey(context);
                long undoMsgId = undoMessage.undoMsgId;
                // The signed text is the undo id as a decimal string. An id of -1 counts as absent
                // and is passed as null.
                if (!verifySignature(undoMsgId != -1L ? String.valueOf(undoMsgId) : null, undoMessage.signature, publicKey)) {
                    PushLogger.info("OnUndoMsgTask", " vertify msg is error ");
                    // A failed check is reported with code 1021 under the undo message's own
                    // messageId, not under undoMsgId.
                    ErrorMessage errorMessage = new ErrorMessage(1021L);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("messageID", String.valueOf(undoMessage.messageId));
                    String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                    if (!TextUtils.isEmpty(remoteAppId)) {
                        map.put("remoteAppId", remoteAppId);
                    }
                    errorMessage.params = map;
                    PushCacheManager.getInstance().sendCommand(errorMessage);
                } else {
                    long msgId = undoMessage.undoMsgId;
                    // The id of the notification currently on screen is stored in PushConfig under
                    // this key, with -1 when none is recorded. An undo id of -1 never reaches
                    // here, because it fails verification first.
                    long showingId = PushConfig.getInstance().getLong("com.vivo.push.notify_key", -1L);
                    boolean undone = false;
                    // Only a matching id is cancelled. Every notification is cancelled through the
                    // fixed id 20000000, so only one notification slot is tracked.
                    if (showingId == msgId) {
                        PushLogger.info("NotifyManager", "undo showed message ".concat(String.valueOf(msgId)));
                        PushLogger.logToClient(context,
                                "\u56de\u6536\u5df2\u5c55\u793a\u7684\u901a\u77e5\uff1a ".concat(String.valueOf(msgId)));
                        NotificationUtils.init(context);
                        NotificationManager notificationManager = NotificationUtils.notificationManager;
                        if (notificationManager != null) {
                            // undone becomes true only once the manager exists and cancel has been
                            // called. A missing manager counts as failure even when the ids match.
                            notificationManager.cancel(20000000);
                            undone = true;
                        }
                    } else {
                        PushLogger.info("NotifyManager", "current showing message id " + showingId + " not match " + msgId);
                        PushLogger.logToClient(context,
                                "\u4e0e\u5df2\u5c55\u793a\u7684\u901a\u77e5" + showingId
                                + "\u4e0e\u5f85\u56de\u6536\u7684\u901a\u77e5" + msgId + "\u4e0d\u5339\u914d");
                    }
                    PushLogger.info("OnUndoMsgTask", "undo message " + undoMessage.undoMsgId + ", " + undone);
                    if (undone) {
                        PushLogger.infoToClient(context,
                                "\u56de\u6536client\u901a\u77e5\u6210\u529f, \u4e0a\u62a5\u57cb\u70b9 1031, messageId = "
                                + undoMessage.undoMsgId);
                        // Success passes the undo id and 1031 to s_2.c. Failure is only logged.
                        s_2.c(context, undoMessage.undoMsgId, 1031L);
                    } else {
                        PushLogger.info("OnUndoMsgTask", "undo message fail\uff0cmessageId = " + undoMessage.undoMsgId);
                        PushLogger.errorToClient(context,
                                "\u56de\u6536client\u901a\u77e5\u5931\u8d25\uff0cmessageId = " + undoMessage.undoMsgId);
                    }
                }
                return;
            }
            case 3: {
                // Case 3 handles a bind result. The command result is recorded together with the
                // token before any caching.
                BindAppMessage bindAppMessage = (BindAppMessage) task;
                String token = bindAppMessage.token;
                PushCacheManager cacheManager = PushCacheManager.getInstance();
                String requestId = bindAppMessage.requestId;
                cacheManager.onCommandResult(bindAppMessage.resultCode, requestId, token);
                // The token is cached in memory and in APP_TOKEN only when the message has no
                // requestId and the token is non-empty. A result that carries a requestId is left
                // to onCommandResult.
                if (TextUtils.isEmpty(bindAppMessage.requestId) && !TextUtils.isEmpty(token)) {
                    PushCacheManager tokenCacheManager = PushCacheManager.getInstance();
                    tokenCacheManager.token = token;
                    tokenCacheManager.spCache.putString("APP_TOKEN", token);
                }
                // The posted runnable gets the token and the whole message, whether or not the
                // token was cached.
                TaskDispatcher.post(new g_2(this, token, 18, bindAppMessage));
                return;
            }
            case 4: {
                // Case 4 clears every key in the push cache preferences file of this app's
                // context, then commits the edit through SpUtils.apply. It does not touch the
                // values held in PushCacheManager.
                PushLogger.info("OnClearCacheTask", "delete push info " + context.getPackageName());
                SharedPreferences.Editor editor = PushCache.getInstance(context).context
                        .getSharedPreferences("com.vivo.push.cache", 0).edit();
                if (editor != null) {
                    editor.clear();
                    SpUtils.apply(editor);
                }
                PushLogger.info("SpCache", "system cache is cleared");
                PushLogger.info("SystemCache", "sp cache is cleared");
                return;
            }
            case 5: {
                // Case 5 handles the result of deleting tags and aliases. It splits the lists
                // exactly as case 0 does, but removes entries from the cache instead of adding
                // them.
                AliasTagMessage aliasTagMessage = (AliasTagMessage) task;
                List<String> successList = aliasTagMessage.successList;
                List<String> errorList = aliasTagMessage.errorList;
                ArrayList<String> successTags = new ArrayList<>();
                ArrayList<String> successAliases = new ArrayList<>();
                ArrayList<String> errorTags = new ArrayList<>();
                ArrayList<String> errorAliases = new ArrayList<>();
                int resultCode = aliasTagMessage.resultCode;
                String requestId = aliasTagMessage.requestId;
                if (successList != null) {
                    for (String item : successList) {
                        if (item.startsWith("ali/")) {
                            successAliases.add(item.replace("ali/", ""));
                            continue;
                        }
                        if (item.startsWith("tag/")) {
                            successTags.add(item.replace("tag/", ""));
                        }
                    }
                }
                if (errorList != null) {
                    for (String item : errorList) {
                        if (item.startsWith("ali/")) {
                            errorAliases.add(item.replace("ali/", ""));
                            continue;
                        }
                        if (item.startsWith("tag/")) {
                            errorTags.add(item.replace("tag/", ""));
                        }
                    }
                }
                if (successTags.size() > 0 || errorTags.size() > 0) {
                    if (successTags.size() > 0) {
                        PushCacheManager cacheManager = PushCacheManager.getInstance();
                        try {
                            if (successTags.size() > 0) {
                                String savedTags = cacheManager.spCache.getString("APP_TAGS", null);
                                JSONObject tagsObject;
                                if (TextUtils.isEmpty(savedTags)) {
                                    tagsObject = new JSONObject();
                                } else {
                                    tagsObject = new JSONObject(savedTags);
                                }
                                for (String tag : successTags) {
                                    // Removing a tag that is not in the stored object has no
                                    // effect. A tag that was never saved simply leaves the JSON
                                    // unchanged.
                                    tagsObject.remove(tag);
                                }
                                String tagsJson = tagsObject.toString();
                                if (TextUtils.isEmpty(tagsJson)) {
                                    cacheManager.spCache.remove("APP_TAGS");
                                } else {
                                    cacheManager.spCache.putString("APP_TAGS", tagsJson);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cacheManager.spCache.remove("APP_TAGS");
                        }
                    }
                    // As in case 0, any failed tag deletion reports 10000 in place of the server
                    // code.
                    PushCacheManager.getInstance().onRequestResult(aliasTagMessage.requestId,
                            errorTags.size() > 0 ? 10000 : resultCode);
                    TaskDispatcher.post(new DeleteTagAliasRunnable(this, resultCode, successTags, errorTags, requestId, 0));
                }
                if (successAliases.size() > 0 || errorAliases.size() > 0) {
                    if (successAliases.size() > 0) {
                        PushCacheManager cacheManager = PushCacheManager.getInstance();
                        // The cached alias is cleared only if it is among the deleted ones.
                        // Deleting "y" while "x" is cached leaves "x" in place.
                        if (successAliases.contains(cacheManager.alias)) {
                            cacheManager.alias = null;
                            cacheManager.spCache.remove("APP_ALIAS");
                        }
                    }
                    PushCacheManager.getInstance().onRequestResult(aliasTagMessage.requestId, resultCode);
                    TaskDispatcher.post(new DeleteTagAliasRunnable(this, resultCode, successAliases, errorAliases, requestId, 1));
                }
                return;
            }
            case 6: {
                // Case 6 stores the dispatch environment and area in PushConfig as integers.
                // Nothing is posted or reported.
                DispatchConfigMessage dispatchConfigMessage = (DispatchConfigMessage) task;
                int environment = dispatchConfigMessage.environment;
                int area = dispatchConfigMessage.area;
                PushConfig.getInstance().putInt("key_dispatch_environment", environment);
                PushConfig.getInstance().putInt("key_dispatch_area", area);
                return;
            }
            case 7: {
                // Cases 7 and 8 do no work here: the message is handed to a MultiTaskRunnable of
                // kind 17 or 18.
                NotifyMessage notifyMessage = (NotifyMessage) task;
                TaskDispatcher.post(new MultiTaskRunnable(17, this, notifyMessage));
                return;
            }
            case 8: {
                ResultMessage resultMessage = (ResultMessage) task;
                TaskDispatcher.post(new MultiTaskRunnable(18, this, resultMessage));
                return;
            }
            case 9: {
                // Case 9 handles a pass-through message. The stat event is sent before the push
                // switch is checked, so a message that is later ignored or rejected is still
                // counted.
                PublishMessage publishMessage = (PublishMessage) task;
                MessageStatEvent messageStatEvent = new MessageStatEvent(String.valueOf(publishMessage.messageId));
                PushCacheManager.getInstance().sendCommand(messageStatEvent);
                // With push disabled, the message is reported with code 1020 and dropped before
                // any signature work.
                if (!PushSwitchManager.getInstance(context).isEnablePush()) {
                    PushLogger.info("OnMessageTask", "command  " + task + " is ignore by disable push ");
                    ErrorMessage errorMessage = new ErrorMessage(1020L);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("messageID", String.valueOf(publishMessage.messageId));
                    String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                    if (!TextUtils.isEmpty(remoteAppId)) {
                        map.put("remoteAppId", remoteAppId);
                    }
                    errorMessage.params = map;
                    PushCacheManager.getInstance().sendCommand(errorMessage);
                } else {
                    PublicKey publicKey = PushUtils.getPublicKey(context);
                    PushMessageTarget target = publishMessage.target;
                    // The signed text comes from the target's toVerifyString. A null target passes
                    // null to verifySignature.
                    if (!verifySignature(target == null ? null : target.toVerifyString(), publishMessage.signature, publicKey)) {
                        // A failed check is reported with code 1021, in the same shape as the
                        // other error reports.
                        ErrorMessage errorMessage = new ErrorMessage(1021L);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("messageID", String.valueOf(publishMessage.messageId));
                        String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                        if (!TextUtils.isEmpty(remoteAppId)) {
                            map.put("remoteAppId", remoteAppId);
                        }
                        errorMessage.params = map;
                        PushCacheManager.getInstance().sendCommand(errorMessage);
                    } else {
                        PushMessageTarget targetMessage = publishMessage.target;
                        if (targetMessage != null) {
                            PushLogger.info("OnMessageTask",
                                    "tragetType is " + targetMessage.targetType + " ; target is " + targetMessage.target);
                            // Only a verified, non-null target reaches the runnable. A verified
                            // message without a target is just logged.
                            TaskDispatcher.post(new MultiTaskRunnable(19, this, targetMessage));
                        } else {
                            PushLogger.error("OnMessageTask", " message is null");
                        }
                    }
                }
                return;
            }
            case 10:
                // Case 10 handles notification arrival and is the only case with an explicit null
                // check.
                if (task == null) {
                    PushLogger.error("OnNotificationArrivedTask", "command is null");
                } else {
                    boolean enablePush = PushSwitchManager.getInstance(context).isEnablePush();
                    ArrivedMessage arrivedMessage = (ArrivedMessage) task;
                    // If the app has no receiver for this action, the message is reported with
                    // 2101 and dropped. That happens before the stat event, so such messages are
                    // not counted.
                    if (!CountCallback.isReceiverAvailable(context, context.getPackageName(),
                            "com.vivo.pushservice.action.RECEIVE")) {
                        ErrorMessage errorMessage = new ErrorMessage(2101L);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("messageID", String.valueOf(arrivedMessage.messageId));
                        String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                        if (!TextUtils.isEmpty(remoteAppId)) {
                            map.put("remoteAppId", remoteAppId);
                        }
                        errorMessage.params = map;
                        PushCacheManager.getInstance().sendCommand(errorMessage);
                    } else {
                        MessageStatEvent messageStatEvent = new MessageStatEvent(String.valueOf(arrivedMessage.messageId));
                        PushCacheManager.getInstance().sendCommand(messageStatEvent);
                        PushLogger.info("OnNotificationArrivedTask",
                                "PushMessageReceiver " + context.getPackageName() + " isEnablePush :" + enablePush);
                        // enablePush was read before the receiver check, but it only matters once
                        // the receiver exists; disabled push reports 1020.
                        if (!enablePush) {
                            ErrorMessage errorMessage = new ErrorMessage(1020L);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("messageID", String.valueOf(arrivedMessage.messageId));
                            String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                            if (!TextUtils.isEmpty(remoteAppId)) {
                                map.put("remoteAppId", remoteAppId);
                            }
                            errorMessage.params = map;
                            PushCacheManager.getInstance().sendCommand(errorMessage);
                        } else {
                            PublicKey publicKey = PushUtils.getPublicKey(context);
                            String str;
                            // The signed text is the message content when present. Otherwise it is
                            // derived from the target item by p_2.g, or null when there is no
                            // target.
                            if (TextUtils.isEmpty(arrivedMessage.content)) {
                                PushNotifyItem notifyItem = arrivedMessage.target;
                                str = notifyItem == null ? null : p_2.g(notifyItem);
                            } else {
                                str = arrivedMessage.content;
                            }
                            if (!verifySignature(str, arrivedMessage.signature, publicKey)) {
                                ErrorMessage errorMessage = new ErrorMessage(1021L);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("messageID", String.valueOf(arrivedMessage.messageId));
                                String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                                if (!TextUtils.isEmpty(remoteAppId)) {
                                    map.put("remoteAppId", remoteAppId);
                                }
                                errorMessage.params = map;
                                PushCacheManager.getInstance().sendCommand(errorMessage);
                            } else {
                                PushTarget pushTarget = arrivedMessage.target;
                                if (pushTarget != null) {
                                    PushLogger.info("OnNotificationArrivedTask",
                                            "tragetType is " + pushTarget.targetType + " ; target is " + pushTarget.target);
                                    // The runnable is posted straight to TaskDispatcher.handler.
                                    // If that handler is null, nothing runs and nothing is
                                    // reported.
                                    g_2 arrivedRunnable = new g_2(this, pushTarget, 19, arrivedMessage);
                                    Handler handler = TaskDispatcher.handler;
                                    if (handler != null) {
                                        handler.post(arrivedRunnable);
                                    }
                                } else {
                                    PushLogger.error("OnNotificationArrivedTask", "notify is null");
                                    PushLogger.errorToClient(context,
                                            "\u901a\u77e5\u5185\u5bb9\u4e3a\u7a7a\uff0c" + arrivedMessage.messageId);
                                    // A verified arrival with no target passes its messageId and
                                    // 1027 to s_2.c after logging.
                                    s_2.c(context, arrivedMessage.messageId, 1027L);
                                }
                            }
                        }
                    }
                }
                return;
            case 11: {
                // Case 11 handles a notification click. Without a notify item, nothing beyond a
                // log line happens.
                NotificationClickMessage notificationClickMessage = (NotificationClickMessage) task;
                PushNotifyItem pushNotifyItem = notificationClickMessage.notifyItem;
                if (pushNotifyItem == null) {
                    PushLogger.info("OnNotificationClickTask", "current notification item is null");
                } else {
                    PushTarget pushTarget = p_2.b(pushNotifyItem);
                    String packageName = notificationClickMessage.packageName;
                    // The click is acted on only when it names this app's package. A click for
                    // another package is only logged, and the notification is not cancelled.
                    boolean equals = context.getPackageName().equals(packageName);
                    if (equals) {
                        NotificationUtils.init(context);
                        NotificationManager notificationManager = NotificationUtils.notificationManager;
                        if (notificationManager != null) {
                            // The same fixed notification id used by undo is cancelled, so the
                            // clicked notification is removed before any navigation.
                            notificationManager.cancel(20000000);
                        }
                    }
                    if (equals) {
                        // The click is reported through an ErrorMessage with code 1030, type "2",
                        // the message id and this app's package as platform.
                        ErrorMessage errorMessage = new ErrorMessage(1030L);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("type", "2");
                        map.put("messageID", String.valueOf(notificationClickMessage.messageId));
                        map.put("platform", context.getPackageName());
                        String remoteAppId = PushUtils.getRemoteAppId(context, context.getPackageName());
                        if (!TextUtils.isEmpty(remoteAppId)) {
                            map.put("remoteAppId", remoteAppId);
                        }
                        errorMessage.params = map;
                        PushCacheManager.getInstance().sendCommand(errorMessage);
                        PushLogger.info("OnNotificationClickTask",
                                "notification is clicked by skip type[" + pushTarget.skipType + "]");
                        // Skip types 1 to 4 each perform their action and then, in most paths,
                        // post a MultiTaskRunnable of kind 20. Unknown types post nothing.
                        switch (pushTarget.skipType) {
                            case 1: {
                                Map<String, String> params = pushTarget.params;
                                // Type 1 hands the params to a runnable on a new thread and,
                                // separately, posts the click runnable to the dispatcher handler,
                                // so the order between the two is not fixed.
                                new Thread(new g_2(this, context, 20, params)).start();
                                MultiTaskRunnable clickRunnable = new MultiTaskRunnable(20, this, pushTarget);
                                Handler handler = TaskDispatcher.handler;
                                if (handler != null) {
                                    handler.post(clickRunnable);
                                }
                                break;
                            }
                            case 2: {
                                String url = pushTarget.skipContent;
                                // Only http and https URLs are opened, through a VIEW intent
                                // carrying the params as extras. Other schemes are logged, but the
                                // click runnable is still posted.
                                if (url.startsWith("http://") || url.startsWith("https://")) {
                                    Uri parse = Uri.parse(url);
                                    Intent viewIntent = new Intent("android.intent.action.VIEW", parse);
                                    viewIntent.setFlags(268435456);
                                    putExtras(pushTarget.params, viewIntent);
                                    try {
                                        // A launch failure, for example when no browser can handle
                                        // the URL, is logged with the parsed Uri and does not stop
                                        // the click runnable.
                                        context.startActivity(viewIntent);
                                    } catch (Exception e) {
                                        PushLogger.error("OnNotificationClickTask",
                                                "startActivity error : ".concat(String.valueOf(parse)));
                                    }
                                } else {
                                    PushLogger.error("OnNotificationClickTask", "url not legal");
                                }
                                MultiTaskRunnable clickRunnable = new MultiTaskRunnable(20, this, pushTarget);
                                Handler handler = TaskDispatcher.handler;
                                if (handler != null) {
                                    handler.post(clickRunnable);
                                }
                                break;
                            }
                            case 3: {
                                MultiTaskRunnable clickRunnable = new MultiTaskRunnable(20, this, pushTarget);
                                Handler handler = TaskDispatcher.handler;
                                if (handler != null) {
                                    handler.post(clickRunnable);
                                }
                                break;
                            }
                            case 4: {
                                String skipContent = pushTarget.skipContent;
                                try {
                                    // The skip content is parsed as an intent URI. A parse failure
                                    // lands in the catch below, and the click runnable is still
                                    // posted.
                                    Intent parseUri = Intent.parseUri(skipContent, 1);
                                    String intentPackage = parseUri.getPackage();
                                    // An explicit package other than this app's aborts the click.
                                    // This return also skips posting the click runnable.
                                    if (!TextUtils.isEmpty(intentPackage) && !context.getPackageName().equals(intentPackage)) {
                                        PushLogger.error("OnNotificationClickTask",
                                                "open activity error : local pkgName is " + context.getPackageName()
                                                + "; but remote pkgName is " + parseUri.getPackage());
                                        return;
                                    }
                                    String componentPackage;
                                    if (parseUri.getComponent() == null) {
                                        componentPackage = null;
                                    } else {
                                        componentPackage = parseUri.getComponent().getPackageName();
                                    }
                                    // A component in another package aborts the same way. The log
                                    // line prints getPackage rather than the component's package.
                                    if (!TextUtils.isEmpty(componentPackage) && !context.getPackageName().equals(componentPackage)) {
                                        PushLogger.error("OnNotificationClickTask",
                                                "open activity component error : local pkgName is " + context.getPackageName()
                                                + "; but remote pkgName is " + parseUri.getPackage());
                                        return;
                                    }
                                    // Only activities of this app may be opened from a notification
                                    parseUri.setSelector(null);
                                    // With the selector cleared and the package set to this app,
                                    // resolution can only find this app's own activities.
                                    parseUri.setPackage(context.getPackageName());
                                    parseUri.addFlags(335544320);
                                    putExtras(pushTarget.params, parseUri);
                                    // A resolved activity that is not exported aborts without the
                                    // click runnable. If nothing resolves, startActivity is still
                                    // tried and any exception is caught below.
                                    ActivityInfo resolveActivityInfo = parseUri.resolveActivityInfo(context.getPackageManager(), 65536);
                                    if (resolveActivityInfo != null && !resolveActivityInfo.exported) {
                                        PushLogger.error("OnNotificationClickTask",
                                                "activity is not exported : " + resolveActivityInfo.toString());
                                        return;
                                    }
                                    context.startActivity(parseUri);
                                } catch (Exception e) {
                                    // Launch errors are logged with the raw skip content and the
                                    // exception. Execution then continues to post the click
                                    // runnable.
                                    PushLogger.errorWithCause("OnNotificationClickTask",
                                            "open activity error : ".concat(String.valueOf(skipContent)), e);
                                }
                                MultiTaskRunnable clickRunnable = new MultiTaskRunnable(20, this, pushTarget);
                                Handler handler = TaskDispatcher.handler;
                                if (handler != null) {
                                    handler.post(clickRunnable);
                                }
                                break;
                            }
                            default:
                                // An unknown skip type is only logged: the notification was
                                // already cancelled and reported, but no click runnable is posted.
                                PushLogger.error("OnNotificationClickTask",
                                        "illegitmacy skip type error : " + pushTarget.skipType);
                                break;
                        }
                    } else {
                        PushLogger.error("OnNotificationClickTask", "notify is " + pushTarget + " ; isMatch is " + equals);
                    }
                }
                return;
            }
            default: {
                // Any unlisted task type is treated as a DefaultMessage and passed on in a
                // MultiTaskRunnable of kind 21.
                DefaultMessage defaultMessage = (DefaultMessage) task;
                TaskDispatcher.post(new MultiTaskRunnable(21, this, defaultMessage));
                return;
            }
        }
    }
}
