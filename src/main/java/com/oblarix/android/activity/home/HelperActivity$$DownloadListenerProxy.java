/*
 * Forwards each Aria download-task event to the HelperActivity method with the matching name, such
 * as onTaskComplete to taskComplete. setListener must run before any event arrives, because every
 * forwarding call uses the activity it stores.
 */
package com.oblarix.android.activity.home;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class HelperActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private HelperActivity activity;

  @Override
  public void onTaskResume(DownloadTask task) {
    activity.taskResume(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    activity.taskWait(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception is not passed on, so taskFail sees only the task.
    activity.taskFail(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    activity.taskStop(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    activity.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    activity.taskComplete(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    activity.taskStart(task);
  }

  @Override
  public void setListener(Object obj) {
    // An object of any other class fails this cast with a ClassCastException.
    activity = (HelperActivity) obj;
  }
}
