package com.talnero.core.io.sfile;

import java.io.File;

/** A folder of the app's storage as an SFile. */
public final class b_2 extends SFile {

    public b_2(File folder) {
        super(folder.getPath());
    }
}
