package app.search;

/**
 * An entry of the player's queue as the player UI shows it.
 */
public final class QueueItem {
    public final String itemId;
    public final String title;
    public final String subtitle;

    public QueueItem(String itemId, String title, String subtitle) {
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
    }
}
