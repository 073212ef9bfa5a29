/*
 * Turns an item-based key function into an index-based one by looking up items by position.
 */
package com.welrelix.livesportsbettingtips.ui.screens.admin

class ContactItemKeyLambda(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = key(items[index])
}
