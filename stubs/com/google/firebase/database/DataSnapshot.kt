// Stand-in for com.google.firebase.database.DataSnapshot, plus the bean <-> Map mapping Firebase does by reflection.
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.TreeMap

class DataSnapshot internal constructor(val key: String?, val value: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    fun exists(): Boolean = value != null

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = fromStore(value, valueType) as T?
}

/**
 * Firebase maps public fields and getters/setters, inherited ones too; this takes every non-static
 * field, private included, declared on the class itself.
 */
private fun fields(type: Class<*>): List<Field> = type.declaredFields
    .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.onEach { it.isAccessible = true }

internal fun copyOf(v: Any?): Any? = if (v is Map<*, *>) v.entries.associateTo(LinkedHashMap()) { it.key to copyOf(it.value) } else v

// What the tree keeps: String, Boolean, Long, Double or a Map of those; a bean becomes a Map of its fields.
internal fun toStore(v: Any?): Any? = when (v) {
    null, is String, is Boolean -> v
    is Int, is Long, is Short, is Byte -> (v as Number).toLong()
    is Number -> v.toDouble()
    is Map<*, *> -> v.entries.mapNotNull { (k, x) -> toStore(x)?.let { k.toString() to it } }.toMap(TreeMap()).ifEmpty { null }
    else -> fields(v.javaClass).mapNotNull { f -> toStore(f.get(v))?.let { f.name to it } }.toMap(TreeMap()).ifEmpty { null }
}

/**
 * Mismatched types give null here, where Firebase throws a DatabaseException.
 */
private fun fromStore(v: Any?, type: Class<*>): Any? = when {
    v == null -> null
    type == String::class.java -> v.toString()
    type == Long::class.java || type == Long::class.javaObjectType -> (v as? Number)?.toLong()
    type == Int::class.java || type == Int::class.javaObjectType -> (v as? Number)?.toInt()
    type == Double::class.java || type == Double::class.javaObjectType -> (v as? Number)?.toDouble()
    type == Boolean::class.java || type == Boolean::class.javaObjectType -> v as? Boolean
    v is Map<*, *> && !type.isInstance(v) -> type.getDeclaredConstructor().newInstance().also { bean ->
        fields(type).forEach { f -> fromStore(v[f.name], f.type)?.let { f.set(bean, it) } }
    }
    else -> v
}
