package com.dalralin.chatai.data.datasources.local.converters;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type of a list of notes for Gson.
 */
public final class NoteListTypeToken extends TypeToken<List<Notes>> {
}
