/*
 * Describes symbol sizes: each entry has an index, an overall height and width, a data height and
 * width, and an ImageCompressor holding a quality value and an array of BlockSpec groups. The
 * constructor sums those groups into a codeword total when the entry is built. SYMBOLS is a fixed
 * table of 30 entries created when the class loads, and toString prints just the index.
 */
package app.datamatrix;

import app.common.BlockSpec;
import app.image.ImageCompressor;

public final class SymbolInfo {
    /**
     * Indices run 1 to 30 in array order. Entries 1 to 24 have equal height and width and entries
     * 25 to 30 do not. Entry 24 alone is built from two BlockSpec groups rather than from a number
     * and one group.
     */
    public static final SymbolInfo[] SYMBOLS = new SymbolInfo[]{new SymbolInfo(1, 10, 10, 8, 8, new ImageCompressor(5, new BlockSpec(1, 3))), new SymbolInfo(2, 12, 12, 10, 10, new ImageCompressor(7, new BlockSpec(1, 5))), new SymbolInfo(3, 14, 14, 12, 12, new ImageCompressor(10, new BlockSpec(1, 8))), new SymbolInfo(4, 16, 16, 14, 14, new ImageCompressor(12, new BlockSpec(1, 12))), new SymbolInfo(5, 18, 18, 16, 16, new ImageCompressor(14, new BlockSpec(1, 18))), new SymbolInfo(6, 20, 20, 18, 18, new ImageCompressor(18, new BlockSpec(1, 22))), new SymbolInfo(7, 22, 22, 20, 20, new ImageCompressor(20, new BlockSpec(1, 30))), new SymbolInfo(8, 24, 24, 22, 22, new ImageCompressor(24, new BlockSpec(1, 36))), new SymbolInfo(9, 26, 26, 24, 24, new ImageCompressor(28, new BlockSpec(1, 44))), new SymbolInfo(10, 32, 32, 14, 14, new ImageCompressor(36, new BlockSpec(1, 62))), new SymbolInfo(11, 36, 36, 16, 16, new ImageCompressor(42, new BlockSpec(1, 86))), new SymbolInfo(12, 40, 40, 18, 18, new ImageCompressor(48, new BlockSpec(1, 114))), new SymbolInfo(13, 44, 44, 20, 20, new ImageCompressor(56, new BlockSpec(1, 144))), new SymbolInfo(14, 48, 48, 22, 22, new ImageCompressor(68, new BlockSpec(1, 174))), new SymbolInfo(15, 52, 52, 24, 24, new ImageCompressor(42, new BlockSpec(2, 102))), new SymbolInfo(16, 64, 64, 14, 14, new ImageCompressor(56, new BlockSpec(2, 140))), new SymbolInfo(17, 72, 72, 16, 16, new ImageCompressor(36, new BlockSpec(4, 92))), new SymbolInfo(18, 80, 80, 18, 18, new ImageCompressor(48, new BlockSpec(4, 114))), new SymbolInfo(19, 88, 88, 20, 20, new ImageCompressor(56, new BlockSpec(4, 144))), new SymbolInfo(20, 96, 96, 22, 22, new ImageCompressor(68, new BlockSpec(4, 174))), new SymbolInfo(21, 104, 104, 24, 24, new ImageCompressor(56, new BlockSpec(6, 136))), new SymbolInfo(22, 120, 120, 18, 18, new ImageCompressor(68, new BlockSpec(6, 175))), new SymbolInfo(23, 132, 132, 20, 20, new ImageCompressor(62, new BlockSpec(8, 163))), new SymbolInfo(24, 144, 144, 22, 22, new ImageCompressor(new BlockSpec(8, 156), new BlockSpec(2, 155))), new SymbolInfo(25, 8, 18, 6, 16, new ImageCompressor(7, new BlockSpec(1, 5))), new SymbolInfo(26, 8, 32, 6, 14, new ImageCompressor(11, new BlockSpec(1, 10))), new SymbolInfo(27, 12, 26, 10, 24, new ImageCompressor(14, new BlockSpec(1, 16))), new SymbolInfo(28, 12, 36, 10, 16, new ImageCompressor(18, new BlockSpec(1, 22))), new SymbolInfo(29, 16, 36, 14, 16, new ImageCompressor(24, new BlockSpec(1, 32))), new SymbolInfo(30, 16, 48, 14, 22, new ImageCompressor(28, new BlockSpec(1, 49)))};
    /**
     * Its quality is added to each group's data codewords, and its data is cast to BlockSpec[] by
     * the constructor.
     */
    public final ImageCompressor errorSpec;
    /**
     * Holds data plus quality codewords summed over every group, not the data codewords alone.
     */
    public final int dataCapacity;
    public final int dataHeight;
    public final int dataWidth;
    public final int symbolHeight;
    public final int symbolIndex;
    public final int symbolWidth;

    public SymbolInfo(int symbolIndex, int symbolHeight, int symbolWidth, int dataHeight, int dataWidth, ImageCompressor imageCompressor) {
        this.symbolIndex = symbolIndex;
        this.symbolHeight = symbolHeight;
        this.symbolWidth = symbolWidth;
        this.dataHeight = dataHeight;
        this.dataWidth = dataWidth;
        this.errorSpec = imageCompressor;
        // Total codewords: sum over blocks of count * (data codewords + error codewords)
        int total = 0;
        int quality = imageCompressor.quality;
        // data must really hold a BlockSpec[], or this cast throws ClassCastException, and an
        // empty array gives 0. For example, quality 5 with one group of count 1 and 3 data
        // codewords gives (3 + 5) * 1 = 8.
        for (BlockSpec blockSpec : (BlockSpec[]) imageCompressor.data) {
            total += (blockSpec.dataCodewords + quality) * blockSpec.count;
        }
        this.dataCapacity = total;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.symbolIndex);
    }
}
