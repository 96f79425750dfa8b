// Stand-in for CameraX's TargetUtils (CameraX is not served) under this name: describe = getHumanReadableName.
package util

object Targets {
    @JvmStatic fun describe(targets: Int): String =
        listOf(1 to "PREVIEW", 2 to "VIDEO_CAPTURE", 4 to "IMAGE_CAPTURE").filter { (targets and it.first) != 0 }
            .joinToString("|") { it.second }
}
