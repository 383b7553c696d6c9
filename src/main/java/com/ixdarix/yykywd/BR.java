package com.ixdarix.yykywd;

/**
 * Ids of the data-binding variables, as the bindings' setVariable and notifyPropertyChanged use
 * them.
 */
public class BR {
  /**
   * In notifyPropertyChanged, _all (0) marks every property as changed, so the other ids must not
   * reuse 0.
   */
  public static final int _all = 0;

  public static final int search = 1;

  public static final int adapter = 2;

  public static final int viewModel = 3;

  public static final int meetingInvitationViewModel = 4;

  public static final int meeting = 5;
}
