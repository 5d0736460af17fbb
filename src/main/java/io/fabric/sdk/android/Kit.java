/*
 * Base of a Fabric kit: Fabric injects its context, callback and id manager, then initialize runs
 * the kit's own task on Fabric's executor. Kits declare their dependencies through the DependsOn
 * annotation of their concrete class. That annotation both orders kits in compareTo and links
 * their initialization tasks.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.Dependency;

import java.io.File;
import java.util.Collection;

public abstract class Kit<Result> implements Comparable {
    Fabric fabric;
    Context context;
    IdManager idManager;
    /**
     * Each kit owns one task, created together with the kit, whose dependency list Fabric fills
     * before initialize runs.
     */
    InitializationTask<Result> initializationTask = new InitializationTask<>(this);
    final io.fabric.sdk.android.services.concurrency.DependsOn dependsOnAnnotation;

    InitializationCallback<Result> initializationCallback;

    public Kit() {
        // Read from the runtime class, so a subclass's own annotation is the one that counts; it
        // is null when the class has none.
        this.dependsOnAnnotation = this.getClass().getAnnotation(io.fabric.sdk.android.services.concurrency.DependsOn.class);
    }

    public abstract String getVersion();

    public abstract String getIdentifier();

    @Override
    public int compareTo(Object another) {
        // The cast makes the call resolve to compareTo(Kit); an argument that is not a Kit throws
        // ClassCastException.
        return this.compareTo((Kit) another);
    }

    void injectParameters(Context context, Fabric fabric, InitializationCallback<Result> callback, IdManager idManager) {
        this.fabric = fabric;
        // The kit sees a FabricContext scoped by its identifier and path, not the raw context
        // passed in.
        this.context = new FabricContext(context, this.getIdentifier(), this.getPath());
        this.initializationCallback = callback;
        this.idManager = idManager;
    }

    final void initialize() {
        // injectParameters must have run first, or fabric is null and this throws
        // NullPointerException.
        this.initializationTask.executeOnExecutor(this.fabric.getExecutorService(), new Void[]{null});
    }

    protected IdManager getIdManager() {
        return this.idManager;
    }

    protected abstract Result doInBackground();

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public Context getContext() {
        return this.context;
    }

    public Fabric getFabric() {
        return this.fabric;
    }

    protected boolean onPreExecute() {
        return true;
    }

    public String getPath() {
        // For example, a kit identified as k keeps its files under .Fabric/k inside the app's
        // files and cache directories.
        return ".Fabric" + File.separator + this.getIdentifier();
    }

    public int compareTo(Kit kit) {
        // Sorts dependents after what they depend on: if A depends on B, A compared to B gives 1
        // and B compared to A gives -1. Otherwise a kit with any DependsOn sorts after one
        // without, and two unrelated kits compare equal.
        if (this.containsAnnotatedDependency(kit)) {
            return 1;
        } else if (kit.containsAnnotatedDependency(this)) {
            return -1;
        } else if (this.hasAnnotatedDependency() && !kit.hasAnnotatedDependency()) {
            return 1;
        } else if (this.hasAnnotatedDependency() || !kit.hasAnnotatedDependency()) {
            return 0;
        } else {
            return -1;
        }
    }

    boolean containsAnnotatedDependency(Kit kit) {
        if (this.hasAnnotatedDependency()) {
            Class[] dependencies = this.dependsOnAnnotation.value();
            int count = dependencies.length;

            for (int i = 0; i < count; ++i) {
                Class clazz = dependencies[i];
                // isAssignableFrom lets a declared superclass or interface match any kit that
                // extends or implements it.
                if (clazz.isAssignableFrom(kit.getClass())) {
                    return true;
                }
            }
        }

        return false;
    }

    boolean hasAnnotatedDependency() {
        return this.dependsOnAnnotation != null;
    }

    protected Collection<Dependency> getDependencies() {
        return this.initializationTask.getDependencies();
    }
}
