/*
 * Inflates every generated binding class in the databinding package with the app theme and checks
 * that each binding's root and each public instance field, one per bound view, is non-null. The
 * classes are found by listing the folder holding ColorButtonFullBinding.class, so this needs the
 * test classes on disk as files: File rejects a URI that is not a file URI.
 */
package com.belravel.nba.mobileapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    @Test
    public void everyLayoutBindsAllViewsOfItsBindingClass() throws Exception {
        // The theme wrapper lets layouts that use theme attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File folder = new File(getClass().getClassLoader()
                .getResource("com/belravel/nba/mobileapp/databinding/ColorButtonFullBinding.class").toURI())
                .getParentFile();
        int bound = 0;
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // The file name without .class is the simple name; the package is this test's own.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            // The static inflate(LayoutInflater) of each binding is called by reflection, with no
            // parent view.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            for (Field field : type.getFields()) {
                // Static fields are skipped; only the view fields of the instance are checked.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // 41 is the expected number of binding classes, so adding or removing a layout with a
        // binding changes it.
        assertEquals(41, bound);
    }
}
