/*
 * Inflates a container layout, binds it with ButterKnife and places the subclass's fragment into
 * R.id.fl_content through the child fragment manager. Subclasses supply that fragment and its tag.
 * The binding is released again in onDestroyView.
 */
package com.rennevan.goalon.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennevan.goalon.R;
import com.rennevan.goalon.ui.fragment.betting.BaseFragment;

public abstract class BgParentFragment extends BaseFragment {
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bg, container, false);
        bind = ButterKnife.bind(this, view);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child is added once; when the view is created again the child manager still holds it.
        if (fragmentManager.findFragmentById(R.id.fl_content) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            showFragment(transaction, R.id.fl_content, initFragment(), tag());
            // commit() schedules the transaction, so the child is attached after this method
            // returns rather than at once.
            transaction.commit();
        }
        initFragment();
        return view;
    }

    protected abstract Fragment initFragment();

    protected abstract String tag();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the fields ButterKnife set on this fragment,
        // so they stop referencing the destroyed view.
        bind.unbind();
    }
}
