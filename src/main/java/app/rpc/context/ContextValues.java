/*
 * Holds values keyed by ContextKey and builds new sets through Builder: with() collects pairs in a
 * lazily created identity map, and build() adds the base's remaining entries and hands that map to
 * a new instance. ContextKey does not override equals, so two keys with the same name stay
 * distinct. equals and hashCode compare entries without regard to their order.
 */
package app.rpc.context;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class ContextValues {
    public static final ContextValues EMPTY = new ContextValues(Collections.emptyMap());
    public final Map<ContextKey<?>, Object> entries;

    public static final class Builder {
        /**
         * Null until with() is first called after construction or after the last build(); once
         * built, the map belongs to the new ContextValues.
         */
        public Map<ContextKey<?>, Object> pending;
        public ContextValues base;

        public Builder(ContextValues contextValues) {
            this.base = contextValues;
        }

        /**
         * Example: base {a=1, b=2} plus with(a, 3) gives pending {a=3}; b is copied and a is
         * skipped, so the result is {a=3, b=2}. With nothing pending, base is returned unchanged,
         * which is EMPTY for a fresh newBuilder().
         */
        public ContextValues build() {
            Map<ContextKey<?>, Object> map = this.pending;
            if (map != null) {
                // Keys set on this builder win over the base values.
                for (Map.Entry<ContextKey<?>, Object> entry : this.base.entries.entrySet()) {
                    if (!map.containsKey(entry.getKey())) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                this.base = new ContextValues(map);
                this.pending = null;
            }
            return this.base;
        }

        public <T> Builder with(ContextKey<T> contextKey, T value) {
            if (this.pending == null) {
                this.pending = new IdentityHashMap(1);
            }
            // Setting the same key again keeps the last value; a null value still counts as set,
            // because build() tests containsKey rather than the value.
            this.pending.put(contextKey, value);
            return this;
        }
    }

    public static final class ContextKey<T> {
        public final String name;

        public ContextKey(String name) {
            this.name = name;
        }

        public String toString() {
            return this.name;
        }
    }

    public static Builder newBuilder() {
        return new Builder(EMPTY);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ContextValues contextValues = (ContextValues) other;
        if (this.entries.size() != contextValues.entries.size()) {
            return false;
        }
        for (Map.Entry<ContextKey<?>, Object> entry : this.entries.entrySet()) {
            if (!contextValues.entries.containsKey(entry.getKey())) {
                return false;
            }
            if (!java.util.Objects.equals(entry.getValue(), contextValues.entries.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hash = 0;
        for (Map.Entry<ContextKey<?>, Object> entry : this.entries.entrySet()) {
            hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return hash;
    }

    public String toString() {
        return this.entries.toString();
    }

    public ContextValues(Map<ContextKey<?>, Object> map) {
        this.entries = map;
    }
}
