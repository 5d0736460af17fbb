/*
 * Holds six string constants, each decoded once by StringDecoder.decode when the class
 * initializes; only firstValue is package-private.
 */
package unnamed;

import com.coby.wheel.StringDecoder;

public class ConfigStrings {
    static final String firstValue = StringDecoder.decode("");
    public static final String secondValue = StringDecoder.decode("");
    public static final String thirdValue = StringDecoder.decode("");
    public static final String fourthValue = StringDecoder.decode("");
    public static final String fifthValue = StringDecoder.decode("");
    public static final String sixthValue = StringDecoder.decode("");
}
