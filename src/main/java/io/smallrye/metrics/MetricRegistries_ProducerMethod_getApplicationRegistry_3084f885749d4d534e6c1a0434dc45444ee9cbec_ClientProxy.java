/*
 * Lets callers hold one long-lived MetricRegistry while every call reaches the registry in the
 * current application context. Each override calls arc$delegate, forwards its arguments unchanged
 * and returns the delegate's result as is. Duplicate names, missing metrics and exceptions
 * therefore behave exactly as in that registry. Nothing is cached in the proxy: each call repeats
 * the context lookup, and the first one triggers the producer.
 */
package io.smallrye.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.enterprise.context.ContextNotActiveException;

import org.eclipse.microprofile.metrics.ConcurrentGauge;
import org.eclipse.microprofile.metrics.Counter;
import org.eclipse.microprofile.metrics.Gauge;
import org.eclipse.microprofile.metrics.Histogram;
import org.eclipse.microprofile.metrics.Metadata;
import org.eclipse.microprofile.metrics.Meter;
import org.eclipse.microprofile.metrics.Metric;
import org.eclipse.microprofile.metrics.MetricFilter;
import org.eclipse.microprofile.metrics.MetricID;
import org.eclipse.microprofile.metrics.MetricRegistry;
import org.eclipse.microprofile.metrics.SimpleTimer;
import org.eclipse.microprofile.metrics.Tag;
import org.eclipse.microprofile.metrics.Timer;

/**
 * Client proxy of the application MetricRegistry. Every method of the abstract class goes to the
 * product held by the active application context; being abstract, none can fall back to super.
 */
