/*
 * Wraps a NoOpCallback and passes each of its two overridden events straight to the delegate.
 */
package app.util7

import app.ads.init.NoOpCallback

class ForwardingCallback(private val delegate: NoOpCallback) : NoOpCallback() {

    override fun onComplete() {
        delegate.onComplete()
    }

    override fun onLoaded() {
        delegate.onLoaded()
    }
}
