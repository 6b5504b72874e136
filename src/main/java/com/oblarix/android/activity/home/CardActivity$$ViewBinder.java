/*
 * Connects CardActivity's 47 view fields to the views of its inflated layout and routes clicks
 * from seven of those views to target.onViewClicked. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the field's declared type and stores it directly on
 * the target. unbind later sets the same 47 fields back to null. bind must run after the layout
 * has been set, since every lookup expects the view to exist already.
 */
package com.oblarix.android.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;
import com.oblarix.android.view.UserDefinedCircleImageView;

/**
 * The bound T extends CardActivity lets one binder fill a subclass instance. Because fields are
 * assigned directly from this class, they must stay non-private in CardActivity and the two
 * classes must share a package.
 */
public class CardActivity$$ViewBinder<T extends CardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(this) on an activity, source is that activity and the Finder searches
   * its content view. Lookups run top to bottom, so if a required id is missing the Finder throws
   * at that point: the fields assigned above it stay set and the rest stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the ids that need both a field and a click listener, so the listener goes on the
    // very instance that is stored in the field.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description names
    // both the field and the method only so that this error message is clear.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    // The stored value must fit the field's declared type (LinearLayout here), so changing this
    // widget's class in the layout makes binding fail when bind runs.
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the view's thread. A second click on any debounced view before that post runs
    // is dropped, so a quick double tap on close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can dispatch on its id. All seven
        // listeners call this one method.
        target.onViewClicked(p0);
      }
    });
    // Fields without a listener use the one-expression form: look up, then cast, with no click
    // wiring.
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    // CardActivity fills the card_layout1_* views from the profile reply, while its template
    // switch toggles only cardLayout1's visibility.
    target.cardLayout1Img = finder.castView(finder.findRequiredView(source, R.id.card_layout1_img, "field 'cardLayout1Img'"), R.id.card_layout1_img, "field 'cardLayout1Img'");
    target.cardLayout1Name = finder.castView(finder.findRequiredView(source, R.id.card_layout1_name, "field 'cardLayout1Name'"), R.id.card_layout1_name, "field 'cardLayout1Name'");
    target.cardLayout1Post = finder.castView(finder.findRequiredView(source, R.id.card_layout1_post, "field 'cardLayout1Post'"), R.id.card_layout1_post, "field 'cardLayout1Post'");
    // CardActivity loads the logo, not the avatar, into cardLayout1Avatar. The cast follows the
    // field type, not the meaning of the id's name.
    target.cardLayout1Avatar = finder.castView(finder.findRequiredView(source, R.id.card_layout1_avatar, "field 'cardLayout1Avatar'"), R.id.card_layout1_avatar, "field 'cardLayout1Avatar'");
    target.cardLayout1CompanyName = finder.castView(finder.findRequiredView(source, R.id.card_layout1_company_name, "field 'cardLayout1CompanyName'"), R.id.card_layout1_company_name, "field 'cardLayout1CompanyName'");
    target.cardLayout1Phone = finder.castView(finder.findRequiredView(source, R.id.card_layout1_phone, "field 'cardLayout1Phone'"), R.id.card_layout1_phone, "field 'cardLayout1Phone'");
    target.cardLayout1Address = finder.castView(finder.findRequiredView(source, R.id.card_layout1_address, "field 'cardLayout1Address'"), R.id.card_layout1_address, "field 'cardLayout1Address'");
    target.cardLayout1 = finder.castView(finder.findRequiredView(source, R.id.card_layout1, "field 'cardLayout1'"), R.id.card_layout1, "field 'cardLayout1'");
    // cardLayout2Img is cast to UserDefinedCircleImageView, so the layout must declare that class
    // or a subclass for card_layout2_img.
    target.cardLayout2Img = finder.castView(finder.findRequiredView(source, R.id.card_layout2_img, "field 'cardLayout2Img'"), R.id.card_layout2_img, "field 'cardLayout2Img'");
    target.cardLayout2Name = finder.castView(finder.findRequiredView(source, R.id.card_layout2_name, "field 'cardLayout2Name'"), R.id.card_layout2_name, "field 'cardLayout2Name'");
    target.cardLayout2Post = finder.castView(finder.findRequiredView(source, R.id.card_layout2_post, "field 'cardLayout2Post'"), R.id.card_layout2_post, "field 'cardLayout2Post'");
    target.cardLayout2Company = finder.castView(finder.findRequiredView(source, R.id.card_layout2_company, "field 'cardLayout2Company'"), R.id.card_layout2_company, "field 'cardLayout2Company'");
    target.cardLayout2Phone = finder.castView(finder.findRequiredView(source, R.id.card_layout2_phone, "field 'cardLayout2Phone'"), R.id.card_layout2_phone, "field 'cardLayout2Phone'");
    target.cardLayout2Avatar = finder.castView(finder.findRequiredView(source, R.id.card_layout2_avatar, "field 'cardLayout2Avatar'"), R.id.card_layout2_avatar, "field 'cardLayout2Avatar'");
    target.cardLayout2 = finder.castView(finder.findRequiredView(source, R.id.card_layout2, "field 'cardLayout2'"), R.id.card_layout2, "field 'cardLayout2'");
    target.cardLayout3Img = finder.castView(finder.findRequiredView(source, R.id.card_layout3_img, "field 'cardLayout3Img'"), R.id.card_layout3_img, "field 'cardLayout3Img'");
    target.cardLayout3Company = finder.castView(finder.findRequiredView(source, R.id.card_layout3_company, "field 'cardLayout3Company'"), R.id.card_layout3_company, "field 'cardLayout3Company'");
    target.cardLayout3Name = finder.castView(finder.findRequiredView(source, R.id.card_layout3_name, "field 'cardLayout3Name'"), R.id.card_layout3_name, "field 'cardLayout3Name'");
    target.cardLayout3Post = finder.castView(finder.findRequiredView(source, R.id.card_layout3_post, "field 'cardLayout3Post'"), R.id.card_layout3_post, "field 'cardLayout3Post'");
    target.cardLayout3Phone = finder.castView(finder.findRequiredView(source, R.id.card_layout3_phone, "field 'cardLayout3Phone'"), R.id.card_layout3_phone, "field 'cardLayout3Phone'");
    target.cardLayout3Email = finder.castView(finder.findRequiredView(source, R.id.card_layout3_email, "field 'cardLayout3Email'"), R.id.card_layout3_email, "field 'cardLayout3Email'");
    target.cardLayout3Address = finder.castView(finder.findRequiredView(source, R.id.card_layout3_address, "field 'cardLayout3Address'"), R.id.card_layout3_address, "field 'cardLayout3Address'");
    target.cardLayout3Avatar = finder.castView(finder.findRequiredView(source, R.id.card_layout3_avatar, "field 'cardLayout3Avatar'"), R.id.card_layout3_avatar, "field 'cardLayout3Avatar'");
    // card_img1 to card_img3 are the template selectors. Each is both stored and clickable, and
    // CardActivity swaps their backgrounds to mark the chosen one.
    view = finder.findRequiredView(source, R.id.card_img1, "field 'cardImg1' and method 'onViewClicked'");
    target.cardImg1 = finder.castView(view, R.id.card_img1, "field 'cardImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_img2, "field 'cardImg2' and method 'onViewClicked'");
    target.cardImg2 = finder.castView(view, R.id.card_img2, "field 'cardImg2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_img3, "field 'cardImg3' and method 'onViewClicked'");
    target.cardImg3 = finder.castView(view, R.id.card_img3, "field 'cardImg3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cardLayout3 is bound after the selector images, unlike the other two template containers.
    // The order does not change the result because each lookup is independent.
    target.cardLayout3 = finder.castView(finder.findRequiredView(source, R.id.card_layout3, "field 'cardLayout3'"), R.id.card_layout3, "field 'cardLayout3'");
    // A click on card_my_avatar makes CardActivity open its avatar popup.
    view = finder.findRequiredView(source, R.id.card_my_avatar, "field 'cardMyAvatar' and method 'onViewClicked'");
    target.cardMyAvatar = finder.castView(view, R.id.card_my_avatar, "field 'cardMyAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five card_my_* fields from here on are EditText, and CardActivity reads their text when
    // saving.
    target.cardMyName = finder.castView(finder.findRequiredView(source, R.id.card_my_name, "field 'cardMyName'"), R.id.card_my_name, "field 'cardMyName'");
    target.cardMyZw = finder.castView(finder.findRequiredView(source, R.id.card_my_zw, "field 'cardMyZw'"), R.id.card_my_zw, "field 'cardMyZw'");
    target.cardMyPhone = finder.castView(finder.findRequiredView(source, R.id.card_my_phone, "field 'cardMyPhone'"), R.id.card_my_phone, "field 'cardMyPhone'");
    target.cardMyWx = finder.castView(finder.findRequiredView(source, R.id.card_my_wx, "field 'cardMyWx'"), R.id.card_my_wx, "field 'cardMyWx'");
    target.cardMyZj = finder.castView(finder.findRequiredView(source, R.id.card_my_zj, "field 'cardMyZj'"), R.id.card_my_zj, "field 'cardMyZj'");
    // card_my_address is a TextView, not an EditText. Its click opens location picking, and the
    // result of that sets its text.
    view = finder.findRequiredView(source, R.id.card_my_address, "field 'cardMyAddress' and method 'onViewClicked'");
    target.cardMyAddress = finder.castView(view, R.id.card_my_address, "field 'cardMyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardTitle = finder.castView(finder.findRequiredView(source, R.id.card_title, "field 'cardTitle'"), R.id.card_title, "field 'cardTitle'");
    target.addTrendsMsg = finder.castView(finder.findRequiredView(source, R.id.add_trends_msg, "field 'addTrendsMsg'"), R.id.add_trends_msg, "field 'addTrendsMsg'");
    // Must be a RecyclerView because CardActivity attaches a grid layout manager and an adapter to
    // it.
    target.cardRecycler = finder.castView(finder.findRequiredView(source, R.id.card_recycler, "field 'cardRecycler'"), R.id.card_recycler, "field 'cardRecycler'");
    // card_submit is the save button. The shared debounce drops repeated taps only until its post
    // runs, so a later tap while a save is in flight reaches onViewClicked again.
    view = finder.findRequiredView(source, R.id.card_submit, "field 'cardSubmit' and method 'onViewClicked'");
    target.cardSubmit = finder.castView(view, R.id.card_submit, "field 'cardSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cardMyEmail is bound last although it sits with the other card_my_* fields. Its place in the
    // order changes nothing.
    target.cardMyEmail = finder.castView(finder.findRequiredView(source, R.id.card_my_email, "field 'cardMyEmail'"), R.id.card_my_email, "field 'cardMyEmail'");
  }

  /**
   * Clears the 47 references so the target no longer holds the views. Only fields are reset, and
   * the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order that bind assigns them, so a field added to bind needs
    // a matching line here.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.cardLayout1Img = null;
    target.cardLayout1Name = null;
    target.cardLayout1Post = null;
    target.cardLayout1Avatar = null;
    target.cardLayout1CompanyName = null;
    target.cardLayout1Phone = null;
    target.cardLayout1Address = null;
    target.cardLayout1 = null;
    target.cardLayout2Img = null;
    target.cardLayout2Name = null;
    target.cardLayout2Post = null;
    target.cardLayout2Company = null;
    target.cardLayout2Phone = null;
    target.cardLayout2Avatar = null;
    target.cardLayout2 = null;
    target.cardLayout3Img = null;
    target.cardLayout3Company = null;
    target.cardLayout3Name = null;
    target.cardLayout3Post = null;
    target.cardLayout3Phone = null;
    target.cardLayout3Email = null;
    target.cardLayout3Address = null;
    target.cardLayout3Avatar = null;
    target.cardImg1 = null;
    target.cardImg2 = null;
    target.cardImg3 = null;
    target.cardLayout3 = null;
    target.cardMyAvatar = null;
    target.cardMyName = null;
    target.cardMyZw = null;
    target.cardMyPhone = null;
    target.cardMyWx = null;
    target.cardMyZj = null;
    target.cardMyAddress = null;
    target.cardTitle = null;
    target.addTrendsMsg = null;
    target.cardRecycler = null;
    target.cardSubmit = null;
    target.cardMyEmail = null;
  }
}
