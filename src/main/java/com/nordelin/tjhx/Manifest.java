/*
 * Holds the custom JPush message permission string as a constant.
 */
package com.nordelin.tjhx;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.nordelin.tjhx.permission.JPUSH_MESSAGE";
  }
}
