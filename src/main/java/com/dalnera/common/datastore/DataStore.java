/*
 * Thin boolean store over SharedPreferences: missing keys read as false, and writes apply in
 * memory at once and reach disk asynchronously.
 */
package com.dalnera.common.datastore;

import android.content.SharedPreferences;

public class DataStore {
  private final SharedPreferences preferences;

  public DataStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public boolean getBoolean(String key) {
    return preferences.getBoolean(key, false);
  }

  public void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
