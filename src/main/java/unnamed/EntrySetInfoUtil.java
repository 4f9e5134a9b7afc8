package unnamed;

import java.nio.charset.Charset;
import java.util.List;

public abstract class EntrySetInfoUtil {
    public static final int DEFAULT_VERSION = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static EntrySetInfo toProto(EntrySet entrySet) {
        MessageBuilder builder = EntrySetInfo.newBuilder();
        int primaryId = entrySet.getPrimaryId();
        builder.copyOnWrite();
        EntrySetInfo.setPrimaryId((EntrySetInfo) builder.instance, primaryId);
        for (Entry entry : (List<Entry>) entrySet.getEntries()) {
            MessageBuilder entryBuilder = EntryInfo.newBuilder();
            String typeName = entry.getData().getTypeName();
            entryBuilder.copyOnWrite();
            EntryInfo.setTypeName((EntryInfo) entryBuilder.instance, typeName);
            EntryStatus status = entry.getStatus();
            entryBuilder.copyOnWrite();
            EntryInfo.setStatus((EntryInfo) entryBuilder.instance, status);
            OutputKind outputKind = entry.getOutputKind();
            entryBuilder.copyOnWrite();
            EntryInfo.setOutputKind((EntryInfo) entryBuilder.instance, outputKind);
            int id = entry.getId();
            entryBuilder.copyOnWrite();
            EntryInfo.setId((EntryInfo) entryBuilder.instance, id);
            EntryInfo entryInfo = (EntryInfo) entryBuilder.build();
            builder.copyOnWrite();
            EntrySetInfo.addEntryInfo((EntrySetInfo) builder.instance, entryInfo);
        }
        return (EntrySetInfo) builder.build();
    }
}
