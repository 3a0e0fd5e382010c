/*
 * Bundles one matching criterion (a Name, a Regex or a collection of Names) with Check values and
 * a formatter that maps an InteropValue to optional text. Every constructor sets exactly one
 * criterion and leaves the other two null.
 */
package o

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.util.Check

class InteropConfig private constructor(
    val task: Name?,
    val regex: Regex?,
    val collection: Collection<Name>?,
    val formatter: (InteropValue) -> String?,
    vararg val counts: Check
) {

    /**
     * Named arguments route this through the next constructor, with the task default formatter
     * that returns null for every value.
     */
    constructor(task: Name, vararg counts: Check)
            : this(task = task, counts = *counts, formatter = InteropConfigNoOpFormatter)

    constructor(task: Name, vararg counts: Check, formatter: (InteropValue) -> String?)
            : this(task = task, regex = null, collection = null, counts = *counts, formatter = formatter)

    /**
     * This resolves to the private constructor below, so a regex config built outside the class
     * always gets the regex default formatter.
     */
    constructor(regex: Regex, vararg counts: Check)
            : this(regex = regex, counts = *counts, formatter = InteropConfigRegexFormatter)

    private constructor(
        regex: Regex,
        vararg counts: Check,
        formatter: (InteropValue) -> String?
    ) : this(task = null, regex = regex, collection = null, counts = *counts, formatter = formatter)

    constructor(collection: Collection<Name>, vararg counts: Check)
            : this(collection = collection, counts = *counts, formatter = InteropConfigCollectionFormatter)

    constructor(collection: Collection<Name>, vararg counts: Check, formatter: (InteropValue) -> String?)
            : this(task = null, regex = null, collection = collection, counts = *counts, formatter = formatter)
}
