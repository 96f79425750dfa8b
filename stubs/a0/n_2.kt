// Stand-in for androidx.activity's ActivityResultContract.SynchronousResult under its shrunk name (AppUtils'
// merged contract only returns null of it). gaps/B.md reads the same name as a Shape in ImportSheetContent.
package a0

open class n_2
