/*
 * Binds and releases the two views of AllCustomFragment: bind finds each required view by resource
 * id and casts it into the fragment's field. unbind clears both fields, so the fragment holds no
 * view references once its view is destroyed.
 */
package com.oblarix.android.fragment.customer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;

public class AllCustomFragment$$ViewBinder<T extends AllCustomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the finder's error when the id is absent or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.custom_all_recycler, "field 'customAllRecycler'");
    target.customAllRecycler = finder.<RecyclerView>castView(view, R.id.custom_all_recycler, "field 'customAllRecycler'");
    view = finder.findRequiredView(source, R.id.custom_all_edit, "field 'customAllEdit'");
    target.customAllEdit = finder.<EditText>castView(view, R.id.custom_all_edit, "field 'customAllEdit'");
  }

  @Override
  public void unbind(T target) {
    target.customAllRecycler = null;
    target.customAllEdit = null;
  }
}
