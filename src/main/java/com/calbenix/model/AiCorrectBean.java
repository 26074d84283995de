package com.calbenix.model;

import java.io.Serializable;

/**
 * Result of an AI correction. Callers only pass it along; no fields are read.
 */
public class AiCorrectBean implements Serializable {
}
