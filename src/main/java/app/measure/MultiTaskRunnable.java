/*
 * Carries out one of many unrelated jobs on run(), chosen by the final kind field; target and data
 * hold the two objects each job casts to the types it needs. The jobs cover measurement and upload
 * setup, continuation and listener delivery for the tasks package, push channel setup and push
 * callback forwarding, media image scanning and grid refresh for the image picker, JavaScript
 * evaluation in a web view, network-gated push start, notification display, and calls into
 * kotlinx.coroutines classes. Callers must pair kind with matching target and data types, because
 * the casts are unchecked and a mismatch throws ClassCastException. Kind 13 posts a new instance
 * with kind 14 so its filtered list is applied to the grid adapter.
 */
package app.measure;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.lwkandroid.imagepicker.base.activity.ImagePickerBaseActivity;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImageFolderBean;
import com.lwkandroid.imagepicker.ui.grid.view.ImageDataActivity;
import com.netease.nis.basesdk.webview.NisWebView;
import com.pushsdk.R;

import i1.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.ListenerDispatcher;
import tasks.RuntimeExecutionException;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskDispatcher;
import tasks.TaskExecutors;
import tasks.TaskImpl;

/**
 * Runnable that performs one of several unrelated jobs, chosen by {@code kind}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the job run() performs. Values 0 to 24 each have their own case, and any other value
     * falls to the default case.
     */
    public final int kind;
    /**
     * First object of the job, typed by kind. For example, kind 1 expects an UploadController and
     * kind 22 expects a String naming the trigger source.
     */
    public Object target;
    /**
     * Second object of the job, also typed by kind. For example, kinds 9, 12 and 22 expect a
     * Context, and kind 14 expects the list of images.
     */
    public Object data;

    /**
     * Creates the network-gated push start job (kind 22). Target and data are left null and must
     * be assigned through the public fields before run() is called.
     */
    public MultiTaskRunnable() {
        this.kind = 22;
    }

    /**
     * Takes data first and target second, the reverse of the other two-object constructor.
     * Swapping from one constructor to the other without reordering the arguments swaps their
     * roles.
     */
    public MultiTaskRunnable(Object obj, Object x, int kind){
        this.kind = kind;
        this.data = obj;
        this.target=x;
    }

    /**
     * Takes kind, then target, then data. Kind 13 uses this form to queue kind 14, with the
     * activity as target and the filtered list as data.
     */
    public MultiTaskRunnable( int kind,Object x, Object c){
        this.kind = kind;
        this.target=x;
        this.data = c;
    }



    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.target;
                MeasurementFrontend frontend = service.a.frontend;
                MeasurementApp.ensureInitialized(frontend);
                app.media2.EventInterceptor interceptor = (app.media2.EventInterceptor) this.data;
                frontend.assertOnWorkerThread();
                frontend.assertInitialized();
                // Passing null or the interceptor already installed skips the d0_2.m call. Only a
                // different non-null interceptor is checked against whether one is already set.
                if (interceptor != null && interceptor != frontend.eventInterceptor) {
                    kotlinx.coroutines.d0_2.m(frontend.eventInterceptor == null, "EventInterceptor already set.");
                }
                // A null interceptor reaching this line clears the installed one.
                frontend.eventInterceptor = interceptor;
                return;
            }

            case 1: {
                // Builds the upload subsystem in a fixed order. Each component is constructed,
                // initialized, and only then stored on the controller, so an initialize that
                // throws leaves that field unset.
                UploadController controller = (UploadController) this.target;
                controller.getScheduler().checkOnWorkerThread();
                controller.tracker = new UploadTracker(controller);
                AppHolder appHolder = new AppHolder(controller);
                appHolder.initialize();
                controller.appHolder=appHolder;
                AirModeReader airModeReader = controller.getAirModeReader();
                ColorSelectListener colorSelectListener = controller.colorSelectListener;
                kotlinx.coroutines.d0_2.k(colorSelectListener);
                airModeReader.selectListener = colorSelectListener;
                UploadStore uploadStore = new UploadStore(controller);
                uploadStore.initialize();
                controller.store=uploadStore;
                UploadValidator uploadValidator = new UploadValidator(controller);
                uploadValidator.initialize();
                controller.validator=uploadValidator;
                UploadQueue uploadQueue = new UploadQueue(controller, 1);
                uploadQueue.initialize();
                controller.queue=uploadQueue;
                UploadScheduler uploadScheduler = new UploadScheduler(controller);
                uploadScheduler.initialize();
                controller.uploadScheduler=uploadScheduler;
                controller.client=new UploadClient(controller);
                // A mismatch between the initialized and registered counts is only logged. The
                // controller is still marked initialized.
                if (controller.initializedComponents != controller.registeredComponents) {
                    controller.getLogger().errorChannel.log(controller.initializedComponents, "Not all upload components initialized", controller.registeredComponents);
                }
                controller.initialized =true;
                // Second phase: with all components in place, the app holder is checked and
                // prepared, and then the first-run timestamp is recorded.
                UploadController controller2 = (UploadController) this.target;
                controller2.getScheduler().checkOnWorkerThread();
                AppHolder appHolder1 = controller2.appHolder;
                UploadController.checkRegistered(appHolder1);
                appHolder1.prepare();
                // A stored value of 0 means no time has been persisted yet, so the current
                // wall-clock time in milliseconds is written. Later runs find a non-zero value and
                // keep the first one.
                if (controller2.store.persistedTime.get() == 0) {
                    PersistedLongValue persistedLongValue = controller2.store.persistedTime;
                    ((app.util.AppHelper) controller2.getClock()).getClass();
                    persistedLongValue.set(System.currentTimeMillis());
                }
                // Called only after every step above has completed.
                controller2.onInitialized();
                return;
            }

            case 2: {
                // Continuation that produces a plain result. A canceled source task cancels the
                // dependent task without calling the continuation.
                if (((TaskImpl) this.data).canceled) {
                    ((TaskDispatcher) this.target).task.setCanceled();
                    return;
                }
                Object apply;
                try {
                    apply = ((TaskDispatcher) this.target).continuation.apply((Task) this.data);
                } catch (RuntimeExecutionException e6) {
                    // A RuntimeExecutionException is unwrapped, so the dependent task fails with
                    // its underlying Exception. A cause that is not an Exception, such as an
                    // Error, leaves the wrapper itself as the failure.
                    if (e6.getCause() instanceof Exception) {
                        ((TaskDispatcher) this.target).task.setException((Exception) e6.getCause());
                        return;
                    } else {
                        ((TaskDispatcher) this.target).task.setException(e6);
                        return;
                    }
                } catch (Exception e5) {
                    ((TaskDispatcher) this.target).task.setException(e5);
                    return;
                }
                ((TaskDispatcher) this.target).task.setResult(apply);
                return;
            }
            // Continuation that returns another task. Unlike case 2, it does not check for
            // cancellation first, and instead of completing the dispatcher's task here it
            // registers the dispatcher as success, failure and cancel listener on the returned
            // task.
            case 3: {
                Task task2;
                try {
                    task2 = (Task) ((TaskDispatcher) this.target).continuation.apply((Task) this.data);
                } catch (RuntimeExecutionException e4) {
                    if (e4.getCause() instanceof Exception) {
                        ((TaskDispatcher) this.target).task.setException((Exception) e4.getCause());
                        return;
                    } else {
                        ((TaskDispatcher) this.target).task.setException(e4);
                        return;
                    }
                } catch (Exception e3) {
                    ((TaskDispatcher) this.target).task.setException(e3);
                    return;
                }
                // A null returned task is reported through onFailure with a NullPointerException
                // instead of being thrown.
                if (task2 == null) {
                    ((TaskDispatcher) this.target).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // All three listeners run on TaskExecutors.mainExecutor. The cancel listener is
                // wrapped in a ListenerDispatcher and enqueued directly on the returned task's
                // queue, so that task must be a TaskImpl or the cast throws.
                BackgroundExecutor backgroundExecutor = TaskExecutors.mainExecutor;
                task2.addSuccessListener(backgroundExecutor, (TaskDispatcher) this.target);
                task2.addFailureListener(backgroundExecutor, (TaskDispatcher) this.target);
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                TaskImpl taskImpl = (TaskImpl) task2;
                ListenerDispatcher listenerDispatcher = new ListenerDispatcher(backgroundExecutor, (CanceledListener) taskDispatcher);
                taskImpl.listenerQueue.enqueue(listenerDispatcher);
                taskImpl.flushListeners();
                return;
            }
            // Delivers completion while holding the dispatcher's lock. If the listener has been
            // set to null by the time this runs, it is skipped.
            case 4:
                synchronized (((ListenerDispatcher) this.target).lock) {
                    if (((ListenerDispatcher) this.target).listener != null) {
                        ((CompleteListener) ((ListenerDispatcher) this.target).listener).onComplete((Task) this.data);
                    }
                }
                return;
            // Failure and success delivery use the same lock-and-null-check pattern in the helper
            // methods at the end of the class.
            case 5:
                notifyFailure();
                return;
            case 6:
                notifySuccess();
                return;
            // Success continuation. The dispatcher's lock field also holds the
            // SuccessContinuation, so the cast on it must match how that dispatcher was built.
            case 7: {
                TaskImpl taskImpl;
                try {
                    // Exceptions from getResult or then are sorted: a RuntimeExecutionException is
                    // unwrapped to its Exception cause, a CancellationException becomes
                    // onCanceled, and anything else goes to onFailure.
                    Object result = ((Task) this.data).getResult();
                    taskImpl = ((SuccessContinuation) ((ListenerDispatcher) this.target).lock).then(result);
                } catch (RuntimeExecutionException e2) {
                    if (e2.getCause() instanceof Exception) {
                        ((ListenerDispatcher) this.target).onFailure((Exception) e2.getCause());
                        return;
                    } else {
                        ((ListenerDispatcher) this.target).onFailure(e2);
                        return;
                    }
                } catch (CancellationException unused) {
                    ((ListenerDispatcher) this.target).onCanceled();
                    return;
                } catch (Exception e) {
                    ((ListenerDispatcher) this.target).onFailure(e);
                    return;
                }
                // A null continuation result fails the dispatcher with a NullPointerException.
                // Otherwise the dispatcher listens to the new task on the main executor, as in
                // case 3.
                if (taskImpl == null) {
                    ((ListenerDispatcher) this.target).onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                BackgroundExecutor backgroundExecutor = TaskExecutors.mainExecutor;
                taskImpl.addSuccessListener(backgroundExecutor, (ListenerDispatcher) this.target);
                taskImpl.addFailureListener(backgroundExecutor, (ListenerDispatcher) this.target);
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.target;
                ListenerDispatcher listenerDispatcher = new ListenerDispatcher(backgroundExecutor, (CanceledListener) dispatcher);
                taskImpl.listenerQueue.enqueue(listenerDispatcher);
                taskImpl.flushListeners();
                return;
            }

            // Runs the Callable in target and stores its value or failure in the TaskImpl held in
            // data. A Throwable that is not an Exception is wrapped in RuntimeException, so the
            // task still completes with an Exception.
            case 8:
                try {
                    ((TaskImpl) this.data).setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    ((TaskImpl) this.data).setException(e);
                } catch (Throwable th) {
                    ((TaskImpl) this.data).setException(new RuntimeException(th));
                }

                return;

            // Creates the default notification channel unless the stored flag says it already
            // exists. Missing preferences count as not yet created, so creation is attempted.
            case 9: {
                x8.PreferenceStore store = h7.PushContext.preferenceStore;
                SharedPreferences preferences = store.getPreferences();
                if (preferences != null ? !preferences.getBoolean("hasDefaultChannelCreated", false) : true) {
                    String channelName = ((Context) this.data).getString(R.string.system_default_channel);
                    // An empty localized name falls back to a fixed English name.
                    if (TextUtils.isEmpty(channelName)) {
                        channelName = "System Default Channel";
                    }
                    boolean created = d7.ChannelCreator.createChannel((d7.ChannelCreator)this.target, (Context) this.data, channelName);
                    SharedPreferences preferences2 = store.getPreferences();
                    if (preferences2 != null) {
                        SharedPreferences.Editor edit = preferences2.edit();
                        // The stored flag is createChannel's result, so a failed creation stores
                        // false and the next run tries again. When there are no preferences,
                        // nothing is stored.
                        edit.putBoolean("hasDefaultChannelCreated", created).commit();
                        return;
                    }
                    return;
                }
                return;
            }

            // Routes a parsed push command message to the push service's callback by command code.
            // A null message, service or callback is only logged.
            case 10: {
                wrapper.CommandParser parser = (wrapper.CommandParser) this.target;
                e7.CommandMessage message = (e7.CommandMessage) this.data;
                b7.PushService pushService = b7.PushServiceHolder.service;
                parser.getClass();
                String errorString;
                String errorString2;

                if (message == null) {
                    errorString2 = "message is null , please check param of parseCommandMessage(2)";
                } else if (pushService == null) {
                    errorString2 = "pushService is null , please check param of parseCommandMessage(2)";
                } else {
                    i7.PushCallback callback = pushService.callback;
                    if (callback == null) {
                        errorString = "pushService.getPushCallback() is null , please check param of parseCommandMessage(2)";
                        kb.Analytics.logError(errorString);
                        return;
                    }

                    switch (message.command) {
                        case 12287:
                            callback.onError(message.code, message.content);
                            return;

                        case 12289:
                            int code = message.code;
                            // A code of 0 on this command stores the content as the service's
                            // registerId before onRegister is called.
                            if (code == 0) {
                                pushService.registerId = message.content;
                            }
                            callback.onRegister(code, message.content);
                            return;

                        case 12290:
                            callback.onUnRegister(message.code);
                            return;

                        case 12298:
                            callback.onSetPushTime(message.code, message.content);
                            return;

                        case 12306:
                            callback.onGetPushStatus(message.code, k4.DelayUtils.parseStatus(message.content));
                            return;

                        case 12309:
                            callback.onGetNotificationStatus(message.code, k4.DelayUtils.parseStatus(message.content));
                            return;

                        case 12318:
                            try {
                                Integer.parseInt(message.content);
                            } catch (Exception unused2) {
                                return;
                            }
                            return;
                        // Command codes not listed above are ignored.
                        default:
                            return;
                    }

                }

                // Reached only for a null message or service. The null-callback path logs and
                // returns earlier.
                kb.Analytics.logError(errorString2);
                return;
            }

            // Shows the String in data as a short toast, using the picker activity in target as
            // the context.
            case 11:

                Toast.makeText((ImagePickerBaseActivity) this.target, (String) this.data,
                            Toast.LENGTH_SHORT).show();
                return;

            // Scans external image media into the shared picker settings. first holds every kept
            // image, second holds the folders with the all-images pseudo folder at index 0, and
            // third is emptied.
            case 12: {
                ImageDataActivity imageDataActivity;
                t7.ImageDataView dataView = (t7.ImageDataView) ((com.google.android.gms.internal.measurement.j3_2) this.target).b;
                // Before scanning, loading state 0 is posted to the activity when its g field is
                // set. State 1 is posted the same way after scanning.
                if (dataView != null && (imageDataActivity=((ImageDataActivity)dataView)).g!=null) {
                    imageDataActivity.b.post(new t7.LoadingStateRunnable(imageDataActivity, 0));
                }

                d0.ObjectTriple model = imagepicker.PickerSettings.pickerSettings;
                Context context = (Context) this.data;
                model.getClass();

                // Stays false unless the whole scan finishes without an exception. False triggers
                // the scan-failure message below.
                boolean flag = false;


                try {
                    Context context2 = context.getApplicationContext();

                    // Each list is created on first use and cleared on every scan, so a repeated
                    // scan replaces the earlier results instead of appending to them.
                    if (((List) model.first) == null) {
                        model.first = new ArrayList();
                    }

                    if (((List) model.second) == null) {
                        model.second = new ArrayList();
                    }

                    if (((List) model.third) == null) {
                        model.third = new ArrayList();
                    }

                    ((List) model.first).clear();
                    ((List) model.second).clear();
                    ((List) model.third).clear();

                    // The all-images folder uses id "-100", the same id that case 13 treats as no
                    // filtering.
                    ImageFolderBean imageFolderBean = new ImageFolderBean("-100", context.getResources().getString(com.lwkandroid.imagepicker.R.string.imagepicker_all_image_folder));

                    ((List) model.second).add(imageFolderBean);

                    ArrayMap<String, ImageFolderBean> arrayMap = new ArrayMap<>();
                    ContentResolver contentResolver = context2.getContentResolver();
                    // Queries only six mime type spellings (png, jpg and jpeg, in lower and upper
                    // case), newest modification first.
                    Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "bucket_id", "_data", "width", "height", "_display_name", "date_modified", "bucket_display_name"}, "mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?", new String[]{"image/png", "image/jpg", "image/jpeg", "image/PNG", "image/JPG", "image/JPEG"}, "date_modified desc");

                    // An empty or null cursor leaves only the pseudo folder, which then gets no
                    // cover. A non-empty cursor is closed after the loop.
                    if (query != null && query.moveToFirst()) {
                        // The pseudo folder's count is the cursor's full row count, set before any
                        // row is skipped, so it can be larger than the number of images kept.
                        imageFolderBean.setNum(query.getCount());
                        int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                        int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
                        int columnIndexOrThrow3 = query.getColumnIndexOrThrow("date_modified");
                        int columnIndexOrThrow4 = query.getColumnIndexOrThrow("width");
                        int columnIndexOrThrow5 = query.getColumnIndexOrThrow("height");
                        int columnIndexOrThrow6 = query.getColumnIndexOrThrow("_display_name");
                        int columnIndexOrThrow7 = query.getColumnIndexOrThrow("bucket_id");
                        int columnIndexOrThrow8 = query.getColumnIndexOrThrow("bucket_display_name");

                        do {
                            String string3 = query.getString(columnIndexOrThrow);
                            String string4 = query.getString(columnIndexOrThrow2);
                            String string5 = query.getString(columnIndexOrThrow3);
                            String string6 = query.getString(columnIndexOrThrow4);
                            String string7 = query.getString(columnIndexOrThrow5);
                            String string8 = query.getString(columnIndexOrThrow7);
                            String string9 = query.getString(columnIndexOrThrow8);
                            String string10 = query.getString(columnIndexOrThrow6);
                            // A row is skipped when both display name and path are empty, or when
                            // the name is empty and the path ends in a separator: "/a/b/" gives an
                            // empty last segment. A continue inside this do-while still reaches
                            // moveToNext.
                            if (!TextUtils.isEmpty(string10) || !TextUtils.isEmpty(string4)) {
                                if (TextUtils.isEmpty(string10)) {
                                    String subString = string4.substring(string4.lastIndexOf(File.separator) + 1);
                                    if (TextUtils.isEmpty(subString)) {
                                        continue;
                                    }
                                }
                                ImageBean imageBean = new ImageBean();
                                imageBean.setImageId(string3);
                                imageBean.setImagePath(string4);
                                // While flag is still false, each comparison is true only for a
                                // non-empty string, which is then parsed; an empty or null value
                                // gives 0. For example, width "1080" becomes 1080 and "" becomes
                                // 0, while a non-numeric value throws and ends the scan in the
                                // catch below.
                                imageBean.setLastModified((string5 == null || string5.length() == 0) == flag ? Long.valueOf(string5).longValue() : 0L);
                                imageBean.setWidth((string6 == null || string6.length() == 0) == flag ? Integer.valueOf(string6).intValue() : 0);
                                imageBean.setHeight((string7 == null || string7.length() == 0) == flag ? Integer.valueOf(string7).intValue() : 0);
                                imageBean.setFolderId(string8);

                                ((List) model.first).add(imageBean);

                                ImageFolderBean imageFolderBean2;
                                // Folders are merged by bucket id. An empty or null bucket id
                                // always gets a new folder, which replaces any earlier map entry
                                // under that same key.
                                if (TextUtils.isEmpty(string8) || !arrayMap.containsKey(string8)) {
                                    imageFolderBean2 = new ImageFolderBean(string8, string9);
                                } else {
                                    imageFolderBean2 = arrayMap.get(string8);
                                }

                                if (imageFolderBean2 != null) {
                                    // The cover path is overwritten on every row, so each folder
                                    // ends with the path of its last row in cursor order, which is
                                    // its oldest image by modification date.
                                    imageFolderBean2.setFirstImgPath(string4);
                                    imageFolderBean2.gainNum();
                                    arrayMap.put(string8, imageFolderBean2);
                                }
                            }
                        }
                        while (query.moveToNext());

                        query.close();

                    } else if (query != null) {
                        query.close();
                    }

                    // After sorting with SwitchComparator(16), the pseudo folder's cover is the
                    // first image in the sorted list, or null when no images were kept.
                    Collections.sort((List) model.first, new com.velrovo.ebocode.acty.main.home.SwitchComparator(16));
                    imageFolderBean.setFirstImgPath(((List) model.first).size() == 0 ? null : ((ImageBean) ((List) model.first).get(0)).getImagePath());
                    ((List) model.second).addAll(arrayMap.values());
                    flag = true;
                } catch (Exception e3) {
                    anetwork.channel.aidl.o_2.o("ImagePicker scan data error:", e3, "ImagePicker");
                }
                t7.ImageDataView dataView2 = (t7.ImageDataView) ((com.google.android.gms.internal.measurement.j3_2) this.target).b;
                if (dataView2 != null && (imageDataActivity=((ImageDataActivity)dataView2)).g!=null) {
                    imageDataActivity.b.post(new t7.LoadingStateRunnable(imageDataActivity, 1));
                }

                // On a failed scan, the scan-fail string resource is passed to the activity's g
                // method.
                if (!flag) {
                    t7.ImageDataView dataView3 = (t7.ImageDataView) ((com.google.android.gms.internal.measurement.j3_2) this.target).b;
                     if (dataView3  != null) {
                        ((ImagePickerBaseActivity)dataView3 ).g(com.lwkandroid.imagepicker.R.string.error_imagepicker_scanfail);
                    }
                }

                // The view then receives the all-images folder at index 0 of second, whether or
                // not the scan succeeded.
                if (((t7.ImageDataView) ((com.google.android.gms.internal.measurement.j3_2) this.target).b )!= null) {
                    ((ImageDataActivity)(t7.ImageDataView) ((com.google.android.gms.internal.measurement.j3_2) this.target).b).j((ImageFolderBean) ((List) imagepicker.PickerSettings.pickerSettings.second).get(0));
                }
                return;
            }

            // Filters the scanned images for the chosen folder and posts a kind 14 job with the
            // result. A null folder produces a null list.
            case 13: {

                t7.ImageDataView dataView = (t7.ImageDataView) ((com.google.android.gms.internal.measurement.j3_2) this.target).b;
                if (dataView != null) {

                    ImageDataActivity imageDataActivity = (ImageDataActivity)dataView;
                    d0.ObjectTriple model = imagepicker.PickerSettings.pickerSettings;
                    ImageFolderBean imageFolderBean = (ImageFolderBean) this.data;
                    model.getClass();

                    boolean flag2;
                    Object obj;
                    if(imageFolderBean==null) {
                        obj=null;
                    } else {

                        String folderId = imageFolderBean.getFolderId();

                        if (folderId != "-100") {
                            flag2 = "-100".equals(folderId);
                        }
                        else {
                            flag2 = true;
                        }

                        // The all-images id "-100" passes the shared first list itself, not a
                        // copy. Any other id builds a new list.
                        if (flag2) {
                            obj = (List) model.first;
                        } else {
                            obj = new ArrayList();
                            for (int n = 0; n < ((List) model.first).size(); n++) {
                                ImageBean bean = (ImageBean) ((List) model.first).get(n);
                                if (bean != null) {
                                    String beanFolderId=bean.getFolderId();
                                    boolean flag3;

                                    // Folder ids match by reference first and then by null-safe
                                    // equals, so two null ids also match.
                                    if (folderId == beanFolderId) {
                                        flag3 = true;
                                    } else {
                                        if (folderId == null) {
                                            flag3 = beanFolderId == null;
                                        } else {
                                            flag3 = folderId.equals(beanFolderId) ;
                                        }

                                    }

                                    if (flag3) {
                                        ((List) obj).add(bean);
                                    }
                                }
                            }
                        }
                    }
                    // The update is posted only when the activity's f and k fields are both set;
                    // otherwise the filtered list is dropped.
                    if (imageDataActivity.f != null && imageDataActivity.k != null) {
                        imageDataActivity.b.post(new MultiTaskRunnable( 14,imageDataActivity,obj));
                    }
                }

                return;
            }

            // Replaces the grid adapter's items with a copy of the list. When the options need a
            // camera, a null entry is inserted at position 0, so adapter position 0 holds no
            // image.
            case 14: {
                ((ImageDataActivity) this.target).f.setVisibility(View.VISIBLE);
                app.imagepicker.adapter.ImageGridAdapter adapter = ((ImageDataActivity) this.target).k;
                List<ImageBean> list = (List<ImageBean>) this.data;
                adapter.getClass();
                List<ImageBean> arrayList = new ArrayList<>();
                // Copying keeps the camera placeholder out of the caller's list, which for the
                // all-images folder is the shared scan list.
                arrayList.addAll(list);
                if (adapter.options.isNeedCamera()) {
                    arrayList.add(0, (ImageBean) null);
                }
                adapter.items.clear();
                if (arrayList.size() > 0) {
                    adapter.items.addAll(arrayList);
                }
                adapter.notifyDataSetChanged();
                ((ImageDataActivity) this.target).f.setSelection(0);
                return;
            }

            // Evaluates the built JavaScript string in the web view, without a result callback.
            case 15:
                ((NisWebView)this.target).evaluateJavascript(((StringBuilder)this.data).toString(), null);
                return;

            // Cases 16 to 21 forward a push command's fields to the dispatcher's callback,
            // together with the dispatcher's stored context. The type expected in data differs per
            // case and must match kind.
            case 16:
                push.task.CallbackDispatcher dispatcher = (push.task.CallbackDispatcher)this.target;
                dispatcher.callback.onUnBind(dispatcher.context, ((w8.UnbindCommand)this.data).resultCode, ((w8.UnbindCommand)this.data).requestId);
                return;

            case 17:
                dispatcher = (push.task.CallbackDispatcher)this.target;
                dispatcher.callback.onListTags(dispatcher.context, ((w8.ListTagsCommand)this.data).resultCode, ((w8.ListTagsCommand)this.data).requestId, ((w8.ListTagsCommand)this.data).payload);
                return;

            case 18:
                dispatcher = (push.task.CallbackDispatcher)this.target;
                dispatcher.callback.onLog(dispatcher.context, ((w8.LogCommand)this.data).logContent, ((w8.LogCommand)this.data).logLevel, ((w8.LogCommand)this.data).logFlag);
                return;

            case 19:
                dispatcher = (push.task.CallbackDispatcher)this.target;
                dispatcher.callback.onTransmissionMessage(dispatcher.context, (pushconfig.TransmissionMessage)this.data);
                return;

            case 20:
                dispatcher = (push.task.CallbackDispatcher)this.target;
                dispatcher.callback.onNotificationMessageClicked(dispatcher.context, (pushconfig.NotificationMessage)this.data);
                return;

            case 21:
                dispatcher = (push.task.CallbackDispatcher)this.target;
                // The publish result code and payload are read through the ResultCommand type
                // after the PublishCommand cast.
                w8.ResultCommand publishCommand = (w8.PublishCommand)this.data;
                dispatcher.callback.onPublish(dispatcher.context, publishCommand.resultCode, publishCommand.payload);
                return;

            // Starts push work only when a network is active or connecting. An exception while
            // reading connectivity counts as no network.
            case 22: {
                NetworkInfo activeNetworkInfo;
                try {
                    activeNetworkInfo = ((ConnectivityManager)  ((Context) this.data).getSystemService("connectivity")).getActiveNetworkInfo();
                } catch (Exception e) {
                    d9.PushLogger.logException("NetUtils", e);
                    activeNetworkInfo=null;
                }

                if (activeNetworkInfo == null ? true : !activeNetworkInfo.isConnectedOrConnecting()) {
                    // Without a network, the package name and the trigger source in target are
                    // only logged.
                    d9.PushLogger.info("PushServiceReceiver", ((Context) this.data).getPackageName() + ": 无网络  by " + (String) this.target);
                    d9.PushLogger.logForContext((Context) this.data, "触发静态广播:无网络(" + (String) this.target + "," + ((Context) this.data).getPackageName() + ")");

                } else {

                    d9.PushLogger.info("PushServiceReceiver", ((Context) this.data).getPackageName() + ": 执行开始出发动作: " + (String) this.target);
                    d9.PushLogger.logForContext((Context) this.data, "触发静态广播(" + (String) this.target + "," + ((Context) this.data).getPackageName() + ")");
                    // Stays 0 when the PSM value is missing, empty or not a number.
                    int parseInt = 0;
                    v8.PushEnvironment.getInstance().init((Context) this.data);
                    app.dispatch2.ConfigManager configManager = app.dispatch2.ConfigManager.get((Context) this.data);
                    // The config store is created on first use and reloaded on later runs, so PSM
                    // is read from the latest stored values.
                    if (configManager.store == null) {
                        configManager.store = new app.dispatch2.ConfigStoreImpl(configManager.context, 1);
                    } else {
                        configManager.store.reload();
                    }
                    String psmValue = configManager.store.getValue("PSM");
                    if (!TextUtils.isEmpty(psmValue)) {
                        try {
                            parseInt = Integer.parseInt(psmValue);
                        } catch (NumberFormatException e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Push client initialization runs only while the bit with value 4 is clear.
                    // PSM "3" gives 3 & 4 = 0 and initializes, "6" gives 6 & 4 = 4 and skips, and
                    // a missing value initializes.
                    if ((parseInt & 4) == 0) {
                        try {
                            v8.PushClientManager.getInstance((Context) this.data).initialize();
                        } catch (d9.PushInitException e3) {
                            // An initialization error is printed and logged for the context
                            // instead of propagating out of run().
                            e3.printStackTrace();
                            d9.PushLogger.logForContext((Context) this.data, " 初始化异常 error= " + e3.getMessage());
                        }
                    }
                }
                 return;
            }

            // Shows the task's notification only when it has notify data, first storing its notify
            // id in PushConfig under the notify key.
            case 23: {

                d9.NotificationTask notificationTask = (d9.NotificationTask)this.target;
                if (notificationTask.notifyData != null) {
                    d9.PushConfig.getInstance().put("com.vivo.push.notify_key", notificationTask.notifyId);
                    d9.NotificationUtils.show(notificationTask.context, (List)this.data, notificationTask.notifyData, notificationTask.notifyId, notificationTask.notifyType, notificationTask.notifyFlags);
                    return;
                }
                return;
            }

            // Here target is cast to g_2 and then h_2 and receives the t call, while data is the
            // argument.
            case 24:
                kotlinx.coroutines.g_2 continuation = (kotlinx.coroutines.g_2)this.target;

                ((kotlinx.coroutines.h_2)continuation).t((kotlinx.coroutines.w_2)this.data);
                return;

            // Any kind not handled above lands here, with the roles of case 24 reversed: data
            // receives the t call and target is the argument.
            default:
                continuation = (kotlinx.coroutines.g_2)this.data;

                ((kotlinx.coroutines.h_2)continuation).t((kotlinx.coroutines.android.b_2)this.target);
                return;

        }


    }


    /**
     * Used for kind 5. While holding the dispatcher's lock, it passes the source task's exception
     * to the failure listener if one is still set.
     */
    private void notifyFailure() {

        synchronized (((ListenerDispatcher)target).lock) {
            if (((ListenerDispatcher)target).listener != null) {
                Exception exception = ((Task)this.data).getException();
                kotlinx.coroutines.d0_2.k(exception);
                ((FailureListener) ((ListenerDispatcher)target).listener).onFailure(exception);
            }
        }
    }

    /**
     * Used for kind 6. While holding the same lock, it passes the source task's result to the
     * success listener if one is still set.
     */
    private void notifySuccess() {

        synchronized (((ListenerDispatcher)target).lock) {
            if (((ListenerDispatcher)target).listener != null) {
                ((SuccessListener) ((ListenerDispatcher) this.target).listener).onSuccess(((Task) this.data).getResult());
            }
        }
    }

}
