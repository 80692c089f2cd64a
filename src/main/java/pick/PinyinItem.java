package pick;

/**
 * A row of the country picker (PickActivity) sorted and grouped by its pinyin: a country
 * (CountryBean) or a letter header (LetterItem).
 */
public interface PinyinItem {
    String getPinyin();
}
