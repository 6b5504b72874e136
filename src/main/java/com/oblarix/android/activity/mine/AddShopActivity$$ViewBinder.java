/*
 * Connects AddShopActivity's view fields and click handling to its inflated layout. bind looks up
 * each ID in the source, casts the found view to the field's type and stores it on the target. The
 * close button, the type row and the submit button also get a listener that forwards clicks to
 * onViewClicked. unbind clears the same fields, so bind must run after the layout is set and
 * before any field is read.
 */
package com.oblarix.android.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblarix.android.R;

/**
 * The type parameter is bounded by AddShopActivity, so the same binder also serves subclasses. The
 * target's fields are package-private, and that is what lets this class, in the same package,
 * assign them directly.
 */
public class AddShopActivity$$ViewBinder<T extends AddShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a looked-up view only when it needs both a field assignment and a listener; every
    // other field is found and cast in one expression.
    View view;
    // findRequiredView fails when the ID is missing from the source, and the quoted description
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
    target.viewClose = finder.castView(view, R.id.view_close, "field 'viewClose'");
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = finder.castView(finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'"), R.id.view_title, "field 'viewTitle'");
    target.viewDelete = finder.castView(finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'"), R.id.view_delete, "field 'viewDelete'");
    target.viewSelectIcon = finder.castView(finder.findRequiredView(source, R.id.view_select_icon, "field 'viewSelectIcon'"), R.id.view_select_icon, "field 'viewSelectIcon'");
    target.viewSelect = finder.castView(finder.findRequiredView(source, R.id.view_select, "field 'viewSelect'"), R.id.view_select, "field 'viewSelect'");
    target.viewShareIcon = finder.castView(finder.findRequiredView(source, R.id.view_share_icon, "field 'viewShareIcon'"), R.id.view_share_icon, "field 'viewShareIcon'");
    target.viewShape = finder.castView(finder.findRequiredView(source, R.id.view_shape, "field 'viewShape'"), R.id.view_shape, "field 'viewShape'");
    target.titleLine = finder.castView(finder.findRequiredView(source, R.id.title_line, "field 'titleLine'"), R.id.title_line, "field 'titleLine'");
    target.addShopName = finder.castView(finder.findRequiredView(source, R.id.add_shop_name, "field 'addShopName'"), R.id.add_shop_name, "field 'addShopName'");
    target.addShopPrice = finder.castView(finder.findRequiredView(source, R.id.add_shop_price, "field 'addShopPrice'"), R.id.add_shop_price, "field 'addShopPrice'");
    target.addShopType = finder.castView(finder.findRequiredView(source, R.id.add_shop_type, "field 'addShopType'"), R.id.add_shop_type, "field 'addShopType'");
    // The type row follows the close button's pattern: it is both stored and wired to
    // onViewClicked, which receives the clicked view and picks the action by its ID.
    view = finder.findRequiredView(source, R.id.add_shop_type_layout, "field 'addShopTypeLayout' and method 'onViewClicked'");
    target.addShopTypeLayout = finder.castView(view, R.id.add_shop_type_layout, "field 'addShopTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addShopRecycler1 = finder.castView(finder.findRequiredView(source, R.id.add_shop_recycler1, "field 'addShopRecycler1'"), R.id.add_shop_recycler1, "field 'addShopRecycler1'");
    target.addShopRecycler2 = finder.castView(finder.findRequiredView(source, R.id.add_shop_recycler2, "field 'addShopRecycler2'"), R.id.add_shop_recycler2, "field 'addShopRecycler2'");
    view = finder.findRequiredView(source, R.id.add_shop_submit, "field 'addShopSubmit' and method 'onViewClicked'");
    target.addShopSubmit = finder.castView(view, R.id.add_shop_submit, "field 'addShopSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the target's references to the views; the listeners set in bind
    // stay on the views.
    target.viewClose = null;
    target.viewTitle = null;
    target.viewDelete = null;
    target.viewSelectIcon = null;
    target.viewSelect = null;
    target.viewShareIcon = null;
    target.viewShape = null;
    target.titleLine = null;
    target.addShopName = null;
    target.addShopPrice = null;
    target.addShopType = null;
    target.addShopTypeLayout = null;
    target.addShopRecycler1 = null;
    target.addShopRecycler2 = null;
    target.addShopSubmit = null;
  }
}
