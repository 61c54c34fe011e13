package impression;

/**
 * Tracks which list rows were shown; the list adapters are handed one by their fragment.
 */
public class ImpressionTracker {
}
