/*
 * Builds the SmallRyeConfig, registers it with Quarkus and with MicroProfile Config, and then
 * fills the config root objects by reflection. root() works out each root's property prefix.
 * fill() walks that root's fields, sending group fields back into fill(), map fields to map(), and
 * every other field to value(), which turns text into the field's type through convert(). map(),
 * value() and convert() all read the static config field, so install() must run before any root is
 * filled. The static block does this for the build-time roots, and readConfig() does it again for
 * the run-time roots.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.ConfigurationException;
import io.quarkus.runtime.configuration.ExpandingConfigSource;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The program's configuration: builds its SmallRyeConfig (system properties, environment,
 * application.properties in the jar and in config/), registers it with MicroProfile Config, and
 * fills the config roots that the startup steps read, each member from the quarkus.* property that
 * names it or else from its default value. The build-time roots are filled when the class loads,
 * the run-time roots by readConfig().
 */
public final class Config {

    public static HttpBuildTimeConfig HttpBuildTimeConfig_2;
    public static LocalesBuildTimeConfig LocalesBuildTimeConfig_2;
    /**
     * These six stay null until readConfig() runs, and each call replaces them with new instances.
     */
    public static BannerRuntimeConfig BannerRuntimeConfig_2;
    public static HttpConfiguration HttpConfiguration_2;
    public static LogConfig LogConfig_2;
    public static ShutdownConfig ShutdownConfig_2;
    public static ThreadPoolConfig ThreadPoolConfig_2;
    public static VertxConfiguration VertxConfiguration_2;

    /**
     * Shared by every value() call to expand default values, so it persists across install()
     * calls.
     */
    private static final ExpandingConfigSource.Cache CACHE = new ExpandingConfigSource.Cache();
    /**
     * The source that map(), value() and convert() read; each install() replaces it, while roots
     * filled earlier keep what they read then.
     */
    private static SmallRyeConfig config;

    static {
        // This must come first: root() reads through config, which is null before install() sets
        // it.
        install();
        HttpBuildTimeConfig_2 = root(new HttpBuildTimeConfig());
        LocalesBuildTimeConfig_2 = root(new LocalesBuildTimeConfig());
    }

    private Config() {
    }

    /**
     * Does nothing but make sure that the static initializer has run.
     */
    public static void ensureInitialized() {
    }

    /**
     * Reads the configuration again and fills the run-time roots from it.
     */
    public static void readConfig() {
        install();
        BannerRuntimeConfig_2 = root(new BannerRuntimeConfig());
        HttpConfiguration_2 = root(new HttpConfiguration());
        LogConfig_2 = root(new LogConfig());
        ShutdownConfig_2 = root(new ShutdownConfig());
        ThreadPoolConfig_2 = root(new ThreadPoolConfig());
        VertxConfiguration_2 = root(new VertxConfiguration());
    }

    private static void install() {
        // A new configuration is built on every call rather than reused.
        config = ConfigUtils.configBuilder(true).build();
        // setConfig releases the previous configuration; one made before this is released too
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        // Whatever the resolver currently hands out is released before the new instance is
        // registered for the context class loader.
        resolver.releaseConfig(resolver.getConfig());
        resolver.registerConfig(config, Thread.currentThread().getContextClassLoader());
    }

