/*
 * Declares an empty bottom-sheet dialog fragment that adds nothing to its base class.
 */
package com.selrolor.frags;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PermissionsFragment extends BottomSheetDialogFragment
{
}
