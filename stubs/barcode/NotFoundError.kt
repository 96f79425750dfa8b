// Stand-in for ZXing's NotFoundException (final in the library) under this name: getInstance = getNotFoundInstance.
package barcode

class NotFoundError private constructor() : Exception() {
    companion object {
        private val INSTANCE = NotFoundError()

        /**
         * Always returns the one instance, which keeps the stack trace from when the class loaded;
         * ZXing's shared instance carries an empty stack trace.
         */
        @JvmStatic fun getInstance(): NotFoundError = INSTANCE
    }
}
