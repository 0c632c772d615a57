// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: an activity
// that shows a root fragment in a container. Transitions are not animated.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commitNow();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(type.getName());
        return (T) fragment;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
