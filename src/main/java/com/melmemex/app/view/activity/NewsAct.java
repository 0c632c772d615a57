/*
 * Hosts a NewsFrag inside the shared fragment activity base class.
 */
package com.melmemex.app.view.activity;

import com.melmemex.app.view.fragment.NewsFrag;

public class NewsAct extends BasicFragmentActivity<NewsFrag>{}
