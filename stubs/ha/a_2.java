// Stand-in for the Firebase Realtime Database CustomClassMapper (short name ha.a_2): b(value, type)
// converts a stored value to a boxed type or maps it onto a bean (public fields or setters, by
// name); toPlain(bean) turns a bean into the Map the database stores.
package ha;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dbapi.DbException;

/**
 * Converts stored values to requested types and beans back to maps by reflection, but more
 * leniently than the library's mapper, as the comments below note.
 */
public final class a_2 {
    private a_2() {
    }

    /** convertToCustomClass(value, type). */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed == Object.class || (boxed.isInstance(value) && !(value instanceof Map && isBean(boxed)))) {
            return (T) value;
        }
        if (boxed == String.class) {
            // The library mapper throws when a non-String is read as a String; here numbers and
            // booleans become their text.
            if (value instanceof Number || value instanceof Boolean) {
                return (T) String.valueOf(value);
            }
        } else if (boxed == Boolean.class) {
            if (value instanceof String && ("true".equals(value) || "false".equals(value))) {
                return (T) Boolean.valueOf((String) value);
            }
        } else if (Number.class.isAssignableFrom(boxed)) {
            // Strings that parse as numbers are accepted here, while the library mapper rejects a
            // String where a number is wanted.
            Number number = toNumber(value);
            if (number != null) {
                return (T) convertNumber(number, boxed);
            }
        } else if (value instanceof Map && isBean(boxed)) {
            return (T) toBean((Map<String, Object>) value, boxed);
        }
        throw new DbException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName());
    }

    private static boolean isBean(Class<?> type) {
        return !type.isPrimitive() && !type.isInterface() && !Number.class.isAssignableFrom(type)
                && type != String.class && type != Boolean.class && !Map.class.isAssignableFrom(type);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Number convertNumber(Number n, Class<?> boxed) {
        // Narrows without the library's out-of-range check, so a too-large value wraps or
        // truncates instead of throwing.
        if (boxed == Integer.class) return n.intValue();
        if (boxed == Long.class) return n.longValue();
        if (boxed == Float.class) return n.floatValue();
        if (boxed == Short.class) return n.shortValue();
        if (boxed == Byte.class) return n.byteValue();
        return n.doubleValue();
    }

    private static Object toBean(Map<String, Object> map, Class<?> type) {
        Object bean;
        try {
            bean = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DbException("Class " + type.getName()
                    + " does not define a no-argument constructor", e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String name = e.getKey();
            try {
                Method setter = setter(type, name);
                if (setter != null) {
                    setter.invoke(bean, b(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = field(type, name);
                // A key with no setter or field is skipped silently here; the library mapper logs
                // a warning for it.
                if (field != null) {
                    field.set(bean, b(e.getValue(), field.getType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DbException("Cannot set " + name + " on " + type.getName(), ex);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> type, String name) {
        String wanted = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(wanted) && m.getParameterTypes().length == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String name) {
        for (Field f : type.getFields()) {
            if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                return f;
            }
        }
        return null;
    }

    /** convertToPlainJavaTypes(object): beans become Maps of their public fields and getters. */
    public static Object toPlain(Object object) {
        if (object == null || object instanceof String || object instanceof Number
                || object instanceof Boolean) {
            return object;
        }
        if (object instanceof Character) {
            return object.toString();
        }
        if (object instanceof Enum) {
            return ((Enum<?>) object).name();
        }
        if (object instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) object).entrySet()) {
                // Non-String keys are turned into text here; the library mapper throws for them.
                map.put(String.valueOf(e.getKey()), toPlain(e.getValue()));
            }
            return map;
        }
        if (object instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) {
                list.add(toPlain(item));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            for (Field f : object.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    map.put(f.getName(), toPlain(f.get(object)));
                }
            }
            for (Method m : object.getClass().getMethods()) {
                String n = m.getName();
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                        || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = null;
                if (n.startsWith("get") && n.length() > 3) {
                    property = n.substring(3);
                } else if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) {
                    property = n.substring(2);
                }
                if (property != null) {
                    map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1),
                            toPlain(m.invoke(object)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException("Cannot serialize " + object.getClass().getName(), e);
        }
        return map;
    }
}
