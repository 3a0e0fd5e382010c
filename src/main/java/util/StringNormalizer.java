package util;

import java.text.Normalizer;

/**
 * Folds accents away ("Zürich" -> "Zurich") so a search matches names typed without them.
 */
public final class StringNormalizer {

    private StringNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
