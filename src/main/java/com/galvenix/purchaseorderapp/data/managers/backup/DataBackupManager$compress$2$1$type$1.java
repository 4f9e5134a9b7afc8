package com.galvenix.purchaseorderapp.data.managers.backup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The Gson type of a backup section: the list of a table's rows (BackgroundTaskCoroutine kind 4
 * writes each section with it).
 */
public final class DataBackupManager$compress$2$1$type$1 extends TypeToken<List<Object>> {
}
