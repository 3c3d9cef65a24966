package app.util4;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * The state of one DataMatrix high-level encoding run (the role of ZXing's package-private
 * encoder context): the message, the codewords written so far, the position in the message, the
 * mode an encoder asked to switch to and the symbol chosen for the current length. Members carry
 * the names the encoders call them by.
 */
public final class EncoderState {
    /** The message, one char per ISO-8859-1 byte. */
    public final String a;
    /** The requested symbol shape. */
    public SymbolShapeHint b = SymbolShapeHint.FORCE_NONE;
    /** The codewords written so far. */
    public final StringBuilder c;
    /** Position of the next character of the message. */
    public int d;
    /** The encodation mode to switch to, or -1. */
    public int e = -1;
    /** The smallest symbol that holds the codewords counted so far; null when not chosen. */
    public SymbolInfo f;
    /** Characters at the end of the message that are not encoded (a macro trailer). */
    public int g;

    public EncoderState(String msg) {
        byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(msgBinary.length);
        for (int i = 0; i < msgBinary.length; i++) {
            char ch = (char) (msgBinary[i] & 0xff);
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        a = sb.toString();
        c = new StringBuilder(msg.length());
    }

    /** The character at the current position. */
    public char a() {
        return a.charAt(d);
    }

    /** Whether characters are left to encode. */
    public boolean b() {
        return d < a.length() - g;
    }

    /** Chooses a symbol large enough for {@code len} codewords, keeping the current one if it fits. */
    public void c(int len) {
        if (f == null || len > f.getDataCapacity()) {
            f = SymbolInfo.lookup(len, b, null, null, true);
        }
    }

    /** Writes one codeword. */
    public void d(char codeword) {
        c.append(codeword);
    }

    /** Characters left to encode. */
    public int remaining() {
        return a.length() - g - d;
    }

    /** Free data codewords of the chosen symbol once {@code count} codewords are written. */
    public int available(int count) {
        return f.getDataCapacity() - count;
    }

    static final int ASCII = 0;
    static final int C40 = 1;
    static final int TEXT = 2;
    static final int X12 = 3;
    static final int EDIFACT = 4;
    static final int BASE256 = 5;

    /**
     * Looks ahead from {@code startpos} and tells which encodation mode packs the rest of the
     * message best, starting from {@code currentMode} (the DataMatrix look-ahead test, ISO/IEC
     * 16022 annex P).
     */
    public static int lookAhead(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] counts;
        if (currentMode == ASCII) {
            counts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            counts = new float[]{1, 2, 2, 2, 2, 2.25f};
            counts[currentMode] = 0;
        }
        int processed = 0;
        while (true) {
            if (startpos + processed == msg.length()) {
                int[] rounded = new int[6];
                byte[] mins = new byte[6];
                int min = minimums(counts, rounded, mins);
                int minCount = sum(mins);
                if (rounded[ASCII] == min) {
                    return ASCII;
                }
                if (minCount == 1 && mins[BASE256] > 0) {
                    return BASE256;
                }
                if (minCount == 1 && mins[EDIFACT] > 0) {
                    return EDIFACT;
                }
                if (minCount == 1 && mins[TEXT] > 0) {
                    return TEXT;
                }
                if (minCount == 1 && mins[X12] > 0) {
                    return X12;
                }
                return C40;
            }
            char ch = msg.charAt(startpos + processed);
            processed++;

            if (isDigit(ch)) {
                counts[ASCII] += 0.5f;
            } else if (isExtendedAscii(ch)) {
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + 2;
            } else {
                counts[ASCII] = (float) Math.ceil(counts[ASCII]) + 1;
            }

            if (isNativeC40(ch)) {
                counts[C40] += 2.0f / 3.0f;
            } else if (isExtendedAscii(ch)) {
                counts[C40] += 8.0f / 3.0f;
            } else {
                counts[C40] += 4.0f / 3.0f;
            }

            if (isNativeText(ch)) {
                counts[TEXT] += 2.0f / 3.0f;
            } else if (isExtendedAscii(ch)) {
                counts[TEXT] += 8.0f / 3.0f;
            } else {
                counts[TEXT] += 4.0f / 3.0f;
            }

            if (isNativeX12(ch)) {
                counts[X12] += 2.0f / 3.0f;
            } else if (isExtendedAscii(ch)) {
                counts[X12] += 13.0f / 3.0f;
            } else {
                counts[X12] += 10.0f / 3.0f;
            }

            if (isNativeEdifact(ch)) {
                counts[EDIFACT] += 3.0f / 4.0f;
            } else if (isExtendedAscii(ch)) {
                counts[EDIFACT] += 17.0f / 4.0f;
            } else {
                counts[EDIFACT] += 13.0f / 4.0f;
            }

            counts[BASE256]++;

            if (processed >= 4) {
                int[] r = new int[6];
                byte[] mins = new byte[6];
                minimums(counts, r, mins);
                int minCount = sum(mins);
                if (r[ASCII] < r[BASE256] && r[ASCII] < r[C40] && r[ASCII] < r[TEXT]
                        && r[ASCII] < r[X12] && r[ASCII] < r[EDIFACT]) {
                    return ASCII;
                }
                if (r[BASE256] < r[ASCII] || mins[C40] + mins[TEXT] + mins[X12] + mins[EDIFACT] == 0) {
                    return BASE256;
                }
                if (minCount == 1 && mins[EDIFACT] > 0) {
                    return EDIFACT;
                }
                if (minCount == 1 && mins[TEXT] > 0) {
                    return TEXT;
                }
                if (minCount == 1 && mins[X12] > 0) {
                    return X12;
                }
                if (r[C40] + 1 < r[ASCII] && r[C40] + 1 < r[BASE256]
                        && r[C40] + 1 < r[EDIFACT] && r[C40] + 1 < r[TEXT]) {
                    if (r[C40] < r[X12]) {
                        return C40;
                    }
                    if (r[C40] == r[X12]) {
                        int p = startpos + processed + 1;
                        while (p < msg.length()) {
                            char tc = msg.charAt(p);
                            if (isX12TermSep(tc)) {
                                return X12;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                            p++;
                        }
                        return C40;
                    }
                }
            }
        }
    }

    private static int minimums(float[] counts, int[] rounded, byte[] mins) {
        int min = Integer.MAX_VALUE;
        java.util.Arrays.fill(mins, (byte) 0);
        for (int i = 0; i < 6; i++) {
            rounded[i] = (int) Math.ceil(counts[i]);
            int current = rounded[i];
            if (min > current) {
                min = current;
                java.util.Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static int sum(byte[] mins) {
        int total = 0;
        for (byte m : mins) {
            total += m;
        }
        return total;
    }

    static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    private static boolean isNativeC40(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isNativeText(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    private static boolean isNativeX12(char ch) {
        return isX12TermSep(ch) || ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    private static boolean isX12TermSep(char ch) {
        return ch == '\r' || ch == '*' || ch == '>';
    }

    private static boolean isNativeEdifact(char ch) {
        return ch >= ' ' && ch <= '^';
    }

    static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }
}
