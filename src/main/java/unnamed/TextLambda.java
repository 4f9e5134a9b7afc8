/*
 * Reads the header row of CSV text inside a coroutine block. invoke splits the text at LF or CRLF
 * line ends, takes the first line that is not blank, and hands it to splitRow. splitRow is a
 * single-pass parser that tracks whether it is inside quotes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that gives the column names of a CSV text: the cells of its first non-blank line
 * (comma separated, double quotes around a cell removed, "" inside quotes read as one quote),
 * trimmed. An empty list for a text without such a line. kind is the caller's tag for the block.
 */
public final class TextLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final int kind;

    public TextLambda(String text, Object completion, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The pattern treats both \n and \r\n as line ends; a lone \r does not end a line.
        for (String line : text.split("\r?\n")) {
            if (!line.trim().isEmpty()) {
                return splitRow(line);
            }
        }
        return new ArrayList<String>();
    }

    /** The cells of one CSV line. */
    public static List<String> splitRow(String line) {
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                // Inside quotes, a doubled quote stands for one quote: one is appended and the
                // second skipped. For example, "a""b" gives a"b.
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cell.append('"');
                    i++;
                } else if (c == '"') {
                    // A lone quote ends the quoted part, but characters after it still join the
                    // same cell until the next comma.
                    quoted = false;
                } else {
                    cell.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                cells.add(cell.toString().trim());
                cell.setLength(0);
            } else if (c != '\uFEFF') {
                cell.append(c);
            }
        }
        // The last cell is added after the loop, so a line ending in a comma gives a trailing
        // empty cell; "a,b," gives [a, b, ""]. Trimming comes after the quotes are removed, so
        // spaces inside quotes are trimmed too.
        cells.add(cell.toString().trim());
        return cells;
    }
}
