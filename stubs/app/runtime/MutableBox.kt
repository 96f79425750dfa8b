// Stand-in for kotlin.jvm.internal.Ref.LongRef under this name (the type of a suspend frame's saved local).
package app.runtime

class MutableBox
