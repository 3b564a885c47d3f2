/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a node of the JSON tree.
 * Children come in Firebase's key order (whole-number keys first, by value, then the rest by
 * name), and getValue maps a node onto a class through its setters or public fields.
 */
package com.google.firebase.database;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps one node of the parsed JSON tree; child walks a slash path through objects and array
 * indexes, getChildren orders keys and drops null children, and getValue maps a node by recursing
 * through setters or public fields.
 */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    static String join(String parent, String child) {
        return (parent + "/" + child).replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String name = key;
        for (String part : join("", path).split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            name = part;
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(part);
            } else if (node instanceof JSONArray && part.matches("\\d+")) {
                node = ((JSONArray) node).opt(Integer.parseInt(part));
            } else {
                node = null;
            }
        }
        return new DataSnapshot(name, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> names = ((JSONObject) value).keys();
            while (names.hasNext()) {
                keys.add(names.next());
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                boolean firstNumber = first.matches("-?\\d{1,9}");
                boolean secondNumber = second.matches("-?\\d{1,9}");
                if (firstNumber && secondNumber) {
                    return Integer.compare(Integer.parseInt(first), Integer.parseInt(second));
                }
                if (firstNumber != secondNumber) {
                    return firstNumber ? -1 : 1;
                }
                return first.compareTo(second);
            }
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String name : keys) {
            DataSnapshot child = child(name);
            if (child.value != null) {
                children.add(child);
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            return valueType.cast(convert(value, valueType));
        } catch (ReflectiveOperationException e) {
            // Failed mappings throw IllegalArgumentException here, where Firebase throws
            // DatabaseException.
            throw new IllegalArgumentException("Could not map " + key + " onto " + valueType.getName(), e);
        }
    }

    private static Object convert(Object node, Class<?> type) throws ReflectiveOperationException {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            return checked(node, type == String.class ? String.class : Boolean.class);
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            Number number = (Number) checked(node, Number.class);
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            return number.doubleValue();
        }
        // Any type that is not a string, boolean or number must be a bean read from a JSON object,
        // so List or Map fields fail here, though Firebase maps arrays and objects onto them.
        JSONObject object = (JSONObject) checked(node, JSONObject.class);
        Object bean = type.getConstructor().newInstance();
        Iterator<String> names = object.keys();
        while (names.hasNext()) {
            String name = names.next();
            Object child = object.opt(name);
            Method setter = setter(type, name);
            if (setter != null) {
                setter.invoke(bean, convert(child, setter.getParameterTypes()[0]));
                continue;
            }
            try {
                Field field = type.getField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(bean, convert(child, field.getType()));
                    continue;
                }
            } catch (NoSuchFieldException ignored) {
                // falls through to the warning below
            }
            Log.w("ClassMapper", "No setter/field for " + name + " found on class " + type.getName());
        }
        return bean;
    }

    private static Object checked(Object node, Class<?> type) {
        if (!type.isInstance(node)) {
            throw new IllegalArgumentException("Failed to convert a value of type "
                    + node.getClass().getName() + " to " + type.getSimpleName());
        }
        return node;
    }

    private static Method setter(Class<?> type, String name) {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }
}