public class MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_ClientProxy extends MetricRegistry
        implements ClientProxy {

    /**
     * The producer bean, which supplies the scope for the context lookup and is the key under
     * which the context stores the registry.
     */
    private final MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean bean;

    public MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_ClientProxy(
            MetricRegistries_ProducerMethod_getApplicationRegistry_3084f885749d4d534e6c1a0434dc45444ee9cbec_Bean bean) {
        // Called from the producer bean's field initializer, while that bean may still be under
        // construction; only the reference is stored.
        this.bean = bean;
    }

    @Override
    public <T extends Metric> T register(String name, T metric) {
        // Registering through the proxy adds the metric to the registry in the application
        // context, not to any state of this object.
        return arc$delegate().register(name, metric);
    }

    @Override
    public <T extends Metric> T register(Metadata metadata, T metric) {
        return arc$delegate().register(metadata, metric);
    }

    @Override
    public <T extends Metric> T register(Metadata metadata, T metric, Tag... tags) {
        // The tags varargs array is passed on as the same array object.
        return arc$delegate().register(metadata, metric, tags);
    }

    @Override
    public Counter counter(String name) {
        // MicroProfile's get-or-create behaviour for counters, and for every factory method below,
        // is provided by the delegate; the proxy adds none.
        return arc$delegate().counter(name);
    }

    @Override
    public Counter counter(String name, Tag... tags) {
        return arc$delegate().counter(name, tags);
    }

    @Override
    public Counter counter(Metadata metadata) {
        return arc$delegate().counter(metadata);
    }

    @Override
    public Counter counter(Metadata metadata, Tag... tags) {
        return arc$delegate().counter(metadata, tags);
    }

    @Override
    public ConcurrentGauge concurrentGauge(String name) {
        // Each factory call costs one context lookup, so hot paths can keep the returned metric
        // instead of calling again.
        return arc$delegate().concurrentGauge(name);
    }

    @Override
    public ConcurrentGauge concurrentGauge(String name, Tag... tags) {
        return arc$delegate().concurrentGauge(name, tags);
    }

    @Override
    public ConcurrentGauge concurrentGauge(Metadata metadata) {
        return arc$delegate().concurrentGauge(metadata);
    }

    @Override
    public ConcurrentGauge concurrentGauge(Metadata metadata, Tag... tags) {
        return arc$delegate().concurrentGauge(metadata, tags);
    }

    @Override
    public Histogram histogram(String name) {
        // Histogram lookups, like all calls in this class, take no lock in the proxy; any thread
        // safety comes from the delegate.
        return arc$delegate().histogram(name);
    }

    @Override
    public Histogram histogram(String name, Tag... tags) {
        return arc$delegate().histogram(name, tags);
    }

    @Override
    public Histogram histogram(Metadata metadata) {
        return arc$delegate().histogram(metadata);
    }

    @Override
    public Histogram histogram(Metadata metadata, Tag... tags) {
        return arc$delegate().histogram(metadata, tags);
    }

    @Override
    public Meter meter(String name) {
        return arc$delegate().meter(name);
    }

    @Override
    public Meter meter(String name, Tag... tags) {
        return arc$delegate().meter(name, tags);
    }

    @Override
    public Meter meter(Metadata metadata) {
        return arc$delegate().meter(metadata);
    }

    @Override
    public Meter meter(Metadata metadata, Tag... tags) {
        return arc$delegate().meter(metadata, tags);
    }

    @Override
    public Timer timer(String name) {
        return arc$delegate().timer(name);
    }

    @Override
    public Timer timer(String name, Tag... tags) {
        return arc$delegate().timer(name, tags);
    }

    @Override
    public Timer timer(Metadata metadata) {
        return arc$delegate().timer(metadata);
    }

    @Override
    public Timer timer(Metadata metadata, Tag... tags) {
        return arc$delegate().timer(metadata, tags);
    }

    @Override
    public SimpleTimer simpleTimer(String name) {
        // simpleTimer forwards like timer but to its own delegate method; neither overload set
        // calls the other.
        return arc$delegate().simpleTimer(name);
    }

    @Override
    public SimpleTimer simpleTimer(String name, Tag... tags) {
        return arc$delegate().simpleTimer(name, tags);
    }

    @Override
    public SimpleTimer simpleTimer(Metadata metadata) {
        return arc$delegate().simpleTimer(metadata);
    }

    @Override
    public SimpleTimer simpleTimer(Metadata metadata, Tag... tags) {
        return arc$delegate().simpleTimer(metadata, tags);
    }

    @Override
    public boolean remove(String name) {
        // The boolean is the delegate's own answer about whether that registry held the metric.
        return arc$delegate().remove(name);
    }

    @Override
    public boolean remove(MetricID metricID) {
        return arc$delegate().remove(metricID);
    }

    @Override
    public void removeMatching(MetricFilter filter) {
        // The filter is evaluated by the delegate against its own metrics.
        arc$delegate().removeMatching(filter);
    }

    @Override
    public SortedSet<String> getNames() {
        // The returned set is the delegate's own result; the proxy neither copies nor wraps it, so
        // its contents reflect that registry.
        return arc$delegate().getNames();
    }

    @Override
    public SortedSet<MetricID> getMetricIDs() {
        return arc$delegate().getMetricIDs();
    }

    @Override
    public SortedMap<MetricID, Gauge> getGauges() {
        // The filtered and unfiltered variants forward separately; the filter is never applied in
        // the proxy.
        return arc$delegate().getGauges();
    }

    @Override
    public SortedMap<MetricID, Gauge> getGauges(MetricFilter filter) {
        return arc$delegate().getGauges(filter);
    }

    @Override
    public SortedMap<MetricID, Counter> getCounters() {
        return arc$delegate().getCounters();
    }

    @Override
    public SortedMap<MetricID, Counter> getCounters(MetricFilter filter) {
        return arc$delegate().getCounters(filter);
    }

    @Override
    public SortedMap<MetricID, ConcurrentGauge> getConcurrentGauges() {
        return arc$delegate().getConcurrentGauges();
    }

    @Override
    public SortedMap<MetricID, ConcurrentGauge> getConcurrentGauges(MetricFilter filter) {
        return arc$delegate().getConcurrentGauges(filter);
    }

    @Override
    public SortedMap<MetricID, Histogram> getHistograms() {
        return arc$delegate().getHistograms();
    }

    @Override
    public SortedMap<MetricID, Histogram> getHistograms(MetricFilter filter) {
        return arc$delegate().getHistograms(filter);
    }

    @Override
    public SortedMap<MetricID, Meter> getMeters() {
        return arc$delegate().getMeters();
    }

    @Override
    public SortedMap<MetricID, Meter> getMeters(MetricFilter filter) {
        return arc$delegate().getMeters(filter);
    }

    @Override
    public SortedMap<MetricID, Timer> getTimers() {
        return arc$delegate().getTimers();
    }

    @Override
    public SortedMap<MetricID, Timer> getTimers(MetricFilter filter) {
        return arc$delegate().getTimers(filter);
    }

    @Override
    public SortedMap<MetricID, SimpleTimer> getSimpleTimers() {
        return arc$delegate().getSimpleTimers();
    }

    @Override
    public SortedMap<MetricID, SimpleTimer> getSimpleTimers(MetricFilter filter) {
        return arc$delegate().getSimpleTimers(filter);
    }

    @Override
    public Map<MetricID, Metric> getMetrics() {
        // Unlike the typed getters, this returns a plain Map, as MetricRegistry declares.
        return arc$delegate().getMetrics();
    }

    @Override
    public Map<String, Metadata> getMetadata() {
        // Metadata is keyed by name, not MetricID, matching the delegate's signature.
        return arc$delegate().getMetadata();
    }

    @Override
    public String toString() {
        // Only toString can fall back, since Object gives it a concrete super. The null check
        // covers a call during MetricRegistry's constructor, before bean is assigned.
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    /**
     * Unwraps the proxy by resolving the delegate, so it creates the registry if absent and throws
     * outside an active application context.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Returns the registry stored for bean in the application context. The first call finds none,
     * so the two-argument get asks the context to create it. That runs the producer bean's create
     * and thus getApplicationRegistry on MetricRegistries.
     */
    private MetricRegistry arc$delegate() {
        InjectableContext context = Arc.container().getActiveContext(bean.getScope());
        if (context == null) {
            throw new ContextNotActiveException(bean.getScope().toString());
        }
        Object instance = context.get(bean);
        if (instance == null) {
            // The CreationalContextImpl is made per creation, not per call, because this branch
            // runs only when no instance exists yet.
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (MetricRegistry) instance;
    }
}
