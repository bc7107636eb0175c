package com.dalnera.boomerang;

final class NuxInitializer {
  /** The NUX experiment's setting, off by default. */
  static final String NEW_NUX_PROPERTY = "boomerang.newNux";
  static boolean initialized;

  /**
   * The property is read only on the first call. Tests clear initialized to read it again.
   */
  static synchronized void initialize() {
    if (!initialized) {
      initialized = true;
      ExperimentGate.enabled = Boolean.getBoolean(NEW_NUX_PROPERTY);
    }
  }
}