    /**
     * The root's name comes from @ConfigRoot, or else from the class name less its phase and
     * Config/Configuration suffix, hyphenated; <<parent>> puts its members right under quarkus.
     */
    private static <T> T root(T root) {
        // Every root passed here must carry @ConfigRoot, because the annotation is read without a
        // null check.
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // For example, a hyphenated class name "thread-pool-config" loses "-config" and gives
            // "thread-pool", and "http-build-time-config" loses "-build-time-config" and gives
            // "http".
            name = StringUtil.hyphenate(root.getClass().getSimpleName())
                    .replaceFirst("(-runtime|-run-time|-build-time)?-config(uration)?$", "");
        }
        return fill(root, name.equals(ConfigItem.PARENT) ? "quarkus" : "quarkus." + name);
    }

    private static <T> T fill(T group, String prefix) {
        try {
            // getDeclaredFields returns only this class's own fields, so inherited fields are not
            // filled.
            for (Field field : group.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // A field without @ConfigItem is named after its hyphenated field name.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // PARENT reuses the prefix itself. Otherwise a field maxThreads under
                // quarkus.thread-pool becomes quarkus.thread-pool.max-threads, ELEMENT_NAME keeps
                // maxThreads as written, and an explicit name is appended unchanged.
                String key = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                // Setting the value needs this step because config fields need not be public.
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type.isAnnotationPresent(ConfigGroup.class)) {
                    // A group gets a fresh instance, filled with this field's key as its prefix,
                    // so nesting can go to any depth.
                    field.set(group, fill(newInstance(type), key));
                } else if (type == Map.class) {
                    // Type argument 1 is the map's value type, which must be a plain group class.
                    field.set(group, map(argument(field.getGenericType(), 1), key));
                } else {
                    field.set(group, value(field.getGenericType(), key, item.defaultValue()));
                }
            }
            return group;
        } catch (ReflectiveOperationException e) {
            // Reflection failures leave as an unchecked exception, so callers such as the static
            // initializer need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A map of groups takes one entry for each name that a property puts right under its key, as
     * in quarkus.log.category."org.acme".level.
     */
    private static Map<String, Object> map(Type valueType, String key) throws ReflectiveOperationException {
        Map<String, Object> map = new HashMap<>();
        // Every property name is scanned once per map field.
        for (String property : config.getPropertyNames()) {
            if (property.startsWith(key + ".")) {
                String rest = property.substring(key.length() + 1);
                // A quoted name is taken whole, dots included. For example, rest
                // "\"org.acme\".level" gives the segment "\"org.acme\"", and rest "io.level" gives
                // "io".
                String segment = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                // Several properties under one name fill the entry once. The quoted and unquoted
                // forms of a name share the key without quotes, and whichever appears first wins.
                if (!map.containsKey(segment.replace("\"", ""))) {
                    // The nested prefix keeps any quotes, so keys like
                    // quarkus.log.category."org.acme".level match inside fill().
                    map.put(segment.replace("\"", ""), fill(newInstance((Class<?>) valueType), key + "." + segment));
                }
            }
        }
        return map;
    }

    private static Object value(Type type, String key, String defaultValue) {
        // A property that is set wins over the default. NO_DEFAULT gives null, and any other
        // default goes through expandValue with the shared cache.
        String text = config.getOptionalValue(key, String.class).orElse(
                defaultValue.equals(ConfigItem.NO_DEFAULT) ? null : ExpandingConfigSource.expandValue(defaultValue, CACHE));
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        try {
            if (raw == Optional.class) {
                // Missing or empty text gives Optional.empty(). Otherwise the inner type is read
                // again with this text as its default, so Optional<Integer> with "8" gives
                // Optional.of(8).
                return text == null || text.isEmpty() ? Optional.empty() : Optional.of(value(argument(type, 0), key, text));
            } else if (raw == OptionalInt.class) {
                return text == null || text.isEmpty() ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(text.trim()));
            } else if (raw == List.class || raw == Set.class) {
                Collection<Object> values = raw == List.class ? new ArrayList<>() : new LinkedHashSet<>();
                // The text is split on commas and blank elements are dropped. For example, "a, ,b"
                // gives [a, b]. A Set keeps first-seen order without duplicates, and missing text
                // gives an empty collection.
                for (String element : text == null ? new String[0] : text.split(",")) {
                    if (!element.trim().isEmpty()) {
                        values.add(convert((Class<?>) argument(type, 0), element.trim()));
                    }
                }
                return values;
            } else if (text == null) {
                // With no text, a boolean becomes false, other primitives are converted from "0",
                // and reference types become null.
                return raw == boolean.class ? Boolean.FALSE : raw.isPrimitive() ? convert(raw, "0") : null;
            }
            return convert(raw, text);
        } catch (RuntimeException e) {
            // Any conversion error is reported with its key and text, as in "Failed to convert
            // quarkus.x=abc: ...".
            throw new ConfigurationException("Failed to convert " + key + "=" + text + ": " + e.getMessage(), e);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(Class<?> type, String text) {
        // Enum types go through HyphenateEnumConverter, and every other type uses the converter
        // config holds for it.
        return type.isEnum() ? HyphenateEnumConverter.of((Class) type).convert(text) : config.getConverter(type).convert(text);
    }

    private static Type argument(Type type, int index) {
        // The type must be parameterized and have an argument at this index.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        Constructor<T> constructor = type.getDeclaredConstructor();
        // This allows group classes whose no-argument constructor is not public.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
