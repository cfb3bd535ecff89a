/*
 * Integer ids for bindable property names, from 0 to 4; InnerBrLookup in DataBinderMapperImpl
 * turns each id back into its name.
 */
package com.landaren.cricuttoolbox;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int selectedPosition = 2;

  public static final int selection = 3;

  public static final int viewModel = 4;
}
