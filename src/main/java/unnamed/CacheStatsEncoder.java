package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes CacheStats as two fields with tags 1 and 2; the tags must stay fixed for decoders.
 */
public final class CacheStatsEncoder implements ObjectEncoder {
   public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
   public static final FieldDescriptor currentCacheSizeBytesField;
   public static final FieldDescriptor maxCacheSizeBytesField;

   static {
      ProtoTag currentTag = new ProtoTag(1);
      HashMap currentProperties = new HashMap<>();
      currentProperties.put(CacheStatsMessage.class, currentTag);
      // The properties map is copied and made unmodifiable so the descriptor cannot be changed
      // afterwards.
      currentCacheSizeBytesField = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(currentProperties)));
      ProtoTag maxTag = new ProtoTag(2);
      HashMap maxProperties = new HashMap<>();
      maxProperties.put(CacheStatsMessage.class, maxTag);
      maxCacheSizeBytesField = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(maxProperties)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      CacheStats stats = (CacheStats) value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      encoderContext.add(currentCacheSizeBytesField, stats.currentCacheSizeBytes);
      encoderContext.add(maxCacheSizeBytesField, stats.maxCacheSizeBytes);
   }
}
