/*
 * Reads every file name in the databinding source directory, which is resolved against the working
 * directory. It loads the class of the same name and calls its static inflate factory on a created
 * activity's inflater. Failures are collected instead of thrown, so one run reports each broken
 * binding at once. The final count requires every file to have bound.
 */
package zhx.application.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Every screen rests on its layout: each view binding must find all its views, of the right types. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File("src/main/java/zhx/application/databinding");
        String[] names = dir.list();
        assertNotNull(names);
        // created, not started: form rows register for activity results while their screen is created
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = screen.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // A file name maps to its class by dropping ".java". Class.forName runs outside the
            // try, so a name that is not a class stops the whole test instead of being listed.
            String className = "zhx.application.databinding." + name.replace(".java", "");
            Class<?> type = Class.forName(className);
            try {
                ViewBinding binding;
                try {
                    // Ordinary bindings offer inflate(LayoutInflater). Merge-rooted ones only
                    // offer inflate(LayoutInflater, ViewGroup), so the missing method falls
                    // through to that form with a fresh FrameLayout as parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                assertNotNull(binding.getRoot());
                bound++;
            } catch (Exception e) {
                // Reflection wraps errors thrown by inflate in an InvocationTargetException, so
                // its cause is recorded to name the real inflation error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(className + ": " + cause);
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        assertEquals(names.length, bound);
    }
}
