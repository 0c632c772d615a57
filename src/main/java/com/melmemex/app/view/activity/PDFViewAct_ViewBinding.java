/*
 * Finds PDFViewAct's back area, title, PDF container, progress bar and PDF pager in its view tree
 * and stores them in the activity's fields. No listeners are attached, so unbind() only nulls the
 * fields. Every lookup is required and typed, so a layout that lacks one of these ids or uses
 * another view class makes construction throw.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import es.voghdev.pdfviewpager.library.PDFViewPager;

/**
 * Binds 5 views of PDFViewAct. unbind() undoes it.
 */
public class PDFViewAct_ViewBinding implements Unbinder {
  private PDFViewAct target;

  @UiThread
  public PDFViewAct_ViewBinding(PDFViewAct target) {
    // Searches from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewAct_ViewBinding(final PDFViewAct target, View source) {
    this.target = target;

    // Each call throws with its description string if the id is missing or the view is not of the
    // given class.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", LinearLayout.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() throws at the check above instead of running again.
    this.target = null;

    target.titleBack = null;
    target.newsTitle = null;
    target.remotePdfRoot = null;
    target.pbBar = null;
    target.pdfView = null;
  }
}
