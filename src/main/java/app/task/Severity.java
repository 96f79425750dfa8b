/*
 * Outcome levels of a check item: pass, warning, failure, or information only.
 */
package app.task;

public enum Severity {
    PASS,
    WARN,
    FAIL,
    INFO
}
