/*
 * Connects LabelCustomFragment to the views of its inflated layout. bind looks up the two
 * RecyclerViews and the EditText by id and stores them in the fragment's fields. unbind clears
 * those fields again.
 */
package com.oblarix.android.fragment.customer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;

public class LabelCustomFragment$$ViewBinder<T extends LabelCustomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, and
    // castView fails when the view has another type.
    view = (View) finder.findRequiredView(source, R.id.label_recycler, "field 'labelRecycler'");
    target.labelRecycler = (RecyclerView) finder.castView(view, R.id.label_recycler, "field 'labelRecycler'");
    view = (View) finder.findRequiredView(source, R.id.label_edit, "field 'labelEdit'");
    target.labelEdit = (EditText) finder.castView(view, R.id.label_edit, "field 'labelEdit'");
    view = (View) finder.findRequiredView(source, R.id.custom_all_recycler, "field 'customAllRecycler'");
    target.customAllRecycler = (RecyclerView) finder.castView(view, R.id.custom_all_recycler, "field 'customAllRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.labelRecycler = null;
    target.labelEdit = null;
    target.customAllRecycler = null;
  }
}
