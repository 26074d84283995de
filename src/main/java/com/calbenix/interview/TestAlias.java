/*
 * Empty Activity subclass that adds no behaviour to Activity.
 */
package com.calbenix.interview;

import android.app.Activity;

public class TestAlias extends Activity {}
