/*
 * Companion factories named like the subclasses each return the base type, so callers can write
 * SyncResult.Updated(files) without importing the subclasses.
 */
package app.rules

/**
 * What a rule-set refresh came to: [Updated], [Skipped] or [Failed]. RuleSetRefresher makes them
 * as `SyncResult.Updated(...)` and so on, hence the factories.
 */
abstract class SyncResult {
    companion object {
        fun Updated(files: List<String>): SyncResult = app.rules.Updated(files)

        fun Skipped(reason: String): SyncResult = app.rules.Skipped(reason)

        fun Failed(message: String): SyncResult = app.rules.Failed(message)
    }
}
