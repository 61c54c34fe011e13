/*
 * Gives one abstract handle over either a plain filesystem path or a storage-framework document,
 * with static factories choosing the concrete subclass. create parses the string as a Uri and uses
 * the document-backed source when the documentfile library recognizes a document URI. It falls
 * back to the path-based source otherwise, including when that library class is missing at
 * runtime. withPath builds a child by name that keeps its parent's concrete kind, and subclasses
 * supply opening, reading, writing, closing and navigation.
 */
package san.aq;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.brivatix.utils.ContextHolder;

import san.content.source.DocumentContentSource;
import san.content.source.FileContentSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentSource {
    public enum AccessMode {
        Read,
        Write,
        RW
    }

    /**
     * Yields null when parent is null or is neither known subclass, because both instanceof checks
     * then fail; callers must handle that result.
     */
    public static ContentSource withPath(ContentSource parent, String name) {
        ContentSource child = null;
        if (parent instanceof FileContentSource) {
            child = new FileContentSource((FileContentSource) parent, name);
        } else if (parent instanceof DocumentContentSource) {
            child = new DocumentContentSource((DocumentContentSource) parent, name);
        }
        return child;
    }

    public static ContentSource create(String source) {
        ContentSource ret = null;
        Context ctx = ContextHolder.getContext();
        Uri uri = Uri.parse(source);
        boolean isDocumentUri = false;
        try {
            isDocumentUri = DocumentFile.isDocumentUri(ctx, uri);
        } catch (NoClassDefFoundError e) {
            // documentfile library not available at runtime
            isDocumentUri = false;
        }
        // document URIs are handled by the document-based source, anything else as a plain path
        if (isDocumentUri) {
            // The document source receives the parsed Uri, whereas the path branch below keeps the
            // original string unchanged, so a plain path never depends on Uri parsing.
            ret = new DocumentContentSource(uri);
        } else {
            ret = new FileContentSource(source);
        }

        return ret;
    }


    public abstract boolean isOpen();

    public abstract String getPath();

    public abstract void write(AccessMode mode, long offset) throws IOException;

    public abstract ContentSource getParent();

    public abstract boolean isChildOf(ContentSource cs);

    public abstract boolean isValid();

    public abstract void close();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract boolean isDocument();

    public abstract String getName();

    public abstract File toFile();

    public abstract void open(AccessMode mode) throws FileNotFoundException;

    public abstract void write(byte[] buffer, int count) throws IOException;

    public abstract int read(byte[] buffer) throws IOException;

    public abstract long length();
}
