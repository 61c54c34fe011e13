/*
 * Runs Feistel-style rounds on two 32-bit halves and writes the two result words into output. When
 * decrypting, processBlock reverses the caller's subkey array in place before the rounds and again
 * afterwards, so the array ends in its original order.
 */
package san.d;

public final class BlockCipher {

    private static void reverseInPlace(int[] input) {
        for (int i = 0; i < input.length / 2; i++) {
            int temp = input[i];
            input[i] = input[input.length - i - 1];
            input[input.length - i - 1] = temp;
        }
    }

    // Feistel rounds over the given subkeys and S-boxes; for decryption the subkeys are applied in reverse order.
    public static void processBlock(int left, int right, final boolean isEncryption, int rounds,
                                    final int[] subkeys, int[][] sBoxes, int[] output) {
        if (!isEncryption) {
            reverseInPlace(subkeys);
        }

        for (int i2 = 0; i2 < rounds; i2++) {
            int temp = left ^ subkeys[i2];

            int mixed = sBoxes[0][temp >>> 24] + sBoxes[1][0xff & (temp >>> 16)];
            // Each round XORs the left half with a subkey, computes ((s0 + s1) ^ s2) + s3 from its
            // four bytes, XORs that into the right half, then swaps the halves.
            left = right ^ (sBoxes[2][0xff & (temp >>> 8)] ^ mixed) + sBoxes[3][0xff & (temp)];

            right = temp;
        }

        // The last two subkeys whiten the final halves, which are written out swapped.
        int outRight = left ^ subkeys[subkeys.length - 2];
        int outLeft = right ^ subkeys[subkeys.length - 1];

        if (!isEncryption) {
            reverseInPlace(subkeys);
        }

        output[0] = outLeft;
        output[1] = outRight;

    }
}
