/*
 * Builds immutable-looking key/value sets keyed by int on top of a SparseArray, optionally layered
 * over a parent PluginValueSet. Callers chain put calls on ValueSetBuilder and call build, which
 * wraps the same SparseArray and parent in ValueSetImpl without copying, so later puts on the
 * builder stay visible through the built set. Every getter in ValueSetImpl looks in its own array
 * first and falls back to the parent when it finds null. Stored Supplier values are resolved on
 * read, and DefaultValueFunction maps a primitive type stored in a SparseArray to its zero value.
 */
package com.lorradex.values;

import android.util.SparseArray;

import com.lorradex.bridge2.ValueSetSparseArray;
import com.lorradex.he.KeepMetadata;
import com.lorradex.sc.VersionInfo;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

@KeepMetadata({0, 1, 95, 23})
public class ValueSetBuilder {

    // Shared set with no entries and no parent, so every getter on it returns null, false, zero or
    // the given default.
    public static final PluginValueSet EMPTY = ValueSetBuilder.withCapacity(0).build();
    public static final Function<SparseArray<Object>, Object> DEFAULT_VALUE_FUNCTION = new DefaultValueFunction<>();
    // Shared by reference with every set built from this builder.
    public final SparseArray<Object> values;
    // Left null by every factory except withParent, in which case lookups in built sets never fall
    // back.
    public PluginValueSet parent;

    private ValueSetBuilder(SparseArray<Object> values, PluginValueSet parent) {
        this.values = values;
        this.parent = parent;
    }

    private ValueSetBuilder(SparseArray<Object> values) {
        // A null array from from() is replaced so getters and puts never hit a null array.
        if (values == null) {
            values = new SparseArray<>();
        }
        this.values = values;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    public static final ValueSetBuilder withCapacity(int initialCapacity) {
        return new ValueSetBuilder(new SparseArray<Object>(initialCapacity));
    }

    public static final ValueSetBuilder from(final SparseArray<Object> sparseArray) {
        return new ValueSetBuilder(sparseArray);
    }

    public static final ValueSetBuilder withParent(final PluginValueSet parent) {
        return new ValueSetBuilder(new SparseArray<>(), parent);
    }

    // Every overload stores a boxed value, and the typed getters match the exact box type, so
    // put(k, 5) is read by intValue but not by longValue. A long argument resolves to the float
    // overload by widening and is stored as a Float, so a value meant for longValue must be passed
    // already boxed as a Long.
    public ValueSetBuilder put(int key, Object value) {
        this.values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, String value) {
        this.values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, int value) {
        this.values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, double value) {
        this.values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, boolean value) {
        this.values.put(key, value);
        return this;
    }

    public ValueSetBuilder put(int key, float value) {
        this.values.put(key, value);
        return this;
    }

    // Calling build twice gives two sets over the same array, so a remove on one is seen by the
    // other.
    public PluginValueSet build() {
        return new ValueSetImpl(values, parent);
    }

    @KeepMetadata({0, 1, 95, 96})
    @SuppressWarnings("unchecked")
    private static final class ValueSetImpl implements PluginValueSet {

        // Holds -1 until keys() first runs; size() relies on that sign to know it must compute.
        public int sizeCache = -1;

        public final SparseArray<Object> values;

        public PluginValueSet parent;

        private ValueSetImpl(SparseArray<Object> values, PluginValueSet parent) {
            this.values = values;
            this.parent = parent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T[] arrayValue(int key, Class<T> elementType) {
            Object object = this.values.get(key);
            // A stored null counts as absent and defers to the parent.
            if (object == null) {
                if (this.parent != null) {
                    return this.parent.arrayValue(key, elementType);
                }
                return null;
            }

            Class valueType = object.getClass();
            if (valueType.isArray() && elementType.isAssignableFrom(valueType.getComponentType())) {
                return (T[]) (Object[]) object;
            }

            return null;
        }

        private boolean isVersionInRange() {
            // True for version codes from 6803 through 6999; 7000 and above fall back to the plain
            // check.
            return VersionInfo.get().versionCode() >= 6803 && VersionInfo.get().versionCode() < 7000;
        }

        private boolean isLazyValue(Object object) {
            // Functions are never invoked as Suppliers here, and inside the version range neither
            // are Suppliers that are also ValueSets, so those are returned as stored objects.
            return isVersionInRange() ?
                    object instanceof Supplier && !(object instanceof Function) && !(object instanceof ValueSet) :
                    object instanceof Supplier && !(object instanceof Function);
        }

        @Override
        public <T> T objectValue(int key, Class<T> elementType) {
            Object object = this.values.get(key);
            // With no parent, a null value passes through isLazyValue and isInstance, both false,
            // so null is returned.
            if (object == null && this.parent != null) {
                return this.parent.objectValue(key, elementType);
            }

            if (isLazyValue(object)) {
                object = ((Supplier) object).get();
            }

            if (elementType.isInstance(object)) {
                return (T) object;
            }

            return null;

        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0);
        }

        @Override
        public double doubleValue(int key) {
            // Unlike the other typed getters there is no default overload, and a miss returns 0;
            // only a stored Double matches, so a Float or Integer also yields 0.
            Object object = this.values.get(key);
            if (object == null && this.parent != null) {
                return this.parent.doubleValue(key);
            }

            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }

            if (object instanceof Double) {
                return (Double) object;
            }

            return 0;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object object = this.values.get(key);
            if (object == null && this.parent != null) {
                return this.parent.stringValue(key, defaultValue);
            }

            // The scalar getters invoke any Supplier, including ones that are Functions, and then
            // check the result's type.
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }

            if (object instanceof String) {
                return object.toString();
            }

            return defaultValue;
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object object = this.values.get(key);
            if (object == null && this.parent != null) {
                return this.parent.intValue(key, defaultValue);
            }

            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }

