package com.app.uptownief.maincontainer;

import android.view.View;

import butterknife.Unbinder;

/**
 * Parent of every screen binding. MainActivity finds its own views in onCreate, before any
 * binding runs, so nothing is bound at this level.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
