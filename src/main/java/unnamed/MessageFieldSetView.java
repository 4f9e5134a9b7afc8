/*
 * Presents a protobuf-style message as one set made of its unknown fields plus a FieldList built
 * over the fields of its class info, so size adds the two counts and clear empties both.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MessageFieldSetView extends AbstractSet {
  public final ProtoMessage2 message;
  public final FieldList fieldSet;

  public MessageFieldSetView(ProtoMessage2 message2) {
    message = message2;

    ProtoFieldList viewList = new ProtoFieldList(message, message.classInfo.fields);
    fieldSet = new FieldList(2, viewList);
  }

  @Override
  public final void clear() {
    message.unknownFields.clear();
    fieldSet.clear();
  }

  @Override
  public final Iterator iterator() {
    // Iteration is delegated to FieldSetIterator, which is given the message and the field list.
    return new FieldSetIterator(message, fieldSet);
  }

  @Override
  public final int size() {
    return message.unknownFields.size() + fieldSet.size();
  }
}
