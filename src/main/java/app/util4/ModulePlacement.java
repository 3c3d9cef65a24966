package app.util4;

import java.util.Arrays;

/**
 * The module grid of a DataMatrix symbol's data region while codewords are placed into it (the
 * role of the internals of ZXing's DefaultPlacement): {@link #a(int, int, int, int)} sets one
 * module from a codeword bit, {@link #b(int, int, int)} places a whole codeword in the standard
 * "utah" shape. Unset modules are -1.
 */
public final class ModulePlacement {
    private final CharSequence codewords;
    /** Number of rows. */
    public final int b;
    /** Number of columns. */
    public final int c;
    /** The modules, row by row: 1 dark, 0 light, -1 not yet placed. */
    public final byte[] d;

    public ModulePlacement(CharSequence codewords, int numcols, int numrows) {
        this.codewords = codewords;
        this.c = numcols;
        this.b = numrows;
        this.d = new byte[numcols * numrows];
        Arrays.fill(this.d, (byte) -1);
    }

    /** Sets the module at ({@code row}, {@code col}), wrapping around the edges, from bit {@code bit} of codeword {@code pos}. */
    public void a(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += b;
            col += 4 - ((b + 4) % 8);
        }
        if (col < 0) {
            col += c;
            row += 4 - ((c + 4) % 8);
        }
        int v = codewords.charAt(pos);
        v &= 1 << (8 - bit);
        d[row * c + col] = (byte) (v != 0 ? 1 : 0);
    }

    /** Places the eight bits of codeword {@code pos} with its last bit at ({@code row}, {@code col}). */
    public void b(int row, int col, int pos) {
        a(row - 2, col - 2, pos, 1);
        a(row - 2, col - 1, pos, 2);
        a(row - 1, col - 2, pos, 3);
        a(row - 1, col - 1, pos, 4);
        a(row - 1, col, pos, 5);
        a(row, col - 2, pos, 6);
        a(row, col - 1, pos, 7);
        a(row, col, pos, 8);
    }
}
