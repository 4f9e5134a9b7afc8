package unnamed

/** A period picked in the date-range picker: the first and last day, epoch milliseconds. */
data class DateRangeSelection(val start: Long, val end: Long)
