/*
 * Settings screens a check item may offer to open; NONE offers none.
 */
package app.task;

public enum ActionKind {
    NONE,
    OPEN_DATE_SETTINGS,
    OPEN_LOCALE_SETTINGS,
    OPEN_APP_DETAILS
}
