/*
 * Inflates the mine screen through data binding, gives the layout a MineViewModel, and makes the
 * fragment the binding's lifecycle owner so that LiveData values bound in the layout update only
 * while the fragment's lifecycle is active.
 */
package com.ixdarix.yykywd.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ixdarix.yykywd.R;
import com.ixdarix.yykywd.base.NewBaseFragment;
import com.ixdarix.yykywd.databinding.FragmentMineBinding;
import com.ixdarix.yykywd.mvvm.view_model.MineViewModel;

public class MineFragment extends NewBaseFragment {
	public static final String TAG = "MineFragment";

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		FragmentMineBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
		// ViewModelProviders.of(this) scopes the model to this fragment, so the same MineViewModel
		// instance is returned again after a configuration change.
		binding.setViewModel(ViewModelProviders.of(this).get(MineViewModel.class));
		binding.setLifecycleOwner(this);
		return binding.getRoot();
	}

	/**
	 * There is nothing to set up here, because all view state is wired through the binding in
	 * onCreateView.
	 */
	@Override
	public void initView() {

	}
}
