/*
 * Application class that warms up screen utilities and starts crash reporting in every process. In
 * the main process only, it also initializes record, report, reminder and course data, stores the
 * current language and may start the step-counting service. Memory trim levels are passed to the
 * bitmap cache, and a configuration change that alters the language reloads course data.
 */
package work.all;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.calleto.android.DebugLog;
import com.calleto.android.ProcessUtil;
import com.calleto.android.ScreenUtil;
import com.eric.wewo.report.CrashReporter;

import unnamed.BitmapCache;
import unnamed.CourseDataManager;
import unnamed.ReminderSettings;

import work.module.base.BaseMainApp;
import work.module.database.RecordManager;
import work.module.database.TrainingReportGate;
import work.module.feetstep.StepUtils;
import work.module.feetstep.UserStepService;
import work.module.remind.ReminderManager;
import work.module.utls.ServiceLauncher;

public class MainApp extends BaseMainApp {

    private String currentLanguage;

    @Override
    public void onCreate() {
        super.onCreate();

        ScreenUtil.warmUp(this);

        // Every process, the crash screen's own too, starts the reporter; it catches uncaught
        // exceptions while the debug log switch is on.
        new CrashReporter().start(this, throwable -> true);

        // Secondary processes skip this block, so they never load data, set currentLanguage or
        // start services.
        if (ProcessUtil.isMainProcess(this)) {
            // 提前初始化
            RecordManager.getInstance(this);
            TrainingReportGate.INSTANCE.refreshMaxValue();
            ReminderManager.getInstance().register();
            CourseDataManager.getInstance().load();

            updateLanguage();

            initStorage();

            // The step service is launched only when step counting is switched on for this app.
            if (StepUtils.INSTANCE.isStepOn(this)) {
                ServiceLauncher.start(this, new Intent(this, UserStepService.class));
            }
        }
    }

    private void updateLanguage() {
        // Keeps the language code so that later configuration changes can be compared with it.
        currentLanguage = getApp().getResources().getConfiguration().locale.getLanguage();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The same trim level is passed to the bitmap cache, so it can free memory in step with
        // the system's request.
        BitmapCache.getInstance().trimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (DebugLog.isEnabled()) {
            DebugLog.log("lccc", "mCurLanguage: " + currentLanguage);
            DebugLog.log("lccc", "onConfigurationChanged: " + newConfig.locale.getLanguage());
        }

        // Course data reloads only on a real language change, so rotating with the same locale
        // leaves it alone. Outside the main process currentLanguage is null, so any configuration
        // change there reloads.
        if (!TextUtils.equals(currentLanguage, newConfig.locale.getLanguage())) {
            CourseDataManager.getInstance().reload();
            updateLanguage();
        }
    }

    private void initStorage() {
        // The marker is set only once: the first main-process start marks it, and later starts
        // return early.
        if (ReminderSettings.getInstance().isGpInfoStatistic()) {
            return;
        }
        ReminderSettings.getInstance().markGpInfoStatistic();
    }
}
