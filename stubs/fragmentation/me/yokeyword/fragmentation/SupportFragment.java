// Stand-in for Fragmentation's SupportFragment (see SupportActivity.java).
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
