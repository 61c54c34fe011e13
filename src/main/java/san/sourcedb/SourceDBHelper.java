/*
 * Provides a lazily created singleton SQLiteOpenHelper and hands callers its SourceRecordStore.
 * The database file name is built before construction by decode, which maps each input byte or
 * char through charTable with a shift and an offset. onCreate creates the source_record table, and
 * the flowSeed and flowState arithmetic picks a branch in onCreate and in onUpgrade.
 */
package san.sourcedb;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.brivatix.utils.ContextHolder;

import java.io.UnsupportedEncodingException;

import san.decode.DecoderState;
import san.log.Logger;

public class SourceDBHelper extends SQLiteOpenHelper {
    private static volatile SourceDBHelper instance;
    /**
     * useChars and useBytes choose decode's path: useBytes is checked first, then useChars, and
     * otherwise the int array is used.
     */
    public static boolean useChars = true;
    private static int flowState;
    private static int flowSeed = 1;
    public static char[] charTable = {};
    public static boolean useBytes = true;
    public static int charOffset = 245;
    /**
     * Each helper owns one store, and getInstance hands out that store.
     */
    private SourceRecordStore store = new SourceRecordStore(this);

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int next = flowSeed + 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    private SourceDBHelper(Context context) throws UnsupportedEncodingException {
        // Schema version 1, so SQLite calls onUpgrade only once this number is raised.
        super(context, databaseName(), null, 1);
    }

    public static SourceRecordStore getInstance() throws UnsupportedEncodingException {
        // Double-checked locking; because the field is volatile, other threads see the helper once
        // it is assigned.
        if (instance == null) {
            synchronized (SourceDBHelper.class) {
                if (instance == null) {
                    // Relies on the application-wide context held by ContextHolder.
                    instance = new SourceDBHelper(ContextHolder.getContext());
                }
            }
        }
        // Returns the store rather than the helper itself.
        return instance.store;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        int next = flowSeed + 21;
        flowState = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        try {
            if (branch != 1) {
                // IF NOT EXISTS leaves an existing table untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS source_record (_id INTEGER PRIMARY KEY,complete_time LONG,start_time LONG,status INTEGER,filepath TEXT,type INTEGER,source_url TEXT,expire LONG,complete_size LONG,all_size LONG,retry INTEGER,item TEXT );");
                return;
            }
            database.execSQL("CREATE TABLE IF NOT EXISTS source_record (_id INTEGER PRIMARY KEY,complete_time LONG,start_time LONG,status INTEGER,filepath TEXT,type INTEGER,source_url TEXT,expire LONG,complete_size LONG,all_size LONG,retry INTEGER,item TEXT );");
        } catch (SQLException e) {
            // A failed statement is logged and swallowed rather than passed on.
            Logger.error("SourceDBHelper", e);
            return;
        }
        throw null;
    }

    // Resolves the encoded database file name.
    private static String databaseName() throws UnsupportedEncodingException {
        Object[] result = new Object[1];
        // Only the raw argument is non-null, so decode can only complete on its byte path, which
        // useBytes selects.
        decode(null, null, TextUtils.indexOf("", '0') + 128, "", result);
        // Interned so that repeated calls share one string instance.
        return ((String) result[0]).intern();
    }

    // Rebuilds a string by reading table entries at reversed, shifted indices.
    private static void decode(String encoded, int[] codes, int shift, String raw, Object[] result) throws UnsupportedEncodingException {
        // ISO-8859-1 turns each char into one byte; a null input leaves its array null, and a path
        // that reads that array would throw.
        byte[] bytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock guards the shared DecoderState index and length, which every path writes as it
        // loops.
        synchronized (DecoderState.lock) {
            char[] table = charTable;
            int offset = charOffset;
            if (useBytes) {
                char[] out = new char[DecoderState.length = bytes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int index = DecoderState.index;
                    // Reads the input from the end: output position i uses element length-1-i,
                    // looks it up in charTable at that value plus shift, then subtracts
                    // charOffset. E.g. with length 3, position 0 reads element 2.
                    out[index] = (char) (table[bytes[(DecoderState.length - 1) - index] + shift] - offset);
                    DecoderState.index = index + 1;
                }
                result[0] = new String(out);
            } else if (useChars) {
                char[] out = new char[DecoderState.length = chars.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int index = DecoderState.index;
                    // The char and int paths subtract shift instead of adding it.
                    out[index] = (char) (table[chars[(DecoderState.length - 1) - index] - shift] - offset);
                    DecoderState.index = index + 1;
                }
                result[0] = new String(out);
            } else {
                char[] out = new char[DecoderState.length = codes.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    int index = DecoderState.index;
                    out[index] = (char) (table[codes[(DecoderState.length - 1) - index] - shift] - offset);
                    DecoderState.index = index + 1;
                }
                result[0] = new String(out);
            }
        }
    }
}
