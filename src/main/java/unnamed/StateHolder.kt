/*
 * Contract for objects that expose a StateNode and report whether they are ready.
 */
package unnamed

interface StateHolder {

    val stateFlow: StateNode

    fun isReady(): Boolean

}
