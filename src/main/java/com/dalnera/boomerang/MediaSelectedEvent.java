/*
 * Event with no fields; receiving it is the whole message.
 */
package com.dalnera.boomerang;

public class MediaSelectedEvent {
}
