/*
 * Exposes one mutable list of values that implementers fill and callers read.
 */
package unnamed

/** Something that hands out a list of values (empty when it has none). */
interface ReportSource {
    val list: ArrayList<Any>
}
