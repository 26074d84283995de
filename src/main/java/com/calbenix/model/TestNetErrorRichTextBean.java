/*
 * Pairs a RichText with its source string and gives the pair value equality over both fields.
 */
package com.calbenix.model;

import com.calbenix.view.richtext.RichText;

import java.io.Serializable;
import java.util.Objects;

public class TestNetErrorRichTextBean implements Serializable {

    public RichText mRichText;

    public String mSrc;

    public TestNetErrorRichTextBean(RichText richText, String src) {
        this.mRichText = richText;
        this.mSrc = src;
    }

    /**
     * Uses getClass, so a subclass instance never equals a plain one; Objects.equals treats two
     * null fields as equal, and mRichText is compared with RichText's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestNetErrorRichTextBean that = (TestNetErrorRichTextBean) o;
        return Objects.equals(mRichText, that.mRichText) &&
                Objects.equals(mSrc, that.mSrc);
    }

    /**
     * Hashes the same two fields that equals compares, so equal beans always produce equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mRichText, mSrc);
    }
}
