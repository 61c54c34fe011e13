/*
 * Adapts a java.io.File path to the ContentSource contract. Path operations such as existence,
 * length, renaming, deletion and directory creation go straight to the File. Byte reads, writes
 * and seeks go through a RandomAccessFile that exists only after open has run, so callers open
 * first, then seek, read or write, then close.
 */
package san.storage;

import com.brivatix.utils.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import san.aq.ContentSource;
import san.common.Preconditions;

public final class FileContentSource extends ContentSource {
    private File file;
    /**
     * Null until open runs; read and write throw IOException while it is still null.
     */
    private RandomAccessFile randomAccessFile;

    public FileContentSource(String targetURL) {
        this.file = new File(targetURL);
    }

    /**
     * Resolves the name against the parent's path, so parent "downloads" with "a.bin" gives
     * "downloads/a.bin".
     */
    public FileContentSource(FileContentSource parent, String announceURL) {
        this.file = new File(parent.file, announceURL);
    }

    private FileContentSource(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final boolean canWrite() {
        return this.file.canWrite();
    }

    @Override
    public final void seek(AccessMode accessMode, long offset) throws IOException {
        this.randomAccessFile.seek(offset);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        if (this.randomAccessFile != null) {
            return this.randomAccessFile.read(buffer);
        }
        throw new IOException("Target file do not opened!");
    }

    @Override
    public final boolean renameTo(ContentSource newFile) {
        // Casts the target, so a ContentSource that is not a FileContentSource causes a
        // ClassCastException.
        return this.file.renameTo(((FileContentSource) newFile).file);
    }

    @Override
    public final void open(AccessMode mode) throws FileNotFoundException {
        String permission;
        // Only Read opens read-only; any other mode opens "rw", which creates the file if it is
        // missing.
        if (mode == AccessMode.Read) {
            permission = "r";
        } else {
            permission = "rw";
        }
        this.randomAccessFile = new RandomAccessFile(this.file, permission);
    }

    @Override
    public final String getAbsolutePath() {
        return this.file.getAbsolutePath();
    }

    @Override
    public final ContentSource getParent() {
        // A root path or a bare relative name has no parent, so null is returned.
        File f = this.file.getParentFile();
        if (f != null) {
            return new FileContentSource(f);
        }
        return null;
    }

    @Override
    public final boolean mkdirs() {
        return this.file.mkdirs();
    }

    @Override
    public final void close() {
        IoUtils.closeQuietly(this.randomAccessFile);
    }

    @Override
    public final void write(byte[] buffer, int length) throws IOException {
        if (this.randomAccessFile != null) {
            // Writes bytes 0 to length-1 of buffer at the current position and moves the position
            // past them.
            this.randomAccessFile.write(buffer, 0, length);
            return;
        }
        throw new IOException("Target file do not opened!");
    }

    @Override
    public final boolean createNewFile() {
        try {
            // Returns false both when the file already exists and when creation throws
            // IOException.
            return this.file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean delete() {
        return this.file.delete();
    }

    @Override
    public final boolean exists() {
        return this.file.exists();
    }

    @Override
    public final String getName() {
        return this.file.getName();
    }

    @Override
    public final long length() {
        return this.file.length();
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
