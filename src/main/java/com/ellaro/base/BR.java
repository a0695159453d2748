/*
 * Gives each binding variable a fixed int id; each id also indexes BR_NAMES in the app's mapper,
 * so both must change together.
 */
package com.ellaro.base;

/**
 * The ids of the binding variables, as the binding classes pass them to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int assetPath = 1;

  public static final int headerPath = 2;

  public static final int theme = 3;

  public static final int viewHolder = 4;
}
