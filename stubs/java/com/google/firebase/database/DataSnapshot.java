// Stand-in for com.google.firebase.database.DataSnapshot (Firebase is not served here): the data
// at one location of the stand-in database, its children in key order or ordered by a child.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object node;
    private final String orderByChild;

    DataSnapshot(String key, Object node, String orderByChild) {
        this.key = key;
        this.node = node;
        this.orderByChild = orderByChild;
    }

    public DataSnapshot child(String path) {
        Object child = node;
        String childKey = key;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                child = child instanceof Map ? ((Map<?, ?>) child).get(part) : null;
                childKey = part;
            }
        }
        return new DataSnapshot(childKey, child, null);
    }

    /** The children sorted by the ordering child's value (missing first, then booleans, numbers, strings, objects), ties and plain snapshots by key. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> entry : FirebaseDatabase.castMap(node).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue(), null));
            }
        }
        Comparator<DataSnapshot> byKey = (a, b) -> compareKeys(a.key, b.key);
        if (orderByChild != null) {
            byKey = Comparator.<DataSnapshot>comparingInt(it -> rank(it.child(orderByChild).node))
                    .thenComparing((a, b) -> compareValues(a.child(orderByChild).node, b.child(orderByChild).node))
                    .thenComparing(byKey);
        }
        children.sort(byKey);
        return children;
    }

    /** Strings, booleans, Long or Double numbers, and maps for objects. */
    public Object getValue() {
        // Maps stay maps here even when their keys are array-like integers, which Firebase returns
        // as a List.
        return node instanceof Map ? new LinkedHashMap<>(FirebaseDatabase.castMap(node)) : node;
    }

    /** The data as the given class: a plain value, or an object made with its no-argument constructor whose fields take the children of the same names. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(convert(node, valueType));
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type == Object.class || type.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // A long beyond int range is truncated silently here, whereas Firebase throws a
            // DatabaseException for it.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (value instanceof Boolean && type == boolean.class) {
            return value;
        }
        if (value instanceof Map && !type.isPrimitive() && !type.getName().startsWith("java.")) {
            return toObject(FirebaseDatabase.castMap(value), type);
        }
        // Firebase reports a failed conversion as a DatabaseException, not an
        // IllegalArgumentException.
        throw new IllegalArgumentException("Cannot convert a " + value.getClass().getSimpleName() + " to " + type.getName());
    }

    private static Object toObject(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Fields are matched by name and set directly, private ones too, whereas Firebase
                // maps public fields and getter/setter properties and honours its annotations.
                Field field = findField(type, entry.getKey());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(object, convert(entry.getValue(), field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make a " + type.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())
                        && !Modifier.isTransient(field.getModifiers())) {
                    return field;
                }
            }
        }
        return null;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == (b == null ? null : b.getClass())) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        return 0;
    }

    /** Keys that are whole numbers come first in numeric order, the others follow as text. */
    private static int compareKeys(String a, String b) {
        Long na = asNumber(a);
        Long nb = asNumber(b);
        if (na != null && nb != null) return Long.compare(na, nb);
        if (na != null) return -1;
        if (nb != null) return 1;
        return a.compareTo(b);
    }

    /**
     * This accepts any long, whereas Firebase orders numerically only the keys that fit a 32-bit
     * integer, so larger numeric keys sort differently here.
     */
    private static Long asNumber(String key) {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
