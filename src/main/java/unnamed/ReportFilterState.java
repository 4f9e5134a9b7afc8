/*
 * Subclass adding no behaviour: it gives AmountFormatter a second type name for lookup.
 */
package unnamed;

/**
 * The amount formatter (a view model) under the name the dashboard and order screens resolve it
 * by; it formats amounts the same way as {@link AmountFormatter}.
 */
public class ReportFilterState extends AmountFormatter {
    public ReportFilterState() {
        super();
    }
}
