package com.dalralin.chatai.data.datasources.local.converters;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for deserializing a template with Gson.
 */
public final class TemplateTypeToken extends TypeToken<Template> {
}
