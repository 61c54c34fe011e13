package lannerex;

import java.io.File;
import java.util.List;

/** A text and the files FileWriteTask writes it to. */
public final class FileContent {
    public final String text;
    public final List<File> files;

    public FileContent(String text, List<File> files) {
        this.text = text;
        this.files = files;
    }
}
