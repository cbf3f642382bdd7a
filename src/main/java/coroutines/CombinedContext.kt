/*
 * Stores a coroutine context as a chain leaning left: each node holds its newest element plus
 * everything added before it, ending in a single element rather than an empty context. Lookup and
 * removal walk from the newest element leftwards, while fold visits the oldest first.
 */
package coroutines

import java.io.Serializable

internal class CombinedContext(
  private val element: Element,
  private val left: CoroutineContext,
) : CoroutineContext, Serializable {
  @Suppress("UNCHECKED_CAST")
  public override fun <E : Element> get(key: Key<E>): E? {
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
    operation(left.fold(initial, operation), element)

  public override fun minusKey(key: Key<*>): CoroutineContext {
    element[key]?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      // Returning this when nothing was removed lets callers detect no change by identity.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

  private fun size(): Int {
    var cur = this
    // Starts at 2 because a node's left is never empty; each nested node adds one, so Combined(C,
    // Combined(B, A)) gives 3.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  private fun contains(element: Element): Boolean = get(element.key) == element

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedContext || other.size() != size()) return false
    var cur = this
    while (true) {
      if (!other.contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return other.contains(next as Element)
      }
    }
  }

  override fun hashCode(): Int = left.hashCode() + element.hashCode()
  override fun toString(): String = "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
