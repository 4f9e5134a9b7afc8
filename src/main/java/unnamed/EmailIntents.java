/*
 * Builds one send Intent from an address, subject, body and attachment URIs. The number of
 * attachments chooses the action, the MIME type and how the stream extra is attached.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The e-mail an order is sent with: to the vendor's address, with a subject, a body and the files
 * (content URIs) attached.
 */
public final class EmailIntents {
    private EmailIntents() {
    }

    /** An e-mail Intent to address (none when empty) carrying the attachments, readable by the mail app. */
    public static Intent create(String address, String subject, String body, ArrayList<Uri> attachments) {
        // Example: two URIs give ACTION_SEND_MULTIPLE with a list extra. One URI gives ACTION_SEND
        // with a single EXTRA_STREAM. A null or empty list gives ACTION_SEND with no stream and
        // the type message/rfc822.
        boolean several = attachments != null && attachments.size() > 1;
        Intent intent = new Intent(several ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        // Any attachment makes the type application/pdf, so the attachments are declared as PDFs.
        intent.setType(attachments == null || attachments.isEmpty() ? "message/rfc822" : "application/pdf");
        if (address != null && !address.isEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (several) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        } else if (attachments != null && !attachments.isEmpty()) {
            intent.putExtra(Intent.EXTRA_STREAM, attachments.get(0));
        }
        // Without the read grant, the receiving mail app could not open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
