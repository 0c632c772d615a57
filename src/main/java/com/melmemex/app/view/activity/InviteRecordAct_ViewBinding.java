/*
 * Connects InviteRecordAct's annotated fields to views found by id, and sends clicks on icBack and
 * finishBtn to onViewClicked. The constructor looks up each id, casts the view to the field's type
 * and stores it on the activity. It keeps the two clickable views so that unbind can detach their
 * listeners, and unbind then nulls every field it set. Construction must come after the activity's
 * layout is set, and unbind may run only once.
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

public class InviteRecordAct_ViewBinding implements Unbinder {
  private InviteRecordAct target;

  private View view2131297007;

  private View view2131296896;

  @UiThread
  public InviteRecordAct_ViewBinding(InviteRecordAct target) {
    // With only the activity given, the lookup covers its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordAct_ViewBinding(final InviteRecordAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type. So the activity's own layout must contain every id bound here,
    // including the item-style ids further down.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297007 = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked, which receives the
    // clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    InviteRecordAct target = this.target;
    // A second call finds target already null and throws, rather than clearing twice.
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
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
  }
}
