// Stand-in for androidx.core.content.FileProvider.SimplePathStrategy's private belongsToRoot under its shrunk name a.
package e4

object b_2 {
    @JvmStatic fun a(filePath: String, rootPath: String): Boolean {
        val file = filePath.removeSuffix("/")
        val root = rootPath.removeSuffix("/")
        return file == root || file.startsWith("$root/")
    }
}
