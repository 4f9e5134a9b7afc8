/*
 * Builds a KeysetInfo summary from a Tink Keyset. It copies the primary key id and then, for each
 * key in list order, that key's type URL, status, output prefix type and key id.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.charset.Charset;
import java.util.List;

public abstract class EntrySetInfoUtil {
    public static final int DEFAULT_VERSION = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static KeysetInfo toProto(Keyset entrySet) {
        KeysetInfo.Builder builder = KeysetInfo.newBuilder();
        int primaryId = entrySet.getPrimaryKeyId();
        builder.setPrimaryKeyId(primaryId);
        for (Keyset.Key entry : entrySet.getKeyList()) {
            KeysetInfo.KeyInfo.Builder entryBuilder = KeysetInfo.KeyInfo.newBuilder();
            // Only the type URL is read from the key data, so the key material itself never enters
            // the summary. An empty key list gives an info holding just the primary id.
            String typeName = entry.getKeyData().getTypeUrl();
            entryBuilder.setTypeUrl(typeName);
            KeyStatusType status = entry.getStatus();
            entryBuilder.setStatus(status);
            OutputPrefixType outputKind = entry.getOutputPrefixType();
            entryBuilder.setOutputPrefixType(outputKind);
            int id = entry.getKeyId();
            entryBuilder.setKeyId(id);
            KeysetInfo.KeyInfo entryInfo = entryBuilder.build();
            builder.addKeyInfo(entryInfo);
        }
        return builder.build();
    }
}
