/*
 * Holds a numerator and a denominator, and compares or matches them against other fractions, Long
 * values or Integer values by their double quotient. compareTo, equals and hashCode all work from
 * that quotient, so 1/2 and 2/4 compare as 0, are equal and share a hash.
 */
package app.codes;

public final class Fraction implements Comparable<Object> {
    /**
     * Both fields are public and mutable; changing either one while the object sits in a hash set
     * or map changes its hash, so the entry can no longer be found.
     */
    public long numerator; public long denominator;

    public Fraction (long numeratr, long denominatr) {
	numerator = numeratr; denominator = denominatr;
    }

    @Override
	public final int compareTo (Object object) {
	// Any other object, null included, falls to the last branch and compares as -1.
	if (object instanceof Fraction) {
	    Fraction other = (Fraction)object;
	    // A zero denominator gives an infinite or NaN quotient; NaN is neither less nor greater
	    // than anything, so such a comparison ends in 0.
	    double thisFraction = (double)numerator / (double)denominator;
	    double otherFraction = (double)other.numerator / (double)other.denominator;

	    if (thisFraction < otherFraction)
		return -1;
	    else if (thisFraction > otherFraction)
		return 1;
	    else
		return 0;
	} else if (object instanceof Long) {
	    Long other = (Long)object;
	    double thisFraction = (double)numerator / (double)denominator;
	    double otherFraction = other.longValue();

	    if (thisFraction < otherFraction)
		return -1;
	    else if (thisFraction > otherFraction)
		return 1;
	    else
		return 0;
	} else if (object instanceof Integer) {
	    Integer other = (Integer)object;
	    double thisFraction = (double)numerator / (double)denominator;
	    double otherFraction = other.intValue();

	    if (thisFraction < otherFraction)
		return -1;
	    else if (thisFraction > otherFraction)
		return 1;
	    else
		return 0;
	} else
	    return -1;
    }

    @Override
	public final boolean equals (Object object) {
	if (object instanceof Fraction) {
	    Fraction other = (Fraction)object;

	    // The fields are checked exactly first, then the quotients. 2/4 equals 1/2 because 0.5 ==
	    // 0.5, and 0/0 equals 0/0 through the field check even though its NaN quotient equals
	    // nothing.
	    return (numerator == other.numerator) && (denominator == other.denominator) || ((double)numerator / (double)denominator == (double)other.numerator / (double)other.denominator);
	} else if (object instanceof Long) {
	    Long other = (Long)object;

	    // 6/3 equals Long 2 through the quotient branch, since 6.0 / 3.0 == 2.0.
	    return (numerator == other.longValue()) && (denominator == 1l) || ((double)numerator / (double)denominator == other.longValue());
	} else if (object instanceof Integer) {
	    Integer other = (Integer)object;

	    return (numerator == other.intValue()) && (denominator == 1l) || ((double)numerator / (double)denominator == other.intValue());
	} else
	    return false;
    }

    @Override
	public final int hashCode () {
	// Hashes the quotient so fractions with the same value share a hash; adding 0.0 folds -0.0 into 0.0.
	return Double.valueOf((double)numerator / (double)denominator + 0.0).hashCode();
    }

    @Override
	public final String toString () {
	return numerator + "/" + denominator;
    }
}
