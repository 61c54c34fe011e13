package common.router;

/** What a caller of RouterFragment.startActivityForResult registers under its request code. */
public interface ResultCallback {
}
