// Stand-in for Fragmentation's DefaultHorizontalAnimator (see SupportActivity.java).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
