package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pinyin of the common CJK characters (U+4E00..U+9FA5), upper case and without tones, taken from
 * pinyin4j's table: code(ch) is a character's index into PINYIN, 0 when it has none (PINYIN[0] is
 * ""). Polyphonic characters get their first reading.
 */
public final class PinyinTable {
    public static final char FIRST = '\u4E00';
    public static final char LAST = '\u9FA5';
    public static final String[] PINYIN;
    private static final short[] CODES = new short[LAST - FIRST + 1];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        ArrayList<String> table = new ArrayList<>();
        table.add("");
        HashMap<String, Short> index = new HashMap<>();
        for (char ch = FIRST; ch <= LAST; ch++) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (Exception e) {
                readings = null;
            }
            if (readings == null || readings.length == 0) {
                continue;
            }
            Short code = index.get(readings[0]);
            if (code == null) {
                code = (short) table.size();
                table.add(readings[0]);
                index.put(readings[0], code);
            }
            CODES[ch - FIRST] = code;
        }
        PINYIN = table.toArray(new String[0]);
    }

    private PinyinTable() {
    }

    /** Index of ch's pinyin in PINYIN, or 0 for a character without one. */
    public static int code(char ch) {
        return ch < FIRST || ch > LAST ? 0 : CODES[ch - FIRST];
    }
}
