/*
 * Lazily builds one process-wide DataStore over the private "data_store" preferences file and
 * hands it out.
 */
package com.dalnera.boomerang;

import android.content.Context;

import com.dalnera.common.datastore.DataStore;

final class DataStoreProvider {
  static DataStoreProvider instance;
  private final DataStore dataStore;

  private DataStoreProvider(Context context) {
    dataStore = new DataStore(context.getSharedPreferences("data_store", Context.MODE_PRIVATE));
  }

  static synchronized DataStoreProvider getInstance(Context context) {
    if (instance == null) {
      // The application context keeps the singleton from holding on to the calling activity.
      instance = new DataStoreProvider(context.getApplicationContext());
    }
    return instance;
  }

  DataStore getDataStore() {
    return dataStore;
  }
}
