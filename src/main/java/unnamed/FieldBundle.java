/*
 * Immutable holder for six Strings, set once by the constructor in argument order; the fields are
 * public and final, and none is checked for null.
 */
package unnamed;

class FieldBundle {
	public final String firstValue;
	public final String secondValue;
	public final String thirdValue;
	public final String fourthValue;
	public final String fifthValue;
	public final String sixthValue;

	public FieldBundle(String firstValue, String secondValue, String thirdValue,
			String fourthValue, String fifthValue, String sixthValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.fourthValue = fourthValue;
		this.fifthValue = fifthValue;
		this.sixthValue = sixthValue;
	}
}
