/*
 * Pairs a callback with the integer mode it was registered under.
 */
package app.sync.userdata

class CallbackHolder{
    val callback: (Any?) -> Unit
    val mode: Int
    constructor(callback: (Any?) -> Unit, mode: Int) {
        this.mode = mode
        this.callback = callback
    }
}
