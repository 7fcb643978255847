package startup;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    public final HashSet<Class<?>> mDiscovered;
    public final HashMap<Class<?>, Object> mInitialized;

    public AppInitializer(Context context) {
        // Keeps the application context so the singleton does not hold on to the caller's
        // activity.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet<>();
        this.mInitialized = new HashMap<>();
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once set, and the
     * second check under LOCK stops two threads from both creating an instance. Contexts passed
     * after the first call are ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates cls after its dependencies, depth first, and caches each result in mInitialized so
     * each class is created at most once. initializing holds the classes being created right now;
     * meeting one again means a cycle.
     */
    public final Object initializeComponent(Class<?> cls, HashSet<Class<?>> initializing) {
        // LOCK is held for the whole creation, so two threads never create one component twice
        // nor touch mInitialized at once; it is reentrant, so dependencies go through it too.
        synchronized (LOCK) {
            boolean tracing = androidx.tracing.Trace.isEnabled();
            try {
                if (tracing) {
                    Trace.beginSection(cls.getSimpleName());
                }
                if (initializing.contains(cls)) {
                    throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
                }
                Object result;
                if (!this.mInitialized.containsKey(cls)) {
                    initializing.add(cls);
                    try {
                        Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                        List dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<?> dependency : (List<Class<?>>) dependencies) {
                                if (!this.mInitialized.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        result = initializer.create(this.mContext);
                        // Any failure, including a cycle found further down, is rethrown wrapped in
                        // StartupException, and the failed class stays in initializing.
                        initializing.remove(cls);
                        this.mInitialized.put(cls, result);
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    result = this.mInitialized.get(cls);
                }
                return result;
            } finally {
                Trace.endSection();
            }
        }
    }

    public final void registerComponents(Bundle bundle) {
        // Only metadata entries whose value equals this string are taken as class names. Classes
        // that do not implement Initializer are skipped, and a null bundle registers nothing.
        String startupValue = this.mContext.getString(2131427328);
        if (bundle != null) {
            try {
                // Shared by all components so dependency cycles are detected.
                HashSet<Class<?>> initializing = new HashSet<>();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (startupValue.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.mDiscovered.add(cls);
                        }
                    }
                }
                for (Class<?> cls : this.mDiscovered) {
                    initializeComponent(cls, initializing);
                }
            } catch (ClassNotFoundException e) {
                // An entry naming an unknown class stops registration with StartupException.
                throw new StartupException(e);
            }
        }
    }
}
