/*
 * Holds the app-scoped C2D_MESSAGE permission name as a constant.
 */
package com.dorleto.videophotomaker;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dorleto.videophotomaker.permission.C2D_MESSAGE";
  }
}
