package barcode.writer;

import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * Encodes contents into a barcode image.
 */
public interface Writer {
    /**
     * Encodes the contents into a barcode.
     *
     * @param contents            The contents to encode in the barcode
     * @param width               The requested width
     * @param hints               Additional parameters to supply to the encoder
     * @return {@link BitMatrix} representing encoded barcode image
     */

    BitMatrix encode(String contents, int width, EnumMap hints);

}
