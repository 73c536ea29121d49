package barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import f7.a_2;
import f7.c;

import app.bits.b_2;

import java.util.Map;

import l7.e_2;
import l7.i_2;
import l7.j_2;
import l7.k_2;

/**
 * This object renders a Data Matrix code as a bit matrix.
 *
 */
public final class DataMatrixWriter implements c {

    /**
     * Accepts only non-empty contents and DATA_MATRIX; width and height are checked for sign only,
     * so zero passes.
     */
    @Override
    public b_2 a(String contents, BarcodeFormat format,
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
        a_2 minSize = null;
        a_2 maxSize = null;
        if (hints != null) {
            // A hint value of another type throws ClassCastException here.
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            a_2 requestedMinSize = (a_2) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }
            a_2 requestedMaxSize = (a_2) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        //1. step: Data encodation
        String encoded = j_2.b(contents, shape, minSize, maxSize);

        k_2 symbolInfo =
                k_2.l(encoded.length(), shape, minSize, maxSize, true);

        //2. step: ECC generation
        String codewords = i_2.c(encoded, symbolInfo);

        //3. step: Module placement in Matrix
        e_2 placement =
                new e_2(codewords, symbolInfo.h(), symbolInfo.g());
        placement.h();

        //4. step: low-level encoding
        return buildSymbol(placement, symbolInfo);
    }

    /**
     * Takes a byte matrix and converts it to a packed, 1-bit per pixel bit matrix.
     *
     * @param matrix byte matrix to convert
     * @return bit matrix representation
     */
    public static b_2 toBitMatrix(r7.b_2 matrix) {
        // Only cells equal to 1 become set bits; other values are not set here.
        int symbolWidth = matrix.e();
        int symbolHeight = matrix.d();
        b_2 bitMatrix = new b_2(symbolWidth, symbolHeight);
        bitMatrix.b();
        for (int x = 0; x < symbolWidth; x++) {
            for (int y = 0; y < symbolHeight; y++) {
                if (matrix.b(x, y) == 1) {
                    bitMatrix.g(x, y);
                }
            }
        }
        return bitMatrix;
    }

    /**
     * Takes a placement and converts it to a bit matrix.
     */
    public static b_2 buildSymbol(e_2 placement, k_2 symbolInfo) {
        // Output coordinates run ahead of data coordinates because edge lines are inserted at
        // block boundaries, so matrixX and matrixY are tracked apart from x and y.
        int symbolWidth = symbolInfo.h();
        int symbolHeight = symbolInfo.g();

        r7.b_2 matrix = new r7.b_2(symbolInfo.j(), symbolInfo.i());

        int matrixY = 0;

        for (int y = 0; y < symbolHeight; y++) {
            // Fill the top edge with alternate 0 / 1
            int matrixX;
            // An alternating row goes in before each data row whose index is a multiple of
            // symbolInfo.e; it starts with a set module at column 0.
            if ((y % symbolInfo.e) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.j(); x++) {
                    matrix.g(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }
            matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // Fill the left edge with full 1
                if ((x % symbolInfo.d) == 0) {
                    matrix.g(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.g(matrixX, matrixY, placement.e(x, y));
                matrixX++;
                // Fill the right edge with alternate 0 / 1
                if ((x % symbolInfo.d) == (symbolInfo.d - 1)) {
                    // Right-edge modules are set on even data rows and clear on odd ones.
                    matrix.g(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // Fill the bottom edge with full 1
            if ((y % symbolInfo.e) == (symbolInfo.e - 1)) {
                // Runs after each data row whose index leaves a remainder of symbolInfo.e - 1.
                matrixX = 0;
                for (int x = 0; x < symbolInfo.j(); x++) {
                    matrix.g(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }
        return toBitMatrix(matrix);
    }

}
