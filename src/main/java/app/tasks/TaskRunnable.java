package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.velrovo.ebocode.acty.add.Add4QrCodectivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity;
import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.velrovo.ebocode.acty.collar.PetDetailActivity;
import com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.custom.other.ItemAutoClockModel;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.share.ShareVideoAct;
import com.velrovo.ebocode.share.ShareVideoLandscapeAct;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.internal.zak;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.measure.AppMetadata;
import app.measure.ConsentGate;
import app.measure.ConsentSettings;
import app.measure.DelayedTask;
import app.measure.EventFrontend;
import app.measure.EventSender;
import app.measure.EventsComponent;
import app.measure.FlagsHolder;
import app.measure.InitParams;
import app.measure.LocalDataStore;
import app.measure.LogChannel;
import app.measure.Logger2;
import app.measure.MeasurementApp;
import app.measure.MeasurementConfig;
import app.measure.MeasurementEngine;
import app.measure.MeasurementPrefs;
import app.measure.MeasurementServiceImpl;
import app.measure.PersistedLongValue;
import app.measure.RemoteService;
import app.measure.Scheduler;
import app.measure.ScreenInfo;
import app.measure.ServiceClient;
import app.measure.ServiceConnectionHandler;
import app.measure.SessionManager;
import app.measure.TaskOwner;
import app.media2.KeyStoreUtil;
import app.task.CoroutineUtils;
import app.editor.ui.ClipScrollListener;
import app.editor.ui.EditChooseAdapter;
import app.editor.ui.MediaScanCompletedListener;
import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import app.camera.render.CameraPreviewRenderer;
import app.render.VideoRenderer;
import apiclient.ApiConnection;
import apiclient.ApiKey;
import apiclient.ApiManager;
import apiclient.ClientConnectionCallbacks;
import apiclient.SignInHandler;
import common.DelayUtils;
import common.PackageWrapper;
import compose.ComposeCallback;
import effects.EffectParams;
import invite.LogUtils;
import invite.StoragePaths;
import app.util2.ThreadTask;
import petcard.PetCardItem;
import prefs.ExportCallback;
import presenter.DevicePresenter;
import signin.ClientBuilder;
import threading.ThreadChecks;

