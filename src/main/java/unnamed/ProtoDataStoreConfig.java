/*
 * Holds the four settings of a proto-backed data store as an immutable value. equals compares uri,
 * schema, handler and migrations, while hashCode and toString also fold in
 * DecimalConverter.DEFAULT and two fixed flags that are the same for every instance, so equal
 * objects still hash alike. All four fields must be non-null for equals and hashCode; toString
 * tolerates a null handler or migrations through String.valueOf.
 */
package unnamed;

import android.net.Uri;

public final class ProtoDataStoreConfig {
    public final Uri uri;
    public final ConfigMessage schema;
    public final StorageHandler handler;
    public final MigrationList migrations;

    public ProtoDataStoreConfig(Uri uri, ConfigMessage schema, StorageHandler handler, MigrationList migrations) {
        this.uri = uri;
        this.schema = schema;
        this.handler = handler;
        this.migrations = migrations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoDataStoreConfig)) {
            return false;
        }
        ProtoDataStoreConfig protoDataStoreConfig = (ProtoDataStoreConfig) obj;
        if (this.uri.equals(protoDataStoreConfig.uri) && this.schema.equals(protoDataStoreConfig.schema) && this.handler.equals(protoDataStoreConfig.handler) && this.migrations.equals(protoDataStoreConfig.migrations)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (((((this.uri.hashCode() ^ 1000003) * 1000003) ^ this.schema.hashCode()) * 1000003) ^ this.handler.hashCode()) * 1000003;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, matching the
        // useGeneratedExtensionRegistry=true and enableTracing=false that toString prints.
        return ((((((this.migrations.hashCode() ^ hashCode) * 1000003) ^ DecimalConverter.DEFAULT.hashCode()) * 1000003) ^ 1231) * 1000003) ^ 1237;
    }

    @Override
    public final String toString() {
        String uriText = this.uri.toString();
        String schemaText = this.schema.toString();
        DecimalConverter variantConfig = DecimalConverter.DEFAULT;
        String handlerText = String.valueOf(this.handler);
        String migrationsText = String.valueOf(this.migrations);
        String variantText = variantConfig.toString();
        // Presizes the builder from every piece's length plus the fixed label lengths, so
        // appending does not have to grow it.
        int capacity = uriText.length() + 34 + schemaText.length() + 10 + handlerText.length() + 13 + migrationsText.length() + 16
                + variantText.length() + 32 + String.valueOf(true).length();
        StringBuilder builder = new StringBuilder(capacity + 22);
        StringBuilders.appendAll(builder, "ProtoDataStoreConfig{uri=", uriText, ", schema=", schemaText);
        StringBuilders.appendAll(builder, ", handler=", handlerText, ", migrations=", migrationsText);
        return StringFormats.appendAndBuild(builder, ", variantConfig=", variantText, ", useGeneratedExtensionRegistry=true, enableTracing=false}");
    }
}
