/*
 * Holds list, detail, open-flag and selection state plus lastQuery and loaded, and provides
 * parseDateTime, which DateCreatedComparator uses to turn date strings into comparable UTC
 * LocalDateTime values.
 */
package app.search;

import ab.m1_2;
import ab.z0_2;

import androidx.lifecycle.ViewModel;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TimestampViewModel extends ViewModel {
    public final m1_2 itemsState;
    public final m1_2 detailState;
    public final m1_2 isDetailOpen;
    public final m1_2 selectedId;

    public String lastQuery;
    public boolean loaded;

    public TimestampViewModel() {
        List emptyState = CollectionsKt.emptyList();
        this.itemsState = z0_2.c(emptyState);
        this.detailState = z0_2.c(emptyState);
        // isDetailOpen starts false and selectedId starts null, while the two list states start
        // empty.
        this.isDetailOpen = z0_2.c(Boolean.FALSE);
        this.selectedId = z0_2.c(null);
        z0_2.c(null);
    }

    public static final LocalDateTime parseDateTime(TimestampViewModel timestampViewModel, String str) {
        if (str == null || StringsKt.isBlank(str)) {
            // Null, blank and unparsable text all yield LocalDateTime.MIN, so such values equal
            // each other and come before every real date; "2024-05-01T10:00" without an offset
            // also ends up here.
            return LocalDateTime.MIN;
        }
        try {
            // Text must carry an offset. The time is taken in UTC, so 10:00+02:00 becomes 08:00 and
            // 10:00Z stays 10:00.
            return OffsetDateTime.parse(str).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
        } catch (DateTimeParseException e) {
            return LocalDateTime.MIN;
        }
    }
}
