/*
 * Builds and starts at most one process-wide instance, and later callers get that same object.
 * Startup hands every kit its context, this instance, a shared countdown callback and the id
 * manager. It then links each kit's task to the tasks of the kits it declares as dependencies, and
 * only after that starts all the tasks, so no task begins before its dependency list is complete.
 */
package io.fabric.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import io.fabric.sdk.android.services.common.IdManager;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the app's kits and initializes them on its executor, each after the kits it depends on;
 * when all have succeeded it is marked initialized and its callback is told. It also keeps the
 * current activity. FabricBuilder builds it; {@link #with} makes and initializes the shared instance.
 */
public class Fabric {

  static final Logger DEFAULT_LOGGER = new DefaultLogger();
  /**
   * Volatile so that the double-checked creation in with never hands a partly built instance to
   * another thread.
   */
  static volatile Fabric singleton;

  private final Context context;
  private final Map<Class<? extends Kit>, Kit> kits;
  private final ExecutorService executorService;
  final Handler mainHandler;
  private final Logger logger;
  private final IdManager idManager;
  final Callback<Fabric> initializationCallback;
  final AtomicBoolean initialized = new AtomicBoolean(false);
  private WeakReference<Activity> activity;

  Fabric(Context context, Map<Class<? extends Kit>, Kit> kits, ExecutorService executorService, Handler mainHandler, Logger logger, boolean debuggable, InitializationCallback<Fabric> callback, IdManager idManager, Activity rootActivity) {
    this.context = context;
    this.kits = kits;
    this.executorService = executorService;
    this.mainHandler = mainHandler;
    this.logger = logger;
    this.idManager = idManager;
    // FabricBuilder hands over InitializationCallback.EMPTY, a NoOpCallback
    this.initializationCallback = (Callback<Fabric>) callback;
    setCurrentActivity(rootActivity);
  }

  /**
   * Only the first call's context and kits count; later calls return the existing instance and
   * ignore their own arguments.
   */
  public static Fabric with(Context context, Kit... kits) {
    if (singleton == null) {
      synchronized (Fabric.class) {
        if (singleton == null) {
          singleton = new FabricBuilder(context).kits(kits).build();
          singleton.init();
        }
      }
    }
    return singleton;
  }

  public static Logger getLogger() {
    // Before with has run, logging goes to a shared default logger.
    return singleton == null ? DEFAULT_LOGGER : singleton.logger;
  }

  private void init() {
    new ActivityLifecycleManager(context).register(new ActivityCallbackForwarder(this));
    // One callback, built with the number of kits, is shared by all of them.
    CountDownCallback callback = new CountDownCallback(this, kits.size());
    for (Kit kit : kits.values()) {
      kit.injectParameters(context, this, callback, idManager);
    }
    // Pairwise check over all kits: if kit A declares a dependency that matches kit B's class, A's
    // task is made to wait for B's task.
    for (Kit kit : kits.values()) {
      for (Kit other : kits.values()) {
        if (kit.containsAnnotatedDependency(other)) {
          kit.getDependencies().add(other.initializationTask);
        }
      }
    }
    // Kits start only after every dependency link exists, because a task reads its dependency list
    // once it runs.
    for (Kit kit : kits.values()) {
      kit.initialize();
    }
  }

  public ExecutorService getExecutorService() {
    return executorService;
  }

  public Fabric setCurrentActivity(Activity activity) {
    // Kept as a weak reference so the activity can still be garbage-collected; getCurrentActivity
    // then returns null, as it does when no activity was set.
    this.activity = new WeakReference<>(activity);
    return this;
  }

  public Activity getCurrentActivity() {
    return activity.get();
  }

  /**
   * Kits by class, with the kits that KitProviders among them provide.
   */
  static Map<Class<? extends Kit>, Kit> getKitMap(Collection<? extends Kit> kits) {
    Map<Class<? extends Kit>, Kit> map = new HashMap<>();
    addToKitMap(map, kits);
    return map;
  }

  private static void addToKitMap(Map<Class<? extends Kit>, Kit> map, Collection<? extends Kit> kits) {
    for (Kit kit : kits) {
      // Keyed by concrete class: a second kit of the same class replaces the first, and provided
      // kits, added after their provider, can replace earlier ones.
      map.put(kit.getClass(), kit);
      if (kit instanceof KitProvider) {
        addToKitMap(map, ((KitProvider) kit).getKits());
      }
    }
  }

  /**
   * Yields null for any context that is not an activity, such as an application context.
   */
  static Activity extractActivity(Context context) {
    return context instanceof Activity ? (Activity) context : null;
  }
}
