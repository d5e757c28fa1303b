// Stand-in for ML Kit's recognized Text (not served): Tesseract's paragraphs as blocks, their lines as lines.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.List;

public final class Text {
    private final String text;
    private final List<TextBlock> textBlocks = new ArrayList<>();

    Text(String recognized) {
        List<String> blockTexts = new ArrayList<>();
        for (String paragraph : recognized.split("\\n\\s*\\n")) {
            List<Line> lines = new ArrayList<>();
            for (String line : paragraph.split("\\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(new Line(line.trim()));
                }
            }
            if (!lines.isEmpty()) {
                TextBlock block = new TextBlock(lines);
                textBlocks.add(block);
                blockTexts.add(block.getText());
            }
        }
        text = String.join("\n", blockTexts);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * ML Kit's TextBlock also gives bounding box, corner points and language; this one does not.
     */
    public static final class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public String getText() {
            List<String> texts = new ArrayList<>();
            for (Line line : lines) {
                texts.add(line.getText());
            }
            return String.join("\n", texts);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /**
     * Holds only text: ML Kit's Line also gives elements, bounding box and corner points.
     */
    public static final class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
