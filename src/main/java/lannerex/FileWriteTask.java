/*
 * Writes one text to every file listed in a FileContent, replacing what was there. Missing parent
 * directories and files are created first. Errors are printed and not thrown, so one failing file
 * does not stop the writes to the others.
 */
package lannerex;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileWriteTask implements Runnable {
    public final FileContent content;

    public FileWriteTask(FileContent fileContent) {
        this.content = fileContent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileContent fileContent = this.content;
        // An empty or null text means nothing is written and no file is created.
        if (!TextUtils.isEmpty(fileContent.text)) {
            for (File file : fileContent.files) {
                String string = fileContent.text;
                // Null entries in the file list are skipped.
                if (!TextUtils.isEmpty(string) && file != null) {
                    if (!file.exists()) {
                        File parentFile = file.getParentFile();
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        try {
                            // A creation failure is only printed, and the write below is still
                            // tried.
                            file.createNewFile();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    BufferedWriter writer = null;
                    try {
                        // Passing false opens the file in overwrite mode, so the old contents are
                        // truncated.
                        writer = new BufferedWriter(new FileWriter(file, false));
                        writer.write(string);
                        writer.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closed in finally so the handle is released even when the write or flush
                        // throws.
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
