// Stand-in for kotlin.NoWhenBranchMatchedException under this name.
package app.exceptions

class UnknownProxyModeException : NoWhenBranchMatchedException()
