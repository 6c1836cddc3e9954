/*
 * Checks the phone rule with one good number and with numbers of ten digits, of twelve digits and
 * with a leading 2. Checks the password rule with letters and digits mixed, digits only, letters
 * only, four characters and the empty string.
 */
package app.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone and password rules that login, register and the password settings rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(ValidationUtils.isPhoneNumber("13800000001"));
        assertFalse(ValidationUtils.isPhoneNumber("1380000000"));
        assertFalse(ValidationUtils.isPhoneNumber("23800000001"));
        assertFalse(ValidationUtils.isPhoneNumber("138000000012"));
    }

    @Test
    public void passwordMixesTwoKindsInEightToSixteen() {
        assertTrue(ValidationUtils.isPassword("abc12345"));
        assertFalse(ValidationUtils.isPassword("12345678"));
        assertFalse(ValidationUtils.isPassword("abcdefgh"));
        assertFalse(ValidationUtils.isPassword("ab12"));
        assertFalse(ValidationUtils.isPassword(""));
    }
}
