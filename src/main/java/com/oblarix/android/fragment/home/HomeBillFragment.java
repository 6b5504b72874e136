/*
 * Adds no behaviour of its own. Its view comes entirely from BaseFrag.onCreateView, with the
 * inflater, container and saved state passed through unchanged.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.oblarix.android.base.BaseFrag;

public class HomeBillFragment extends BaseFrag {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