/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int kind;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fails one pending request by id once its wait has run out. The lock on the connection also
     * guards the binder setup in case 18, so a timeout cannot interleave with that state change.
     */
    private final void timeoutRequest() {
        com.google.android.gms.cloudmessaging.g_2 connection = (com.google.android.gms.cloudmessaging.g_2) this.payload;
        int requestId = ((com.google.android.gms.cloudmessaging.i_2) this.target).a;
        synchronized (connection) {
            com.google.android.gms.cloudmessaging.i_2 request = (com.google.android.gms.cloudmessaging.i_2) connection.e.get(requestId);
            // A response may already have removed the request; then there is nothing to time out.
            if (request != null) {
                Log.w("MessengerIpcClient", (new StringBuilder(31)).append("Timing out request: ").append(requestId).toString());
                // Removed before it is failed, so a late response finds no entry and cannot
                // complete the request a second time.
                connection.e.remove(requestId);
                request.a(new com.google.android.gms.cloudmessaging.j_2(3, "Timed out waiting for response", null));
                connection.c();
            }

        }
    }

    // Creates and initializes the measurement components, then applies consent and stored app ids.
    private final void initializeMeasurement() {
        MeasurementApp app = (MeasurementApp) this.target;
        InitParams params = (InitParams) this.payload;
        Scheduler scheduler = app.scheduler;
        MeasurementApp.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        MeasurementConfig config = app.config;
        // These four components are created and stored on the app before the sender, prefs and
        // metadata initializers run below, so those initializers can reach them.
        EventsComponent events = new EventsComponent(app);
        events.initializeComponent();
        app.events = events;
        AppMetadata metadata = new AppMetadata(app, params.metadataSource);
        metadata.initialize();
        app.appMetadata = metadata;
        LocalDataStore localData = new LocalDataStore(app);
        localData.initialize();
        app.localData = localData;
        ServiceClient serviceClient = new ServiceClient(app);
        serviceClient.initialize();
        app.serviceClient = serviceClient;
        EventSender eventSender = app.eventSender;
        if (eventSender.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        eventSender.onInitialize();
        ((MeasurementApp) eventSender.app).markComponentInitialized();
        eventSender.initialized = true;
        MeasurementPrefs prefsComponent = app.prefs;
        if (prefsComponent.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefsComponent.onInitialize();
        ((MeasurementApp) prefsComponent.app).markComponentInitialized();
        prefsComponent.initialized = true;
        AppMetadata appMetadata = app.appMetadata;
        if (appMetadata.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        appMetadata.onInitialize();
        ((MeasurementApp) appMetadata.app).markComponentInitialized();
        appMetadata.initialized = true;
        Logger2 logger = app.logger;
        MeasurementApp.checkInitialized(logger);
        config.getVersion();
        Long version = 46000L;
        LogChannel info = logger.info;
        info.logWithValue(version, "App measurement initialized, version");
        MeasurementApp.checkInitialized(logger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appPackage = metadata.getAppPackage();
        if (TextUtils.isEmpty(app.configuredAppId)) {
            if (eventSender.isDebugApp(appPackage)) {
                MeasurementApp.checkInitialized(logger);
                info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app "
                        + ".none.");
            } else {
                MeasurementApp.checkInitialized(logger);
                String packageText = String.valueOf(appPackage);
                String message;
                // String.valueOf turns a null package into "null", so the short message is used
                // only for an empty package name.
                if (packageText.length() != 0) {
                    message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(packageText);
                } else {
                    message = new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ");
                }

                info.log(message);
            }
        }

        MeasurementApp.checkInitialized(logger);
        logger.debug.log("Debug-level message logging enabled");
        int expectedCount = app.expectedComponentCount;
        AtomicInteger initializedCount = app.initializedComponentCount;
        // A count mismatch is only logged. Startup goes on and ready is still set.
        if (expectedCount != initializedCount.get()) {
            MeasurementApp.checkInitialized(logger);
            Integer expected = app.expectedComponentCount;
            Integer actual = initializedCount.get();
            logger.error.logWithValues(expected, "Not all components initialized", actual);
        }

        app.ready = true;
        zzcl launchParams = params.launchParams;
        Scheduler workerScheduler = app.scheduler;
        MeasurementApp.checkInitialized(workerScheduler);
        workerScheduler.checkOnWorkerThread();
        MeasurementPrefs measurementPrefs = app.prefs;
        MeasurementApp.checkNotNull(measurementPrefs);
        ConsentSettings consent = measurementPrefs.getConsent();
        measurementPrefs.checkOnWorkerThread();
        // 100 is the value used when no consent source has been stored yet.
        int consentSource = measurementPrefs.getPreferences().getInt("consent_source", 100);
        MeasurementConfig measurementConfig = app.config;
        Object configOwner = measurementConfig.app;
        Boolean allowAdStorage = measurementConfig.getBooleanFlag("google_analytics_default_allow_ad_storage");
        Boolean allowAnalyticsStorage = measurementConfig.getBooleanFlag("google_analytics_default_allow_analytics_storage");
        long startTime = app.startTimeMillis;
        EventFrontend frontend = app.frontend;
        ConsentSettings newConsent;
        int newConsentSource;
        // Consent from the config flags wins only if at least one flag is set and stored consent
        // may be overridden at source -10. For example, ad storage flag false with no analytics
        // flag gives new ConsentSettings(false, null) from source -10.
        if (allowAdStorage == null && allowAnalyticsStorage == null || !measurementPrefs.canOverrideConsent(-10)) {
            boolean noGmpAppId = TextUtils.isEmpty(app.getAppMetadata().getGmpAppId());
            ConsentSettings defaultConsent = ConsentSettings.DEFAULT;
            newConsentSource = 30;
            // With a GMP app id present and a stored source in this list, the default consent is
            // written at -10 and nothing further is applied here.
            if (!noGmpAppId && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                MeasurementApp.checkComponent(frontend);
                frontend.setConsent(defaultConsent, -10, startTime);
                newConsent = null;
                newConsentSource = 100;
            } else {
                w7_2.b.a.zza();
                // Launch-time consent is used only when the consent flag is off or there is no GMP
                // app id, launch params carry a consent string, and source 30 may override.
                if ((!measurementConfig.isEnabled(null, FlagsHolder.consentFlag) || TextUtils.isEmpty(app.getAppMetadata().getGmpAppId()))
                        && launchParams != null && launchParams.zzg != null && measurementPrefs.canOverrideConsent(30)) {
                    newConsent = ConsentSettings.fromString(launchParams.zzg);
                    // Launch consent equal to the default is dropped, so no redundant write
                    // happens.
                    if (newConsent.equals(defaultConsent)) {
                        newConsent = null;
                        newConsentSource = 100;
                    }
                } else {
                    newConsent = null;
                    newConsentSource = 100;
                }
            }
        } else {
            newConsent = new ConsentSettings(allowAdStorage, allowAnalyticsStorage);
            newConsentSource = -10;
        }

        // A null newConsent means the stored consent read above stays in force.
        if (newConsent != null) {
            MeasurementApp.checkComponent(frontend);
            frontend.setConsent(newConsent, newConsentSource, startTime);
            consent = newConsent;
        }

        MeasurementApp.checkComponent(frontend);
        frontend.applyConsent(consent);
        PersistedLongValue firstOpenTime = measurementPrefs.firstOpenTime;
        long firstOpen = firstOpenTime.get();
        Logger2 appLogger = app.logger;
        // Zero means no first open was ever stored. It is set once here and is rewritten below
        // only when the app ids change.
        if (firstOpen == 0L) {
            MeasurementApp.checkInitialized(appLogger);
            Long firstOpenValue = startTime;
            appLogger.verbose.logWithValue(firstOpenValue, "Persisting first open");
            firstOpenTime.set(startTime);
        }

        MeasurementApp.checkComponent(frontend);
        ConsentGate consentGate = frontend.consentGate;
        // Once the gate is both required and granted, the pending value is cleared.
        if (consentGate.isRequired() && consentGate.isGranted()) {
            MeasurementPrefs gatePrefs = consentGate.app.prefs;
            MeasurementApp.checkNotNull(gatePrefs);
            gatePrefs.pendingValue.set(null);
        }

        boolean canUpload = app.canUpload();
        EventSender sender = app.eventSender;
        // Without upload ability, only diagnostics are logged, and only if measurement is enabled.
        // Every app id and session step below is skipped.
        if (!canUpload) {
            if (app.isMeasurementEnabled()) {
                MeasurementApp.checkNotNull(sender);
                if (!sender.hasPermission("android.permission.INTERNET")) {
                    MeasurementApp.checkInitialized(appLogger);
                    appLogger.error.log("App is missing INTERNET permission");
                }

                if (!sender.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    MeasurementApp.checkInitialized(appLogger);
                    appLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                }

                Context context = app.context;
                // Instant apps and local testing do not check for the receiver and service.
                if (!PackageWrapper.from(context).isInstantApp() && !measurementConfig.isLocalTesting()) {
                    if (!EventSender.isReceiverEnabled(context)) {
                        MeasurementApp.checkInitialized(appLogger);
                        appLogger.error.log("AppMeasurementReceiver not registered/enabled");
                    }

                    if (!EventSender.isServiceEnabled(context)) {
                        MeasurementApp.checkInitialized(appLogger);
                        appLogger.error.log("AppMeasurementService not registered/enabled");
                    }
                }

                MeasurementApp.checkInitialized(appLogger);
                appLogger.error.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            boolean noGmpAppId = TextUtils.isEmpty(app.getAppMetadata().getGmpAppId());
            ExportCallback appInstanceId = measurementPrefs.appInstanceId;
            // Skipped entirely when there is neither a GMP app id nor an AdMob app id, so the
            // stored ids are left as they were.
            checkAppIds:
            {
                if (noGmpAppId) {
                    AppMetadata checkedMetadata = app.getAppMetadata();
                    checkedMetadata.ensureInitialized();
                    if (TextUtils.isEmpty(checkedMetadata.adMobAppId)) {
                        break checkAppIds;
                    }
                }

                MeasurementApp.checkNotNull(sender);
                String gmpAppId = app.getAppMetadata().getGmpAppId();
                measurementPrefs.checkOnWorkerThread();
                String storedGmpAppId = measurementPrefs.getPreferences().getString("gmp_app_id", null);
                AppMetadata currentMetadata = app.getAppMetadata();
                currentMetadata.ensureInitialized();
                String adMobAppId = currentMetadata.adMobAppId;
                measurementPrefs.checkOnWorkerThread();
                String storedAdMobAppId = measurementPrefs.getPreferences().getString("admob_app_id", null);
                // The current ids are compared with the ids stored on the last start.
                if (EventSender.appIdsChanged(gmpAppId, storedGmpAppId, adMobAppId, storedAdMobAppId)) {
                    MeasurementApp.checkInitialized(appLogger);
                    appLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                    measurementPrefs.checkOnWorkerThread();
                    // The measurement-enabled setting is read before the clear and written back
                    // after it, so it is the only preference that survives the id change.
                    Boolean measurementEnabled = measurementPrefs.getMeasurementEnabled();
                    SharedPreferences.Editor clearEditor = measurementPrefs.getPreferences().edit();
                    clearEditor.clear();
                    clearEditor.apply();
                    if (measurementEnabled != null) {
                        measurementPrefs.setMeasurementEnabled(measurementEnabled);
                    }

                    app.getLocalData().reset();
                    app.serviceClient.resetConnection();
                    app.serviceClient.reconnect();
                    // After the reset, first open restarts at this start's time and the app
                    // instance id is cleared.
                    firstOpenTime.set(startTime);
                    appInstanceId.set(null);
                }

                // The current ids are stored after every start so the next start compares against
                // them.
                String newGmpAppId = app.getAppMetadata().getGmpAppId();
                measurementPrefs.checkOnWorkerThread();
                SharedPreferences.Editor editor = measurementPrefs.getPreferences().edit();
                editor.putString("gmp_app_id", newGmpAppId);
                editor.apply();
                AppMetadata latestMetadata = app.getAppMetadata();
                latestMetadata.ensureInitialized();
                String newAdMobAppId = latestMetadata.adMobAppId;
                measurementPrefs.checkOnWorkerThread();
                SharedPreferences.Editor adMobEditor = measurementPrefs.getPreferences().edit();
                adMobEditor.putString("admob_app_id", newAdMobAppId);
                adMobEditor.apply();
            }

            // The instance id is cleared before it is published to the frontend whenever analytics
            // storage is not granted.
            if (!measurementPrefs.getConsent().isAnalyticsStorageGranted()) {
                appInstanceId.set(null);
            }

            MeasurementApp.checkComponent(frontend);
            String storedInstanceId = appInstanceId.get();
            frontend.appInstanceIdRef.set(storedInstanceId);
            t7_2.b.a.zza();
            if (measurementConfig.isEnabled(null, FlagsHolder.rolloutsFlag)) {
                MeasurementApp.checkNotNull(sender);
                // Stored feature rollouts are cleared only when the remote config class is not on
                // the classpath and rollouts are non-empty.
                try {
                    ((MeasurementApp) sender.app).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    ExportCallback featureRollouts = measurementPrefs.featureRollouts;
                    if (!TextUtils.isEmpty(featureRollouts.get())) {
                        MeasurementApp.checkInitialized(appLogger);
                        appLogger.warn.log("Remote config removed with active feature rollouts");
                        featureRollouts.set(null);
                    }
                }
            }

            // With no app id of either kind, startup is marked complete and the session, deferred
            // collection and service calls are skipped.
            if (TextUtils.isEmpty(app.getAppMetadata().getGmpAppId())) {
                AppMetadata finalMetadata = app.getAppMetadata();
                finalMetadata.ensureInitialized();
                if (TextUtils.isEmpty(finalMetadata.adMobAppId)) {
                    measurementPrefs.startupComplete.set(true);
                    return;
                }
            }

            boolean measurementEnabled = app.isMeasurementEnabled();
            SharedPreferences sharedPreferences = measurementPrefs.sharedPreferences;
            // The deferred collection setting is written only if it was never stored and the
            // config does not set it. Its value is the inverse of measurement enabled.
            if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                    && !measurementConfig.hasDeferredCollectionFlag()) {
                measurementPrefs.setDeferredAnalyticsCollection(!measurementEnabled);
            }

            if (measurementEnabled) {
                MeasurementApp.checkComponent(frontend);
                frontend.startDeferredCollection();
            }

            SessionManager sessionManager = app.sessionManager;
            MeasurementApp.checkComponent(sessionManager);
            sessionManager.sessionTimer.start();
            app.getServiceClient().requestAppInstanceId(new AtomicReference<>());
            ServiceClient client = app.getServiceClient();
            Bundle defaultParams = measurementPrefs.defaultParams.getBundle();
            client.checkOnWorkerThread();
            client.ensureInitialized();
            zzp appInfo = client.buildAppInfo(false);
            client.runOnService(new anetwork.channel.entity.g_2(client, appInfo, 13, defaultParams));
        }

        // Reached on every path except the early return above, which sets the same flag itself.
        measurementPrefs.startupComplete.set(true);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // 10 is the platform's background thread priority, set before the payload runs.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 1: {
                Add4QrCodectivity activity = (Add4QrCodectivity) this.target;
                // 0 is View.VISIBLE. In this file 4 is INVISIBLE (space kept) and 8 is GONE (space
                // removed).
                activity.connectingText.setVisibility(0);
                activity.connectingText.setText((String) this.payload);
                return;
            }
            case 2:
                ((Add4QrCodectivity) this.target).qrImageView.setImageBitmap((Bitmap) this.payload);
                return;
            case 3: {
                DeviceAutoModeEditActivity activity = (DeviceAutoModeEditActivity) this.target;
                ItemAutoClockModel clock = (ItemAutoClockModel) this.payload;
                activity.clockId = clock.getId();
                activity.hourWheel.setCurrentItem(clock.getHour());
                activity.minuteWheel.setCurrentItem(clock.getMinute());
                activity.repeatText.setText(clock.getTextRepeat());
                activity.modeText.setText(clock.getTextMode());
                activity.laserText.setText(clock.getTextLaser());
                String textMode = clock.getTextMode();
                // The mode and laser indexes are found by matching the displayed text against the
                // resource arrays.
                String[] modes = activity.getResources().getStringArray(R.array.auto_mode_mode_array);
                int modeIndex = 0;
                while (true) {
                    if (modeIndex >= modes.length) {
                        // An unmatched mode falls back to index 0.
                        modeIndex = 0;
                        break;
                    }
                    if (modes[modeIndex].equals(textMode)) {
                        break;
                    }
                    modeIndex++;
                }
                activity.modeIndex = modeIndex;
                String textLaser = clock.getTextLaser();
                String[] lasers = activity.getResources().getStringArray(R.array.auto_mode_lase_array);
                int laserIndex = 0;
                while (true) {
                    if (laserIndex >= lasers.length) {
                        // An unmatched laser falls back to index 1, not 0.
                        laserIndex = 1;
                        break;
                    }
                    if (lasers[laserIndex].equals(textLaser)) {
                        break;
                    }
                    laserIndex++;
                }
                activity.laserIndex = laserIndex;
                // Duration is in seconds and truncated to whole minutes. For example, 150 gives 2
                // (plural format), while 90 and 59 give 1 and 0, both using the singular format.
                int minutes = clock.getDuration() / 60;
                if (minutes > 1) {
                    String format = activity.getResources().getString(R.string.txt_auto_mode_minutes);
                    activity.durationText.setText(String.format(format, Integer.valueOf(minutes)));
                } else {
                    String format = activity.getResources().getString(R.string.txt_auto_mode_minute);
                    activity.durationText.setText(String.format(format, Integer.valueOf(minutes)));
                }

                // Switch statuses other than 0 or 1 leave the switch as it was.
                if (clock.getSwitchStatus() == 0) {
                    activity.enableSwitch.setChecked(false);
                } else if (clock.getSwitchStatus() == 1) {
                    activity.enableSwitch.setChecked(true);
                }

                DeviceInfo deviceInfo = ((DevicePresenter) activity.presenter).deviceInfo;
                // Without device info, or with an empty machine version, the auto-shoot row keeps
                // its current visibility.
                if (deviceInfo != null) {
                    String machineVersion = deviceInfo.getMachineVersion();
                    LogUtils.log(3, activity.tag,
                            androidx.activity.result.b_2.C("设置clock Edit 界面 = ", machineVersion));
                    if (!TextUtils.isEmpty(machineVersion)) {
                        // The auto-shoot row is shown only for this one machine version, compared
                        // case-insensitively. Every other version hides it.
                        if (machineVersion.equalsIgnoreCase("ebo catpal pro")) {
                            activity.autoShootLayout.setVisibility(0);
                            if (clock.getAutoShootingStatus() == 1) {
                                activity.autoShooting = true;
                            } else {
                                activity.autoShooting = false;
                            }

                            activity.autoShootSwitch.setChecked(activity.autoShooting);
                        } else {
                            activity.autoShootLayout.setVisibility(8);
                        }
                    }
                }

                return;
            }
            case 4:
                ((DeviceAutoModeListActivity) this.target).autoModeAdapter.setItems((List) this.payload);
                return;
            case 5: {
                PetDetailModel pet = (PetDetailModel) this.payload;
                String petName = pet.getPet_name();
                String petAvatar = pet.getPet_avatar();
                int gender = pet.getGender();
                float weight = pet.getWeight();
                boolean sterilization = pet.isSterilization();
                String birthday = pet.getBirthday();
                pet.getPet_card_color();
                // Empty name, avatar and birthday leave the fields as they are. Weight and
                // neutered state are always written.
                if (!TextUtils.isEmpty(petName)) {
                    ((AddPetCardActivity) this.target).nameEdit.setText(petName);
                }

                if (!TextUtils.isEmpty(petAvatar)) {
                    AddPetCardActivity avatarActivity = (AddPetCardActivity) this.target;
                    DelayUtils.loadImage(avatarActivity, petAvatar, avatarActivity.catImage);
                }

                // Gender values other than 0 or 1 leave both toggles unchanged.
                if (gender == 0) {
                    AddPetCardActivity genderActivity = (AddPetCardActivity) this.target;
                    AddPetCardActivity.updateToggleStyle(genderActivity, genderActivity.femaleView, genderActivity.maleView);
                } else if (gender == 1) {
                    AddPetCardActivity genderActivity = (AddPetCardActivity) this.target;
                    AddPetCardActivity.updateToggleStyle(genderActivity, genderActivity.maleView, genderActivity.femaleView);
                }

                AddPetCardActivity activity = (AddPetCardActivity) this.target;
                // The float is written as is. For example, 4.5f shows "4.5".
                activity.weightEdit.setText(String.valueOf(weight));
                if (sterilization) {
                    AddPetCardActivity.updateToggleStyle(activity, activity.neuteredYesView, activity.neuteredNoView);
                } else {
                    AddPetCardActivity.updateToggleStyle(activity, activity.neuteredNoView, activity.neuteredYesView);
                }

                if (!TextUtils.isEmpty(birthday)) {
                    activity.birthView.setText(birthday);
                }
                return;
            }
            case 6: {
                AddPetCardActivity activity = (AddPetCardActivity) this.target;
                String avatarUrl = (String) this.payload;
                CustomCircleView avatarView = activity.catImage;
                // A null URL keeps the current image. Otherwise the default cat icon shows until
                // the load completes.
                if (avatarUrl != null) {
                    com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) com.bumptech.glide.b_2.c(activity).f(activity).j()
                            .k(R.mipmap.icon_default_cat);
                    request.F = avatarUrl;
                    request.I = true;
                    request.A(avatarView);
                }
                return;
            }
            case 7: {
                PetDetailModel pet = (PetDetailModel) this.payload;
                String petName = pet.getPet_name();
                String petAvatar = pet.getPet_avatar();
                int gender = pet.getGender();
                float weight = pet.getWeight();
                // The age is truncated to whole months before it is compared. For example, 0.9
                // becomes 0 ("less than one month"), 1.7 becomes 1 (singular) and 2.3 becomes 2
                // (plural).
                float moonAge = (int) pet.getMoon_age();
                boolean sterilization = pet.isSterilization();
                String variety = pet.getVariety();
                List<Integer> petEquipIds = pet.getPet_equip_id();
                PetDetailActivity activity = (PetDetailActivity) this.target;
                if (TextUtils.isEmpty(petName)) {
                    activity.nameText.setText(R.string.txt_default_pet_card);
                } else {
                    activity.nameText.setText(petName);
                }

                if (!TextUtils.isEmpty(petAvatar)) {
                    DelayUtils.loadImage(activity, petAvatar, activity.catHeadView);
                }

                // Gender values other than 0 or 1 keep the tag's current text.
                if (gender == 0) {
                    activity.femaleTag.setText(R.string.txt_female);
                } else if (gender == 1) {
                    activity.femaleTag.setText(R.string.txt_male);
                }

                String weightFormat = activity.getResources().getString(R.string.txt_cat_weight);
                activity.weightTextView.setText(String.format(weightFormat, Float.valueOf(weight)));
                String ageFormat = activity.getResources().getString(R.string.txt_cat_age);
                String agesFormat = activity.getResources().getString(R.string.txt_cat_age2);
                if (moonAge < 1.0F) {
                    activity.ageTextView.setText(R.string.txt_less_one_month);
                } else if (moonAge == 1.0F) {
                    activity.ageTextView.setText(String.format(ageFormat, Integer.valueOf((int) moonAge)));
                } else {
                    activity.ageTextView.setText(String.format(agesFormat, Integer.valueOf((int) moonAge)));
                }

                activity.neuteredTag.setText(sterilization ? R.string.txt_spayed : R.string.txt_unspayed);
                activity.breedTextView.setText(variety);
                // The collar icon and orange step color appear when at least one equipment id is
                // linked. Otherwise the icon is hidden but keeps its space.
                if (petEquipIds != null && petEquipIds.size() > 0) {
                    activity.collarImageView.setVisibility(0);
                    activity.totalStepTextView.setTextColor(activity.getResources().getColor(R.color.orange));
                } else {
                    activity.collarImageView.setVisibility(4);
                    activity.totalStepTextView.setTextColor(activity.getResources().getColor(R.color.dialog_bg_gray));
                }

                return;
            }
            case 8: {
                List pets = (List) this.payload;
                // A null or empty list adds no cards at all, not even the leading new-card entry.
                if (pets != null && pets.size() != 0) {
                    PetCardItem newCard = new PetCardItem();
                    newCard.gender = "";
                    newCard.avatar = "";
                    SelectPetCardActivity activity = (SelectPetCardActivity) this.target;
                    // At 10 or more pets the leading card is shown as invalid and cannot be
                    // selected. Below that it is a selectable new card with petId -1.
                    if (pets.size() >= 10) {
                        newCard.selectable = false;
                        newCard.invalid = true;
                        newCard.actionText = activity.getString(R.string.txt_invalid);
                        newCard.title = activity.getString(R.string.txt_invalid);
                        newCard.cardBackground = R.mipmap.ebo_bg_cat_invalid_black;
                    } else {
                        newCard.petId = -1;
                        newCard.selectable = true;
                        newCard.invalid = false;
                        newCard.actionText = activity.getString(R.string.txt_select_now);
                        newCard.title = activity.getString(R.string.txt_new_card);
                        newCard.labelBackground = R.mipmap.bg_text_pro_invaild;
                        newCard.cardBackground = R.mipmap.ebo_bg_cat_invalid;
                    }

                    // The leading card is added before the pets, so it is always first in
                    // cardList.
                    activity.cardList.add(newCard);
                    for (PetDetailModel model : (List<PetDetailModel>) pets) {
                        PetCardItem card = new PetCardItem();
                        model.getPet_card_color();
                        card.petId = model.getPet_id();
                        card.selectable = true;
                        card.invalid = false;
                        card.actionText = activity.getString(R.string.txt_select_now);
                        String petName = model.getPet_name();
                        if (TextUtils.isEmpty(petName)) {
                            card.title = activity.getString(R.string.txt_default_pet_card);
                        } else {
                            card.title = petName;
                        }

                        // Gender other than 0 or 1 leaves the card's gender unset.
                        if (model.getGender() == 0) {
                            card.gender = "F";
                        } else if (model.getGender() == 1) {
                            card.gender = "M";
                        }

                        card.avatar = model.getPet_avatar();
                        card.labelBackground = R.mipmap.bg_text_pro_invaild;
                        card.cardBackground = R.mipmap.ebo_bg_cat_invalid;
                        activity.cardList.add(card);
                    }
                    activity.cardAdapter.setItems(activity.cardList);
                }
                return;
            }
            case 9: {
                // In cases 9 and 10 the payload is the activity and the target is the file, the
                // reverse of the other cases.
                EboBaseActivity activity = (ShareVideoAct) this.payload;
                com.google.firebase.messaging.s_2.W0(activity, (File) this.target);
                activity.getLoadingDialog().dismiss();
                return;
            }
            case 10: {
                EboBaseActivity activity = (ShareVideoLandscapeAct) this.payload;
                com.google.firebase.messaging.s_2.W0(activity, (File) this.target);
                activity.getLoadingDialog().dismiss();
                return;
            }
            case 11: {
                ThreadTask task = (ThreadTask) this.target;
                Throwable error = (Throwable) this.payload;
                Log.e("ThreadUtils", "onFail: ", error);
                // The task is removed after a failure, so it is not kept as running.
                task.removeTask();
                return;
            }
            case 12:
                // The application context is used, so the scan holds no reference to the activity.
                MediaScannerConnection.scanFile(((EditActivity) ((TaggedDispatcher) this.target).target).getApplicationContext(),
                        new String[]{(String) this.payload}, new String[]{"video/*"}, new MediaScanCompletedListener(this));
                return;
            case 13: {
                EditChooseFragment fragment = (EditChooseFragment) this.target;
                List clips = (List) this.payload;
                ArrayList selectedList = fragment.selectedList;
                // A null result becomes an empty list so the size checks below work.
                if (clips == null) {
                    clips = new ArrayList<>();
                } else {
                    // Already selected clips are removed first, so the new ones are prepended
                    // without duplicates. This changes the payload list itself.
                    clips.removeAll(selectedList);
                    if (clips.size() > 0) {
                        selectedList.addAll(0, clips);
                    }
                }

                // The adapter is created only once the fragment has a context. Until then the
                // result is only merged into selectedList.
                if (fragment.clipAdapter == null) {
                    if (fragment.getContext() != null) {
                        (fragment.clipAdapter = new EditChooseAdapter(fragment, fragment.getContext(), selectedList)).setHasStableIds(true);
                        fragment.recyclerView.setAdapter(fragment.clipAdapter);
                        fragment.recyclerView.addOnScrollListener(new ClipScrollListener(fragment));
                    }
                } else if (clips.size() > 0) {
                    fragment.clipAdapter.notifyDataSetChanged();
                }

                return;
            }
            case 14: {
                EditChooseFragment fragment = (EditChooseFragment) this.target;
                String path = (String) this.payload;
                int initialIndex = EditChooseFragment.INITIAL_INDEX;
                EditChooseModel model = new EditChooseModel();
                long duration = CoroutineUtils.getVideoDuration(path);
                // Durations add up across calls. While the running total stays under 1000, the
                // selection is cleared and the clip is not added.
                if ((fragment.elapsedTime += duration) < 1000L) {
                    fragment.getActivity();
                    fragment.clearSelection();
                } else {
                    model.setPath(path);
                    model.setThumbnail(path);
                    model.setFileName(new File(path).getName());
                    model.setDuration(duration);
                    model.setStartTime(0L);
                    model.setEndTime(duration);
                    model.setIndex(0);
                    model.setChecked(false);
                    fragment.pendingList.add(model);
                }

                return;
            }
            case 15:
                try {
                    // The output file name is made unique by the current time in milliseconds, as
                    // Video_Clip_<millis>.mp4.
                    String outputPath = StoragePaths.clipDirectory + "Video_Clip_" + System.currentTimeMillis() + ".mp4";
                    String sourcePath = (String) this.payload;
                    EditClipSingleActivity activity = (EditClipSingleActivity) this.target;
                    CoroutineUtils.clipVideo(sourcePath, outputPath, activity.selectStart, activity.selectEnd,
                            new ComposeCallback(this, outputPath, 8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 16: {
                CameraPreviewRenderer renderer = (CameraPreviewRenderer) this.target;
                EffectParams effect = renderer.effect;
                // The surface is passed on only when an effect is attached. Otherwise this call
                // drops it.
                if (effect != null) {
                    SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                    Surface surface = (Surface) this.payload;
                    ((ObjectDispatcher) effect).onSurfaceAvailable(surfaceTexture, surface);
                }
                return;
            }
            case 17: {
                VideoRenderer renderer = (VideoRenderer) this.target;
                EffectParams effectParams = renderer.effectParams;
                if (effectParams != null) {
                    SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                    Surface surface = (Surface) this.payload;
                    ((ObjectDispatcher) effectParams).onSurfaceAvailable(surfaceTexture, surface);
                }
                return;
            }
            case 18: {
                com.google.android.gms.cloudmessaging.g_2 connection = (com.google.android.gms.cloudmessaging.g_2) this.payload;
                IBinder binder = (IBinder) this.target;
                synchronized (connection) {
                    // A null binder fails the connection under the same lock.
                    if (binder == null) {
                        connection.a(0, "Null service connection");
                    } else {
                        try {
                            connection.c = new KeyStoreUtil(binder);
                        } catch (RemoteException e) {
                            connection.a(0, e.getMessage());
                            return;
                        }

                        connection.a = 2;
                        ((ScheduledExecutorService) connection.f.d)
                                .execute(new com.google.android.gms.cloudmessaging.f_2(connection, 1));
                    }
                }

                return;
            }
            case 19:
                this.timeoutRequest();
                return;
            case 20: {
                // No work is done if the manager no longer holds a connection for this key.
                ClientConnectionCallbacks callbacks = (ClientConnectionCallbacks) this.target;
                ApiConnection connection = (ApiConnection) ((ApiManager) callbacks.manager).connections.get((ApiKey) callbacks.apiKey);
                if (connection != null) {
                    ConnectionResult result = (ConnectionResult) this.payload;
                    if (result.isSuccess()) {
                        // Set before the branch, so a sign-in result arriving later through case
                        // 21 sees the client as connected.
                        callbacks.connected = true;
                        if (((com.google.android.gms.common.api.b_2) callbacks.client).f()) {
                            // The accessor and scopes are present only if case 21 has already
                            // stored them. Otherwise the call waits for that result.
                            if (callbacks.connected) {
                                com.google.android.gms.common.internal.h_2 accountAccessor = (com.google.android.gms.common.internal.h_2) callbacks.accountAccessor;
                                if (accountAccessor != null) {
                                    ((com.google.android.gms.common.api.b_2) callbacks.client).b(accountAccessor, (Set) callbacks.scopes);
                                }
                            }
                        } else {
                            try {
                                Object client = callbacks.client;
                                ((com.google.android.gms.common.api.b_2) client)
                                        .b(null, ((com.google.android.gms.common.api.b_2) client).a());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((com.google.android.gms.common.api.b_2) callbacks.client)
                                        .c("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.onConnectionFailed(result, null);
                    }
                }
                return;
            }
            case 21: {
                SignInHandler handler = (SignInHandler) this.target;
                zak response = (zak) this.payload;
                ClientBuilder clientBuilder = SignInHandler.clientBuilder;
                ConnectionResult result = response.zaa();
                // The sign-in client is disconnected on every path, including the early return
                // below.
                if (result.isSuccess()) {
                    zav resolveResponse = response.zab();
                    kotlinx.coroutines.d0_2.k(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.zaa();
                    if (!resolveResult.isSuccess()) {
                        String resultText = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText),
                                exception);
                        handler.callbacks.onSignInFailed(resolveResult);
                        handler.signInClient.disconnect();
                        return;
                    }

                    ClientConnectionCallbacks callbacks = handler.callbacks;
                    com.google.android.gms.common.internal.h_2 accountAccessor = resolveResponse.zab();
                    Set scopes;
                    // Both the accessor and the scopes are needed. They are stored on the
                    // callbacks so case 20 can use them once connected, and passed now if already
                    // connected.
                    if (accountAccessor != null && (scopes = handler.scopes) != null) {
                        callbacks.accountAccessor = accountAccessor;
                        callbacks.scopes = scopes;
                        if (callbacks.connected) {
                            ((com.google.android.gms.common.api.b_2) callbacks.client).b(accountAccessor, (Set) scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onSignInFailed(new ConnectionResult(4));
                    }
                } else {
                    handler.callbacks.onSignInFailed(result);
                }
                handler.signInClient.disconnect();
                return;
            }
            // This kind does nothing.
            case 22:
                return;
            case 23: {
                ((TaskOwner) this.payload).ensureReady();
                // On the main thread this task reposts itself to the worker. The check below then
                // runs there.
                if (ThreadChecks.isMainThread()) {
                    ((TaskOwner) this.payload).getScheduler().runOnWorker(this);
                } else {
                    // scheduledTime is cleared before execute, so a schedule runs at most once
                    // even if this task is posted again.
                    int wasScheduled = ((DelayedTask) this.target).scheduledTime != 0L ? 1 : 0;
                    ((DelayedTask) this.target).scheduledTime = 0L;
                    if (wasScheduled != 0) {
                        ((DelayedTask) this.target).execute();
                    }
                }
                return;
            }
            case 24:
                this.initializeMeasurement();
                return;
            case 25: {
                MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
                service.engine.checkOnWorkerThread();
                zzab property = (zzab) this.payload;
                // A null value removes the conditional property, and a non-null value sets it.
                // Both are skipped when no app info exists for the app id.
                if (property.zzc.zza() == null) {
                    MeasurementEngine engine = service.engine;
                    String appId = property.zza;
                    kotlinx.coroutines.d0_2.k(appId);
                    zzp appInfo = engine.findAppInfo(appId);
                    if (appInfo != null) {
                        engine.removeConditionalProperty(property, appInfo);
                    }
                } else {
                    MeasurementEngine engine = service.engine;
                    String appId = property.zza;
                    kotlinx.coroutines.d0_2.k(appId);
                    zzp appInfo = engine.findAppInfo(appId);
                    if (appInfo != null) {
                        engine.setConditionalProperty(property, appInfo);
                    }
                }
                return;
            }
            case 26:
                ((EventFrontend) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 27: {
                ServiceClient client = (ServiceClient) this.target;
                RemoteService service = client.service;
                if (service == null) {
                    Logger2 logger = ((MeasurementApp) client.app).logger;
                    MeasurementApp.checkInitialized(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.payload;
                        // A null screen clears the current screen, sending id 0.
                        if (screen == null) {
                            service.setCurrentScreen(null, null, 0L, ((MeasurementApp) client.app).context.getPackageName());
                        } else {
                            long screenId = screen.screenId;
                            service.setCurrentScreen(screen.screenName, screen.screenClass, screenId,
                                    ((MeasurementApp) client.app).context.getPackageName());
                        }
                        // Called only after the service call succeeded.
                        client.onServiceCallCompleted();
                    } catch (RemoteException e) {
                        Logger2 logger = ((MeasurementApp) client.app).logger;
                        MeasurementApp.checkInitialized(logger);
                        logger.error.logWithValue(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 28:
                ServiceClient.onServiceDisconnected(((ServiceConnectionHandler) this.target).client, (ComponentName) this.payload);
                return;
            // Kind 29 and any unlisted kind land here. The task is queued behind earlier pending
            // tasks and then the queue is processed.
            default: {
                MeasurementEngine engine = (MeasurementEngine) this.target;
                engine.checkOnWorkerThread();
                Runnable task = (Runnable) this.payload;
                engine.getScheduler().checkOnWorkerThread();
                // The pending list is created on first use.
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList<>();
                }
                engine.pendingTasks.add(task);
                engine.processPendingTasks();
                return;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the arguments in the opposite order.
     */
    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Fixes kind at 29, so run() uses the default branch that queues the runnable on the engine.
     */
    public TaskRunnable(MeasurementEngine engine, Runnable runnable) {
        this.kind = 29;
        this.target = engine;
        this.payload = runnable;
    }
}
