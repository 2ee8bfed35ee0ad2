package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

/**
 * A decoded barcode and the frame it came from (zxing-android-embedded's BarcodeResult).
 */
public class ScanOutcome {
    public Decoded result;
    public ScanFrame frame;

    /** zxing's Result with its parts as fields. */
    public static class Decoded {
        public final String text;
        public final BarcodeFormat format;
        public final byte[] rawBytes;
        public final Map<ResultMetadataType, Object> metadata;

        public Decoded(Result result) {
            text = result.getText();
            format = result.getBarcodeFormat();
            rawBytes = result.getRawBytes();
            metadata = result.getResultMetadata();
        }
    }
}
