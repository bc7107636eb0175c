/*
 * Static facade that posts events to one shared Guava event bus, synchronously.
 */
package com.dalnera.boomerang;

public final class EventBus {
  static final com.google.common.eventbus.EventBus bus = new com.google.common.eventbus.EventBus();

  public static void post(Object event) {
    bus.post(event);
  }
}
