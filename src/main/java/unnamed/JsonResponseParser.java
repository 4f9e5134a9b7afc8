/*
 * Contract for turning a JSON response into a ParsedResult with the help of a PageExporter; an
 * implementation may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser {
    ParsedResult parse(PageExporter exporter, JSONObject json) throws JSONException;
}
