/*
 * Empty Fragment subclass that serves only as a shared base type for fragments.
 */
package com.oblarix.android.base;

import androidx.fragment.app.Fragment;

public class BaseFrag extends Fragment {
}
