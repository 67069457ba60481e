/*
 * Inline wrapper holding either a plain success value or a Failure that boxes a Throwable;
 * isSuccess, isFailure and exceptionOrNull all decide by checking for Failure. createFailure
 * builds the boxed value to pass to the constructor, and throwOnFailure rethrows from it.
 */
package k

import text.StringDecoder

@JvmInline
value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : java.io.Serializable {
    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    /**
     * Any success value, including a null one, yields null here.
     */
    val exceptionOrNull: Throwable?
        get() = when (value) {
            is Failure -> value.exception
            else -> null
        }

    companion object
    
    class Failure(
        @JvmField
        val exception: Throwable
    ) : java.io.Serializable {
        /**
         * Two failures are equal when their exceptions are equal, which matches hashCode.
         */
        override fun equals(other: Any?): Boolean = other is k.Result.Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = StringDecoder.decode("BAVUDRYRI14=") + exception + ")"
    }
}

@PublishedApi
internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

/**
 * Callable on any value: it throws only for a Failure and otherwise does nothing.
 */
internal fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}
