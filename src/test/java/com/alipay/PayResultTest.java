/*
 * Robolectric tests of how PayResult takes resultStatus from a key={value};… string. The value
 * inside the braces is returned wherever the key stands and whatever memo and result hold. Null,
 * an empty string, a missing key or a value without braces all give null.
 */
package com.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** resultStatus read from the string PayTask returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultTest {

    @Test
    public void readsTheStatusWhateverResultAndMemoHold() {
        // The result value has semicolons inside its braces, and 9000 is still read.
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={\"a\":1;\"b\":2}").getResultStatus());
        assertEquals("8000", new PayResult("memo={处理中};resultStatus={8000};result={}").getResultStatus());
        assertEquals("6001", new PayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
    }

    @Test
    public void missingOrMalformedStatusIsNull() {
        assertNull(new PayResult(null).getResultStatus());
        assertNull(new PayResult("").getResultStatus());
        assertNull(new PayResult("memo={};result={}").getResultStatus());
        // Without braces the status is not recognised.
        assertNull(new PayResult("resultStatus=9000;memo={}").getResultStatus());
    }
}
