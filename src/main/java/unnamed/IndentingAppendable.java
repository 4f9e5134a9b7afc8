/*
 * Wraps an Appendable and prefixes two spaces to every line as characters pass through, routing
 * every append through the single-character method.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
  public final Appendable out;
  public boolean atLineStart = true;

  public IndentingAppendable(Appendable out) {
    this.out = out;
  }

  @Override
  public final Appendable append(char c) throws IOException {
    if (atLineStart) {
      atLineStart = false;
      out.append("  ");
    }
    // The indent is written only when the next character arrives, so "a\nb" becomes "  a\n  b" and
    // a trailing newline leaves no dangling indent.
    atLineStart = (c == '\n');
    out.append(c);
    return this;
  }

  @Override
  public final Appendable append(CharSequence s) throws IOException {
    return append(s, 0, s == null ? 0 : s.length());
  }

  @Override
  public final Appendable append(CharSequence s, int start, int end) throws IOException {
    if (s == null) {
      s = "";
    }

    for (int i = start; i < end; i++) {
      append(s.charAt(i));
    }
    return this;
  }
}
