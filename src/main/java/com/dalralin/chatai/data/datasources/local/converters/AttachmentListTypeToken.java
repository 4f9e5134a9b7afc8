package com.dalralin.chatai.data.datasources.local.converters;

import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type of a list of attachments for Gson.
 */
public final class AttachmentListTypeToken extends TypeToken<List<Attachment>> {
}
