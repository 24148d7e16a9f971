/*
 * Checks every compiled ViewBinding against a real layout inflation. collect walks target/classes
 * recursively and builds the top-level class names. The test loads each class in a databinding
 * package that implements ViewBinding, except the names in OVERRULED. It calls the binding's
 * static inflate, so a missing id or a view of the wrong type makes the binding throw. Each root
 * cause is gathered, and the test fails once at the end with the whole list.
 */
package com.cylebex.enlighten.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Every ViewBinding class the build compiles binds the layout it names: each id there, of its type. */
@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
    /**
     * Bindings that nothing calls, whose layout the built screen casts otherwise: the running code's
     * type stands (courses/lesson/LocalVideoActivity casts list_local_video's iv_next to ImageView).
     */
    private static final Set<String> OVERRULED = Collections.singleton("ListLocalVideoBinding");

    /**
     * listFiles returns null for a path that is not a readable directory, so a missing
     * target/classes just yields no names.
     */
    private static void collect(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Each directory adds its name and a dot, e.g. com/a/databinding gives
                // "com.a.databinding.".
                collect(file, pkg + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class") && !file.getName().contains("$")) {
                names.add(pkg + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> names = new ArrayList<>();
        // The path is relative to the working directory the test runs in.
        collect(new File("target/classes"), "", names);
        // The app theme is applied so layouts that use theme attributes can inflate.
        Context context = new ContextThemeWrapper(MainApplication.getInstance(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            if (!name.contains(".databinding.")) {
                continue;
            }
            // initialize=false loads the class without running its static initializers.
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            if (!ViewBinding.class.isAssignableFrom(type) || OVERRULED.contains(type.getSimpleName())) {
                continue;
            }
            // Only real bindings are counted, so the final check cannot pass on an empty set.
            checked++;
            try {
                // Most bindings have inflate(LayoutInflater). A binding for a <merge>-rooted
                // layout only has inflate(LayoutInflater, ViewGroup) and needs a parent.
                try {
                    type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(context));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Follows the cause chain to its root, stopping where a throwable is its own
                // cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Guards against a vacuous pass when no classes were found, e.g. before compilation.
        assertTrue("no binding classes found", checked > 0);
        assertTrue(failures.size() + " of " + checked + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
