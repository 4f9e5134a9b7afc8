/*
 * Writes a rollout record as four named fields into an ObjectEncoderContext. A single shared
 * instance and the field descriptors are created once in the static block, and encode reads the
 * record's fields in a fixed order.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements Encoder {
    public static final RolloutEncoder INSTANCE;
    public static final FieldDescriptor PARAMETER_KEY;
    public static final FieldDescriptor PARAMETER_VALUE;
    public static final FieldDescriptor ROLLOUT_VARIANT_KEY;
    public static final FieldDescriptor TEMPLATE_VERSION_KEY;

    static {
        RolloutEncoder encoder = new RolloutEncoder();
        INSTANCE = encoder;
        ROLLOUT_VARIANT_KEY = FieldDescriptor.of("rolloutVariant");
        PARAMETER_KEY = FieldDescriptor.of("parameterKey");
        PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
        TEMPLATE_VERSION_KEY = FieldDescriptor.of("templateVersion");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts assume obj is a RolloutRecordImpl and obj2 an ObjectEncoderContext; any other
        // type throws ClassCastException here.
        RolloutRecordImpl rollout = (RolloutRecordImpl) ((RolloutRecord) obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ((ObjectEncoderContext) obj2);
        // Each descriptor is paired with the record field it is named after, so the field names in
        // the output match the record's properties.
        objectEncoderContext.add(ROLLOUT_VARIANT_KEY, rollout.rolloutVariant);
        objectEncoderContext.add(PARAMETER_KEY, rollout.parameterKey);
        objectEncoderContext.add(PARAMETER_VALUE, rollout.parameterValue);
        objectEncoderContext.add(TEMPLATE_VERSION_KEY, rollout.templateVersion);
    }
}
