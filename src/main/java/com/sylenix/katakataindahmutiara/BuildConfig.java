package com.sylenix.katakataindahmutiara;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
