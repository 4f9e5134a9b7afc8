/*
 * Writes a rollout variant as two named fields into an EncoderContext, first rolloutId and then
 * variantId. The shared INSTANCE and both field descriptors are created when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder {
	public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
	public static final FieldDescriptor ROLLOUT_ID_KEY;
	public static final FieldDescriptor VARIANT_ID_KEY;

	@Override
	public final void encode(Object obj, Object ctx) throws IOException {
		// Any other object type throws ClassCastException here, before anything is written.
		RolloutVariantInfo variant = (RolloutVariantInfo)obj;
		EncoderContext context = (EncoderContext)ctx;
		String value = ((RolloutVariantFields)variant).rolloutId;
		context.add(ROLLOUT_ID_KEY, value);
		value = ((RolloutVariantFields)variant).variantId;
		context.add(VARIANT_ID_KEY, value);
	}

	static {
		ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
		VARIANT_ID_KEY = FieldDescriptor.of("variantId");
	}
}
