// Stand-in for com.google.firebase.database.Query and DatabaseReference over the in-memory tree.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val db: FirebaseDatabase,
    internal val path: List<String>,
    private val orderBy: String? = null,
    private val limit: Int = Int.MAX_VALUE
) {
    fun orderByChild(path: String): Query = Query(db, this.path, path, limit)

    fun limitToLast(limit: Int): Query = Query(db, path, orderBy, limit)

    // Children come in Firebase's order: by the ordered child (null, false, true, numbers, strings, objects), then by key.
    fun get(): Task<DataSnapshot> {
        var value = copyOf(db.read(path)).takeUnless { it == emptyMap<String, Any>() }
        if (value is Map<*, *>) {
            // Unlike Firebase, a child path containing '/' is looked up as one literal key, not
            // followed into nested children.
            val by = { e: Map.Entry<*, *> -> orderBy?.let { (e.value as? Map<*, *>)?.get(it) } }
            val rank = { x: Any? -> when (x) { null -> 0; false -> 1; true -> 2; is Number -> 3; is String -> 4; else -> 5 } }
            // Keys compare as plain strings here, whereas Firebase puts keys that parse as 32-bit
            // integers first, in numeric order.
            value = value.entries.sortedWith(compareBy({ rank(by(it)) }, { (by(it) as? Number)?.toDouble() },
                { by(it) as? String }, { it.key as String })).takeLast(limit).associateTo(LinkedHashMap()) { it.key to it.value }
        }
        return Tasks.forResult(DataSnapshot(path.lastOrNull(), value))
    }
}

class DatabaseReference internal constructor(db: FirebaseDatabase, path: List<String>) : Query(db, path) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })

    // Push keys: 8 characters of time, then 12 of a counter, so they sort chronologically as strings.
    fun push(): DatabaseReference = child(encode(System.currentTimeMillis(), 8) + encode(++pushes, 12))

    fun setValue(value: Any?): Task<Void> {
        db.write(path, toStore(value))
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    private companion object {
        const val CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
        var pushes = 0L

        fun encode(n: Long, length: Int) = String(CharArray(length) { i ->
            val shift = 6 * (length - 1 - i)
            CHARS[if (shift < 64) ((n ushr shift) and 63).toInt() else 0]
        })
    }
}
