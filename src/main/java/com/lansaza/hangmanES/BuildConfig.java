package com.lansaza.hangmanES;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
