package app.util4;

/**
 * The DataMatrix encodation modes other than C40 (C40 is {@code AppHelper(28)}): each encodes from
 * the current position of an {@link EncoderState} and hands back to ASCII when the look-ahead test
 * prefers another mode.
 */
public final class DataMatrixEncoders {
    private DataMatrixEncoders() {
    }

    /** ASCII encodation: digit pairs, single characters, upper shift, and the latches to other modes. */
    public static final class Ascii implements DataMatrixEncoder {
        @Override
        public void k(EncoderState state) {
            String msg = state.a;
            int digits = com.google.zxing.datamatrix.encoder.HighLevelEncoder.determineConsecutiveDigitCount(msg, state.d);
            if (digits >= 2) {
                int value = (msg.charAt(state.d) - '0') * 10 + (msg.charAt(state.d + 1) - '0');
                state.d((char) (value + 130));
                state.d += 2;
                return;
            }
            char c = state.a();
            int newMode = EncoderState.lookAhead(msg, state.d, EncoderState.ASCII);
            if (newMode != EncoderState.ASCII) {
                switch (newMode) {
                    case EncoderState.BASE256:
                        state.d((char) 231);
                        break;
                    case EncoderState.C40:
                        state.d((char) 230);
                        break;
                    case EncoderState.X12:
                        state.d((char) 238);
                        break;
                    case EncoderState.TEXT:
                        state.d((char) 239);
                        break;
                    case EncoderState.EDIFACT:
                        state.d((char) 240);
                        break;
                    default:
                        throw new IllegalStateException("Illegal mode: " + newMode);
                }
                state.e = newMode;
            } else if (EncoderState.isExtendedAscii(c)) {
                state.d((char) 235);
                state.d((char) (c - 128 + 1));
                state.d++;
            } else {
                state.d((char) (c + 1));
                state.d++;
            }
        }
    }

    /** Text encodation: the C40 scheme with lower-case letters in the basic set. */
    public static final class Text implements DataMatrixEncoder {
        @Override
        public void k(EncoderState state) {
            StringBuilder buffer = new StringBuilder();
            while (state.b()) {
                char c = state.a();
                state.d++;
                int lastCharSize = encodeChar(c, buffer);
                int unwritten = (buffer.length() / 3) * 2;
                int count = state.c.length() + unwritten;
                state.c(count);
                int available = state.available(count);
                if (!state.b()) {
                    // Avoid a single value in the last triplet
                    StringBuilder removed = new StringBuilder();
                    if (buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                        lastCharSize = backtrack(state, buffer, removed, lastCharSize);
                    }
                    while (buffer.length() % 3 == 1 && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                        lastCharSize = backtrack(state, buffer, removed, lastCharSize);
                    }
                    break;
                }
                if (buffer.length() % 3 == 0) {
                    int newMode = EncoderState.lookAhead(state.a, state.d, EncoderState.TEXT);
                    if (newMode != EncoderState.TEXT) {
                        state.e = EncoderState.ASCII;
                        break;
                    }
                }
            }
            finish(state, buffer);
        }

        private int backtrack(EncoderState state, StringBuilder buffer, StringBuilder removed, int lastCharSize) {
            int count = buffer.length();
            buffer.delete(count - lastCharSize, count);
            state.d--;
            int size = encodeChar(state.a(), removed);
            state.f = null;
            return size;
        }

