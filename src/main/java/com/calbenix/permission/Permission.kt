package com.calbenix.permission

/**
 * Request code of the app's runtime permission requests (EasyPermissions and
 * requestPermissions), matched in onRequestPermissionsResult.
 */
object Permission {
    const val REQUEST_PERMISSION_CODE = 1001
}
