/*
 * IDLE means there is no prepared player; INITIALIZED means the player finished preparing.
 */
package com.dalnera.common.ui.widget.videopreviewview;

public enum VideoState {
  IDLE,
  INITIALIZED
}
