// Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    public enum ServerTimestampBehavior { NONE }

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    Map<String, Object> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    public Object get(FieldPath fieldPath, ServerTimestampBehavior serverTimestampBehavior) {
        Object value = data;
        for (String segment : fieldPath.segments) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }

    /**
     * Builds the class with its no-argument constructor, then sets each field that has a value here,
     * final fields too (the Kotlin models' are `val`); a String field takes any value as text.
     */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !data.containsKey(field.getName())) {
                    continue;
                }
                Object value = data.get(field.getName());
                field.setAccessible(true);
                field.set(object, field.getType() == String.class && value != null ? String.valueOf(value) : value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + valueType.getName(), e);
        }
    }
}
