/*
 * Holds the NUX experiment flag, which stays false until NuxInitializer reads it from a system
 * property.
 */
package com.dalnera.boomerang;

final class ExperimentGate {
  static boolean enabled;

  static boolean isEnabled() {
    return enabled;
  }
}
