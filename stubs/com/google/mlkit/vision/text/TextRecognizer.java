// Stand-in for ML Kit's TextRecognizer (not served): real OCR by Debian's Tesseract through tess4j.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

public final class TextRecognizer {
    static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    TextRecognizer() {
    }

    /** Recognizes at once; the Task is already complete when it is returned. */
    public Task<Text> process(InputImage image) {
        // A Tesseract instance is not thread-safe: one per call.
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(TESSDATA);
        tesseract.setLanguage("hun+eng");
        try {
            return Tasks.forResult(new Text(tesseract.doOCR(image.getBufferedImage())));
        } catch (TesseractException e) {
            return Tasks.forException(e);
        }
    }
}
