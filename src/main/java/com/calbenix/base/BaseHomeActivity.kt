package com.calbenix.base

/**
 * Base of the home screen: a BaseSupportActivity; fragments shown in it reach its permission
 * notices through this type.
 */
abstract class BaseHomeActivity : BaseSupportActivity()
