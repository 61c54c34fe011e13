package com.talnero.core.io.sfile;

import java.io.File;

/** A folder of the app's storage as an SFile. */
public final class FolderFile extends SFile {

    public FolderFile(File folder) {
        super(folder.getPath());
    }
}
