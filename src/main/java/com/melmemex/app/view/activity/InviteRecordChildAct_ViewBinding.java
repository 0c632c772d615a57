/*
 * Connects InviteRecordChildAct's annotated fields to views found by id, and sends clicks on
 * icBack to onViewClicked. Only icBack gets a listener and is kept for unbind, while finishBtn is
 * bound as a plain field with no listener. unbind nulls every field it set and detaches that
 * listener, so the activity's later null checks treat the screen as gone.
 */
package com.melmemex.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.app.R;
import com.melmemex.app.utils.library.PullToRefreshListView;

public class InviteRecordChildAct_ViewBinding implements Unbinder {
  private InviteRecordChildAct target;

  private View view2131297007;

  @UiThread
  public InviteRecordChildAct_ViewBinding(InviteRecordChildAct target) {
    // The one-argument form searches the whole window through the decor view, so the activity's
    // layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordChildAct_ViewBinding(final InviteRecordChildAct target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    // Kept so that unbind can remove this listener later.
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup here is required: a missing id or a wrong view type throws an exception naming
    // the quoted field, so the layout must contain all these ids.
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.inviteRecordListview = Utils.findRequiredViewAsType(source, R.id.invite_record_listview, "field 'inviteRecordListview'", PullToRefreshListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.inviteFriendItemPhone = Utils.findRequiredViewAsType(source, R.id.invite_friend_item_phone, "field 'inviteFriendItemPhone'", TextView.class);
    target.inviteFriendItemName = Utils.findRequiredViewAsType(source, R.id.invite_friend_item_name, "field 'inviteFriendItemName'", TextView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordChildAct target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleView = null;
    target.inviteRecordListview = null;
    target.llNoData = null;
    target.titleRightBtn = null;
    target.inviteFriendItemPhone = null;
    target.inviteFriendItemName = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;

    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
