package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import com.google.zxing.Dimension;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import java.util.Map;

import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * This object renders a Data Matrix code as a bit matrix.
 *
 */
public final class DataMatrixWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    /**
     * Accepts only non-empty contents and DATA_MATRIX; width and height are checked for sign only,
     * so zero passes.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                 int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(
                    "Requested dimensions are too small: " + width + 'x' + height);
        }

        // A null hints map or a missing key keeps these defaults: no forced shape and no size
        // bounds.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            // A hint value of another type throws ClassCastException here.
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        //1. step: Data encodation
        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

        SymbolInfo symbolInfo =
                SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

        //2. step: ECC generation
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        //3. step: Module placement in Matrix
        DefaultPlacement placement =
                new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        placement.place();

        //4. step: low-level encoding
        return buildSymbol(placement, symbolInfo);
    }

    /**
     * Takes a byte matrix and converts it to a packed, 1-bit per pixel bit matrix.
     *
     * @param matrix byte matrix to convert
     * @return bit matrix representation
     */
    public static BitMatrix toBitMatrix(com.google.zxing.qrcode.encoder.ByteMatrix matrix) {
        // Only cells equal to 1 become set bits; other values are not set here.
        int symbolWidth = matrix.getWidth();
        int symbolHeight = matrix.getHeight();
        BitMatrix bitMatrix = new BitMatrix(symbolWidth, symbolHeight);
        bitMatrix.clear();
        for (int x = 0; x < symbolWidth; x++) {
            for (int y = 0; y < symbolHeight; y++) {
                if (matrix.get(x, y) == 1) {
                    bitMatrix.set(x, y);
                }
            }
        }
        return bitMatrix;
    }

    /**
     * Takes a placement and converts it to a bit matrix.
     */
    public static BitMatrix buildSymbol(DefaultPlacement placement, SymbolInfo symbolInfo) {
        // Output coordinates run ahead of data coordinates because edge lines are inserted at
        // block boundaries, so matrixX and matrixY are tracked apart from x and y.
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();

        com.google.zxing.qrcode.encoder.ByteMatrix matrix = new com.google.zxing.qrcode.encoder.ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        int matrixY = 0;

        for (int y = 0; y < symbolHeight; y++) {
            // Fill the top edge with alternate 0 / 1
            int matrixX;
            // An alternating row goes in before each data row whose index is a multiple of
            // symbolInfo.matrixHeight; it starts with a set module at column 0.
            if ((y % symbolInfo.matrixHeight) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }
            matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // Fill the left edge with full 1
                if ((x % symbolInfo.matrixWidth) == 0) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                matrixX++;
                // Fill the right edge with alternate 0 / 1
                if ((x % symbolInfo.matrixWidth) == (symbolInfo.matrixWidth - 1)) {
                    // Right-edge modules are set on even data rows and clear on odd ones.
                    matrix.set(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // Fill the bottom edge with full 1
            if ((y % symbolInfo.matrixHeight) == (symbolInfo.matrixHeight - 1)) {
                // Runs after each data row whose index leaves a remainder of symbolInfo.matrixHeight - 1.
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }
        return toBitMatrix(matrix);
    }

}
