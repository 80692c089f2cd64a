/*
 * Polynomials over a GaloisField, with coefficients stored highest degree first and leading zeros
 * stripped on construction. That normalized form is what lets isZero test only index 0, and what
 * lets length-1 stand for the degree. The field has characteristic 2, so addition is an XOR of
 * aligned coefficients and needs no separate subtraction. Multiplication, scaling and evaluation
 * delegate each coefficient product to the field's log/exp tables. Each operation returns a new or
 * shared instance and leaves its operands unchanged, and the zero results are the field's shared
 * zeroPoly.
 */
package galois;

public final class GaloisPoly {

    public final GaloisField field;

    /**
     * Index 0 holds the highest-degree coefficient and the last index holds the constant term. The
     * array is never empty.
     */
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            // A stripped copy is made only when there is more than one coefficient and the leading
            // one is zero. For example {0,0,3,1} becomes {3,1} (3x+1), and an all-zero array
            // collapses to {0}. Otherwise the array is used as given.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                int firstNonzero;
                for (firstNonzero = 1; firstNonzero < coefficientsLength && coefficients[firstNonzero] == 0; ++firstNonzero) {
                }

                if (firstNonzero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    int newCoefficientLength = coefficientsLength - firstNonzero;
                    this.coefficients = new int[newCoefficientLength];
                    System.arraycopy(coefficients, firstNonzero, this.coefficients, 0, newCoefficientLength);
                }
            } else {
                this.coefficients = coefficients;
            }
        }
    }

    public final int getCoefficient(int degree) {
        // Converts a degree into an array index by counting from the end. A degree above the
        // polynomial's degree gives a negative index, which throws.
        return coefficients[this.coefficients.length - 1 - degree];
    }

    public final GaloisPoly add(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] coefficientsLarger = this.coefficients;
            int[] coefficientsSmaller = other.coefficients;
            // On equal lengths the arrays are swapped as well, which is harmless because the
            // length difference is then zero.
            if (coefficientsLarger.length <= coefficientsSmaller.length) {
                int[] temp = coefficientsLarger;
                coefficientsLarger = coefficientsSmaller;
                coefficientsSmaller = temp;
            }

            int[] sumDiff = new int[coefficientsLarger.length];
            int lengthDiff = coefficientsLarger.length - coefficientsSmaller.length;
            // The larger polynomial's top lengthDiff terms have no partner and are copied
            // unchanged. The aligned tail is XORed. For example {1,2,3} + {5,6} has lengthDiff 1
            // and gives {1, 2^5, 3^6} = {1,7,5}. Equal leading terms cancel, and the constructor
            // then strips the resulting zeros.
            System.arraycopy(coefficientsLarger, 0, sumDiff, 0, lengthDiff);

            for (int i = lengthDiff; i < coefficientsLarger.length; ++i) {
                sumDiff[i] = coefficientsSmaller[i - lengthDiff] ^ coefficientsLarger[i];
            }
            return new GaloisPoly(field, sumDiff);
        }
    }

    public final boolean isZero() {
        // This is only correct because the constructor guarantees that a nonzero polynomial has a
        // nonzero leading coefficient.
        return coefficients[0] == 0;
    }

    public final GaloisPoly scale(int scalar) {
        if (scalar == 0) {
            return field.zeroPoly;
        } else if (scalar == 1) {
            return this;
        } else {
            int size = coefficients.length;
            int[] product = new int[size];

            for (int i = 0; i < size; ++i) {
                // Multiplying every term by a nonzero field element keeps the leading term
                // nonzero, so the degree is preserved.
                product[i] = field.multiply(coefficients[i], scalar);
            }

            return new GaloisPoly(field, product);
        }
    }

    public final GaloisPoly multiply(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (!isZero() && !other.isZero()) {
            int[] coefficientsA = coefficients;
            int aLength = coefficientsA.length;
            int[] coefficientsB = other.coefficients;
            int bLength = coefficientsB.length;
            // Degrees add, so a product of m and n coefficients has m+n-1 of them. Each cross term
            // lands at index i+j and is XOR-accumulated, because addition in the field is XOR.
            int[] product = new int[aLength + bLength - 1];

            for (int i = 0; i < aLength; ++i) {
                int coeffA = coefficientsA[i];

                for (int j = 0; j < bLength; ++j) {
                    product[i + j] ^= field.multiply(coeffA, coefficientsB[j]);
                }
            }
            return new GaloisPoly(field, product);
        } else {
            return field.zeroPoly;
        }
    }

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return field.zeroPoly;
        } else {
            int size = coefficients.length;
            // The product array is degree slots longer than this polynomial. The trailing zeros it
            // leaves shift every term up by degree, which multiplies by x^degree.
            int[] product = new int[size + degree];

            for (int i = 0; i < size; ++i) {
                product[i] = field.multiply(coefficients[i], coefficient);
            }

            return new GaloisPoly(field, product);
        }
    }

    public final int evaluate(int a) {
        if (a == 0) {
            // At zero every term but the constant vanishes.
            return getCoefficient(0);
        } else {
            int[] coefficients = this.coefficients;
            int size = coefficients.length;
            if (a == 1) {
                // Every power of 1 is 1, so the value is just the field sum (XOR) of all
                // coefficients.
                int sum = 0;
                for (int element : coefficients) {
                    sum ^= element;
                }

                return sum;
            } else {
                int result = coefficients[0];

                // Uses Horner's rule from the highest degree down, so only one field
                // multiplication is needed per term. For 3x+1 at a=2 in field16: result=3, then
                // multiply(2,3)^1 = 6^1 = 7.
                for (int i = 1; i < size; ++i) {
                    result = field.multiply(a, result) ^ coefficients[i];
                }

                return result;
            }
        }
    }

    @Override
    public final String toString() {
        // Terms are written from the highest degree down, with each coefficient shown as a power
        // of the generator a through logTable. A coefficient of 1 is omitted except on the
        // constant term. In field16, {1,2,1} prints as "x^2 + ax + 1".
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        int degree = coefficients.length - 1;
        int coefficient;
        for (; degree >= 0; --degree) {
            coefficient = getCoefficient(degree);
            if (coefficient == 0) {
                continue;
            }
            if (coefficient < 0) {
                result.append(" - ");
                coefficient = -coefficient;
            } else if (result.length() > 0) {
                result.append(" + ");
            }
            if (degree == 0 || coefficient != 1) {
                if (coefficient == 0) {
                    throw new IllegalArgumentException();
                }
                int alphaPower = field.logTable[coefficient];
                if (alphaPower == 0) {
                    result.append('1');
                } else if (alphaPower == 1) {
                    result.append('a');
                } else {
                    result.append("a^");
                    result.append(alphaPower);
                }

            }
            if (degree != 0) {
                if (degree == 1) {
                    result.append('x');
                } else {
                    result.append("x^");
                    result.append(degree);
                }
            }
        }
        return result.toString();
    }

}