        private static int encodeChar(char c, StringBuilder sb) {
            if (c == ' ') {
                sb.append('\3');
                return 1;
            }
            if (c >= '0' && c <= '9') {
                sb.append((char) (c - 48 + 4));
                return 1;
            }
            if (c >= 'a' && c <= 'z') {
                sb.append((char) (c - 97 + 14));
                return 1;
            }
            if (c < ' ') {
                sb.append('\0');
                sb.append(c);
                return 2;
            }
            if (c >= '!' && c <= '/') {
                sb.append('\1');
                sb.append((char) (c - 33));
                return 2;
            }
            if (c >= ':' && c <= '@') {
                sb.append('\1');
                sb.append((char) (c - 58 + 15));
                return 2;
            }
            if (c >= '[' && c <= '_') {
                sb.append('\1');
                sb.append((char) (c - 91 + 22));
                return 2;
            }
            if (c == '`') {
                sb.append('\2');
                sb.append((char) 0);
                return 2;
            }
            if (c >= 'A' && c <= 'Z') {
                sb.append('\2');
                sb.append((char) (c - 65 + 1));
                return 2;
            }
            if (c >= '{' && c <= 127) {
                sb.append('\2');
                sb.append((char) (c - 123 + 27));
                return 2;
            }
            // Shift 2, upper shift
            sb.append("\u0001\u001e");
            return 2 + encodeChar((char) (c - 128), sb);
        }
    }

