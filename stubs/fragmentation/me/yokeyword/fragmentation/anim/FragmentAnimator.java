// Stand-in for Fragmentation's FragmentAnimator (see SupportActivity.java): the stand-in does not
// animate.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
