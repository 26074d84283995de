package com.calbenix.interview.course

import com.calbenix.adapter.VpPageChangeAdapter

/**
 * Page listener of the course details chapter pager. The tab indicator follows the pager on its
 * own, so page changes need nothing more here.
 */
class PageChangeListener : VpPageChangeAdapter()
