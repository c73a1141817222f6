/*
 * Looks up fields and methods by name through reflection and makes them accessible. It reads and
 * writes field values, returning null, false or a caller's default when a member is missing or
 * access fails. findDeclaredField and the name-based getField overloads search only the object's
 * own runtime class, while findField and findMethod climb the superclass chain. logException
 * prints the exception's stack trace and, for crashes, then calls
 * ActivityLifecycleHelper.handleCrash.
 */
package app;

import app.core.ActivityLifecycleHelper;
import app.strings.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers for looking up fields and methods and reading or writing field values.
 */
public class ReflectionUtils {
    public static Field findDeclaredField(Object obj, String field_name) {

        Field mClipboardField;
        try {
            // Only fields declared on the runtime class itself are found here; inherited fields
            // need findField.
            mClipboardField = obj.getClass().getDeclaredField(field_name);
            mClipboardField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            return null;
        }

        return mClipboardField;
    }


    public static void logException(Exception e, boolean isCrash) {
        String className = e.getClass().getName();
        String msg = e.getMessage();

        String message = isCrash ? StringDecoder.decode("Gd07") : StringDecoder.decode("Gd0x");
        message = StringDecoder.decode("Gd0V") + className + StringDecoder.decode("Gd0c") + msg + message;

        if (e instanceof InvocationTargetException) {
            // An InvocationTargetException wraps the exception thrown by the invoked method, so
            // its cause is appended to the message.
            Throwable cause = e.getCause();
            message += StringDecoder.decode("Gd0J") + cause;
        }
        e.printStackTrace();
        // handleCrash runs only after the stack trace has been printed.
        if (isCrash) {
            ActivityLifecycleHelper.handleCrash();
        }
    }

    public static Object getField(Object obj, String field_name) {
        try {
            Field f = obj.getClass().getDeclaredField(field_name);
            f.setAccessible(true);
            // For a static field Field.get ignores obj, so any instance of the class works.
            return f.get(obj);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static Object getField(Object obj, String field_name, Object default_field_value) {
        try {
            Field f = obj.getClass().getDeclaredField(field_name);
            f.setAccessible(true);
            return f.get(obj);
        } catch (NoSuchFieldException e) {
            // The default is used only for a missing or inaccessible field; a field that exists
            // but holds null still returns null.
            return default_field_value;
        } catch (IllegalAccessException e) {
            return default_field_value;
        }
    }

    public static Object getField(Object obj, Field field) {
        if (field == null) {
            return null;
        }

        try {
            // field must belong to obj's class; a mismatched object makes Field.get throw
            // IllegalArgumentException, which is not caught here.
            return field.get(obj);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static String getTag() {
        return ReflectionUtils.class.getSimpleName();
    }

    public static Field findField(Object obj, String field) {
        Field f = null;
        Class<?> cl = obj.getClass();
        // Searches from the runtime class up through its superclasses. The nearest declaration
        // wins when a subclass hides a superclass field of the same name.
        while (cl != null && f == null) {
            try {
                f = cl.getDeclaredField(field);
                f.setAccessible(true);
            } catch (NoSuchFieldException e) {
                cl = cl.getSuperclass();
            }
        }

        // Null when no class in the chain declares the name.
        return f;
    }

    public static boolean setField(Object obj, Field f, Object value) {
        try {
            // A private field must already be accessible, as one returned by findField is;
            // otherwise this returns false.
            f.set(obj, value);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static Method findMethod(Object obj, String methodName, Class<?>... args) {
        Method m = null;
        Class<?> cl = obj.getClass();
        while (cl != null && m == null) {
            try {
                // Parameter types must match the declaration exactly, so Integer.class does not
                // find a method that takes int.
                m = cl.getDeclaredMethod(methodName, args);
                m.setAccessible(true);
            } catch (NoSuchMethodException e) {
                cl = cl.getSuperclass();
            }
        }
        return m;
    }
}
