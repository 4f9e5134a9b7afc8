/*
 * Immutable value for one session: its id, the first session's id, an index and a start time in
 * microseconds. The first constructor builds it directly. The second takes a bitmask of fields
 * read during deserialization and refuses to build unless all four are present. equals, hashCode
 * and toString cover all four fields.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SessionDetails {
   public final String firstSessionId;
   public final String sessionId;
   public final int sessionIndex;
   public final long sessionStartTimestampUs;
   public static final SerializerHolder Companion = new SerializerHolder();

   /**
    * Note the argument order: sessionIndex comes first here but fourth in the constructor below.
    */
   public SessionDetails(int sessionIndex, String sessionId, String firstSessionId, long sessionStartTimestampUs) {
      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.sessionStartTimestampUs = sessionStartTimestampUs;
   }

   /**
    * seenFields holds one bit per field read, and mask 15 covers the low four. A value of 7 sets
    * only three bits, so 7 & 15 = 7 fails the check and construction stops.
    */
   public SessionDetails(int seenFields, String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
      // all four fields must have been read
      if ((seenFields & 15) != 15) {
         // throwMissingFieldException reports which of the four bits are absent; the throw null after it
         // only satisfies flow analysis.
         PluginExceptionsKt.throwMissingFieldException(seenFields, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.sessionId = sessionId;
      this.firstSessionId = firstSessionId;
      this.sessionIndex = sessionIndex;
      this.sessionStartTimestampUs = sessionStartTimestampUs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionDetails)) {
         return false;
      } else {
         SessionDetails details = (SessionDetails) other;
         // The ids compare by value and may be null here, while the index and timestamp compare as
         // primitives.
         if (!Intrinsics.areEqual(this.sessionId, details.sessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstSessionId, details.firstSessionId)) {
            return false;
         } else if (this.sessionIndex != details.sessionIndex) {
            return false;
         } else {
            return this.sessionStartTimestampUs == details.sessionStartTimestampUs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode is called on both ids directly, so both must be non-null to hash.
      int hash = StringFormats.combineIntHash(this.firstSessionId.hashCode(), this.sessionId.hashCode() * 31, 31);
      return Long.hashCode(this.sessionStartTimestampUs) + StringFormats.combineIntHash(this.sessionIndex, hash, 31);
   }

   @Override
   public final String toString() {
      return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
   }
}
