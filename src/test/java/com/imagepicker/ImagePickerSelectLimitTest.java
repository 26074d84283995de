/*
 * Plain JUnit tests of ImagePicker.toggleSelect. The method adds an image that is not selected,
 * removes one that is, and returns false when an add is refused. getInstance gives every test the
 * same picker, so the @Before step empties the selection and sets the limit back to 2 before each
 * test.
 */
package com.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;

/** The picker never holds more than selectLimit images; unselecting is always allowed. */
public class ImagePickerSelectLimitTest {

    private final ImagePicker picker = ImagePicker.getInstance();

    private static ImageItem image(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    @Before
    public void reset() {
        picker.clearSelectedImages();
        picker.setSelectLimit(2);
    }

    @Test
    public void selectingStopsAtTheLimit() {
        assertTrue(picker.toggleSelect(image("/a.jpg")));
        assertTrue(picker.toggleSelect(image("/b.jpg")));
        // With 2 of the 2 places taken, a third add is refused and returns false.
        assertFalse(picker.toggleSelect(image("/c.jpg")));
        assertEquals(2, picker.getSelectedImages().size());
        assertFalse(picker.isSelect(image("/c.jpg")));
    }

    @Test
    public void unselectingFreesAPlaceAndSamePathIsSameImage() {
        picker.toggleSelect(image("/a.jpg"));
        picker.toggleSelect(image("/b.jpg"));
        // A new ImageItem with the same path counts as the selected image, so this toggle removes
        // "/a.jpg" and returns true.
        assertTrue(picker.toggleSelect(image("/a.jpg")));
        assertEquals(1, picker.getSelectedImages().size());
        assertTrue(picker.toggleSelect(image("/c.jpg")));
        assertTrue(picker.isSelect(image("/c.jpg")));
    }

    @Test
    public void aLimitOfZeroSelectsNothing() {
        // A limit of 0 refuses even the first add.
        picker.setSelectLimit(0);
        assertFalse(picker.toggleSelect(image("/a.jpg")));
        assertTrue(picker.getSelectedImages().isEmpty());
    }
}
