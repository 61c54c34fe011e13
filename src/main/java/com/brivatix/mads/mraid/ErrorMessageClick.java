package com.brivatix.mads.mraid;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.exoplayer2.c1_2;

import san.decoder.DecoderState;
import san.report.Reporter;

final class ErrorMessageClick implements MraidLoader.Task.FailureCallback {
    private static int nextCounter = 1;
    public static char tableWidth = '\u0005';
    private static int counter;
    public static char[] table = {};
    final MraidLoader.LoadCallback outer;

    public ErrorMessageClick(MraidLoader.LoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onFailed() {
        int length = 25 - Drawable.resolveOpacity(0, 0);
        byte key = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 93);
        Object[] result = new Object[1];
        decode("",
                length, key, result);
        Reporter.report(((String) result[0]).intern());
        MraidLoader.LoadCallback callback = this.outer;
        int messageLength = 40 - ExpandableListView.getPackedPositionType(0L);
        byte messageKey = (byte) ((android.os.Process.myPid() >> 22) + 29);
        Object[] messageResult = new Object[1];
        decode("",
                messageLength, messageKey, messageResult);
        String message = ((String) messageResult[0]).intern();
        Throwable error = new MraidException(message);
        MraidBridgeLoadListener listener = (MraidBridgeLoadListener) callback;
        MraidBridge.notifyError(listener.this$0, listener.val$request, error.getMessage());
        int next = counter + 37;
        nextCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int unused = 1 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    // Decodes an encoded string through the lookup table and stores it in out[0].
    private static void decode(String encoded, int length, byte key, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decodedString;
        synchronized (DecoderState.lock) {
            char[] lookup = table;
            char width = tableWidth;
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (source[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                DecoderState.index = 0;
                while (true) {
                    int current = DecoderState.index;
                    if (current >= pairLength) {
                        break;
                    }
                    DecoderState.first = source[current];
                    DecoderState.second = source[DecoderState.index + 1];
                    if (DecoderState.first == DecoderState.second) {
                        decoded[DecoderState.index] = (char) (DecoderState.first - key);
                        decoded[DecoderState.index + 1] = (char) (DecoderState.second - key);
                    } else {
                        DecoderState.firstRow = DecoderState.first / width;
                        DecoderState.firstColumn = DecoderState.first % width;
                        DecoderState.secondRow = DecoderState.second / width;
                        DecoderState.secondColumn = DecoderState.second % width;
                        if (DecoderState.firstColumn == DecoderState.secondColumn) {
                            DecoderState.firstRow = c1_2.b(DecoderState.firstRow, width, 1, width);
                            DecoderState.secondRow = c1_2.b(DecoderState.secondRow, width, 1, width);
                            int firstIndex = DecoderState.firstRow * width + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * width + DecoderState.secondColumn;
                            int position = DecoderState.index;
                            decoded[position] = lookup[firstIndex];
                            decoded[position + 1] = lookup[secondIndex];
                        } else if (DecoderState.firstRow == DecoderState.secondRow) {
                            DecoderState.firstColumn = c1_2.b(DecoderState.firstColumn, width, 1, width);
                            DecoderState.secondColumn = c1_2.b(DecoderState.secondColumn, width, 1, width);
                            int firstIndex = DecoderState.firstRow * width + DecoderState.firstColumn;
                            int secondIndex = DecoderState.secondRow * width + DecoderState.secondColumn;
                            int position = DecoderState.index;
                            decoded[position] = lookup[firstIndex];
                            decoded[position + 1] = lookup[secondIndex];
                        } else {
                            int firstIndex = DecoderState.firstRow * width + DecoderState.secondColumn;
                            int secondIndex = DecoderState.secondRow * width + DecoderState.firstColumn;
                            int position = DecoderState.index;
                            decoded[position] = lookup[firstIndex];
                            decoded[position + 1] = lookup[secondIndex];
                        }
                    }
                    DecoderState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            decodedString = new String(decoded);
        }
        out[0] = decodedString;
    }
}
