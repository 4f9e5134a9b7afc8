package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

/**
 * Encodes StorageMetrics as two fields with tags 1 and 2; the tags must stay fixed for decoders.
 */
public final class CacheStatsEncoder implements ObjectEncoder {
   public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
   public static final FieldDescriptor currentCacheSizeBytesField;
   public static final FieldDescriptor maxCacheSizeBytesField;

   static {
      Protobuf currentTag = AtProtobuf.builder().tag(1).build();
      // The builder copies the properties into an unmodifiable map, so the descriptor cannot be
      // changed afterwards.
      currentCacheSizeBytesField = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(currentTag).build();
      Protobuf maxTag = AtProtobuf.builder().tag(2).build();
      maxCacheSizeBytesField = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(maxTag).build();
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      StorageMetrics stats = (StorageMetrics) value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      encoderContext.add(currentCacheSizeBytesField, stats.getCurrentCacheSizeBytes());
      encoderContext.add(maxCacheSizeBytesField, stats.getMaxCacheSizeBytes());
   }
}
