/*
 * Shows one fragment whose class is read from the subclass's type argument. It therefore works
 * only through a subclass that names a concrete fragment, such as one extending
 * BasicFragmentActivity<SomeFragment>.
 */
package com.melmemex.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.melmemex.app.R;

import java.lang.reflect.ParameterizedType;

/**
 * A screen that shows one fragment under the title bar: F, its type argument, created with the
 * intent's extras as arguments.
 */
public class BasicFragmentActivity<F extends Fragment> extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_fragment);
        // On recreation the fragment manager restores the fragment itself, and adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            try {
                Fragment fragment = (Fragment) type.newInstance();
                // Missing extras become an empty Bundle, so the fragment always gets non-null
                // arguments.
                fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                // newInstance needs a public no-argument constructor. Any reflection failure is
                // rethrown with the fragment's class name.
                throw new IllegalStateException(type.getName(), e);
            }
        }
    }
}
