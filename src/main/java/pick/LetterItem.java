package pick;

import androidx.annotation.NonNull;

/**
 * Header row of one initial letter in the country picker ("#" for names not starting with a Latin
 * letter). Two headers are equal when their letters are.
 */
public final class LetterItem implements PinyinItem {
    public final String letter;

    public LetterItem(String letter) {
        this.letter = letter;
    }

    @NonNull
    @Override
    public String getPinyin() {
        return letter;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LetterItem && letter.equals(((LetterItem) other).letter);
    }

    @Override
    public int hashCode() {
        return letter.hashCode();
    }
}
