package unnamed

/** A four-argument lambda as compiled-form code implements it: a nav destination's or a list item's content (scope, entry or index, composer, changed). */
fun interface wo1 {
    fun k(first: Any?, second: Any?, third: Any?, fourth: Any?): Any
}
