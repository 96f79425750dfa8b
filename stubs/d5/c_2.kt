// Stand-in for kotlin.NoWhenBranchMatchedException under its shrunk name.
package d5

class c_2 : NoWhenBranchMatchedException()