    /** Writes the buffered C40/Text values in triplets and ends the mode (the C40 end of data rules). */
    static void finish(EncoderState state, StringBuilder buffer) {
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int count = state.c.length() + unwritten;
        state.c(count);
        int available = state.available(count);
        if (rest == 2) {
            buffer.append('\0');
            while (buffer.length() >= 3) {
                writeTriplet(state, buffer);
            }
            if (state.b()) {
                state.d('\u00fe');
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                writeTriplet(state, buffer);
            }
            if (state.b()) {
                state.d('\u00fe');
            }
            state.d--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                writeTriplet(state, buffer);
            }
            if (available > 0 || state.b()) {
                state.d('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        state.e = EncoderState.ASCII;
    }

    /** Packs three values into two codewords. */
    static void writeTriplet(EncoderState state, StringBuilder buffer) {
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        state.d((char) (v / 256));
        state.d((char) (v % 256));
        buffer.delete(0, 3);
    }

    /** ANSI X12 encodation: upper-case letters, digits, space and the three X12 separators. */
    public static final class X12 implements DataMatrixEncoder {
        @Override
        public void k(EncoderState state) {
            StringBuilder buffer = new StringBuilder();
            while (state.b()) {
                char c = state.a();
                state.d++;
                encodeChar(c, buffer);
                if (buffer.length() % 3 == 0) {
                    writeTriplet(state, buffer);
                    int newMode = EncoderState.lookAhead(state.a, state.d, EncoderState.X12);
                    if (newMode != EncoderState.X12) {
                        state.e = EncoderState.ASCII;
                        break;
                    }
                }
            }
            // End of data: the characters left in the buffer are encoded again in ASCII
            state.c(state.c.length());
            int available = state.available(state.c.length());
            state.d -= buffer.length();
            if (state.remaining() > 1 || available > 1 || state.remaining() != available) {
                state.d('\u00fe');
            }
            if (state.e < 0) {
                state.e = EncoderState.ASCII;
            }
        }

        private static void encodeChar(char c, StringBuilder sb) {
            if (c == '\r') {
                sb.append('\0');
            } else if (c == '*') {
                sb.append('\1');
            } else if (c == '>') {
                sb.append('\2');
            } else if (c == ' ') {
                sb.append('\3');
            } else if (c >= '0' && c <= '9') {
                sb.append((char) (c - 48 + 4));
            } else if (c >= 'A' && c <= 'Z') {
                sb.append((char) (c - 65 + 14));
            } else {
                EncoderState.illegalCharacter(c);
            }
        }
    }

    /** EDIFACT encodation: four 6-bit values in three codewords. */
    public static final class Edifact implements DataMatrixEncoder {
        @Override
        public void k(EncoderState state) {
            StringBuilder buffer = new StringBuilder();
            while (state.b()) {
                char c = state.a();
                encodeChar(c, buffer);
                state.d++;
                if (buffer.length() >= 4) {
                    state.c.append(toCodewords(buffer));
                    buffer.delete(0, 4);
                    int newMode = EncoderState.lookAhead(state.a, state.d, EncoderState.EDIFACT);
                    if (newMode != EncoderState.EDIFACT) {
                        state.e = EncoderState.ASCII;
                        break;
                    }
                }
            }
            buffer.append((char) 31); // Unlatch
            try {
                finishEdifact(state, buffer);
            } finally {
                state.e = EncoderState.ASCII;
            }
        }

        private static void finishEdifact(EncoderState state, CharSequence buffer) {
            int count = buffer.length();
            if (count == 0) {
                return;
            }
            if (count == 1) {
                // Only the unlatch is left
                state.c(state.c.length());
                int available = state.available(state.c.length());
                int remaining = state.remaining();
                if (remaining > available) {
                    state.c(state.c.length() + 1);
                    available = state.available(state.c.length());
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int restChars = count - 1;
            String encoded = toCodewords(buffer);
            boolean endOfSymbol = !state.b();
            boolean restInAscii = endOfSymbol && restChars <= 2;
            if (restChars <= 2) {
                state.c(state.c.length() + restChars);
                int available = state.available(state.c.length());
                if (available >= 3) {
                    restInAscii = false;
                    state.c(state.c.length() + encoded.length());
                }
            }
            if (restInAscii) {
                state.f = null;
                state.d -= restChars;
            } else {
                state.c.append(encoded);
            }
        }

        private static void encodeChar(char c, StringBuilder sb) {
            if (c >= ' ' && c <= '?') {
                sb.append(c);
            } else if (c >= '@' && c <= '^') {
                sb.append((char) (c - 64));
            } else {
                EncoderState.illegalCharacter(c);
            }
        }

        private static String toCodewords(CharSequence sb) {
            int len = sb.length();
            if (len == 0) {
                throw new IllegalStateException("StringBuilder must not be empty");
            }
            char c1 = sb.charAt(0);
            char c2 = len >= 2 ? sb.charAt(1) : 0;
            char c3 = len >= 3 ? sb.charAt(2) : 0;
            char c4 = len >= 4 ? sb.charAt(3) : 0;
            int v = (c1 << 18) + (c2 << 12) + (c3 << 6) + c4;
            StringBuilder res = new StringBuilder(3);
            res.append((char) ((v >> 16) & 255));
            if (len >= 2) {
                res.append((char) ((v >> 8) & 255));
            }
            if (len >= 3) {
                res.append((char) (v & 255));
            }
            return res.toString();
        }
    }

    /** Base 256 encodation: a length field, then the bytes, each randomized by its position. */
    public static final class Base256 implements DataMatrixEncoder {
        @Override
        public void k(EncoderState state) {
            StringBuilder buffer = new StringBuilder();
            buffer.append('\0'); // Length field
            while (state.b()) {
                buffer.append(state.a());
                state.d++;
                int newMode = EncoderState.lookAhead(state.a, state.d, EncoderState.BASE256);
                if (newMode != EncoderState.BASE256) {
                    state.e = EncoderState.ASCII;
                    break;
                }
            }
            int dataCount = buffer.length() - 1;
            int currentSize = state.c.length() + dataCount + 1;
            state.c(currentSize);
            boolean mustPad = state.available(currentSize) > 0;
            if (state.b() || mustPad) {
                if (dataCount <= 249) {
                    buffer.setCharAt(0, (char) dataCount);
                } else if (dataCount <= 1555) {
                    buffer.setCharAt(0, (char) (dataCount / 250 + 249));
                    buffer.insert(1, (char) (dataCount % 250));
                } else {
                    throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
                }
            }
            for (int i = 0, n = buffer.length(); i < n; i++) {
                int pseudoRandom = (149 * (state.c.length() + 1)) % 255 + 1;
                int value = buffer.charAt(i) + pseudoRandom;
                state.d((char) (value <= 255 ? value : value - 256));
            }
        }
    }
}