            if (object instanceof Integer) {
                // Only an Integer matches; a Long or Short under the same key returns
                // defaultValue.
                return (int) object;
            }

            return defaultValue;
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object object = this.values.get(key);
            if (object == null && this.parent != null) {
                return this.parent.booleanValue(key, defaultValue);
            }

            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }

            if (object instanceof Boolean) {
                return (Boolean) object;
            }

            return defaultValue;
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object object = this.values.get(key);
            if (object == null && this.parent != null) {
                return this.parent.longValue(key, defaultValue);
            }

            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }


            if (object instanceof Long) {
                return (Long) object;
            }

            return defaultValue;
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object object = this.values.get(key);
            if (object == null && this.parent != null) {
                return this.parent.floatValue(key, defaultValue);
            }

            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }


            if (object instanceof Float) {
                return (Float) object;
            }

            return defaultValue;
        }

        @Override
        public boolean containsKey(int key) {
            // Uses indexOfKey rather than get, so a key stored with a null value still counts as
            // present here even though the getters treat it as absent.
            int index = this.values.indexOfKey(key);
            if (index < 0 && this.parent != null) {
                return this.parent.containsKey(key);
            }

            return index >= 0;
        }

        @Override
        public Set<Integer> keys() {
            // Collects own keys, then merges the parent's; the HashSet collapses duplicates, so
            // own {1, 2} with parent {2, 3} gives {1, 2, 3} and caches 3.
            int size = this.values.size();
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < size; i++) {
                Integer key = this.values.keyAt(i);
                keys.add(key);
            }

            if (this.parent != null) {
                keys.addAll(this.parent.keys());
            }

            // Refreshed on every keys() call, while size() only calls keys() when the cache is
            // still negative.
            this.sizeCache = keys.size();

            return keys;
        }

        @Override
        public boolean isEmpty() {
            // May trigger a full keys() walk through the parent chain on first call.
            return size() <= 0;
        }

        @Override
        public int size() {
            if (this.sizeCache < 0) {
                keys();
            }
            return this.sizeCache;
        }

        private boolean isLegacyBacked() {

            boolean sameLegacy = false;
            // True if this set's own array, or the array its parent reports, is a
            // ValueSetSparseArray.
            if (this.values instanceof ValueSetSparseArray) {
                sameLegacy = true;
            } else if (this.parent != null && this.parent.sparseArray() instanceof ValueSetSparseArray) {
                sameLegacy = true;
            }
            return sameLegacy;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Below version code 6803, sets backed by ValueSetSparseArray return a new wrapper
            // around this set instead of a merged copy.
            if (VersionInfo.get().versionCode() < 6803 && isLegacyBacked()) {
                return new ValueSetSparseArray<>(this);
            }

            // Builds a fresh array each call, so writes to it do not reach this set.
            SparseArray values = new SparseArray();

            // Parent entries go in first and own entries second, so own values override; parent
            // {1:"a", 2:"b"} with own {2:"c"} gives {1:"a", 2:"c"}.
            if (this.parent != null) {
                SparseArray parent = this.parent.sparseArray();
                if (parent != null && parent.size() > 0) {
                    for (int i = 0; i < parent.size(); i++) {
                        values.put(parent.keyAt(i), parent.valueAt(i));
                    }
                }
            }

            if (this.values != null && this.values.size() > 0) {

                for (int i = 0; i < this.values.size(); i++) {
                    values.put(this.values.keyAt(i), this.values.valueAt(i));
                }
            }

            return values;
        }

        @Override
        public void remove(int key) {
            // Removes only from this set's own array, so a key the parent also holds is still
            // found through the fallback.
            this.values.remove(key);
        }
    }

    // Returns the zero value for the primitive type stored under key -99999985, or null otherwise.
    @KeepMetadata({0, 1, 95, 51})
    private static final class DefaultValueFunction<T, R> implements Function<T, R> {

        // Non-SparseArray input and a type outside the five boxed or primitive pairs both give
        // null.
        @Override
        public R apply(T sparseArray) {

            if (sparseArray instanceof SparseArray) {
                // SparseArray.get returns null for a missing key, which matches none of the
                // comparisons and reaches the final null.
                Class valueType = (Class) ((SparseArray) sparseArray).get(-99999985);
                if (valueType == Boolean.class || valueType == boolean.class) {
                    return (R) Boolean.FALSE;
                }

                if (valueType == Integer.class || valueType == int.class) {
                    return (R) Integer.valueOf(0);
                }

                if (valueType == Long.class || valueType == long.class) {
                    return (R) Long.valueOf(0);
                }

                if (valueType == Double.class || valueType == double.class) {
                    return (R) Double.valueOf(0);
                }

                if (valueType == Float.class || valueType == float.class) {
                    return (R) Float.valueOf(0);
                }

                return null;
            }

            return null;
        }
    }

}
