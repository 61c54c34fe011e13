package com.talnero.core.io.sfile;

import java.io.File;

/** A file of the app's storage, named by its path. */
public class SFile {

    private final String path;

    protected SFile(String path) {
        this.path = path;
    }

    /** The file at the path. */
    public static SFile c(String path) {
        return new SFile(path);
    }

    /** The file of that name in the folder. */
    public static SFile b(SFile folder, String name) {
        return new SFile(new File(folder.p(), name).getPath());
    }

    /** This file's path. */
    public String g() {
        return path;
    }

    /** This file as a java.io.File. */
    public File p() {
        return new File(path);
    }
}
