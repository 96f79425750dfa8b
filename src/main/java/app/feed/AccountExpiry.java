/*
 * Tries each accepted format in turn: digits as an epoch number, then a plain date, an offset
 * date-time and a local date-time. Epoch and offset values become dates in the device's zone.
 */
package app.feed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;

/**
 * Reads the X-Account-Expire header: an ISO date, an ISO date-time (with or without offset) or a
 * Unix time in seconds or milliseconds. Anything else gives null.
 */
public final class AccountExpiry {
    private AccountExpiry() {
    }

    public static LocalDate parse(String value) {
        // This check must come first: allMatch is true on an empty stream, so blank text would
        // otherwise reach parseLong.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String text = value.trim();
        if (text.chars().allMatch(Character::isDigit)) {
            // 15 digits stay well inside a long's 19, so parseLong cannot overflow.
            if (text.length() > 15) {
                return null;
            }
            long number = Long.parseLong(text);
            // Values below 10^11 count as seconds: 1700000000 is read as seconds, and
            // 1700000000000 as milliseconds.
            Instant instant = number < 100_000_000_000L ? Instant.ofEpochSecond(number) : Instant.ofEpochMilli(number);
            return instant.atZone(ZoneId.systemDefault()).toLocalDate();
        }
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            // not a plain date
        }
        try {
            return OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
        } catch (DateTimeParseException e) {
            // no offset
        }
        try {
            return LocalDateTime.parse(text).toLocalDate();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
