/*
 * Copies one SFile over another with java.nio Files.copy, replacing any existing target; failures
 * reach the caller as IOException.
 */
package files;

import com.talnero.core.io.sfile.SFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies one storage file over another. */
public final class FileCopier {

    private FileCopier() {
    }

    public static void copyFile(SFile from, SFile to) throws IOException {
        Files.copy(from.p().toPath(), to.p().toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
