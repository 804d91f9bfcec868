/*
 * Asks only for the permissions not yet granted, through a temporary child fragment. It then
 * reports the granted and refused ones to the callback.
 */
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the XXPermissions library (not served): asks the system for the permissions not
 * granted yet, through a fragment without a view added to the caller, and reports the granted
 * ones (with whether all were) and the refused ones (with whether one was refused for good).
 */
public class XXPermissions {
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.permissions = missing.toArray(new String[0]);
        request.callback = callback;
        request.asked = permissions;
        fragment.getChildFragmentManager().beginTransaction().add(request, "permissions").commitNow();
    }

    /**
     * Asks once it is attached, answers, and takes itself away.
     */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 1025;
        String[] permissions;
        List<String> asked;
        OnPermissionCallback callback;

        @Override
        public void onResume() {
            super.onResume();
            if (permissions != null) {
                // Every permission goes through requestPermissions here. The library instead opens
                // settings pages for special permissions such as MANAGE_EXTERNAL_STORAGE.
                requestPermissions(permissions, CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : asked) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
            }
            permissions = null;
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
