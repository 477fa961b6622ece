/*
 * Plain JUnit without Robolectric: MD5Util.encrypt must give lower-case hex MD5, and
 * ChangeString.changedata must map null to "" and any other value to its text.
 */
package controller.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoreRulesTest {

    @Test
    public void passwordHashIsLowerCaseHexMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.encrypt("123456"));
        // encrypt is reached both statically and through an instance, covering the empty string.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", new MD5Util().encrypt(""));
    }

    @Test
    public void changedataTurnsNullIntoEmptyAndOtherValuesIntoText() {
        assertEquals("", ChangeString.changedata(null));
        assertEquals("业主", ChangeString.changedata("业主"));
        assertEquals("3", ChangeString.changedata(3));
    }
}
