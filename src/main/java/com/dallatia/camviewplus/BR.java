/*
 * Integer ids for the variables that data-binding layouts declare, usable in place of names when a
 * binding's variable is set. Names differing only in case, such as viewmodel, ViewModel and
 * viewModel, are separate ids.
 */
package com.dallatia.camviewplus;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  /**
   * ThumbnailsListAdapter passes the literal 2 to setVariable, which is this id.
   */
  public static final int viewmodel = 2;

  public static final int helpitemmodel = 3;

  public static final int data = 4;

  public static final int pagerViewModel = 5;

  public static final int localmodel = 6;

  public static final int logItemModel = 7;

  public static final int updateUI = 8;

  public static final int ViewModel = 9;

  public static final int view = 10;

  public static final int playbackmodel = 11;

  public static final int aboutmodel = 12;

  public static final int viewModel = 13;

  public static final int selectCount = 14;

  public static final int checked = 15;

  public static final int model = 16;

  public static final int deviceModel = 17;

  public static final int onlinemodel = 18;

  public static final int onlineModel = 19;

  public static final int device = 20;

  public static final int helpmodel = 21;
}
