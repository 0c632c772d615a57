package com.melmemex.app.view.viewholder;

/**
 * Views of guanyu_frag.xml (read-only text).
 */
public class GuanYu_frag extends BasicViewHolder {
}
