/*
 * Stand-in for TedPermission's PermissionListener (the library is not served by the registries
 * reached here): only what ArtistDetailsActivity uses.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
