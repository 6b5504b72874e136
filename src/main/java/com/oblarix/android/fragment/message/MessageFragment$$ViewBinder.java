/*
 * Finds the message list and its pull-to-refresh container in the fragment's view by id and
 * assigns them to the fragment, throwing with the field name if a view is missing or mistyped;
 * unbind clears both fields once the view is destroyed.
 */
package com.oblarix.android.fragment.message;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.oblarix.android.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.messageRecycler = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.message_recycler, "field 'messageRecycler'"), R.id.message_recycler, "field 'messageRecycler'");
    target.messageSwipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.message_swipe, "field 'messageSwipe'"), R.id.message_swipe, "field 'messageSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.messageRecycler = null;
    target.messageSwipe = null;
  }
}
