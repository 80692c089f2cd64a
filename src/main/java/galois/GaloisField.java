/*
 * Builds the lookup tables for arithmetic in binary finite fields of 16 to 4096 elements, and
 * keeps one shared instance per reduction polynomial. The constructor fills expTable with
 * successive powers of the element x, reducing by the primitive polynomial. It then inverts that
 * table into logTable, so multiply and inverse become log addition or negation plus one lookup.
 * Each field also owns its zero and one polynomials, which GaloisPoly returns as shared results.
 * The static fields are built once when the class loads.
 */
package galois;

public final class GaloisField {

    public static final GaloisField field4096; // x^12 + x^6 + x^5 + x^3 + 1

    public static final GaloisField field1024; // x^10 + x^3 + 1

    public static final GaloisField field64; // x^6 + x + 1

    public static final GaloisField field16; // x^4 + x + 1

    public static final GaloisField field256Zero; // x^8 + x^4 + x^3 + x^2 + 1

    public static final GaloisField field256; // x^8 + x^5 + x^3 + x^2 + 1

    public static final GaloisField defaultField;

    public static final GaloisField qrField;

    static {
        field4096 = new GaloisField(0x1069, 4096, 1);
        field1024 = new GaloisField(0x409, 1024, 1);
        field64 = new GaloisField(0x43, 64, 1);
        field16 = new GaloisField(0x13, 16, 1);
        field256Zero = new GaloisField(0x11D, 256, 0);
        field256 = new GaloisField(0x12D, 256, 1);
        // Both aliases point at existing instances, so comparing them by identity with field256 or
        // field256Zero holds.
        defaultField = field256;
        qrField = field256Zero;
    }

    public final int primitive;

    public final int size;

    public final int generatorBase;

    public final int[] expTable;

    public final int[] logTable;

    public final GaloisPoly zeroPoly;

    public final GaloisPoly onePoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // x is the current power of the generator. Shifting left multiplies by x, and once the
        // value reaches size the primitive polynomial is XORed in and the overflow bit is masked
        // off. In field16 (0x13) the powers run 1, 2, 4, 8, then (16 ^ 0x13) & 15 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Only indices 0 to size-2 are inverted, because expTable[size-1] is again 1. Going
        // further would overwrite logTable[1] with size-1 instead of 0. logTable[0] stays 0 but is
        // never read for a zero value, since multiply and inverse check for zero first.
        int next = 0;
        int last = size - 1;
        if (last > 0) {
            do {
                int i = next++;
                logTable[expTable[i]] = i;
            } while (next < last);
        }
        zeroPoly = new GaloisPoly(this, new int[]{0});
        onePoly = new GaloisPoly(this, new int[]{1});
    }

    /**
     * The coefficient goes in index 0 because polynomials store their highest degree first. The
     * remaining degree slots are left as zeros.
     */
    public final GaloisPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return zeroPoly;
        } else {
            int[] coefficients = new int[degree + 1];
            coefficients[0] = coefficient;
            return new GaloisPoly(this, coefficients);
        }
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        } else {
            int[] logs = logTable;
            // Each log is at most size-2, so the sum can reach 2*(size-2), and the modulus by the
            // group order size-1 wraps it back. In field16, 2*8 gives logs 1+3=4, so the result is
            // expTable[4]=3.
            int logSum = (logs[a] + logs[b]) % (size - 1);
            return expTable[logSum];
        }
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            int log = logTable[a];
            // a^(size-1)=1, so the inverse has log (size-1-log). In field16, inverse(2) uses log
            // 1, which gives expTable[14]=9, and 2*9 gives log (1+14)%15=0, which is 1.
            int inverseLog = (size - log) - 1;
            return expTable[inverseLog];
        }
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }

}
