/*
 * Looks up the main screen's frame container, its five tab radio buttons and their radio group in
 * the given source and stores each one in the matching MainActivity field. unbind clears the same
 * seven fields. Each field follows the same two steps: findRequiredView locates the view by id and
 * fails with the description text if it is absent, then castView converts it to the field's type.
 */
package com.oblarix.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.oblarix.android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.redio_home, "field 'redioHome'");
    target.redioHome = finder.castView(view, R.id.redio_home, "field 'redioHome'");
    view = finder.findRequiredView(source, R.id.redio_leida, "field 'redioLeida'");
    target.redioLeida = finder.castView(view, R.id.redio_leida, "field 'redioLeida'");
    view = finder.findRequiredView(source, R.id.redio_message, "field 'redioMessage'");
    target.redioMessage = finder.castView(view, R.id.redio_message, "field 'redioMessage'");
    view = finder.findRequiredView(source, R.id.redio_kehu, "field 'redioKehu'");
    target.redioKehu = finder.castView(view, R.id.redio_kehu, "field 'redioKehu'");
    view = finder.findRequiredView(source, R.id.redio_mine, "field 'redioMine'");
    target.redioMine = finder.castView(view, R.id.redio_mine, "field 'redioMine'");
    view = finder.findRequiredView(source, R.id.redioGroup, "field 'redioGroup'");
    target.redioGroup = finder.castView(view, R.id.redioGroup, "field 'redioGroup'");
  }

  /**
   * Clearing every field drops the activity's references to the views bound above, so they are not
   * used after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.frameLayout = null;
    target.redioHome = null;
    target.redioLeida = null;
    target.redioMessage = null;
    target.redioKehu = null;
    target.redioMine = null;
    target.redioGroup = null;
  }
}
