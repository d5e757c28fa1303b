package com.google.mlkit.vision.text;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextRecognizerTest {
    @Test
    public void recognizesTheLinesOfAPicture() throws Exception {
        BufferedImage picture = new BufferedImage(700, 220, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString("Árvíztűrő", 30, 80);
        g.drawString("tükörfúrógép", 30, 160);
        g.dispose();
        File png = File.createTempFile("words", ".png");
        png.deleteOnExit();
        ImageIO.write(picture, "png", png);

        InputImage image = InputImage.fromFilePath(RuntimeEnvironment.getApplication(), Uri.fromFile(png));
        Text text = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(image).getResult();

        List<String> lines = new ArrayList<>();
        for (Text.TextBlock block : text.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                lines.add(line.getText());
            }
        }
        assertEquals(List.of("Árvíztűrő", "tükörfúrógép"), lines);
    }
}
