package com.calbenix.model;

/**
 * EventBus event posted after a chapter has been booked.
 */
public class CourseBookEvent {
    public int chapId;
}
