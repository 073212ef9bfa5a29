// Stand-in for com.google.firebase.database.FirebaseDatabase: one in-memory JSON tree per app, empty at start.
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    private val root = TreeMap<String, Any?>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = reference.child(path)

    internal fun read(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    // Writes a stored value (see toStore); null removes, and emptied parents go too, as in Firebase.
    internal fun write(path: List<String>, value: Any?) {
        // Writing anything but a Map at the root leaves the tree empty here, whereas Firebase can
        // store a plain value at the root too.
        if (path.isNotEmpty()) return put(root, path, value)
        root.clear()
        (value as? Map<*, *>)?.forEach { (k, v) -> root[k as String] = v }
    }

    @Suppress("UNCHECKED_CAST")
    private fun put(node: MutableMap<String, Any?>, path: List<String>, value: Any?) {
        val key = path[0]
        if (path.size == 1) {
            if (value == null) node.remove(key) else node[key] = value
            return
        }
        val child = node[key] as? MutableMap<String, Any?> ?: if (value == null) return else TreeMap()
        put(child, path.drop(1), value)
        if (child.isEmpty()) node.remove(key) else node[key] = child
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseDatabase =
            FirebaseApp.getInstance().component(FirebaseDatabase::class.java) { FirebaseDatabase() }
    }
}
