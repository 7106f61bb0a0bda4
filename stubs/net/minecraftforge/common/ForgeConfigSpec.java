// Stand-in for the host (Minecraft and Forge), not rebuilt here.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<String, String> sectionComments = new LinkedHashMap<>();
    private CommentedConfig config;

    /**
     * A null config fails here, while the real spec accepts null.
     */
    public void setConfig(CommentedConfig config) {
        this.config = config;
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            Object corrected = value.correct(raw);
            if (!corrected.equals(raw)) {
                config.set(value.path, corrected);
            }
            config.setComment(value.path, value.comment);
        }
        sectionComments.forEach(config::setComment);
        // Saves on every call, while the real spec saves only after correcting the file.
        if (config instanceof FileConfig file) {
            file.save();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            spec.sectionComments.put(String.join(".", path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            // Popping with no open section throws IndexOutOfBoundsException here; the real builder
            // throws IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return define(new IntValue(), name, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return define(new DoubleValue(), name, defaultValue, min, max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return define(new BooleanValue(), name, defaultValue, null, null);
        }

        private <T, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, T min, T max) {
            value.spec = spec;
            value.path = String.join(".", path) + "." + name;
            value.comment = comment;
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            comment = null;
            spec.values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }
    }

    public abstract static class ConfigValue<T> {
        ForgeConfigSpec spec;
        String path;
        String comment;
        T defaultValue;
        T min;
        T max;

        abstract T correct(Object raw);

        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        @Override
        Integer correct(Object raw) {
            return raw instanceof Number number ? (int) Math.max(min, Math.min(max, number.longValue())) : defaultValue;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        Double correct(Object raw) {
            return raw instanceof Number number ? Math.max(min, Math.min(max, number.doubleValue())) : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        @Override
        Boolean correct(Object raw) {
            return raw instanceof Boolean flag ? flag : defaultValue;
        }
    }
}
