package com.melmemex.app.view.viewholder;

/**
 * Views of blank_frag.xml: an empty page under the title bar.
 */
public class Blank_frag extends BasicViewHolder {
}
