/*
 * Orders SeriesItem objects by creation date, newest first, turning each date_created string into
 * a LocalDateTime through TimestampViewModel.parseDateTime before comparing.
 */
package app.search;

import com.example.jellyclient2025.api.SeriesItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DateCreatedComparator implements Comparator {
    public final int kind;
    public final TimestampViewModel viewModel;

    /**
     * kind picks the branch in compare; the view model is only used for parseDateTime.
     */
    public DateCreatedComparator(TimestampViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Newest first: the second item's creation date is compared against the first one's.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Example: obj created 2021-01-01T00:00Z and obj2 created 2023-01-01T00:00Z give
        // compareValues(2023, 2021), a positive result, so obj sorts after obj2. Null, blank or
        // unparsable dates become LocalDateTime.MIN, so those items sort last and tie with each
        // other.
        switch (this.kind) {
            case 0: {
                // The casts throw ClassCastException if anything other than a SeriesItem is
                // compared.
                String dateCreated = ((SeriesItem)obj2).getDate_created();
                TimestampViewModel timestampViewModel = this.viewModel;
                return ComparisonsKt.compareValues(TimestampViewModel.parseDateTime(timestampViewModel, dateCreated), TimestampViewModel.parseDateTime(timestampViewModel, ((SeriesItem)obj).getDate_created()));
            }
            default: {
                String dateCreated = ((SeriesItem)obj2).getDate_created();
                TimestampViewModel timestampViewModel = this.viewModel;
                return ComparisonsKt.compareValues(TimestampViewModel.parseDateTime(timestampViewModel, dateCreated), TimestampViewModel.parseDateTime(timestampViewModel, ((SeriesItem)obj).getDate_created()));
            }
        }
    }
}
