/*
 * Builds a FirebasePerformanceImpl from seven dependencies, fetching each one from its
 * ValueProvider every time get is called. No result is cached here, so each get returns a new
 * instance, and whether the dependencies are shared depends on the providers passed in. The casts
 * in get fix the type each provider must supply; a provider of the wrong type fails with
 * ClassCastException only when get runs.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import h4.g_2;

import n5.c_2;

import o5.AuthTokenSource;

import app.perf.SessionConfig;

import x9.ValueProvider;

public final class PerfProvider implements ValueProvider {
    public final ValueProvider configProvider;
    public final ValueProvider traceConfigProvider;
    public final ValueProvider gaugeConfigProvider;
    public final ValueProvider sessionConfigProvider;
    public final ValueProvider remoteConfigManagerProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider sessionManagerProvider;

    /**
     * Arguments are stored by position and passed to FirebasePerformanceImpl in the same order, so
     * swapping two providers of the same type would go unnoticed.
     */
    public PerfProvider(ValueProvider configProvider, ValueProvider traceConfigProvider, ValueProvider gaugeConfigProvider, ValueProvider sessionConfigProvider, ValueProvider remoteConfigManagerProvider, ValueProvider sessionProvider, ValueProvider sessionManagerProvider) {
        this.configProvider = configProvider;
        this.traceConfigProvider = traceConfigProvider;
        this.gaugeConfigProvider = gaugeConfigProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.sessionProvider = sessionProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers are queried in field order,
        // once each per call.
        return new FirebasePerformanceImpl((g_2) this.configProvider.get(), (c_2) this.traceConfigProvider.get(), (AuthTokenSource) this.gaugeConfigProvider.get(), (c_2) this.sessionConfigProvider.get(), (RemoteConfigManager) this.remoteConfigManagerProvider.get(), (SessionConfig) this.sessionProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
